/*
 * Lets the user view and edit brew parameters for one of three modes (0, 1 or 2): TDS, dose
 * (powder), water, beverage (liquid) weight, brew time, moisture, CO2 and lrr. It shows the
 * extraction these give on a GoldCupView. Values are loaded from SPCoffee and held in the
 * activity's fields while editing. They are written back only by the save button, the back icon,
 * system back or the brew button. Seek bars and input dialogs both write the fields, and most
 * changes run reFreshViewByExt, which recomputes extraction through GocofeUtil for the current
 * mode and then the water-to-dose or espresso ratio. Local broadcasts report the Bluetooth scale
 * state and a finished brew; once connected, the activity also takes brew-status and mode
 * callbacks from CoffeeScaleData, and the brew button starts a brew on the scale and opens
 * GocofeNewBrewActivity.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.config.GocofeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.view.GoldCupView;

/**
 * The activity is its own click, seek-bar and scale-parameter listener, so every callback reads
 * and writes the same fields. The only time a bar's listener is detached is the brief window
 * inside setLiquidProgress.
 */
public class GocofeParamActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CoffeeScaleData.OnParamListener{
    private GoldCupView gcv_param;
    /**
     * Text views bound once in initView; every method after onCreate assumes they are set.
     */
    private TextView tv_param_waste, tv_param_soak, tv_param_espresso, tv_param_save, tv_param_moist_value, tv_param_co2_value, tv_param_item_ext_value, tv_param_ext_value, tv_param_item_potency_progress, tv_param_item_powder_progress, tv_param_item_water_progress, tv_param_item_liquid_progress, tv_param_item_time_progress, tv_param_item_moist_progress, tv_param_item_co2_progress, tv_param_item_lbr_progress, tv_param_item_powder_tag, tv_param_item_water_tag, tv_param_item_liquid_tag, tv_param_bev_value_tag,tv_param_cbr_value_tag,tv_param_tds_value,tv_param_cbr_value, tv_param_bev_value,tv_param_lbr_value,tv_param_ebf_value;
    /**
     * Each bar maps one field onto an integer scale whose maximum initView sets, and
     * showSelectMode resets for TDS.
     */
    private SeekBar seekbar_potency,seekbar_potency_es, seekbar_powder, seekbar_water, seekbar_liquid, seekbar_time, seekbar_moist, seekbar_co2, seekbar_lbr;
    /**
     * The item rows are tappable and open input dialogs; the six flavor lines are shown or hidden
     * per mode by showSelectMode.
     */
    private LinearLayoutCompat line_param_item_tds, line_param_item_powder, line_param_item_water, line_param_item_liquid, line_param_item_time, line_param_item_moist, line_param_item_co2, line_param_item_lbr,line_param_scaa,line_param_scae,line_param_nca,line_param_ristretro
            ,line_param_normale,line_param_lungo;
    /**
     * Containers whose visibility and background colour showSelectMode sets for each mode.
     */
    private ConstraintLayout cons_param_tds, cons_param_powder, cons_param_water, cons_param_time, cons_param_moist, cons_param_co2, cons_param_lbr, cons_param_liquid,cons_param_ebf;
    /**
     * Only 0, 1 and 2 are produced by the mode buttons. Mode 2 is the one whose TDS bar starts at
     * 3.00, which hides water and shows the Ebf row. showSelectMode sends any value other than 1
     * or 2 to its default branch, which selects the button for mode 0.
     */
    private int mSelectMode = 0;//模式：0排水、1浸泡、2意式
    /**
     * Weights are held in grams whatever unit is shown; conversion to the display unit happens
     * only when text is set. mCbr and mEbf start at -1, and all of these defaults are replaced
     * from SPCoffee as soon as initView runs.
     */
    private float mTds = 0, mPowderWeight = 0, mWaterWeight = 0, mLiquidWeight = 0, mMoist = 3, mCo2 = 1, mlrr = 2.1f,mCbr=-1,mEbf=-1 ,mExt=0;
    /**
     * A negative value shows as "--". The time bar moves in 30-second steps, so 95 s sits at
     * position 3, which reads as 90 s if dragged.
     */
    private int mBrewTime = -1;//时间（秒）
    /**
     * Record id taken from the launching intent's "id" extra, -1 when absent. The brew button and
     * onBrewStatus forward it to GocofeNewBrewActivity, and onBrewStatus clears it after use.
     */
    private long mId = -1;
    private ImageView iv_param_back;
    private TextView tv_param_brew;

    /**
     * Last state received from BROADCAST_ACTION_BLE_STATUS, -1 until the first one arrives. The
     * brew button does nothing unless this equals BLE_STATUS_CONNECT_SUCCESS.
     */
    private int mBleState=-1;
    /**
     * Registered at the end of initView and unregistered in onDestroy. A broadcast with no action
     * is ignored, as is any action other than the two handled here.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "BROADCAST_ACTION_BLE_STATUS":
                        // A missing status extra arrives as -1, which setBleStatus treats as not
                        // connected.
                        setBleStatus(intent.getIntExtra("BROADCAST_BLE_STATUS", -1));
                        break;
                    case "BROADCAST_BREW_DONE":
                        // The screen closes here without writing its fields to SPCoffee, unlike
                        // the save, back and brew paths, so unsaved edits are dropped.
                        finish();
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gocofe_param);
        // initView both binds the views and loads the data, so everything else in this class
        // relies on it having run.
        initView();
    }

    /**
     * Binds every view, loads the stored values, places each seek bar from them, then hands over
     * to initData and finally hooks up the broadcasts. Each bar's listener is attached only after
     * its first setProgress, so that first placement does not run onProgressChanged and recompute
     * linked values.
     */
    private void initView() {
        tv_param_waste = findViewById(R.id.tv_param_waste);
        tv_param_waste.setOnClickListener(this);
        tv_param_soak = findViewById(R.id.tv_param_soak);
        tv_param_soak.setOnClickListener(this);
        tv_param_espresso = findViewById(R.id.tv_param_espresso);
        tv_param_espresso.setOnClickListener(this);
        tv_param_save = findViewById(R.id.tv_param_save);
        tv_param_save.setOnClickListener(this);
        iv_param_back = findViewById(R.id.iv_param_back);
        iv_param_back.setOnClickListener(this);
        tv_param_brew = findViewById(R.id.tv_param_brew);
        tv_param_brew.setOnClickListener(this);
        tv_param_moist_value = findViewById(R.id.tv_param_moist_value);
        tv_param_co2_value = findViewById(R.id.tv_param_co2_value);
        tv_param_lbr_value=findViewById(R.id.tv_param_lbr_value);
        tv_param_item_ext_value = findViewById(R.id.tv_param_item_ext_value);
        tv_param_ext_value = findViewById(R.id.tv_param_ext_value);
        tv_param_cbr_value = findViewById(R.id.tv_param_cbr_value);
        tv_param_cbr_value_tag = findViewById(R.id.tv_param_cbr_value_tag);
        tv_param_ebf_value = findViewById(R.id.tv_param_ebf_value);
        cons_param_tds = findViewById(R.id.cons_param_tds);
        cons_param_powder = findViewById(R.id.cons_param_powder);
        cons_param_water = findViewById(R.id.cons_param_water);
        cons_param_liquid = findViewById(R.id.cons_param_liquid);
        cons_param_time = findViewById(R.id.cons_param_time);
        cons_param_moist = findViewById(R.id.cons_param_moist);
        cons_param_co2 = findViewById(R.id.cons_param_co2);
        cons_param_lbr = findViewById(R.id.cons_param_lbr);
        cons_param_ebf = findViewById(R.id.cons_param_ebf);
        line_param_scaa = findViewById(R.id.line_param_scaa);
        line_param_scae = findViewById(R.id.line_param_scae);
        line_param_nca = findViewById(R.id.line_param_nca);
        line_param_ristretro = findViewById(R.id.line_param_ristretro);
        line_param_normale = findViewById(R.id.line_param_normale);
        line_param_lungo = findViewById(R.id.line_param_lungo);
        line_param_item_tds = findViewById(R.id.line_param_item_tds);
        line_param_item_tds.setOnClickListener(this);
        line_param_item_powder = findViewById(R.id.line_param_item_powder);
        line_param_item_powder.setOnClickListener(this);
        line_param_item_water = findViewById(R.id.line_param_item_water);
        line_param_item_water.setOnClickListener(this);
        line_param_item_liquid = findViewById(R.id.line_param_item_liquid);
        line_param_item_liquid.setOnClickListener(this);
        line_param_item_time = findViewById(R.id.line_param_item_time);
        line_param_item_time.setOnClickListener(this);
        line_param_item_moist = findViewById(R.id.line_param_item_moist);
        line_param_item_moist.setOnClickListener(this);
        line_param_item_co2 = findViewById(R.id.line_param_item_co2);
        line_param_item_co2.setOnClickListener(this);
        line_param_item_lbr = findViewById(R.id.line_param_item_lbr);
        line_param_item_lbr.setOnClickListener(this);

        gcv_param = findViewById(R.id.gcv_param);

        tv_param_item_powder_tag = findViewById(R.id.tv_param_item_powder_tag);
        tv_param_item_water_tag = findViewById(R.id.tv_param_item_water_tag);
        tv_param_item_liquid_tag = findViewById(R.id.tv_param_item_liquid_tag);
        tv_param_bev_value_tag = findViewById(R.id.tv_param_bev_value_tag);
        tv_param_item_potency_progress = findViewById(R.id.tv_param_item_potency_progress);
        tv_param_tds_value=findViewById(R.id.tv_param_tds_value);
        // The same reads are repeated by reFreshViewData through initData, which re-renders
        // everything; the values read here only serve the first placement of the bars and labels.
        mTds = SPCoffee.getCurrentTds();
        mPowderWeight = SPCoffee.getCurrentPowderWeight();
        mWaterWeight = SPCoffee.getCurrentWaterWeight();
        mLiquidWeight = SPCoffee.getCurrentLiquidWeight();
        mBrewTime = SPCoffee.getCurrentTime();
        mMoist = SPCoffee.getCurrentMoist();
        mCo2 = SPCoffee.getCurrentCo2();
        mlrr = SPCoffee.getCurrentLrr();
        mCbr=SPCoffee.getCurrentCbr();
        mEbf=SPCoffee.getCurrentEbf();
        mSelectMode = SPCoffee.getCurrentHomeMode();
        // With no usable dose or water no ratio can be formed, so 0 is written to SPCoffee at
        // once. This write sticks even if the user later leaves through a path that does not save.
        if (mPowderWeight<=0||mWaterWeight<=0){
            mCbr=0;
            SPCoffee.setCurrentCbr(mCbr);
        }
        seekbar_potency_es=findViewById(R.id.seekbar_potency_es);
        seekbar_potency = findViewById(R.id.seekbar_potency);
        // Mode 2 uses 0..1800 for TDS 3.00..21.00, other modes 0..170 for TDS 0.00..1.70. The
        // maximum is set before the progress because setProgress clamps to the current maximum,
        // and the default maximum would cut, for example, 550 down to 100.
        if (mSelectMode==2)seekbar_potency.setMax(1800);//设置SeekBar最大值为1800
        else seekbar_potency.setMax(170);//设置SeekBar最大值为170
        // Progress is TDS×100, less 300 in mode 2: TDS 8.50 in mode 2 gives 550, and TDS 1.35 in
        // another mode gives 135. A negative TDS puts the bar at 0, but the labels below still
        // print the negative value.
        if (mTds>=0) {
            if (mSelectMode==2)seekbar_potency.setProgress((int) (mTds * 100)-300);//意式浓度从3.00起
            else seekbar_potency.setProgress((int) (mTds * 100));
        }else seekbar_potency.setProgress(0);
        tv_param_item_potency_progress.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度为mTds
        tv_param_tds_value.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度为mTds
        seekbar_potency.setOnSeekBarChangeListener(this);
        tv_param_item_powder_progress = findViewById(R.id.tv_param_item_powder_progress);
        seekbar_powder = findViewById(R.id.seekbar_powder);
        seekbar_powder.setMax(999);//设置SeekBar最大值为999
        // Progress is grams×10 on 0..999, so 18.5 g sits at 185 and the bar spans 0.0..99.9 g in
        // 0.1 g steps.
        seekbar_powder.setProgress((int) (mPowderWeight * 10));
        seekbar_powder.setOnSeekBarChangeListener(this);
        // A negative dose leaves the label as it was; the bar has already been clamped to 0 by
        // setProgress.
        if (mPowderWeight>=0)
            tv_param_item_powder_progress.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));//设置粉量

        tv_param_item_water_progress = findViewById(R.id.tv_param_item_water_progress);
        seekbar_water = findViewById(R.id.seekbar_water);
        seekbar_water.setMax(1000);//设置SeekBar最大值为1000
        // Whole grams on 0..1000. The cast drops any fraction, so 250.7 g sits at 250 while
        // mWaterWeight keeps 250.7.
        seekbar_water.setProgress((int) mWaterWeight);
        seekbar_water.setOnSeekBarChangeListener(this);
        if (mWaterWeight>=0)
            tv_param_item_water_progress.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置水量

        tv_param_item_liquid_progress = findViewById(R.id.tv_param_item_liquid_progress);

        seekbar_liquid = findViewById(R.id.seekbar_liquid);
        tv_param_bev_value = findViewById(R.id.tv_param_bev_value);
        seekbar_liquid.setMax(1000);//设置SeekBar最大值为1000
        // Same whole-gram scale as water; the label and the beverage summary show the value
        // converted to the chosen unit.
        seekbar_liquid.setProgress((int) (mLiquidWeight ));
        if (mLiquidWeight>=0){
            tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
        }else {
            // Only the row label gets "0" here; the beverage summary keeps its text until
            // reFreshViewData sets "--".
            tv_param_item_liquid_progress.setText("0");
        }
        seekbar_liquid.setOnSeekBarChangeListener(this);
        tv_param_item_time_progress = findViewById(R.id.tv_param_item_time_progress);
        seekbar_time = findViewById(R.id.seekbar_time);
        seekbar_time.setMax(60);
        // Progress is seconds/30 on 0..60, spanning 0..1800 s. Integer division rounds toward
        // zero, so -1 gives 0 and 165 gives 5.
        seekbar_time.setProgress(mBrewTime / 30);
        if (mBrewTime<0)
            tv_param_item_time_progress.setText("--");
        else
            tv_param_item_time_progress.setText(GocofeUtil.getBrewTimeStr(mBrewTime));
        seekbar_time.setOnSeekBarChangeListener(this);
        tv_param_item_moist_progress = findViewById(R.id.tv_param_item_moist_progress);
        seekbar_moist = findViewById(R.id.seekbar_moist);
        seekbar_moist.setMax(100);
        // Moisture and CO2 share a 0..100 scale of value×10, covering 0.0..10.0 in 0.1 steps; the
        // default moisture 3 sits at 30.
        seekbar_moist.setProgress((int) (mMoist * 10));
        tv_param_item_moist_progress.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
        tv_param_moist_value.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
        seekbar_moist.setOnSeekBarChangeListener(this);
        tv_param_item_co2_progress = findViewById(R.id.tv_param_item_co2_progress);
        seekbar_co2 = findViewById(R.id.seekbar_co2);
        seekbar_co2.setMax(100);
        seekbar_co2.setProgress((int) (mCo2 * 10));
        tv_param_item_co2_progress.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
        tv_param_co2_value.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
        seekbar_co2.setOnSeekBarChangeListener(this);
        tv_param_item_lbr_progress = findViewById(R.id.tv_param_item_lbr_progress);
        seekbar_lbr = findViewById(R.id.seekbar_lbr);
        // A 0..40 scale of value×10, covering 0.0..4.0; the default 2.1 sits at 21.
        seekbar_lbr.setMax(40);
        seekbar_lbr.setProgress((int) (mlrr * 10));
        tv_param_item_lbr_progress.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
        tv_param_lbr_value.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
        seekbar_lbr.setOnSeekBarChangeListener(this);
        // Runs only after every bar and label is bound, because reFreshViewData and showSelectMode
        // write to all of them.
        initData();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_BLE_STATUS");
        intentFilter.addAction("BROADCAST_BREW_DONE");
        // The receiver is registered before the status request is sent, so the answer to that
        // request can be delivered to this screen.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_REQUEST_BLE_STATUS"));
    }

    /**
     * Reads the record id, titles the weight rows with the chosen unit, then renders the stored
     * values; the unit titles are set before the numbers that use the same unit.
     */
    private void initData() {
        if (getIntent()!=null){
            mId = getIntent().getLongExtra("id",-1);
        }
        reFreshUnitStr(SPCoffee.getWeightUnit());
        reFreshViewData();
    }

    /**
     * Reloads every value from SPCoffee and re-renders the screen. showSelectMode runs first: it
     * clamps TDS for the mode and, through reFreshViewByExt, recomputes extraction and the ratios.
     * The stored Cbr is therefore replaced outside mode 2, and the stored Ebf is replaced in mode
     * 2.
     */
    private void reFreshViewData(){

        mTds = SPCoffee.getCurrentTds();
        mPowderWeight = SPCoffee.getCurrentPowderWeight();
        mWaterWeight = SPCoffee.getCurrentWaterWeight();
        mLiquidWeight = SPCoffee.getCurrentLiquidWeight();
        mBrewTime = SPCoffee.getCurrentTime();
        mMoist = SPCoffee.getCurrentMoist();
        mCo2 = SPCoffee.getCurrentCo2();
        mlrr = SPCoffee.getCurrentLrr();
        mCbr = SPCoffee.getCurrentCbr();
        mEbf=SPCoffee.getCurrentEbf();
        mSelectMode = SPCoffee.getCurrentHomeMode();
        showSelectMode(mSelectMode);
        // Extraction is worked out again with the clamped TDS. Here any mode other than 0 or 1
        // takes the mode-2 formula, which uses beverage weight instead of water; only mode 0's
        // formula also takes lrr.
        if (mSelectMode==0){
            mExt=GocofeUtil.getDropExt(mWaterWeight,mPowderWeight,mMoist,mCo2,mlrr,mTds);
        }else if (mSelectMode==1){
            mExt=GocofeUtil.getSteepExt(mWaterWeight,mPowderWeight,mMoist,mCo2,mTds);
        }else {
            mExt=GocofeUtil.getEspressoExt(mLiquidWeight,mPowderWeight,mMoist,mCo2,mTds);
        }

        // reFreshViewByExt blanks a non-positive extraction; this later call shows "--" instead,
        // so "--" is what appears after start-up.
        if (mExt>0){
            tv_param_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2));//设置萃取率
            tv_param_item_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2)+"%");//设置萃取率及单位
        }else {
            tv_param_ext_value.setText("--");
            tv_param_item_ext_value.setText("%");
        }

        // The bar is placed again with the clamped TDS, using the same mapping as initView.
        if (mTds>=0) {
            if (mSelectMode==2)seekbar_potency.setProgress((int) (mTds * 100)-300);//意式浓度从3.00起
            else seekbar_potency.setProgress((int) (mTds * 100));
        }else seekbar_potency.setProgress(0);
        tv_param_item_potency_progress.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度为mTds
        // The summary shows "--" for zero as well as negative TDS, while the row label just above
        // prints the number, such as 0.00.
        if (mTds>0)tv_param_tds_value.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度为mTds
        else tv_param_tds_value.setText("--");

        seekbar_powder.setProgress((int) (mPowderWeight * 10));
        if (mPowderWeight>=0)
            tv_param_item_powder_progress.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));//设置粉量
        seekbar_water.setProgress((int) mWaterWeight);
        if (mWaterWeight>=0)
            tv_param_item_water_progress.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置水量
        else tv_param_item_water_progress.setText("0");//设置水量
        seekbar_liquid.setProgress((int) (mLiquidWeight ));
        if (mLiquidWeight>=0){
            tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
        }else {
            tv_param_bev_value.setText("--");//设置饮量
        }
        // Same seconds/30 placement as initView; a negative time still sits at 0 and shows "--".
        seekbar_time.setProgress(mBrewTime / 30);
        if (mBrewTime<0)
            tv_param_item_time_progress.setText("--");
        else
            tv_param_item_time_progress.setText(GocofeUtil.getBrewTimeStr(mBrewTime));
        seekbar_moist.setProgress((int) (mMoist * 10));
        tv_param_item_moist_progress.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
        tv_param_moist_value.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
        seekbar_co2.setProgress((int) (mCo2 * 10));
        tv_param_item_co2_progress.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
        tv_param_co2_value.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
        seekbar_lbr.setProgress((int) (mlrr * 10));
        tv_param_item_lbr_progress.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
        tv_param_lbr_value.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
        // A recomputed mCbr has one decimal, so a 250 g / 15 g brew shows "1:16.7". Zero, negative
        // and the -1 default all show "1:--".
        if (mCbr>0)
            tv_param_cbr_value.setText("1:"+mCbr);//设置水粉比
        else tv_param_cbr_value.setText("1:--");//设置水粉比
        // Ebf is printed straight from its float, for example 50.0, with no unit.
        if (mEbf>0)tv_param_ebf_value.setText(String.valueOf(mEbf));
        else tv_param_ebf_value.setText("--");//设置Ebf
    }

    /**
     * Records the state and marks the brew button selected only while connected. On connect it
     * registers this activity with CoffeeScaleData for brew-status and mode callbacks; a later
     * disconnect does not remove it, but onDestroy does.
     */
    private void setBleStatus(int state) {
        mBleState = state;
        if (state== CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS){
            tv_param_brew.setSelected(true);
            if (CoffeeScaleData.getInstance()!=null){
                CoffeeScaleData.getInstance().setOnParamListener(this);
            }
        }else {
            tv_param_brew.setSelected(false);
        }
    }

    /**
     * Tells other screens that weighing has ended, stops broadcasts reaching this activity and
     * detaches from the scale. Parameters are not saved here; only the exit paths that write to
     * SPCoffee keep edits.
     */
    @Override
    protected void onDestroy() {
        Log.e("devlog", "onDestroy: 退出了参数界面" );
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_EXIT_WEIGH"));
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        // The scale link outlives this screen: it lets go of it.
        if (CoffeeScaleData.getInstance() != null) {
            CoffeeScaleData.getInstance().setOnParamListener(null);
        }
        super.onDestroy();
    }

    /**
     * 修改单位后刷新界面单位
     */
    private void reFreshUnitStr(int unit) {
        // The three row titles get the unit through their format strings, while the beverage and
        // ratio summaries show the bare unit text.
        tv_param_item_powder_tag.setText(String.format(getString(R.string.coffee_dose_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(unit)));
        tv_param_item_water_tag.setText(String.format(getString(R.string.coffee_water_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(unit)));
        tv_param_item_liquid_tag.setText(String.format(getString(R.string.coffee_beverage_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(unit)));
        tv_param_bev_value_tag.setText(CoffeeUtil.getWeightUnitStr(unit));
        tv_param_cbr_value_tag.setText(CoffeeUtil.getWeightUnitStr(unit));
    }

    /**
     * 显示工作模式
     */
    private void showSelectMode(int selectMode) {
        // The branches differ in how TDS is clamped and mapped, which mode button is selected,
        // whether the gold cup is drawn for espresso, and which rows and flavor lines show. Rows
        // are coloured so the visible ones keep alternating Tab and Black. In mode 2 the water row
        // is hidden, so every row after it swaps colour.
        switch (selectMode) {
            case 1:
                // Modes 0 and 1 cap TDS at 1.70, the top of their bar, and leave a negative TDS
                // and its bar position alone. Coming from mode 2 at 8.50, mTds becomes 1.70 and
                // the bar, still 0..1800, goes to 170. The new maximum of 170 then keeps it there.
                if (mTds>=0&&mTds>1.7f)mTds=1.7f;//限制浓度范围
                if (mTds>=0)seekbar_potency.setProgress((int) (mTds * 100));
                seekbar_potency.setMax(170);   //设置SeekBar最大值为170
                tv_param_waste.setSelected(false);//设置排水模式不被选中
                tv_param_soak.setSelected(true);//设置浸泡模式被选中
                tv_param_espresso.setSelected(false);//设置意式模式不被选中
                gcv_param.setEspresso(false);//设置黄金杯为非意式
                cons_param_tds.setVisibility(View.VISIBLE);//显示浓度设置
                cons_param_tds.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置浓度设置背景色
                cons_param_powder.setVisibility(View.VISIBLE);//显示粉量设置
                cons_param_powder.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置粉量设置背景色
                cons_param_water.setVisibility(View.VISIBLE);//显示水量设置
                cons_param_water.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置水量设置背景色
                cons_param_liquid.setVisibility(View.VISIBLE);//显示饮量设置
                cons_param_liquid.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置饮量设置背景色
                cons_param_time.setVisibility(View.VISIBLE);//显示时间设置
                cons_param_time.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置时间设置背景色
                cons_param_moist.setVisibility(View.VISIBLE);//显示moist设置
                cons_param_moist.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置moist设置背景色
                cons_param_co2.setVisibility(View.VISIBLE);//显示co2设置
                cons_param_co2.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置co2设置背景色
                cons_param_lbr.setVisibility(View.VISIBLE);//显示lrr设置
                cons_param_lbr.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置lrr设置背景色
                cons_param_ebf.setVisibility(View.GONE);//隐藏Ebf
                /*设置风味*/
                line_param_scaa.setVisibility(View.VISIBLE);
                line_param_scae.setVisibility(View.VISIBLE);
                line_param_nca.setVisibility(View.VISIBLE);
                line_param_ristretro.setVisibility(View.GONE);
                line_param_normale.setVisibility(View.GONE);
                line_param_lungo.setVisibility(View.GONE);
                break;
            case 2:
                // Mode 2 raises TDS to at least 3.00 and offsets the bar by 300. Coming from mode
                // 0 at 1.20, mTds becomes 3.00 and the bar goes to 0 before its maximum grows to
                // 1800.
                if (mTds>=0&&mTds<3f)mTds=3.0f;//限制浓度范围
                if (mTds>=0)seekbar_potency.setProgress((int) (mTds * 100)-300);
                seekbar_potency.setMax(1800);//设置SeekBar最大值为1800
                tv_param_waste.setSelected(false);//设置排水模式不被选中
                tv_param_soak.setSelected(false);//设置浸泡模式不被选中
                tv_param_espresso.setSelected(true);//设置意式模式被选中
                // The gold cup is switched to its espresso form only in this branch; the other two
                // branches turn it back off.
                gcv_param.setEspresso(true);//设置黄金杯为意式
                cons_param_tds.setVisibility(View.VISIBLE);//显示浓度设置
                cons_param_tds.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置浓度设置背景色
                cons_param_powder.setVisibility(View.VISIBLE);//显示粉量设置
                cons_param_powder.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置粉量设置背景色
                cons_param_water.setVisibility(View.GONE);//隐藏水量设置
                cons_param_water.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置水量设置背景色
                cons_param_liquid.setVisibility(View.VISIBLE);//显示饮量设置
                cons_param_liquid.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置饮量设置背景色
                cons_param_time.setVisibility(View.VISIBLE);//显示时间设置
                cons_param_time.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置时间设置背景色
                cons_param_moist.setVisibility(View.VISIBLE);//显示moist设置
                cons_param_moist.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置moist设置背景色
                cons_param_co2.setVisibility(View.VISIBLE);//显示co2设置
                cons_param_co2.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置co2设置背景色
                cons_param_lbr.setVisibility(View.VISIBLE);//显示lrr设置
                cons_param_lbr.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置lrr设置背景色
                // Ebf is shown only in mode 2, the only mode in which reFreshCbrAndEbf updates it.
                cons_param_ebf.setVisibility(View.VISIBLE);//显示Ebf
                /*设置风味*/
                line_param_scaa.setVisibility(View.GONE);
                line_param_scae.setVisibility(View.GONE);
                line_param_nca.setVisibility(View.GONE);
                // The first three flavor lines show only outside mode 2, and these three only in
                // mode 2.
                line_param_ristretro.setVisibility(View.VISIBLE);
                line_param_normale.setVisibility(View.VISIBLE);
                line_param_lungo.setVisibility(View.VISIBLE);
                break;
            default:
                // Mode 0 and any unknown value: same TDS rule and row layout as mode 1, but with
                // the first mode button selected instead of the second.
                if (mTds>=0&&mTds>1.7f)mTds=1.7f;//限制浓度范围
                if (mTds>=0)seekbar_potency.setProgress((int) (mTds * 100));
                seekbar_potency.setMax(170);//设置SeekBar最大值为170
                tv_param_waste.setSelected(true);//设置排水模式被选中
                tv_param_soak.setSelected(false);//设置浸泡模式不被选中
                tv_param_espresso.setSelected(false);//设置意式模式不被选中
                gcv_param.setEspresso(false);//设置黄金杯为非意式
                cons_param_tds.setVisibility(View.VISIBLE);//显示浓度设置
                cons_param_tds.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置浓度设置背景色
                cons_param_powder.setVisibility(View.VISIBLE);//显示粉量设置
                cons_param_powder.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置粉量设置背景色
                cons_param_water.setVisibility(View.VISIBLE);//显示水量设置
                cons_param_water.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置水量设置背景色
                cons_param_liquid.setVisibility(View.VISIBLE);//显示饮量设置
                cons_param_liquid.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置饮量设置背景色
                cons_param_time.setVisibility(View.VISIBLE);//显示时间设置
                cons_param_time.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置时间设置背景色
                cons_param_moist.setVisibility(View.VISIBLE);//显示moist设置
                cons_param_moist.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置moist设置背景色
                cons_param_co2.setVisibility(View.VISIBLE);//显示co2设置
                cons_param_co2.setBackgroundColor(getResources().getColor(R.color.coffeeColorTab));//设置co2设置背景色
                cons_param_lbr.setVisibility(View.VISIBLE);//显示lrr设置
                cons_param_lbr.setBackgroundColor(getResources().getColor(R.color.coffeeColorBlack));//设置lrr设置背景色
                cons_param_ebf.setVisibility(View.GONE);//隐藏Ebf
                /*设置风味*/
                line_param_scaa.setVisibility(View.VISIBLE);
                line_param_scae.setVisibility(View.VISIBLE);
                line_param_nca.setVisibility(View.VISIBLE);
                line_param_ristretro.setVisibility(View.GONE);
                line_param_normale.setVisibility(View.GONE);
                line_param_lungo.setVisibility(View.GONE);
                break;
        }
        // Labels are written after the clamp so they show the clamped TDS. The bar is set to the
        // clamped TDS before its new maximum, which reads the bar back into mTds.
        tv_param_item_potency_progress.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度为mTds
        tv_param_tds_value.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度为mTds
        // Runs last so extraction, the ratios and the gold cup all use the clamped TDS.
        reFreshViewByExt();
    }

    /**
     * Routes every click. Mode buttons only change the on-screen mode. The save, back and brew
     * buttons write all twelve values to SPCoffee. Each of the eight parameter rows opens an input
     * dialog whose result goes into its field and bar.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_param_waste) {//排水模式
            // A mode change stays in memory until one of the writing paths below runs; leaving by
            // BROADCAST_BREW_DONE drops it.
            mSelectMode = 0;
            showSelectMode(mSelectMode);
        } else if (v.getId() == R.id.tv_param_soak) {//浸泡模式
            mSelectMode = 1;
            showSelectMode(mSelectMode);
        } else if (v.getId() == R.id.tv_param_espresso) {//意式模式
            mSelectMode = 2;
            showSelectMode(mSelectMode);
        } else if (v.getId() == R.id.tv_param_save) {//点击保存参数
            SPCoffee.setCurrentTds(mTds);//设置当前的浓度
            SPCoffee.setCurrentPowderWeight(mPowderWeight);//设置当前的粉量
            SPCoffee.setCurrentWaterWeight(mWaterWeight);//设置当前的水量
            SPCoffee.setCurrentLiquidWeight(mLiquidWeight);//设置当前的饮量
            SPCoffee.setCurrentTime(mBrewTime);//设置当前的时间
            SPCoffee.setCurrentMoist(mMoist);//设置当前的moist
            SPCoffee.setCurrentCo2(mCo2);//设置当前的二氧化碳
            SPCoffee.setCurrentLrr(mlrr);//设置当前的lrr
            SPCoffee.setCurrentEbf(mEbf);//设置当前的Ebf
            SPCoffee.setCurrentCbr(mCbr);//设置当前的水粉比
            // mExt, mCbr and mEbf are stored as last computed by reFreshViewByExt, not recomputed
            // at this point.
            SPCoffee.setCurrentExt(mExt);//设置当前的萃取率
            SPCoffee.setCurrentHomeMode(mSelectMode);//设置当前的萃取模式
            Toast.makeText(this, getString(R.string.coffee_save_success), Toast.LENGTH_SHORT).show();//显示保存成功
            finish();//结束界面
        } else if (v.getId() == R.id.iv_param_back) {
            // Same twelve writes as save, but without the toast.
            SPCoffee.setCurrentTds(mTds);
            SPCoffee.setCurrentPowderWeight(mPowderWeight);
            SPCoffee.setCurrentWaterWeight(mWaterWeight);
            SPCoffee.setCurrentLiquidWeight(mLiquidWeight);
            SPCoffee.setCurrentTime(mBrewTime);
            SPCoffee.setCurrentMoist(mMoist);
            SPCoffee.setCurrentCo2(mCo2);
            SPCoffee.setCurrentLrr(mlrr);
            SPCoffee.setCurrentEbf(mEbf);
            SPCoffee.setCurrentCbr(mCbr);
            SPCoffee.setCurrentExt(mExt);
            SPCoffee.setCurrentHomeMode(mSelectMode);//设置当前的萃取模式
            finish();//结束界面
        } else if (v.getId() == R.id.tv_param_brew) {
            // Without a connected scale the tap is ignored, and no message is shown.
            if (mBleState!= CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS)return;
            // The recorded dose is read from SPCoffee, not from mPowderWeight. Outside mode 2 a
            // brew cannot start until a recorded dose above 0 exists.
            float setPowder= SPCoffee.getCurrentSetPowder();
            if (mSelectMode!=2&&setPowder<=0){
                Toast.makeText(mContext, getString(R.string.coffee_dose_weight_not_recorded), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, GocofeNewBrewActivity.class);
            intent.putExtra("id",mId);
            // The recorded dose is passed on as read, including a value of 0 or less in mode 2.
            intent.putExtra("SetPowder",setPowder);
            /*设置当前的参数*/
            SPCoffee.setCurrentTds(mTds);//设置当前浓度
            SPCoffee.setCurrentPowderWeight(mPowderWeight);//设置当前粉量
            SPCoffee.setCurrentWaterWeight(mWaterWeight);//设置当前水量
            SPCoffee.setCurrentLiquidWeight(mLiquidWeight);//设置当前饮量
            SPCoffee.setCurrentTime(mBrewTime);//设置当前时间
            SPCoffee.setCurrentMoist(mMoist);//设置当前moist
            SPCoffee.setCurrentCo2(mCo2);//设置当前二氧化碳
            SPCoffee.setCurrentLrr(mlrr);//设置当前lrr
            SPCoffee.setCurrentEbf(mEbf);//设置当前Ebf
            SPCoffee.setCurrentCbr(mCbr);//设置当前Cbr
            SPCoffee.setCurrentExt(mExt);//设置当前萃取率
            SPCoffee.setCurrentHomeMode(mSelectMode);//设置当前模式
            if (CoffeeScaleData.getInstance()!=null){
                // Mode 2 first sends setMode(1,3). Every mode then sends startOrCompleteBrew, with
                // 3 for mode 2 and 2 otherwise. If CoffeeScaleData has no instance nothing is
                // sent, but the brew screen still opens.
                if (mSelectMode==2){
                    CoffeeScaleData.getInstance().setMode(1,3);
                }
            }
            if (CoffeeScaleData.getInstance()!=null) {
                int mode=mSelectMode==2?3:2;
                CoffeeScaleData.getInstance().startOrCompleteBrew(mode,1);
            }
            // This screen then finishes, so its onDestroy sends BROADCAST_EXIT_WEIGH and detaches
            // it from the scale.
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.line_param_item_tds) {//浓度设置被点击
            // The dialog is given the current mode, and "%" as the unit.
            DialogUtil.showInputTdsDialog(mActivity, mSelectMode, getString(R.string.coffee_tds), "%", new DialogUtil.DialogListener() {//显示浓度设置对话框
                @Override
                public void onFloat(float value) {
                    // Both outcomes reapply the status bar flag and colour, on API 21 and above
                    // where setStatusBarColor exists; without the flag the window does not draw
                    // that colour.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // Truncates to two decimals, so 1.237 becomes 1.23. When the bar position
                    // changes, setProgress calls onProgressChanged, which reads mTds back from the
                    // bar, so a value outside the mode's range can become the bar's limit.
                    mTds = (int) (value * 100) / 100f;//设置浓度
                    tv_param_item_potency_progress.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度
                    tv_param_tds_value.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度
                    if (mSelectMode==2)seekbar_potency.setProgress((int) (mTds * 100)-300);//意式浓度从3.00起
                    else seekbar_potency.setProgress((int) (mTds * 100));
                    reFreshViewByExt();//根据萃取率刷新黄金杯
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (v.getId() == R.id.line_param_item_powder) {//粉量设置被点击
            // Dose is typed in the chosen weight unit, shown as the dialog's unit text.
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_POWDER, getString(R.string.coffee_dose_weight), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()), new DialogUtil.DialogListener() {//显示粉量设置对话框
                @Override
                public void onFloat(float value) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // In another unit the entry is converted to grams and rounded to a whole gram.
                    // In grams it keeps one decimal by truncation, so 18.57 g becomes 18.5.
                    if (SPCoffee.getWeightUnit()!=CoffeeConfig.UNIT_G){
                        mPowderWeight= Math.round(CoffeeUtil.getWeightValue(value,SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G));
                        tv_param_item_powder_progress.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));//设置粉量
                    }else{
                        mPowderWeight = (int) (value * 10) / 10f;//设置粉量
                        tv_param_item_powder_progress.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));//设置粉量
                    }
                    // When the bar moves, onProgressChanged also recomputes the beverage weight
                    // from water with the new dose.
                    seekbar_powder.setProgress((int) (mPowderWeight * 10));//设置SeekBar进度
                    reFreshViewByExt();//根据萃取率刷新黄金杯
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (v.getId() == R.id.line_param_item_water) {//水量被点击
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_WATER, getString(R.string.coffee_water_weight), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()), new DialogUtil.DialogListener() {//显示水量设置对话框
                @Override
                public void onFloat(float value) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // Water ends as whole grams either way: rounded after conversion, truncated
                    // when typed in grams.
                    if (SPCoffee.getWeightUnit()!=CoffeeConfig.UNIT_G){
                        mWaterWeight=Math.round(CoffeeUtil.getWeightValue(value,SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G));
                        tv_param_item_water_progress.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置水量
                    }else{
                        mWaterWeight = (int) value;//设置水量
                        tv_param_item_water_progress.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置水量
                    }
                    // When the bar moves, the water branch of onProgressChanged updates the
                    // beverage weight as well.
                    seekbar_water.setProgress((int) mWaterWeight);//设置SeekBar进度
                    reFreshViewByExt();//根据萃取率刷新黄金杯
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (v.getId() == R.id.line_param_item_liquid) {//饮量被点击
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_LIQUID, getString(R.string.coffee_beverage_weight), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()), new DialogUtil.DialogListener() {//显示饮量设置对话框
                @Override
                public void onFloat(float value) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // After conversion the fraction is kept. When the bar moves, though,
                    // onProgressChanged replaces mLiquidWeight with the bar's whole grams and
                    // derives water from it.
                    if (SPCoffee.getWeightUnit()!=CoffeeConfig.UNIT_G){
                        mLiquidWeight= CoffeeUtil.getWeightValue(value,SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G);
                        tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
                        tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
                    }else{
                        mLiquidWeight = (int) value;//设置饮量
                        tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
                        tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
                    }
                    seekbar_liquid.setProgress((int) mLiquidWeight);//设置饮量SeekBar
                    reFreshViewByExt();//根据萃取率刷新黄金杯
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (v.getId() == R.id.line_param_item_time) {//时间被点击
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_TIME, getString(R.string.coffee_time), "s", new DialogUtil.DialogListener() {//显示时间对话框
                @Override
                public void onFloat(float value) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // The cast drops any fraction of a second. setProgress rounds down to a
                    // 30-second step, but the time branch of onProgressChanged ignores calls not
                    // made by the user, so 95 s stays 95 rather than becoming 90. Time is not an
                    // input to extraction, so reFreshViewByExt is not called here.
                    mBrewTime = (int) value;
                    if (mBrewTime<0)
                        tv_param_item_time_progress.setText("--");
                    else
                        tv_param_item_time_progress.setText(GocofeUtil.getBrewTimeStr(mBrewTime));
                    seekbar_time.setProgress(mBrewTime / 30);//设置时间SeekBar
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (v.getId() == R.id.line_param_item_moist) {//moist被点击
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_MOIST, getString(R.string.coffee_moist), "%", new DialogUtil.DialogListener() {//显示moist对话框
                @Override
                public void onFloat(float value) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // Truncated to one decimal, so 3.47 becomes 3.4. When the bar moves,
                    // onProgressChanged also recomputes the beverage weight.
                    mMoist = (int) (value * 10) / 10f;//设置moist
                    tv_param_item_moist_progress.setText(GocofeUtil.getDecPlacesStr(mMoist,1));//设置moist进度
                    seekbar_moist.setProgress((int) (mMoist * 10));//设置moist SeekBar进度
                    tv_param_moist_value.setText(GocofeUtil.getDecPlacesStr(mMoist,1));//设置moist
                    reFreshViewByExt();//根据萃取率刷新黄金杯
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (v.getId() == R.id.line_param_item_co2) {//二氧化碳被点击
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_CO2, getString(R.string.coffee_co2), "%", new DialogUtil.DialogListener() {//显示二氧化碳对话框
                @Override
                public void onFloat(float value) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // Truncated to one decimal like moisture; a moved bar recomputes the beverage
                    // weight in onProgressChanged.
                    mCo2 = (int) (value * 10) / 10F;//设置co2
                    tv_param_item_co2_progress.setText(GocofeUtil.getDecPlacesStr(mCo2,1));//设置co2进度
                    seekbar_co2.setProgress((int) (mCo2 * 10));//设置co2进度SeekBar
                    tv_param_co2_value.setText(GocofeUtil.getDecPlacesStr(mCo2,1));//设置co2
                    reFreshViewByExt();//根据萃取率刷新黄金杯
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        } else if (v.getId() == R.id.line_param_item_lbr) {//lrr被点击
            DialogUtil.showInputWeightDialog(mActivity, GocofeConfig.INPUT_TYPE_LRR, getString(R.string.coffee_lrr), "", new DialogUtil.DialogListener() {//显示lrr对话框
                @Override
                public void onFloat(float value) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                    // Truncated to one decimal. The dialog's unit is empty, and lrr feeds only the
                    // mode-0 extraction and the beverage-from-water figure.
                    mlrr = (int) (value * 10) / 10F;//设置lrr
                    tv_param_item_lbr_progress.setText(GocofeUtil.getDecPlacesStr(mlrr,1));//设置lrr进度
                    seekbar_lbr.setProgress((int) (mlrr * 10));//设置lrr SeekBar进度
                    tv_param_lbr_value.setText(GocofeUtil.getDecPlacesStr(mlrr,1));//设置lrr
                    reFreshViewByExt();//根据萃取率刷新黄金杯
                }

                @Override
                public void onCancel() {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Window window = mActivity.getWindow();
                        //**允许绘制系统栏背景
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        //**设置状态栏背景色
                        window.setStatusBarColor(mActivity.getResources().getColor(R.color.coffeeColorTab));
                    }
                }
            });
        }
    }

    /**
     * 根据萃取率刷新黄金杯界面
     */
    private void reFreshViewByExt() {
        // Each mode picks its own extraction formula and beverage figure for the gold cup. When
        // extraction is 0 or less the text is blanked and the cup keeps its last drawing. A mode
        // other than 0, 1 or 2 computes nothing here but still reaches reFreshCbrAndEbf.
        if (mSelectMode==0){//排水
            mExt=GocofeUtil.getDropExt(mWaterWeight,mPowderWeight, mMoist, mCo2, mlrr,mTds);
            if (mExt>0){
                tv_param_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2));//设置萃取率
                tv_param_item_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2)+"%");//设置萃取率
                gcv_param.setTdsAndExt(mTds, mExt);//设置黄金杯的Tds和萃取率
                // The cup receives the dose as adjusted by getRealPowderWeight with moisture and
                // CO2, not the raw dose.
                gcv_param.setCoffeeAndPowder(mLiquidWeight, GocofeUtil.getRealPowderWeight(mPowderWeight, mMoist, mCo2));//设置黄金杯的饮量和真实粉量
                gcv_param.reFreshView();//刷新黄金杯
            }else {
                tv_param_ext_value.setText("");//设置萃取率
                tv_param_item_ext_value.setText("%");
            }
        }else if (mSelectMode==1){//浸泡
            mExt=GocofeUtil.getSteepExt(mWaterWeight,mPowderWeight, mMoist, mCo2, mTds);
            if (mExt>0){
                tv_param_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2));//设置萃取率
                tv_param_item_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2)+"%");//设置萃取率
                gcv_param.setTdsAndExt(mTds, mExt);//设置黄金杯的Tds和萃取率
                // Mode 1 draws the beverage from getCoffeeWeightBySteep using water, dose,
                // moisture and TDS, in place of the entered beverage weight.
                gcv_param.setCoffeeAndPowder(GocofeUtil.getCoffeeWeightBySteep(mWaterWeight,mPowderWeight, mMoist, mTds), GocofeUtil.getRealPowderWeight(mPowderWeight, mMoist, mCo2));//设置黄金杯的饮量和真实粉量
                gcv_param.reFreshView();//刷新黄金杯
            }else {
                tv_param_ext_value.setText("");//设置萃取率
                tv_param_item_ext_value.setText("%");
            }
        }else if (mSelectMode==2){//意式
            // Mode 2 works from beverage weight; water is not an input to this formula.
            mExt=GocofeUtil.getEspressoExt(mLiquidWeight,mPowderWeight, mMoist, mCo2,mTds);
            if (mExt>0){
                tv_param_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2));//设置萃取率
                tv_param_item_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt,2)+"%");//设置萃取率
                gcv_param.setTdsAndExt(mTds, mExt);//设置黄金杯的Tds和萃取率
                gcv_param.setCoffeeAndPowder(mLiquidWeight, GocofeUtil.getRealPowderWeight(mPowderWeight, mMoist, mCo2));//设置黄金杯的饮量和真实粉量
                gcv_param.reFreshView();//刷新黄金杯
            }else {
                tv_param_ext_value.setText("");//设置萃取率
                tv_param_item_ext_value.setText("%");
            }

        }
        // Runs even when extraction fails, so the ratios stay in step with the weights.
        reFreshCbrAndEbf();
    }

    /**
     * Keeps one ratio per mode family and leaves the other family's ratio untouched, so that stale
     * value is saved again unchanged. Outside mode 2, mCbr is water over dose to one decimal. In
     * mode 2, mEbf is dose over beverage ×100 to one decimal. A zero or negative input sets the
     * ratio to 0 and shows "--".
     */
    private void reFreshCbrAndEbf() {

        if (mPowderWeight>0&&mWaterWeight>0&&mSelectMode!=2){
            // 250 g over 15 g is 16.666…; ×10 rounds to 167, and /10 gives 16.7.
            mCbr=Math.round(mWaterWeight/mPowderWeight*10)/10f;
            tv_param_cbr_value.setText("1:"+(mCbr));//设置水粉比
        }else if (mSelectMode!=2) {
            mCbr = 0;
            tv_param_cbr_value.setText("1:--");//设置水粉比
        }
        if (mPowderWeight>0&&mLiquidWeight>0&&mSelectMode==2){
            // 18 g over 36 g is 0.5; ×1000 gives 500, and /10 gives 50.0.
            mEbf=Math.round(mPowderWeight/mLiquidWeight*1000)/10f;
            tv_param_ebf_value.setText(String.valueOf(mEbf));//设置Ebf
        }else if (mSelectMode==2){
            mEbf=0;
            tv_param_ebf_value.setText("--");//设置Ebf
        }
    }

    /**
     * Fires for user drags and also for code calls to setProgress that change a bar's position.
     * Each branch converts the bar back into its field and updates labels. The weight-type
     * branches keep beverage and water consistent through GocofeUtil before recomputing
     * extraction.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId()==R.id.seekbar_potency){
            // Mode 2: 550 gives 5.50 + 3 = 8.50. Other modes: the int progress×100 is rounded,
            // then divided by 10000, which is progress/100, so 135 gives 1.35.
            if (mSelectMode==2)mTds =Math.round((seekbar_potency.getProgress()/100f + 3)  *100)/100f;
            else mTds =Math.round(seekbar_potency.getProgress()*100)/10000f;
            tv_param_item_potency_progress.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度
            tv_param_tds_value.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度
            reFreshViewByExt();
        }else if (seekBar.getId()==R.id.seekbar_powder){
            // Dose is progress/10, so 185 gives 18.5 g.
            mPowderWeight =seekBar.getProgress()/10f;
            tv_param_item_powder_progress.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));//设置粉量
            // Water stays fixed and beverage follows. A non-positive result leaves beverage as it
            // was.
            float liquid=GocofeUtil.getLiquidWeightByWater(mWaterWeight,mPowderWeight,mMoist,mCo2,mlrr,mTds);
            if (liquid>0){
                mLiquidWeight=liquid;
                // The liquid bar follows without re-entering onProgressChanged for that bar,
                // whose pass would recompute water from the truncated beverage value.
                setLiquidProgress(liquid);
                tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            }
            reFreshViewByExt();
        }else if (seekBar.getId()==R.id.seekbar_water){
            // Dragging water keeps it fixed and derives beverage, the reverse of the beverage
            // branch below.
            mWaterWeight =seekBar.getProgress();
            tv_param_item_water_progress.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置水量
            float liquid=GocofeUtil.getLiquidWeightByWater(mWaterWeight,mPowderWeight,mMoist,mCo2,mlrr,mTds);
            if (liquid>0){
                mLiquidWeight=liquid;
                setLiquidProgress(liquid);
                tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            }
            reFreshViewByExt();
        }else if (seekBar.getId()==R.id.seekbar_liquid){
            // Dragging the beverage bar keeps it fixed and derives water instead.
            mLiquidWeight = seekBar.getProgress();
            tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
            tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
            float water=GocofeUtil.getWaterWeightByLiquid(mLiquidWeight,mPowderWeight,mMoist,mCo2,mlrr,mTds);
            if (water>0){
                mWaterWeight=water;
                // When this moves the water bar, the water branch above runs. It truncates
                // mWaterWeight to whole grams, recomputes mLiquidWeight from it, and moves the
                // beverage bar through setLiquidProgress with its listener off, which ends the
                // chain.
                seekbar_water.setProgress((int)water);
                tv_param_item_water_progress.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            }
            reFreshViewByExt();
        }else if (seekBar.getId()==R.id.seekbar_time){
            // Calls from setProgress in code are ignored, so a typed time that is not a multiple
            // of 30 is kept.
            if (!fromUser)return;
            // Position 5 gives 150 s; the bar never yields a negative time, so "--" appears here
            // only through other paths.
            mBrewTime = seekbar_time.getProgress() * 30;
            if (mBrewTime<0)
                tv_param_item_time_progress.setText("--");
            else
                tv_param_item_time_progress.setText(GocofeUtil.getBrewTimeStr(mBrewTime));
            reFreshViewByExt();
        }else if (seekBar.getId()==R.id.seekbar_moist){
            // Moisture, CO2 and lrr changes keep water fixed and recompute beverage, as the dose
            // branch does.
            mMoist = seekbar_moist.getProgress() / 10f;
            tv_param_item_moist_progress.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
            tv_param_moist_value.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
            float liquid=GocofeUtil.getLiquidWeightByWater(mWaterWeight,mPowderWeight,mMoist,mCo2,mlrr,mTds);
            if (liquid>0){
                mLiquidWeight=liquid;
                setLiquidProgress(liquid);
                tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            }
            reFreshViewByExt();
        }else if (seekBar.getId()==R.id.seekbar_co2){
            mCo2 = seekbar_co2.getProgress() / 10f;
            tv_param_item_co2_progress.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
            tv_param_co2_value.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
            float liquid=GocofeUtil.getLiquidWeightByWater(mWaterWeight,mPowderWeight,mMoist,mCo2,mlrr,mTds);
            if (liquid>0){
                mLiquidWeight=liquid;
                setLiquidProgress(liquid);
                tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            }
            reFreshViewByExt();
        }else if (seekBar.getId()==R.id.seekbar_lbr){
            mlrr = seekbar_lbr.getProgress() / 10f;
            tv_param_item_lbr_progress.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
            tv_param_lbr_value.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
            float liquid=GocofeUtil.getLiquidWeightByWater(mWaterWeight,mPowderWeight,mMoist,mCo2,mlrr,mTds);
            if (liquid>0){
                mLiquidWeight=liquid;
                setLiquidProgress(liquid);
                tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
                tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            }
            reFreshViewByExt();
        }
    }

    /**
     * Moves the beverage bar to a beverage weight worked out from the others, with the listener
     * off, so that the bar's whole-gram value does not come back as the beverage weight.
     */
    private void setLiquidProgress(float liquid) {
        seekbar_liquid.setOnSeekBarChangeListener(null);
        // The cast truncates, so 36.8 g puts the bar at 36 while mLiquidWeight keeps 36.8.
        seekbar_liquid.setProgress((int) liquid);
        seekbar_liquid.setOnSeekBarChangeListener(this);
    }

    /**
     * super.onBackPressed finishes the activity first; the writes after it still store the current
     * field values.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SPCoffee.setCurrentTds(mTds);
        SPCoffee.setCurrentPowderWeight(mPowderWeight);
        SPCoffee.setCurrentWaterWeight(mWaterWeight);
        SPCoffee.setCurrentLiquidWeight(mLiquidWeight);
        SPCoffee.setCurrentTime(mBrewTime);
        SPCoffee.setCurrentMoist(mMoist);
        SPCoffee.setCurrentCo2(mCo2);
        SPCoffee.setCurrentLrr(mlrr);
        SPCoffee.setCurrentEbf(mEbf);
        SPCoffee.setCurrentCbr(mCbr);
        SPCoffee.setCurrentExt(mExt);
        SPCoffee.setCurrentHomeMode(mSelectMode);//设置当前的萃取模式
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Reads the released bar's final position into its field and labels once more. Unlike
     * onProgressChanged, it neither recomputes extraction nor adjusts the linked weight. The time
     * branch has no user check, so a released time bar always snaps to a 30-second step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (seekBar.getId()==R.id.seekbar_potency){
            // Same mapping as onProgressChanged: 550 in mode 2 gives 8.50, and 135 elsewhere gives
            // 1.35.
            if (mSelectMode==2)mTds =Math.round((seekbar_potency.getProgress()/100f + 3)  *100)/100f;
            else mTds =Math.round(seekbar_potency.getProgress()*100)/10000f;
            tv_param_item_potency_progress.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度
            tv_param_tds_value.setText(GocofeUtil.getDecPlacesStr(mTds,2));//设置浓度进度
        }else if (seekBar.getId()==R.id.seekbar_powder){
            mPowderWeight =seekBar.getProgress()/10f;
            tv_param_item_powder_progress.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));//设置粉量
        }else if (seekBar.getId()==R.id.seekbar_water){
            mWaterWeight = seekBar.getProgress();
            tv_param_item_water_progress.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置水量
        }else if (seekBar.getId()==R.id.seekbar_liquid){
            // The released beverage bar sets whole grams, dropping any fraction kept from a typed
            // or derived value.
            mLiquidWeight = seekBar.getProgress();
            tv_param_item_liquid_progress.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
            tv_param_bev_value.setText(CoffeeUtil.getIntWeightValueStr(mLiquidWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));//设置饮量
        }else if (seekBar.getId()==R.id.seekbar_time){
            mBrewTime = seekbar_time.getProgress() * 30;
            if (mBrewTime<0)
                tv_param_item_time_progress.setText("--");
            else
                tv_param_item_time_progress.setText(GocofeUtil.getBrewTimeStr(mBrewTime));
        }else if (seekBar.getId()==R.id.seekbar_moist){
            mMoist = seekbar_moist.getProgress() / 10f;
            tv_param_item_moist_progress.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
            tv_param_moist_value.setText(GocofeUtil.getDecPlacesStr(mMoist,1));
        }else if (seekBar.getId()==R.id.seekbar_co2){
            mCo2 = seekbar_co2.getProgress() / 10f;
            tv_param_item_co2_progress.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
            tv_param_co2_value.setText(GocofeUtil.getDecPlacesStr(mCo2,1));
        }else if (seekBar.getId()==R.id.seekbar_lbr){
            mlrr = seekbar_lbr.getProgress() / 10f;
            tv_param_item_lbr_progress.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
            tv_param_lbr_value.setText(GocofeUtil.getDecPlacesStr(mlrr,1));
        }
    }

    @Override
    public void onBrewStatus(int mode, int status) {
        // Opens the brew screen when the scale reports a brew started (status 1) in a mode other
        // than 1.
        // The id is passed only if positive and is then cleared. The stored set powder is reset to
        // -1, so both apply to one brew only. This screen stays open.
        if (status==1&&mode!=1){
            // The scale's mode number is passed through CoffeeUtil.getAppParamMode before it is
            // stored as the home mode.
            SPCoffee.setCurrentHomeMode(CoffeeUtil.getAppParamMode(mode));
            Intent intent = new Intent(GocofeParamActivity.this, GocofeNewBrewActivity.class);
            if (mId > 0){
                intent.putExtra("id",mId);
            }
            intent.putExtra("SetPowder", SPCoffee.getCurrentSetPowder());
            startActivity(intent);
            mId = -1;
            SPCoffee.setCurrentSetPowder(-1);
        }
    }

    /**
     * Holds whether the scale was in mode 1 at the last currentMode call, so BROADCAST_GO_WEIGHING
     * is sent once per entry into that mode.
     */
    private boolean isWeigh=false;
    /**
     * Counts those entries; the shown code only increases it.
     */
    private int goWeigh=0;
    /**
     * Any mode other than 1 clears the flag, so the next switch back to 1 broadcasts again:
     * reported modes 1, 1, 2, 1 send two broadcasts.
     */
    @Override
    public void currentMode(int mode) {
        if (mode==1){
            if (!isWeigh){
                isWeigh=true;
                goWeigh++;
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_GO_WEIGHING"));
            }
        }else {
            isWeigh=false;
        }
    }
}
