/*
 * Shows the novice tab: up to three recently used pots from SPCoffee history above the full pot
 * list from CoffeeUtil, plus a connection status bar. Both lists use PotAdapter over lists that
 * this fragment owns, so each refresh clears and refills those lists in place and then notifies
 * the adapter. The recent list is refreshed when the view is created, on a local
 * BROADCAST_ACTION_SET_POT broadcast, when the tab is shown again and after a pot is picked.
 * Connection status arrives through setBleStatus and is cached until the view exists. Tapping the
 * status bar sends BROADCAST_ACTION_CLICK_CONNECT locally.
 */
package com.solretro.ailink.modulecoffeescale.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeePotActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeScaleNewActivity;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.databinding.ItemCoffeePotBinding;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Novice tab: the brewing ways (pots). Pot 0 opens the plain scale, any other pot the pot screen.
 */
public class CoffeeHomeFragment extends BaseFragment implements View.OnClickListener {

    // Recent ways shown above the full list
    private static final int MAX_RECENT = 3;

    /**
     * These view fields stay null until onViewCreated. refreshBleStatus and refreshRecent test one
     * of them to tell whether the view exists yet.
     */
    private ConstraintLayout cons_top;
    private ConstraintLayout cons_ble_status;
    private ImageView iv_ble_status;
    private TextView tv_ble_status;
    private TextView tv_recent;
    private RecyclerView rv_recent;
    private RecyclerView rv_pot;

    private RotateAnimation mRotateAnimation;
    /**
     * Each adapter keeps a reference to one of these lists, so they are changed in place and never
     * reassigned.
     */
    private final List<CoffeePotBean> mRecentList = new ArrayList<>();
    private final List<CoffeePotBean> mPotList = new ArrayList<>();
    private PotAdapter mRecentAdapter;
    private PotAdapter mPotAdapter;
    // -1 until CoffeeMainActivity reports a status; applied when the view exists
    private int mBleStatus = -1;

    /**
     * Registered at the end of onViewCreated and unregistered in onDestroy.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("BROADCAST_ACTION_SET_POT".equals(intent.getAction())) {
                refreshRecent();
            }
        }
    };

    public CoffeeHomeFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_novice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        cons_top = view.findViewById(R.id.cons_top);
        cons_ble_status = view.findViewById(R.id.cons_ble_status);
        iv_ble_status = view.findViewById(R.id.iv_ble_status);
        tv_ble_status = view.findViewById(R.id.tv_ble_status);
        tv_recent = view.findViewById(R.id.tv_recent);
        rv_recent = view.findViewById(R.id.rv_recent);
        rv_pot = view.findViewById(R.id.rv_pot);
        ScreenUtil.setViewTopMargin(cons_top);
        cons_ble_status.setOnClickListener(this);

        mRecentAdapter = new PotAdapter(mRecentList);
        rv_recent.setLayoutManager(new LinearLayoutManager(mContext));
        rv_recent.setNestedScrollingEnabled(false);
        rv_recent.setAdapter(mRecentAdapter);

        // Cleared first so that a recreated view does not list every pot twice.
        mPotList.clear();
        mPotList.addAll(CoffeeUtil.getPotList());
        mPotAdapter = new PotAdapter(mPotList);
        rv_pot.setLayoutManager(new LinearLayoutManager(mContext));
        rv_pot.setNestedScrollingEnabled(false);
        rv_pot.setAdapter(mPotAdapter);

        // Both refreshes run after the views and adapters are set, because each of them returns
        // early while its views are null.
        refreshRecent();
        refreshBleStatus();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_SET_POT");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // mContext is null if the fragment was never attached, and then there is nothing to
        // unregister.
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switch by hide/show, so onResume does not run on a tab switch
        if (!hidden) {
            refreshRecent();
        }
    }

    /**
     * Called on every show of the tab, also before the view exists: plain weighing while the
     * novice tab shows. CoffeeMainActivity restores the home mode when the tab is left.
     */
    public void changeMode() {
        if (CoffeeScaleData.getInstance() != null) {
            CoffeeScaleData.getInstance().setMode(1, 1);
        }
    }

    /**
     * Called on every status change, also while hidden or before the view exists.
     */
    public void setBleStatus(int bleStatus) {
        // Keeping the previous status lets the code below react only to a change into the
        // connected state, not to repeated connected reports.
        int lastStatus = mBleStatus;
        mBleStatus = bleStatus;
        if (getView() == null) {
            return;
        }
        refreshBleStatus();
        // On connect CoffeeMainActivity sends the home mode after this call, so the weigh mode is
        // sent again a little later while this tab shows
        if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS && lastStatus != CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS && !isHidden()) {
            // Posting to the view runs changeMode 300 ms later on the main thread, as long as the
            // view is still attached.
            getView().postDelayed(this::changeMode, 300);
        }
    }

    private void refreshBleStatus() {
        // A status below zero means no status has arrived yet, so the bar keeps the layout's
        // state.
        if (cons_ble_status == null || mBleStatus < 0) {
            return;
        }
        CoffeeBleBean ble = CoffeeUtil.getBleBean(mBleStatus);
        // A status with no text hides the whole bar and stops any spin.
        if (ble.getText() != null) {
            cons_ble_status.setVisibility(View.VISIBLE);
            tv_ble_status.setText(ble.getText());
            iv_ble_status.setImageDrawable(ble.getImg());
            if (ble.isRotate()) {
                // The animation is built once and reused. It makes one full turn about the icon's
                // centre every 1000 ms and repeats until clearAnimation is called.
                if (mRotateAnimation == null) {
                    mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mRotateAnimation.setDuration(1000);
                    mRotateAnimation.setRepeatCount(Animation.INFINITE);
                    mRotateAnimation.setInterpolator(new LinearInterpolator());
                }
                iv_ble_status.startAnimation(mRotateAnimation);
            } else {
                iv_ble_status.clearAnimation();
            }
        } else {
            iv_ble_status.clearAnimation();
            cons_ble_status.setVisibility(View.GONE);
        }
    }

    private void refreshRecent() {
        if (rv_recent == null) {
            return;
        }
        mRecentList.clear();
        // Returns null when no pot was chosen yet
        List<CoffeePotBean> history = SPCoffee.getHistoryPot();
        if (history != null) {
            // For example, a history of five pots shows its first three, and a history of two
            // shows both.
            for (int i = 0; i < history.size() && i < MAX_RECENT; i++) {
                mRecentList.add(history.get(i));
            }
        }
        // The header and the list share one visibility, so an empty history hides both.
        int visibility = mRecentList.isEmpty() ? View.GONE : View.VISIBLE;
        tv_recent.setVisibility(visibility);
        rv_recent.setVisibility(visibility);
        mRecentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cons_ble_status) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_CLICK_CONNECT"));
        }
    }

    private void onClickPot(int potId) {
        // Pot 0 (POT_WEIGHTING) is the plain scale
        if (potId == CoffeeConfig.POT_WEIGHTING) {
            startActivity(new Intent(mContext, CoffeeScaleNewActivity.class));
            return;
        }
        // The pot is stored as current and added to history before the pot screen opens. The
        // refresh right after this makes the recent list show it at once.
        SPCoffee.setCurPotId(potId);
        SPCoffee.addHistoryPot(potId);
        refreshRecent();
        startActivity(new Intent(mContext, CoffeePotActivity.class));
    }

    private class PotAdapter extends RecyclerView.Adapter<PotAdapter.PotHolder> {
        /**
         * This is the fragment's own list, not a copy, so the adapter's count follows every clear
         * and refill.
         */
        private final List<CoffeePotBean> mList;

        PotAdapter(List<CoffeePotBean> list) {
            mList = list;
        }

        @NonNull
        @Override
        public PotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PotHolder(ItemCoffeePotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PotHolder holder, int position) {
            CoffeePotBean bean = mList.get(position);
            holder.binding.ivImg.setImageResource(bean.getImg());
            holder.binding.tvText.setText(bean.getPotName());
            holder.binding.tvTips.setText(bean.getTips());
            // The lambda captures this position's bean; when the holder is rebound,
            // setOnClickListener replaces the listener for the new bean.
            holder.itemView.setOnClickListener(v -> onClickPot(bean.getPotId()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class PotHolder extends RecyclerView.ViewHolder {
            final ItemCoffeePotBinding binding;

            PotHolder(ItemCoffeePotBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
