/*
 * Shows the saved coffee records for the current device, grouped by year-month into
 * GocofeRecordBean sections that back a RecyclerView adapter. initData is the one reload path: it
 * rebuilds mGroupSet and mRecordBeanList from the database and runs after view setup, after a
 * confirmed delete, on the add-record local broadcast and when the done screen returns "REFRESH".
 * Tapping a record opens GocofeDoneActivity for a result and remembers the record's pot id in
 * mLastPotId, which a "RESET" result then stores as the current pot. The broadcast receiver is
 * registered during view setup and unregistered in onDestroy.
 */
package com.solretro.ailink.modulecoffeescale.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeePotActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeDoneActivity;
import com.solretro.ailink.modulecoffeescale.adapter.GocofeRecordAdapter;
import com.solretro.ailink.modulecoffeescale.bean.GocofeRecordBean;
import com.solretro.ailink.modulecoffeescale.dialog.HintDataDialogFragment;
import com.solretro.ailink.modulecoffeescale.util.DateUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class GocofeRecordFragment extends BaseFragment {


    private ConstraintLayout cons_top;
    private ConstraintLayout cons_record_no_data;
    private ExpandableListView mExpandableListView;
    private RecyclerView rv_new_record;
    private GocofeRecordAdapter mAdapter;

    /**
     * Insertion-ordered set: keeps each month title once, in the order its first record appears in
     * the query result.
     */
    private LinkedHashSet<String> mGroupSet;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned.
     */
    private List<GocofeRecordBean> mRecordBeanList = new ArrayList<>();

    private static final int REQUEST_TO_DONE = 100;

    /**
     * Stays -1 until a record is tapped; read only when the done screen returns "RESET".
     */
    private int mLastPotId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_gocofe_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        cons_top = view.findViewById(R.id.cons_gocofe_record_top);
        cons_record_no_data = view.findViewById(R.id.cons_record_no_data);
        mExpandableListView = view.findViewById(R.id.expandableListView);
        rv_new_record = view.findViewById(R.id.rv_new_record);

        ScreenUtil.setViewTopMargin(cons_top);

        mAdapter = new GocofeRecordAdapter(mContext, mRecordBeanList);
        rv_new_record.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_new_record.setAdapter(mAdapter);


        mAdapter.setOnDelItemOnClickListener(new GocofeRecordAdapter.OnAdapterItemOnClickListener() {

            @Override
            public void onDelItemClick(int headPosition, int childPosition) {
                showDeleteDialog(headPosition, childPosition);
            }

            @Override
            public void onItemClick(int headPosition, int childPosition) {
                // headPosition picks the month section in mRecordBeanList and childPosition the
                // record inside that section's list.
                CoffeeData coffeeData = mRecordBeanList.get(headPosition).getDatas().get(childPosition);

                mLastPotId = coffeeData.getPotId();

                Intent intent = new Intent(mContext, GocofeDoneActivity.class);
                intent.putExtra("id", coffeeData.getId());
                startActivityForResult(intent, REQUEST_TO_DONE);
            }
        });

        // Loads the records before the receiver is registered, so the first broadcast arrives on
        // an already filled list.
        initData();

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_ADD_RECORD");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a non-empty "key" extra is acted on; any other result leaves
        // the list and pot untouched.
        if (requestCode == REQUEST_TO_DONE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String action = data.getStringExtra("key");
                if (TextUtils.isEmpty(action)){
                    return;
                }

                if (action.equals("RESET")) {
                    SPCoffee.setCurPotId(mLastPotId);
                    // Every pot id becomes the current pot, but only ids up to 20 are added to
                    // history and open CoffeePotActivity, e.g. id 21 is stored and no screen
                    // opens.
                    if (mLastPotId <= 20) {
                        SPCoffee.addHistoryPot(mLastPotId);
                        startActivity(new Intent(mContext, CoffeePotActivity.class));
                    }

                } else if (action.equals("REFRESH")) {
                    initData();
                }
            }
        }
    }

    private boolean isDelete = false;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "BROADCAST_ACTION_ADD_RECORD":
                        isDelete = true;
                        initData();
                        break;
                }

            }
        }
    };

    private void showDeleteDialog(int headPosition, int childPosition) {
        // The record is taken when the dialog opens: a reload while it is open moves the positions.
        CoffeeData coffeeData = mRecordBeanList.get(headPosition).getDatas().get(childPosition);
        HintDataDialogFragment.newInstance().initData(null,
                        mContext.getString(R.string.coffee_record_confirm_delete_tips),
                        null, true,
                        mContext.getString(R.string.coffee_cancel),
                        mContext.getString(R.string.coffee_confirm_ding))
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        // The list is reloaded so positions match the database again.
                        DBHelper.getCoffeeHelper().delete(coffeeData.getId());
                        initData();
                    }

                    @Override
                    public void onCancelListener(View view) {
                    }
                }).show(getChildFragmentManager());
    }

    /**
     * Both collections are cleared first so a reload replaces the previous rows instead of
     * appending to them.
     */
    private void initData() {
        if (mGroupSet == null){
            mGroupSet = new LinkedHashSet<>();
        }
        mGroupSet.clear();

        mRecordBeanList.clear();

        // Only records for the device id stored in SPCoffee are loaded.
        List<CoffeeData> coffeeDataList = DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId());
        if (coffeeDataList != null && coffeeDataList.size() > 0) {

            cons_record_no_data.setVisibility(View.GONE);

            // group records by year-month
            for (CoffeeData coffeeData : coffeeDataList) {
                // First pass collects month titles; the second gathers each title's records,
                // keeping query order, e.g. March, March, February gives two sections, March with
                // two records.
                mGroupSet.add(DateUtil.long2YMStr(mContext, coffeeData.getCreateTime()));
            }

            for (String groupName : mGroupSet) {
                GocofeRecordBean recordBean = new GocofeRecordBean();
                recordBean.setTitle(groupName);
                recordBean.setCheckBox(false);
                List<CoffeeData> datas = new ArrayList<>();
                for (CoffeeData coffeeData : coffeeDataList) {
                    if (groupName.equals(DateUtil.long2YMStr(mContext, coffeeData.getCreateTime()))) {
                        datas.add(coffeeData);
                    }
                }
                // A section is added only when it has records.
                if (!datas.isEmpty()){
                    recordBean.setDatas(datas);
                    mRecordBeanList.add(recordBean);
                }
            }

            mAdapter.notifyDataSetChanged();
        } else {
            // Notifying on an empty result lets the adapter drop rows left from an earlier load
            // before the empty view is shown.
            mAdapter.notifyDataSetChanged();

            cons_record_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in initView, so no broadcast reaches this fragment after
        // it is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
