/*
 * Shows the recipe for the current brewer and cup count, lets the user switch brewer or cup, and
 * hands the chosen recipe to the brew screen. State flows one way: SPCoffee holds the current pot
 * id and cup index. refresh() reads them into mPotId and mCup and derives coffee, water, ratio,
 * temperature and grind, and refreshParam() formats those values for display. Each change (cup
 * tap, pot dialog, return from the custom parameter screen) writes SPCoffee first and then calls
 * refresh(). A local broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * updates the Bluetooth status strip and reformats the recipe when the weight unit changes.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.databinding.ActivityCoffeePotBinding;
import com.solretro.ailink.modulecoffeescale.databinding.ItemCoffeeCupBinding;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

/**
 * One brewing way (the current pot): cup count, the recipe for it, and the start of a brew. Its
 * whole input is SPCoffee's current pot and cup.
 */
public class CoffeePotActivity extends BaseActivity implements View.OnClickListener {

    // Index 0..3 are 1..4 cups, index 4 the saved custom recipe (MAX_CUP = 5)
    private static final int CUP_COUNT = 5;
    /**
     * Also the adapter position of the last grid cell, shown as "+"; refresh() treats this cup
     * index as the saved custom recipe instead of a multiplier of the pot defaults.
     */
    private static final int CUP_CUSTOM = 4;

    private ActivityCoffeePotBinding binding;
    private CupAdapter mCupAdapter;
    private RotateAnimation mRotateAnimation;

    /**
     * Copies of SPCoffee's current pot and cup, reloaded by refresh(); the pot dialog opens on
     * mPotId and each cup cell compares its position with mCup.
     */
    private int mPotId;
    private int mCup;
    /**
     * Coffee and water in grams, temperature in Celsius, as CoffeeCustomParamActivity keeps them.
     */
    private float mCoffee, mWater, mTemp;
    /**
     * mProp is the water-to-coffee ratio, shown as "1:" + mProp; mGrind is shown as a plain
     * number.
     */
    private int mProp, mGrind;

    /**
     * LocalBroadcastManager delivers on the main thread, so the handlers can touch views directly.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "BROADCAST_ACTION_BLE_STATUS":
                        // A broadcast without the status extra passes -1 on to
                        // CoffeeUtil.getBleBean unchanged.
                        setBleStatus(intent.getIntExtra("BROADCAST_BLE_STATUS", -1));
                        break;
                    case "BROADCAST_ACTION_SET_WEIGHT_UNIT":
                        // Only reformats; the stored gram and Celsius values do not depend on the
                        // display unit.
                        refreshParam();
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoffeePotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ScreenUtil.setViewTopMargin(binding.consTop);
        binding.ivBack.setOnClickListener(this);
        binding.consPot.setOnClickListener(this);
        binding.consBleStatus.setOnClickListener(this);
        binding.tvEditParam.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);

        mCupAdapter = new CupAdapter();
        // Span count equals the item count, so all five cups sit in one row.
        binding.rvCup.setLayoutManager(new GridLayoutManager(mContext, CUP_COUNT));
        binding.rvCup.setAdapter(mCupAdapter);

        // Registered before the status request, so the reply is not missed
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_BLE_STATUS");
        intentFilter.addAction("BROADCAST_ACTION_SET_WEIGHT_UNIT");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_REQUEST_BLE_STATUS"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The custom parameter screen may have saved a recipe and made cup 4 current
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no status or unit broadcast reaches the views of
        // a finished screen.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.cons_pot) {
            showSelectPot();
        } else if (id == R.id.cons_ble_status) {
            // This screen only broadcasts the request and does not touch the Bluetooth link
            // itself.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_CLICK_CONNECT"));
        } else if (id == R.id.tv_edit_param) {
            // Coming back from that screen runs onResume, which reloads the pot, cup and recipe.
            startActivity(new Intent(mContext, CoffeeCustomParamActivity.class));
        } else if (id == R.id.tv_start) {
            startBrew();
        }
    }

    private void showSelectPot() {
        DialogUtil.showSelectPotDialog(mActivity, mPotId, new DialogUtil.DialogListener() {
            @Override
            public void onInteger(int value) {
                // 0 is the plain scale, which replaces this screen
                if (value == CoffeeConfig.POT_WEIGHTING) {
                    startActivity(new Intent(mContext, CoffeeScaleNewActivity.class));
                    finish();
                    return;
                }
                // Written before refresh(), which reads the pot back from SPCoffee. The cup index
                // is kept, so for example 2 cups stays 2 cups, now from the new pot's defaults.
                SPCoffee.setCurPotId(value);
                SPCoffee.addHistoryPot(value);
                refresh();
                // Tells other screens that the current pot has changed.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_SET_POT"));
            }
        });
    }

    /**
     * The brew screen reads its targets from SPCoffee's current values (grams), so the recipe of
     * this pot and cup is stored there first.
     */
    private void startBrew() {
        // Only dose, water and ratio are handed over; mTemp and mGrind are not stored.
        SPCoffee.setCurrentPowderWeight(mCoffee);
        SPCoffee.setCurrentWaterWeight(mWater);
        SPCoffee.setCurrentCbr(mProp);
        startActivity(new Intent(mContext, GocofeBrewActivity.class));
    }

    /**
     * Reloads pot, cup and recipe from SPCoffee.
     */
    private void refresh() {
        mPotId = SPCoffee.getCurPotId();
        mCup = SPCoffee.getCurCup();
        // The returned bean is used without a null check, so the stored pot id must be one
        // CoffeeUtil knows.
        CoffeePotBean pot = CoffeeUtil.getCoffeePotBeanById(mPotId);
        binding.tvPotName.setText(pot.getPotName());
        binding.ivBackground.setImageResource(pot.getImg());
        // Rebinds every cell, so the selection mark follows the new mCup.
        mCupAdapter.notifyDataSetChanged();

        // Same recipe as CoffeeCustomParamActivity: cup 4 is the saved custom one, any other
        // index scales the pot's default coffee and water by index + 1
        if (mCup == CUP_CUSTOM) {
            mCoffee = SPCoffee.getCustomParamCoffee(mPotId);
            mWater = SPCoffee.getCustomParamWater(mPotId);
            mProp = SPCoffee.getCustomParamProp();
            mTemp = SPCoffee.getCustomParamTemp();
            mGrind = SPCoffee.getCustomParamGrind();
        } else {
            // Example: cup index 2 means 3 cups; a pot default of 15 g coffee and 240 g water
            // gives 45 g and 720 g, while ratio, temperature and grind stay the single-cup
            // defaults.
            int cups = mCup + 1;
            mCoffee = CoffeeUtil.getDefaultParamCoffeeByPotId(mPotId) * cups;
            mWater = CoffeeUtil.getDefaultParamWaterByPotId(mPotId) * cups;
            mProp = CoffeeUtil.getDefaultParamPropByPotId(mPotId);
            mTemp = CoffeeUtil.getDefaultParamTempByPotId(mPotId);
            mGrind = CoffeeUtil.getDefaultParamGrindByPotId(mPotId);
        }
        refreshParam();
    }

    /**
     * Shows the recipe in the user's weight and temperature units.
     */
    private void refreshParam() {
        // The recipe stays in grams and Celsius; conversion happens only here, so a unit change
        // needs no reload.
        int weightUnit = SPCoffee.getWeightUnit();
        int tempUnit = SPCoffee.getTempUnit();
        String weightUnitStr = CoffeeUtil.getWeightUnitStr(weightUnit);
        // Converted from grams to the user's weight unit and shown with no decimals.
        binding.tvCoffee.setText(CoffeeUtil.getWeightValueStrNoDecimal(mCoffee, CoffeeConfig.UNIT_G, weightUnit) + weightUnitStr);
        binding.tvWater.setText(CoffeeUtil.getWeightValueStrNoDecimal(mWater, CoffeeConfig.UNIT_G, weightUnit) + weightUnitStr);
        binding.tvProp.setText("1:" + mProp);
        // Converted from Celsius to the user's temperature unit and rounded to a whole degree.
        binding.tvTemp.setText(Math.round(CoffeeUtil.getTempValue(mTemp, CoffeeConfig.UNIT_C, tempUnit)) + CoffeeUtil.getTempUnitStr(tempUnit));
        // Concatenation turns the int into text; setText(int) would treat it as a string resource
        // id.
        binding.tvGrind.setText("" + mGrind);
    }

    /**
     * Status strip as on the scale screen: hidden when the status has no text.
     */
    private void setBleStatus(int bleStatus) {
        CoffeeBleBean ble = CoffeeUtil.getBleBean(bleStatus);
        if (ble.getText() != null) {
            binding.consBleStatus.setVisibility(View.VISIBLE);
            binding.tvBleStatus.setText(ble.getText());
            binding.ivBleStatus.setImageDrawable(ble.getImg());
            if (ble.isRotate()) {
                // Built once and reused for every later spinning status.
                if (mRotateAnimation == null) {
                    // One full turn per second around the icon's centre, repeated until
                    // clearAnimation is called.
                    mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mRotateAnimation.setDuration(1000);
                    mRotateAnimation.setRepeatCount(Animation.INFINITE);
                    mRotateAnimation.setInterpolator(new LinearInterpolator());
                }
                binding.ivBleStatus.startAnimation(mRotateAnimation);
            } else {
                binding.ivBleStatus.clearAnimation();
            }
        } else {
            binding.ivBleStatus.clearAnimation();
            binding.consBleStatus.setVisibility(View.INVISIBLE);
        }

        // Battery views are hidden for any status that does not rotate
        if (!ble.isRotate()) {
            binding.tvBattery.setVisibility(View.INVISIBLE);
            binding.ivBattery.setVisibility(View.INVISIBLE);
        }
    }

    private void onClickCup(int cup) {
        // Stored first because refresh() reads the cup back from SPCoffee; choosing the last cell
        // switches the recipe to the saved custom values.
        SPCoffee.setCurCup(cup);
        refresh();
    }

    private class CupAdapter extends RecyclerView.Adapter<CupAdapter.CupHolder> {

        @NonNull
        @Override
        public CupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CupHolder(ItemCoffeeCupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CupHolder holder, int position) {
            // The last cell shows "+"; cells 0..3 show 1..4, with the singular label for one cup
            // and the plural label otherwise.
            if (position == CUP_CUSTOM) {
                holder.binding.tvCupNum.setText("+");
                holder.binding.tvCupText.setText(getString(R.string.novice_cup_custom));
            } else {
                holder.binding.tvCupNum.setText(String.valueOf(position + 1));
                holder.binding.tvCupText.setText(getString(position == 0 ? R.string.novice_cup_one : R.string.novice_cup_more));
            }
            // Selection reaches the children, whose backgrounds mark the current cup
            holder.binding.consContent.setSelected(position == mCup);
            // The listener is set again on every bind, so a recycled cell always acts for its
            // current position.
            holder.binding.consContent.setOnClickListener(v -> onClickCup(position));
        }

        @Override
        public int getItemCount() {
            return CUP_COUNT;
        }

        class CupHolder extends RecyclerView.ViewHolder {
            final ItemCoffeeCupBinding binding;

            CupHolder(ItemCoffeeCupBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
