/*
 * Runs the coffee scale's home screen: it shows dose, water, beverage, brew ratio and TDS for
 * three brew modes, follows live readings from the scale, and opens the weighing, parameter and
 * brewing screens. Weight fields are held in grams. reFreshViewData loads them from SPCoffee, and
 * saveParam writes them back before another screen opens. User edits arrive through onClick and
 * its input dialogs, and each edit ends in reFreshViewByExt, which recomputes the ratio and
 * extraction values. Scale events reach the fragment from outside through public callbacks such as
 * onWeightResult, onPowderSet, onBrewStatus and currentMode. Local broadcasts, registered in
 * onViewCreated and removed in onDestroy, re-send the mode or open other screens.
 */
package com.solretro.ailink.modulecoffeescale.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeNewBrewActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeParamActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeWeighActivity;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.config.GocofeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;

/**
 * A single instance is the click listener for every tappable view on the screen, and onClick tells
 * them apart by view id.
 */
public class CoffeeNewHomeFragment extends BaseFragment implements View.OnClickListener {
    private ImageView iv_ble_connecting;
    /**
     * TDS percentage. changeMode and setModeDate clamp it to at most 1.7 in modes 0 and 1 and to
     * at least 3 in mode 2. onClick truncates it to two decimals.
     */
    private float mTds;
    /**
     * Dose in grams, either typed in or copied from the live reading. A value of 0 or less is
     * shown as "--".
     */
    private float mPowderWeight = 0F;
    /**
     * Dose the scale reported through onPowderSet, in grams, or -1 when none is recorded. Go needs
     * it above 0 outside mode 2. Starting a brew, zeroing, tapping weigh, re-sending the mode and
     * switching to scale mode 3 all reset it to -1.
     */
    private float mSetPowder = -1F;
    private float mWaterWeight = 0F;
    /**
     * Brew ratio shown as "1:" plus this value. It is water divided by dose, rounded to one
     * decimal.
     */
    private float mCbr = 0F;
    private float mLiquidWeight = 0F;
    /**
     * Moisture, CO2 and LRR values are loaded from SPCoffee and only passed into the GocofeUtil
     * formulas. This screen never edits them.
     */
    private float mMoist;
    private float mCo2;
    private float mLrr;
    private int mTime;
    /**
     * Home brew mode: 0 and 1 use water and ratio, 2 uses beverage and TDS. Tapping weigh sets it
     * to -1.
     */
    private int mMode = 0;
    /**
     * Extraction value. reFreshViewByExt picks the formula for it from mMode.
     */
    private float mExt;
    /**
     * Mode 2 only: dose divided by beverage, as a percentage with one decimal.
     */
    private float mEbf;
    private ImageView iv_ble_scale;
    private TextView tv_weigh;
    private TextView tv_waste;
    private TextView tv_soak;
    private TextView tv_espresso;
    private TextView tv_powder_input;
    private TextView tv_water_input;
    private TextView tv_powder_value;
    private TextView tv_new_home_water_value;
    /**
     * Latest live reading converted to grams. The dose-input link copies it into mPowderWeight.
     */
    private float mScaleWeight = 0F;
    private int mWeightUnit = CoffeeConfig.UNIT_G;//单位
    private int mWeightDecimal = 1;//精度
    private TextView tv_new_home_go;
    private TextView tv_new_home_cbr;
    private int mBleState;
    private TextView tv_powder_weight_tag;
    private TextView tv_water_weight_tag;
    private TextView tv_liquid_tag;
    /**
     * Built on the first connecting status and reused after that.
     */
    private ObjectAnimator rotateAnim;
    private LinearLayoutCompat line_new_home_zero;
    private LinearLayoutCompat line_new_home_record;
    private TextView tv_new_home_real_powder;
    private TextView tv_new_home_powder;
    private LinearLayoutCompat line_new_home_set_powder;
    private TextView tv_new_home_liquid;
    private TextView tv_new_home_tds;
    private ConstraintLayout cons_new_home_tds;
    private ConstraintLayout cons_new_home_cbr;
    private ConstraintLayout cons_new_home_liquid;
    private ConstraintLayout cons_new_home_water;
    private ImageView iv_powder_value;
    private ImageView iv_water_value;
    private ImageView iv_cbr_value;
    private ImageView iv_liquid_value;
    private ImageView iv_tds_value;
    private TextView tv_new_home_unit;
    private ConstraintLayout cons_home_powder;

    /**
     * Record id set by setRecordId and passed to the brew screen. -1 means none, and every mode
     * re-send or brew start resets it to -1.
     */
    private long mId = -1L;

    private boolean isClickMode = false;
    private View view_ble_bg;
    /**
     * Mode last sent to or reported by the scale: 1 weighing, 2 for home modes 0 and 1, 3 for home
     * mode 2. currentMode acts only when a new value differs from this one.
     */
    private int mCurrentMode = 1;


    /**
     * Receives the local broadcasts listed in onViewCreated. Some of them re-apply the mode, and
     * others open a screen for a record.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "BROADCAST_EXIT_WEIGH"://退出称重界面
                        // Leaving weighing or brewing re-sends the current mode through
                        // setModeDate, which also clears the set dose and the record id.
                        setModeDate(mMode, true);
                        break;
                    case "BROADCAST_BREW_BREAK"://退出冲煮界面
                        setModeDate(mMode, true);
                        break;
                    case "BROADCAST_ACTION_SET_WEIGHT_UNIT"://设备回来的单位变化
                    case "BROADCAST_ACTION_REFRESH_WEIGHT_UNIT"://界面单位变化
                        refresh();
                        break;
                    case "BROADCAST_ONE_MORE_CUP"://去冲煮一杯
                        // Missing extras default to -1, and the check below then rejects them.
                        int potId = intent.getIntExtra("potId", -1);
                        long id = intent.getLongExtra("id", -1L);
                        // Acts only when potId is above 20 and id is positive. Any other pair is
                        // ignored.
                        if (potId > 0 && id > 0 && potId > 20) {
                            // Drip and soak pots go to the main activity's drip flow with the
                            // record id. Every other pot opens the parameter screen with the id as
                            // an extra.
                            if (potId == CoffeeConfig.POT_DRIP || potId == CoffeeConfig.POT_SOAK) {
                                if (mActivity != null && mActivity instanceof CoffeeMainActivity) {
                                    ((CoffeeMainActivity) mActivity).toDrip(id);
                                }
                            } else {
                                Intent paramIntent = new Intent(mContext, GocofeParamActivity.class);
                                paramIntent.putExtra("id", id);
                                startActivity(paramIntent);
                            }
                        }
                        break;
                    case "BROADCAST_GO_WEIGHING":
                        Log.e("coffee", "onReceive: 进入称重界面");
                        // Calls the weigh button's handler so the same connection check and resets
                        // run as for a tap.
                        onClick(tv_weigh);
                        break;
                }
            }
        }
    };
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, as the AndroidX result API requires.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result that carries a data intent reloads the values from SPCoffee. A
                // cancelled result, or one without data, leaves the screen unchanged.
                if (Activity.RESULT_OK == result.getResultCode()) {
                    if (null == result.getData()) {
                        return;
                    } else {
                        reFreshViewData();
                    }
                }
            }
    );

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_new_home;
    }

    /**
     * Unit, decimal, source and error code from the most recent onWeightResult. The record button
     * uses them only when the first three are non-negative and the code is not 1, so recording is
     * blocked until a valid reading arrives.
     */
    private int setUnit = -1;
    private int setDecimal = -1;
    private int setSource = -1;
    private int setErr = 1;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound before refresh and before the receiver is registered, because the
        // receiver's handlers write to them.
        initView(view);
        refresh();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_SET_WEIGHT_UNIT");
        intentFilter.addAction("BROADCAST_ACTION_REFRESH_WEIGHT_UNIT");
        intentFilter.addAction("BROADCAST_ACTION_SET_POT");
        intentFilter.addAction("BROADCAST_ONE_MORE_CUP");
        intentFilter.addAction("BROADCAST_BREW_BREAK");//退出冲煮界面
        intentFilter.addAction("BROADCAST_EXIT_WEIGH");//退出称重界面
        intentFilter.addAction("BROADCAST_GO_WEIGHING");//跳转称重
        // Registered on the same LocalBroadcastManager instance that onDestroy unregisters from.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Binds every view, makes this fragment the click listener, and ends with initData, which
     * writes into the bound views.
     */
    private void initView(View view) {
        iv_ble_connecting = view.findViewById(R.id.iv_ble_connecting);
        iv_ble_scale = view.findViewById(R.id.iv_ble_scale);
        iv_ble_scale.setOnClickListener(this);
        tv_weigh = view.findViewById(R.id.tv_weigh);
        tv_waste = view.findViewById(R.id.tv_waste);
        tv_soak = view.findViewById(R.id.tv_soak);
        tv_espresso = view.findViewById(R.id.tv_espresso);

        tv_weigh.setOnClickListener(this);
        tv_waste.setOnClickListener(this);
        tv_soak.setOnClickListener(this);
        tv_espresso.setOnClickListener(this);

        tv_powder_input = view.findViewById(R.id.tv_powder_input);
        tv_powder_input.setOnClickListener(this);
        tv_water_input = view.findViewById(R.id.tv_water_input);
        tv_water_input.setOnClickListener(this);

        tv_powder_value = view.findViewById(R.id.tv_powder_value);
        cons_home_powder = view.findViewById(R.id.cons_home_powder);
        cons_home_powder.setOnClickListener(this);
        tv_new_home_water_value = view.findViewById(R.id.tv_new_home_water_value);
        tv_new_home_go = view.findViewById(R.id.tv_new_home_go);
        tv_new_home_go.setOnClickListener(this);
        tv_new_home_cbr = view.findViewById(R.id.tv_new_home_cbr);

        tv_powder_weight_tag = view.findViewById(R.id.tv_powder_weight_tag);
        tv_water_weight_tag = view.findViewById(R.id.tv_water_weight_tag);
        tv_liquid_tag = view.findViewById(R.id.tv_liquid_tag);


        tv_new_home_real_powder = view.findViewById(R.id.tv_new_home_real_powder);
        tv_new_home_liquid = view.findViewById(R.id.tv_new_home_liquid);
        tv_new_home_tds = view.findViewById(R.id.tv_new_home_tds);
        tv_new_home_tds.setOnClickListener(this);
        view_ble_bg = view.findViewById(R.id.view_ble_bg);

        cons_new_home_liquid = view.findViewById(R.id.cons_new_home_liquid);
        cons_new_home_liquid.setOnClickListener(this);
        cons_new_home_tds = view.findViewById(R.id.cons_new_home_tds);
        cons_new_home_tds.setOnClickListener(this);
        cons_new_home_cbr = view.findViewById(R.id.cons_new_home_cbr);
        cons_new_home_cbr.setOnClickListener(this);
        cons_new_home_water = view.findViewById(R.id.cons_new_home_water);
        cons_new_home_water.setOnClickListener(this);

        iv_powder_value = view.findViewById(R.id.iv_powder_value);
        iv_powder_value.setOnClickListener(this);
        iv_water_value = view.findViewById(R.id.iv_water_value);
        iv_water_value.setOnClickListener(this);
        iv_cbr_value = view.findViewById(R.id.iv_cbr_value);
        iv_cbr_value.setOnClickListener(this);
        iv_liquid_value = view.findViewById(R.id.iv_liquid_value);
        iv_liquid_value.setOnClickListener(this);
        iv_tds_value = view.findViewById(R.id.iv_tds_value);
        iv_tds_value.setOnClickListener(this);

        line_new_home_zero = view.findViewById(R.id.line_new_home_zero);
        line_new_home_zero.setOnClickListener(this);
        line_new_home_record = view.findViewById(R.id.line_new_home_record);
        line_new_home_record.setOnClickListener(this);

        tv_new_home_powder = view.findViewById(R.id.tv_new_home_powder);
        tv_new_home_unit = view.findViewById(R.id.tv_new_home_unit);

        line_new_home_set_powder = view.findViewById(R.id.line_new_home_set_powder);

        initData();
    }

    /**
     * Sets the initial state: the saved unit, the unit labels, the stored values, and a zero live
     * reading.
     */
    private void initData() {
        mWeightUnit = SPCoffee.getWeightUnit();
        reFreshUnitStr(SPCoffee.getWeightUnit());
        // Draws the two input links underlined.
        tv_powder_input.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_water_input.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reFreshViewData();
        // The live-reading text starts at 0 in the saved unit and stays there until the first
        // onWeightResult.
        tv_new_home_real_powder.setText(String.format(getString(R.string.coffee_weight_colon_unit_format), CoffeeUtil.getWeightStr(0F, SPCoffee.getWeightUnit(), SPCoffee.getWeightUnit())));
    }

    /**
     * Relabels the three weight tags with the given unit and redraws the stored gram values in
     * SPCoffee's unit. refreshResult saves the unit before calling this method, so the labels and
     * the numbers agree.
     */
    public void reFreshUnitStr(int unit) {
        tv_powder_weight_tag.setText(String.format(getString(R.string.coffee_dose_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(unit)));
        tv_water_weight_tag.setText(String.format(getString(R.string.coffee_water_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(unit)));
        tv_liquid_tag.setText(String.format(getString(R.string.coffee_beverage_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(unit)));

        // The dose text takes one of four forms: "set/entered", "entered", "set/--" or "--". Which
        // form depends on whether the set dose and the entered dose are above 0.
        if (mPowderWeight > 0) {
            if (mSetPowder > 0) {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/" + GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
            } else {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
            }
        } else {
            if (mSetPowder > 0) {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/--");
            } else {
                tv_powder_value.setText("--");
            }
        }
        if (mWaterWeight > 0) {
            tv_new_home_water_value.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
        } else {
            tv_new_home_water_value.setText("--");
        }

        if (mLiquidWeight > 0) {
            tv_new_home_liquid.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
        } else {
            tv_new_home_liquid.setText("--");
        }

    }

    //连接状态 3连接中 5已连接
    public void setBleStatus(int bleStatus) {
        // The spinner shows only while connecting. Every other status hides it and stops its
        // rotation.
        if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECTING) {
            iv_ble_connecting.setVisibility(View.VISIBLE);
            startRotateAnim();
        } else {
            iv_ble_connecting.setVisibility(View.GONE);
            stopRotateAnim();
        }
        // Only status 5 enables Go and shows the live reading and the unit label. Every other
        // status clears the live dose text to "--".
        if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS) {
            // Connecting restores the record button's full opacity, which onPowderSet dims after a
            // dose is captured.
            line_new_home_record.setAlpha(1F);
            view_ble_bg.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.bg_coffee_circle_cyan));
            // The Go handler in onClick reads this selected state to decide whether Go is allowed.
            tv_new_home_go.setSelected(true);
            tv_new_home_real_powder.setVisibility(View.VISIBLE);
            tv_new_home_unit.setVisibility(View.VISIBLE);
        } else {
            view_ble_bg.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.bg_coffee_circle_gray));
            tv_new_home_go.setSelected(false);
            tv_new_home_real_powder.setVisibility(View.INVISIBLE);
            tv_new_home_unit.setVisibility(View.INVISIBLE);
            tv_new_home_powder.setText("--");
        }
        // CoffeeUtil chooses the scale icon from the status code.
        CoffeeBleBean coffeeBleBean = CoffeeUtil.getBleNewBean(bleStatus);
        iv_ble_scale.setImageDrawable(coffeeBleBean.getImg());
    }

    /**
     * Rotates the spinner once every 1000 ms with no end. Later calls restart the existing
     * animator only when it is not running.
     */
    private void startRotateAnim() {
        if (rotateAnim == null) {
            rotateAnim = ObjectAnimator.ofFloat(iv_ble_connecting, "rotation", 0F, 359F);
            rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnim.setDuration(1000); //动画持续时间，时间越短，转速越快
            rotateAnim.setInterpolator(new LinearInterpolator()); //不停顿
            rotateAnim.start();//开始动画
        } else {
            if (!rotateAnim.isRunning()) {
                rotateAnim.start();
            }
        }
    }

    /**
     * Does nothing if the spinner has never been started.
     */
    private void stopRotateAnim() {
        if (rotateAnim != null) {
            rotateAnim.cancel();
            rotateAnim.end();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips this step. onHiddenChanged reloads the values when the fragment
        // is shown again.
        if (!isHidden()) {
            reFreshViewData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reFreshViewData();
        }

    }

    /**
     * Reloads every value from SPCoffee and then redraws. mSetPowder is not reloaded, so it keeps
     * its value in memory.
     */
    private void reFreshViewData() {
        mTds = SPCoffee.getCurrentTds();
        mPowderWeight = SPCoffee.getCurrentPowderWeight();
        mWaterWeight = SPCoffee.getCurrentWaterWeight();
        mLiquidWeight = SPCoffee.getCurrentLiquidWeight();
        mTime = SPCoffee.getCurrentTime();
        mMoist = SPCoffee.getCurrentMoist();
        mCo2 = SPCoffee.getCurrentCo2();
        mLrr = SPCoffee.getCurrentLrr();
        mCbr = SPCoffee.getCurrentCbr();
        mEbf = SPCoffee.getCurrentEbf();
        mMode = SPCoffee.getCurrentHomeMode();
        mExt = SPCoffee.getCurrentExt();

        // changeMode runs before the TDS text is drawn, so the mode clamp is what the user sees.
        // For example, a saved 2.5 in mode 0 becomes 1.7.
        changeMode(mMode);
        if (mPowderWeight > 0) {
            if (mSetPowder > 0) {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/" + GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
            } else {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
            }
        } else {
            if (mSetPowder > 0) {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/--");
            } else {
                tv_powder_value.setText("--");
            }
        }

        if (mWaterWeight > 0) {
            tv_new_home_water_value.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
        } else {
            tv_new_home_water_value.setText("--");
        }
        if (mLiquidWeight > 0) {
            tv_new_home_liquid.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
        } else {
            tv_new_home_liquid.setText("--");
        }
        if (mCbr > 0) {
            // The ratio is shown as the raw float string, so a ratio of 16 is shown as "1:16.0".
            tv_new_home_cbr.setText("1:" + mCbr);
        } else {
            tv_new_home_cbr.setText("1:--");
        }

        if (mTds > 0) {
            tv_new_home_tds.setText(GocofeUtil.getDecPlacesStr(mTds, 2));
        } else {
            tv_new_home_tds.setText("--");
        }


    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Weighing needs a scale instance. The handler drops the set dose and the record id and
        // sends scale mode 1. It stores 1 in mCurrentMode so that the scale echoing mode 1 back
        // through currentMode does not start this flow again.
        if (viewId == R.id.tv_weigh) {
            if (CoffeeScaleData.getInstance() != null) {
                Log.e("coffee", "onClick: tv_weigh");
                mSetPowder = -1F;
                SPCoffee.setCurrentSetPowder(-1F);
                mId = -1L;
                CoffeeScaleData.getInstance().setMode(1, 1);
                mCurrentMode = 1;
                mMode = -1;
                startActivity(new Intent(mContext, GocofeWeighActivity.class));
            } else {
                Toast.makeText(mContext, getString(R.string.coffee_please_connect_device), Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.tv_waste) {
            // The three mode buttons map to home modes 0, 1 and 2, and each tap sends the mode to
            // the scale.
            setModeDate(0, true);
        } else if (viewId == R.id.tv_soak) {
            setModeDate(1, true);
        } else if (viewId == R.id.tv_espresso) {
            setModeDate(2, true);
        } else if (viewId == R.id.iv_powder_value) {
            // Each value icon first saves the current values, so the parameter screen reads them
            // from SPCoffee. The result callback then reloads any edits.
            saveParam();
            Intent intent = new Intent(getContext(),
                    GocofeParamActivity.class);
            activityResultLauncher.launch(intent);
        } else if (viewId == R.id.iv_water_value) {
            saveParam();
            Intent intent = new Intent(getContext(),
                    GocofeParamActivity.class);
            activityResultLauncher.launch(intent);
        } else if (viewId == R.id.iv_cbr_value) {
            saveParam();
            Intent intent = new Intent(getContext(),
                    GocofeParamActivity.class);
            activityResultLauncher.launch(intent);
        } else if (viewId == R.id.iv_liquid_value) {
            saveParam();
            Intent intent = new Intent(getContext(),
                    GocofeParamActivity.class);
            activityResultLauncher.launch(intent);
        } else if (viewId == R.id.iv_tds_value) {
            saveParam();
            Intent intent = new Intent(getContext(),
                    GocofeParamActivity.class);
            activityResultLauncher.launch(intent);
        } else if (viewId == R.id.line_new_home_zero) {
            // Zeroing drops the set dose, redraws the dose without it, tares the scale and
            // restores the record button's opacity.
            if (CoffeeScaleData.getInstance() != null) {
                mSetPowder = -1F;
                SPCoffee.setCurrentSetPowder(-1F);
                if (mPowderWeight > 0) {
                    tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
                } else {
                    tv_powder_value.setText("--");
                }
                CoffeeScaleData.getInstance().setZero();
                line_new_home_record.setAlpha(1F);
            } else {
                Toast.makeText(mContext, getString(R.string.coffee_please_connect_device), Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.line_new_home_record) {
            if (CoffeeScaleData.getInstance() != null) {
                // Asks the scale to capture the dose, using the unit, decimal and source of the
                // last reading. Nothing happens until onWeightResult has delivered values that
                // pass this check.
                if (setUnit >= 0 && setDecimal >= 0 && setSource >= 0 && setErr != 1) {
                    CoffeeScaleData.getInstance().setPowderWeight(setUnit, setDecimal, setSource);
                }
            } else {
                Toast.makeText(mContext, getString(R.string.coffee_please_connect_device), Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.tv_new_home_go) {
            // Go stays unselected unless setBleStatus last reported a successful connection.
            if (!tv_new_home_go.isSelected()) {
                return;
            }
            if (CoffeeScaleData.getInstance() != null) {
                // Espresso sends brew command 3 without a dose check. Other modes send command 2
                // only after a dose has been recorded. The brew screen itself opens later, from
                // onBrewStatus.
                if (mMode == 2) {
                    CoffeeScaleData.getInstance().startOrCompleteBrew(3, 1);
                } else {
                    if (mSetPowder > 0) {//有设置粉重量才能开始
                        CoffeeScaleData.getInstance().startOrCompleteBrew(2, 1);
                    } else {
                        Toast.makeText(mContext, getString(R.string.coffee_dose_weight_not_recorded), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        } else if (viewId == R.id.tv_powder_input) {
            // The live reading is visible only when the scale is connected, so the input link does
            // nothing otherwise.
            if (tv_new_home_real_powder.getVisibility() == View.VISIBLE) {
                float powderWeight = CoffeeUtil.getWeightValue(mScaleWeight, CoffeeConfig.UNIT_G, mWeightUnit);

                // The check uses the display unit. Outside ounces, the accepted range is 0 up to
                // but not including 100. In ounces, it is 0 to 3.5, so a reading of 3.6 oz is
                // rejected.
                if (((powderWeight < 0 || powderWeight >= 100) && mWeightUnit != CoffeeConfig.UNIT_OZ) || ((powderWeight < 0 || powderWeight > 3.5) && mWeightUnit == CoffeeConfig.UNIT_OZ)) {
                    Toast.makeText(mContext, mContext.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                    return;
                }
                mPowderWeight = mScaleWeight;
                if (mSetPowder > 0) {
                    tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/" + GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
                } else {
                    tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
                }
                // The ratio is recomputed only if one already exists. For example, 300 g of water
                // and 18 g of dose give 16.666…, which becomes 16.7. The call to reFreshViewByExt
                // below recomputes and redraws the ratio whenever dose and water are both positive
                // outside mode 2.
                if (mCbr > 0 && mPowderWeight > 0 && mWaterWeight > 0) {
                    mCbr = Math.round((mWaterWeight / mPowderWeight) * 10) / 10F;
                    tv_new_home_cbr.setText("1:" + mCbr);
                } else {
                    tv_new_home_cbr.setText("1:--");
                }

                reFreshViewByExt();
            }

        } else if (viewId == R.id.cons_home_powder) {
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_POWDER, getString(R.string.coffee_dose_weight), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()), new DialogUtil.DialogListener() {
                @Override
                public void onFloat(float result) {
                    // Both callbacks of every dialog reset the status bar colour.
                    // setStatusBarColor exists only from Lollipop on, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    float weightValue;
                    // In ounces, the entry is converted to grams before the 0 to 100 range check.
                    if (mWeightUnit == CoffeeConfig.UNIT_OZ) {//盎司转换为g
                        weightValue = CoffeeUtil.getWeightValue(result, mWeightUnit, CoffeeConfig.UNIT_G);
                    } else {
                        weightValue = CoffeeUtil.getWeightValue(result, CoffeeConfig.UNIT_G, mWeightUnit);
                    }
                    if ((weightValue < 0) || (weightValue >= 100)) {
                        Toast.makeText(mContext, mContext.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // In a non-gram unit the dose is stored as whole grams. A gram entry is
                    // truncated to one decimal, so 18.37 becomes 18.3.
                    if (SPCoffee.getWeightUnit() != CoffeeConfig.UNIT_G) {
                        mPowderWeight = Math.round(CoffeeUtil.getWeightValue(result, SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G));
                    } else {
                        mPowderWeight = ((int) (result * 10)) / 10f;
                    }
                    if (mSetPowder > 0) {
                        tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/" + GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
                    } else {
                        tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
                    }
                    reFreshViewByExt();
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (viewId == R.id.cons_new_home_water) {
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_WATER, getString(R.string.coffee_water_weight), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()), new DialogUtil.DialogListener() {
                @Override
                public void onFloat(float result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    float weightValue;
                    if (mWeightUnit == CoffeeConfig.UNIT_OZ) {//盎司转换为g
                        weightValue = CoffeeUtil.getWeightValue(result, mWeightUnit, CoffeeConfig.UNIT_G);
                    } else {
                        weightValue = CoffeeUtil.getWeightValue(result, CoffeeConfig.UNIT_G, mWeightUnit);
                    }
                    // Water accepts up to 1000, inclusive.
                    if ((weightValue < 0) || (weightValue > 1000)) {
                        Toast.makeText(mContext, mContext.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (SPCoffee.getWeightUnit() != CoffeeConfig.UNIT_G) {
                        // In a non-gram unit the water is rounded to whole grams. A gram entry is
                        // truncated, so 250.9 becomes 250.
                        mWaterWeight = Math.round(CoffeeUtil.getWeightValue(result, SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G));
                    } else {
                        mWaterWeight = (int) result;
                    }
                    if (mWaterWeight > 0) {
                        tv_new_home_water_value.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                        // The beverage weight is derived from water, dose and the fixed inputs. It
                        // replaces the current beverage value only when the result is positive.
                        float liquidWeight = GocofeUtil.getLiquidWeightByWater(mWaterWeight, mPowderWeight, mMoist, mCo2, mLrr, mTds);
                        if (liquidWeight > 0) {
                            mLiquidWeight = GocofeUtil.getLiquidWeightByWater(mWaterWeight, mPowderWeight, mMoist, mCo2, mLrr, mTds);
                            tv_new_home_liquid.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                        }
                    } else {
                        tv_new_home_water_value.setText("--");
                    }
                    reFreshViewByExt();
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (viewId == R.id.cons_new_home_liquid) {
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_LIQUID, getString(R.string.coffee_beverage_weight), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()), new DialogUtil.DialogListener() {
                @Override
                public void onFloat(float result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    float weightValue;
                    if (mWeightUnit == CoffeeConfig.UNIT_OZ) {//盎司转换为g
                        weightValue = CoffeeUtil.getWeightValue(result, mWeightUnit, CoffeeConfig.UNIT_G);
                    } else {
                        weightValue = CoffeeUtil.getWeightValue(result, CoffeeConfig.UNIT_G, mWeightUnit);
                    }
                    if ((weightValue < 0) || (weightValue > 1000)) {
                        Toast.makeText(mContext, mContext.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (SPCoffee.getWeightUnit() != CoffeeConfig.UNIT_G) {
                        // Unlike dose and water, beverage in a non-gram unit is converted to grams
                        // without rounding. A gram entry is truncated to a whole number.
                        mLiquidWeight = CoffeeUtil.getWeightValue(result, SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G);
                    } else {
                        mLiquidWeight = (int) result;
                    }
                    if (mLiquidWeight > 0) {
                        tv_new_home_liquid.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                        // Works in the opposite direction to the water dialog: water is derived
                        // from the beverage weight and replaces the current water value only when
                        // positive.
                        float waterWeight = GocofeUtil.getWaterWeightByLiquid(mLiquidWeight, mPowderWeight, mMoist, mCo2, mLrr, mTds);
                        if (waterWeight > 0) {
                            mWaterWeight = GocofeUtil.getWaterWeightByLiquid(mLiquidWeight, mPowderWeight, mMoist, mCo2, mLrr, mTds);
                            tv_new_home_water_value.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                        }
                    } else {
                        tv_new_home_liquid.setText("--");
                    }
                    reFreshViewByExt();
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (viewId == R.id.cons_new_home_cbr) {
            DialogUtil.showInputCbrDialog(mActivity, GocofeConfig.INPUT_TYPE_CBR, getString(R.string.coffee_cbr), "", new DialogUtil.DialogListener() {
                @Override
                public void onFloat(float result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // The ratio is checked through the water it implies. With an 18 g dose, a
                    // ratio of 60 gives 1080 g and is rejected. With no dose, the product is 0 and
                    // any ratio passes.
                    float water = mPowderWeight * result;
                    if ((water < 0) || (water > 1000)) {
                        Toast.makeText(mContext, mContext.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mCbr = result;
                    tv_new_home_cbr.setText("1:" + mCbr);

                    if (mCbr > 0 && mPowderWeight > 0) {
                        // With a dose present, water becomes dose times ratio and beverage is
                        // derived from that water. Otherwise only the existing water is redrawn.
                        mWaterWeight = mPowderWeight * mCbr;
                        mLiquidWeight = GocofeUtil.getLiquidWeightByWater(mWaterWeight, mPowderWeight, mMoist, mCo2, mLrr, mTds);
                        tv_new_home_water_value.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                        tv_new_home_liquid.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                    } else {
                        if (mWaterWeight > 0) {
                            tv_new_home_water_value.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                        } else {
                            tv_new_home_water_value.setText("--");
                        }
                    }
                    reFreshViewByExt();
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (viewId == R.id.cons_new_home_tds) {
            DialogUtil.showInputTdsDialog(mActivity, mMode, getString(R.string.coffee_tds), "%", new DialogUtil.DialogListener() {
                @Override
                public void onFloat(float result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // TDS is truncated to two decimals, so 1.356 becomes 1.35. The mode clamp is
                    // not applied until the next changeMode or setModeDate.
                    mTds = (int) (result * 100) / 100f;
                    if (mTds > 0) {
                        tv_new_home_tds.setText(GocofeUtil.getDecPlacesStr(mTds, 2));
                    } else {
                        tv_new_home_tds.setText("--");
                    }
                    reFreshViewByExt();
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (viewId == R.id.iv_ble_scale) {
            // Sends BROADCAST_ACTION_CLICK_CONNECT. This fragment's receiver does not handle that
            // action.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_CLICK_CONNECT"));
        }
    }

    /**
     * Recomputes ratio and extraction first so SPCoffee gets consistent values. The set dose is
     * not written here, because each place that changes it saves it itself.
     */
    private void saveParam() {
        reFreshViewByExt();
        SPCoffee.setCurrentTds(mTds);
        SPCoffee.setCurrentPowderWeight(mPowderWeight);
        SPCoffee.setCurrentWaterWeight(mWaterWeight);
        SPCoffee.setCurrentLiquidWeight(mLiquidWeight);
        SPCoffee.setCurrentTime(mTime);
        SPCoffee.setCurrentMoist(mMoist);
        SPCoffee.setCurrentCo2(mCo2);
        SPCoffee.setCurrentLrr(mLrr);
        SPCoffee.setCurrentEbf(mEbf);
        SPCoffee.setCurrentCbr(mCbr);
        SPCoffee.setCurrentExt(mExt);
        SPCoffee.setCurrentHomeMode(mMode);
    }

    private void dealInputData(int type, String result) {

    }

    /**
     * Applies a home mode to the views, stores it, and can also send it to the scale. Mode 2 maps
     * to scale mode 3, and every other value maps to 2.
     */
    private void setModeDate(int mode, boolean sendToScale) {
        this.mMode = mode;
        SPCoffee.setCurrentHomeMode(this.mMode);
        switch (mode) {
            case 0://滴滤
            case 1://浸泡
                // Drip and soak clamp TDS down to 1.7, and espresso raises it to 3, so 2.0 becomes
                // 1.7 and 1.2 becomes 3. A negative TDS is left as it is.
                if (mTds >= 0 && mTds > 1.7) {
                    this.mTds = 1.7f;
                }
                tv_weigh.setSelected(false);
                tv_waste.setSelected(mode == 0);
                tv_soak.setSelected(mode == 1);
                tv_espresso.setSelected(false);
                cons_new_home_water.setVisibility(View.VISIBLE);
                cons_new_home_cbr.setVisibility(View.VISIBLE);
                cons_new_home_liquid.setVisibility(View.GONE);
                cons_new_home_tds.setVisibility(View.GONE);
                line_new_home_set_powder.setVisibility(View.VISIBLE);
                break;
            case 2://意式
                if (mTds >= 0 && mTds < 3) {
                    this.mTds = 3;
                }
                tv_weigh.setSelected(false);
                tv_waste.setSelected(false);
                tv_soak.setSelected(false);
                tv_espresso.setSelected(true);
                cons_new_home_water.setVisibility(View.GONE);
                cons_new_home_cbr.setVisibility(View.GONE);
                cons_new_home_liquid.setVisibility(View.VISIBLE);
                cons_new_home_tds.setVisibility(View.VISIBLE);
                line_new_home_set_powder.setVisibility(View.GONE);
                break;
        }
        // mCurrentMode is updated even when nothing is sent, so a later currentMode report of the
        // same value is ignored.
        mCurrentMode = mode == 2 ? 3 : 2;
        if (sendToScale) {
            // Without a scale instance no command goes out, and the set dose and record id are
            // kept.
            if (CoffeeScaleData.getInstance() != null) {
                int mcuMode = (mode == 2 ? 3 : 2);
                mSetPowder = -1F;
                SPCoffee.setCurrentSetPowder(-1F);
                mId = -1L;
                CoffeeScaleData.getInstance().setMode(1, mcuMode);
            }
        }

    }

    /**
     * Same view changes and clamping as setModeDate, but with no scale command and mCurrentMode
     * untouched. It is used when the mode comes from storage or from the scale.
     */
    private void changeMode(int mode) {
        this.mMode = mode;
        SPCoffee.setCurrentHomeMode(this.mMode);
        switch (mode) {
            case 0://滴滤
            case 1://浸泡
                if (mTds >= 0 && mTds > 1.7) {
                    this.mTds = 1.7f;
                }
                tv_weigh.setSelected(false);
                tv_waste.setSelected(mode == 0);
                tv_soak.setSelected(mode == 1);
                tv_espresso.setSelected(false);
                cons_new_home_water.setVisibility(View.VISIBLE);
                cons_new_home_cbr.setVisibility(View.VISIBLE);
                cons_new_home_liquid.setVisibility(View.GONE);
                cons_new_home_tds.setVisibility(View.GONE);
                line_new_home_set_powder.setVisibility(View.VISIBLE);
                break;
            case 2://意式
                if (mTds >= 0 && mTds < 3) {
                    this.mTds = 3;
                }
                tv_weigh.setSelected(false);
                tv_waste.setSelected(false);
                tv_soak.setSelected(false);
                tv_espresso.setSelected(true);
                cons_new_home_water.setVisibility(View.GONE);
                cons_new_home_cbr.setVisibility(View.GONE);
                cons_new_home_liquid.setVisibility(View.VISIBLE);
                cons_new_home_tds.setVisibility(View.VISIBLE);
                line_new_home_set_powder.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Recomputes the ratio first, then the extraction formula for the mode. A mode value outside 0
     * to 2, such as -1, leaves mExt unchanged.
     */
    private void reFreshViewByExt() {
        reFreshCbrAndEbf();
        if (mMode == 0) {
            mExt = GocofeUtil.getDropExt(mWaterWeight, mPowderWeight, mMoist, mCo2, mLrr, mTds);
        } else if (mMode == 1) {
            mExt = GocofeUtil.getSteepExt(mWaterWeight, mPowderWeight, mMoist, mCo2, mTds);
        } else if (mMode == 2) {
            mExt = GocofeUtil.getEspressoExt(mLiquidWeight, mPowderWeight, mMoist, mCo2, mTds);
        }

    }


    private void reFreshCbrAndEbf() {
        if (mPowderWeight > 0 && mWaterWeight > 0 && mMode != 2) {
            // Rounds water over dose to one decimal, for example 279 g over 18 g gives 15.5.
            // Espresso keeps its previous ratio.
            mCbr = Math.round((mWaterWeight / mPowderWeight) * 10) / 10F;
        }
        if (mPowderWeight > 0 && mLiquidWeight > 0 && mMode == 2) {
            // Percentage with one decimal: 18 g of dose over 36 g of beverage gives 0.5, which
            // becomes 500, then 50.0. This value is stored and saved but not displayed here.
            mEbf = Math.round((mPowderWeight / mLiquidWeight) * 1000F) / 10F;
        }

        if (mCbr > 0) {
            tv_new_home_cbr.setText("1:" + mCbr);
        } else {
            tv_new_home_cbr.setText("1:--");
        }
    }


    /**
     * 更新显示
     */
    public void onWeightResult(int weightType, int unit, int weightDecimal, int weightSource, float weight, int timing, int timingOp, int brewStatus, float powder, int code) {
        if (weightSource == 65535) {
            weightSource = 0;
        }

        // A weight of exactly 65535.5 is shown and cached as 0, and a weightSource of 65535 is
        // cached as 0.
        if (weight == 65535.5F) {
            weight = 0;
        }

        // Cached so the record button can send back the same unit, decimal and source.
        this.setUnit = unit;
        this.setDecimal = weightDecimal;
        this.setSource = weightSource;
        this.setErr = code;
        CoffeeMcuResultBean coffeeMcuResultBean = new CoffeeMcuResultBean();
        coffeeMcuResultBean.setWeightType(weightType);
        coffeeMcuResultBean.setWeightUnit(unit);
        coffeeMcuResultBean.setWeightDecimal(weightDecimal);
        coffeeMcuResultBean.setWeightSource(weightSource);
        coffeeMcuResultBean.setWeight(weight);
        // timing, timingOp, brewStatus and powder go into the bean's temperature fields.
        // refreshResult reads only weight, unit and decimal.
        coffeeMcuResultBean.setTempUnit(timing);
        coffeeMcuResultBean.setTempDecimal(timingOp);
        coffeeMcuResultBean.setTempSource(brewStatus);
        coffeeMcuResultBean.setTemp(powder);
        coffeeMcuResultBean.setErr(code);
        refreshResult(coffeeMcuResultBean);

    }

    /**
     * The scale's unit becomes the saved unit before anything is converted, so the labels and the
     * later conversions in this call all use that unit.
     */
    private void refreshResult(CoffeeMcuResultBean result) {
        float rawWeight = result.getWeight();
        int scaleUnit = result.getWeightUnit();
        this.mWeightUnit = scaleUnit;
        this.mWeightDecimal = result.getWeightDecimal();


        SPCoffee.setWeightUnit(scaleUnit);
        reFreshUnitStr(scaleUnit);
        float weight = CoffeeUtil.getWeightValue(rawWeight, scaleUnit, SPCoffee.getWeightUnit());//用户设置的单位

        // mScaleWeight is always kept in grams so the dose-input range check has one reference
        // unit.
        if (scaleUnit != CoffeeConfig.UNIT_G) {//转g单位进行对比
            mScaleWeight = CoffeeUtil.getWeightValue(rawWeight, scaleUnit, CoffeeConfig.UNIT_G);
        } else {
            mScaleWeight = weight;
        }

        tv_new_home_real_powder.setText(String.format(getString(R.string.coffee_weight_colon_unit_format), CoffeeUtil.getWeightStr(rawWeight, scaleUnit, SPCoffee.getWeightUnit())));
        tv_new_home_powder.setText(CoffeeUtil.getWeightValueStr(rawWeight, scaleUnit, SPCoffee.getWeightUnit()));
        tv_new_home_unit.setText(CoffeeUtil.getWeightUnitStr(scaleUnit));

    }


    private void refresh() {

    }

    /**
     * Reacts only when the scale reports a new mode. Mode 1 starts the weighing flow only for a
     * visible home screen, and otherwise it is just recorded. Mode 2 shows drip. Mode 3 shows
     * espresso and drops any set dose, because espresso does not use it.
     */
    public void currentMode(int mode, boolean isHome) {
        if (this.mCurrentMode != mode) {
            this.mCurrentMode = mode;
            if (this.mCurrentMode == 1 && isHome && !isHidden()) {//首页进入
                Log.e("coffee", "currentMode: 首页进入");
                onClick(tv_weigh);
            } else if (mCurrentMode == 2) {
                changeMode(0);
            } else if (mCurrentMode == 3) {
                if (mSetPowder > 0) {
                    mSetPowder = -1F;
                    SPCoffee.setCurrentSetPowder(-1F);
                }

                changeMode(2);
            }
        }

    }

    /**
     * Opens the brew screen only for a started brew while this fragment is visible and resumed. It
     * saves the values, passes the record id and set dose, and then clears both so the next brew
     * needs a new capture.
     */
    public void onBrewStatus(boolean isStart) {
        if (isVisible() && isResumed() && isStart) {
            saveParam();
            Intent intent = new Intent(getContext(),
                    GocofeNewBrewActivity.class);
            if (mId > 0) {
                intent.putExtra("id", mId);
            }
            intent.putExtra("SetPowder", mSetPowder);
            startActivity(intent);
            mId = -1L;
            mSetPowder = -1f;
            SPCoffee.setCurrentSetPowder(-1f);
        }
    }

    /**
     * Stores the dose captured by the scale, converted to grams whatever unit it came in. A
     * positive dose dims the record button. The dose text, ratio and extraction are then redrawn.
     */
    public void onPowderSet(int unit, int decimal, int source, float setPowderWeight) {
        float powderWeight = CoffeeUtil.getWeightValue(setPowderWeight, unit, SPCoffee.getWeightUnit());
        if (unit != CoffeeConfig.UNIT_G) {
            mSetPowder = CoffeeUtil.getWeightValue(setPowderWeight, unit, CoffeeConfig.UNIT_G);
        } else {
            mSetPowder = powderWeight;
        }
        SPCoffee.setCurrentSetPowder(mSetPowder);
        if (setPowderWeight > 0) {
            line_new_home_record.setAlpha(0.5F);
        }
        if (mPowderWeight > 0) {
            if (mSetPowder > 0) {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/" + GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));

            } else {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
            }
        } else {
            if (mSetPowder > 0) {
                tv_powder_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) + "/--");
            } else {
                tv_powder_value.setText("--");
            }
        }

        // The ratio is recomputed only when one already exists and both weights are positive.
        // reFreshViewByExt below may still set it from water and dose.
        if (mCbr > 0 && mPowderWeight > 0 && mWaterWeight > 0) {
            mCbr = Math.round((mWaterWeight / mPowderWeight) * 10) / 10F;
            tv_new_home_cbr.setText("1:" + mCbr);
        } else {
            tv_new_home_cbr.setText("1:--");
        }


        reFreshViewByExt();
    }

    public void setRecordId(long id) {
        // Any mode except soak switches to drip and is sent to the scale. Sending the mode resets
        // mId, so the id has to be assigned after this call.
        if (mMode != 1) {
            setModeDate(0, true);
        }
        mId = id;

    }

    /**
     * Re-sends the current mode to the scale, which also clears the set dose and the record id.
     */
    public void setMode() {
        setModeDate(mMode, true);
    }
}
