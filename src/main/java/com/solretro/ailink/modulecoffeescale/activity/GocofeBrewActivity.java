/*
 * Runs the coffee brewing screen: it turns live scale readings into weight, ratio, extraction and
 * flow figures, a timer and a chart, and sounds alerts against the stored recipe. Readings arrive
 * as local broadcasts that refreshResult handles. The start button and the auto start/stop
 * settings switch the timer between running and paused, and a main-thread Handler ticks
 * refreshTime, which feeds once-a-second samples to CoffeeBrewUtil and the chart. Timing state is
 * sent back out as BROADCAST_ACTION_SET_TIMING intents with op 1 (run), 2 (pause) or 3 (clear).
 * Leaving by back, reset, done or destroy clears the session.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.dialog.BrewSetDialog;
import com.solretro.ailink.modulecoffeescale.dialog.BrewTipsDialog;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.view.CoffeeBrewCircleView;
import com.solretro.ailink.modulecoffeescale.view.NewGocofeBrewLineView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @desc 冲煮页面
 */
public class GocofeBrewActivity extends BaseActivity implements View.OnClickListener {
    private NewGocofeBrewLineView graph_brew;
    private ImageView iv_gocofe_brew_back, iv_gocofe_brew_setting;
    private TextView tv_gocofe_brew_expert, tv_gocofe_brew_simple;
    private ConstraintLayout cons_gocofe_brew_expert, cons_gocofe_brew_expert_time, cons_gocofe_brew_simple;
    private CoffeeBrewCircleView cbcv_brew;
    private ConstraintLayout cons_brew_drip;
    private ImageView iv_brew_drip;
    private ImageView iv_bottle_bottom, iv_brew_start, iv_brew_ok, iv_brew_reset;
    private TextView tv_brew_powder_weight, tv_brew_water_weight, tv_brew_ratio,
            tv_brew_count_time, tv_brew_count_time_total, tv_brew_weight, tv_brew_speed;
    private TextView tv_brew_powder_weight_value, tv_brew_water_weight_value, tv_brew_ratio_value,
            tv_brew_weight_value, tv_brew_speed_value;
    private TextView tv_brew_simple_time, tv_brew_simple_powder, tv_brew_simple_powder_too, tv_brew_simple_cbr,
            tv_brew_simple_ebf, tv_brew_simple_water, tv_brew_simple_liquid;
    /**
     * Recipe values loaded from SPCoffee in initData. A negative value is shown as "--" where the
     * code checks for it, and weights are in grams.
     */
    private float mTds, mPowderWeight, mWaterWeight, mEbf, mLiquidWeight, mCbr, mMaxWeight, mMoist, mCo2, mLrr;
    private MediaPlayer mMediaPlayer;
    /**
     * Holds 0 and is not changed in this class; the visible panel is set through changeMode
     * instead.
     */
    private int mode = 0;
    /**
     * True while the timer is meant to run; it drives the start icon and the drip animation and is
     * read by the auto start/stop checks in refreshResult.
     */
    private boolean isStart = false;
    private int type;
    /**
     * Set once the bottle image has been laid out and used as how far the drip image falls.
     */
    private int animDistance;
    private TranslateAnimation mTranslateAnimation;
    private static final int REQUEST_DONE = 100;
    private BrewSetDialog mBrewSetDialog;
    private BrewTipsDialog mBrewTipsDialog;
    private int mCurStep = 0;
    private int mWeightUnit = CoffeeConfig.UNIT_G;
    private int mTempUnit = CoffeeConfig.UNIT_C;
    /**
     * Last Bluetooth status received by broadcast; -1 if the intent had no status extra.
     */
    private int mCurBleStatus;
    private boolean mCurIsRunning = false;
    /**
     * mStartTime is 0 until the first start and again after a reset, which refreshTime reads as
     * "not started". mPauseTime is the moment of the current pause, or 0 when not paused.
     * mSpeedPauseTime adds up paused milliseconds so that elapsed time leaves them out.
     */
    private long mSpeedStartTime = 0, mSpeedPauseTime = 0, mEndTime = 0, mStartTime = 0, mPauseAllTime = 0, mPauseTime = 0;
    /**
     * mRawWeight is the weight exactly as the scale reported it, before any unit conversion.
     */
    private float mCoffeeWeight = 0, mRawWeight;
    /**
     * Previous reading in display units; refreshResult subtracts it from the new reading to get
     * flow.
     */
    private float mLastSecondWeight = 0;
    private float mCurSecondWeight = 0;
    /**
     * Latest weight sent with each chart sample; set to 0 on a fresh start and on reset.
     */
    private float mAllWeight = 0;
    private float mSpeed;
    private long mNextStamp = 0;
    private boolean mNeedAlert = true;
    private boolean mNextIsEnable = true;
    private long mId = -1;
    private int mTime;
    private float mWeightValue;
    private float mBrewLiquidWeight;

    private static final int MSG_TIMING_START = 100;
    private static final int MSG_TIMING_PAUSE = 101;
    private static final int MSG_TIMING_REFRESH = 102;
    private static final int MSG_CHECK_ALERT = 103;
    /**
     * Drives the timer on the main thread: START begins a refresh loop, REFRESH repeats itself
     * every 50 ms and PAUSE stops the loop. Each of these updates the shown time once more.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages still queued can be delivered while the activity is shutting down, so
            // handling stops if the handler field is gone.
            if (mHandler == null) {
                return;
            }
            switch (msg.what) {
                case MSG_TIMING_START:
                    // Only one REFRESH chain may exist; without this check, repeated starts would
                    // stack loops and refresh the time more often.
                    if (!mHandler.hasMessages(MSG_TIMING_REFRESH)){
                        mHandler.sendEmptyMessageDelayed(MSG_TIMING_REFRESH, 10);
                    }
                    refreshTime();
                    break;
                case MSG_TIMING_PAUSE:
                    if (mHandler.hasMessages(MSG_TIMING_REFRESH)) {
                        mHandler.removeMessages(MSG_TIMING_REFRESH);
                    }
                    refreshTime();
                    break;
                case MSG_TIMING_REFRESH:
                    // Schedules the next tick before refreshing, so the 50 ms cadence keeps going
                    // whatever refreshTime does.
                    mHandler.sendEmptyMessageDelayed(MSG_TIMING_REFRESH, 50);
                    refreshTime();
                    break;
                case MSG_CHECK_ALERT:
                    // Only reschedules itself; this branch does no other work.
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_ALERT, 100);
                    break;
            }
        }
    };
    private boolean isClickStart = false;
    /**
     * Listens for scale results, sent as JSON that Gson parses into CoffeeMcuResultBean, and for
     * Bluetooth status changes. It is registered in initView and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action are ignored; otherwise the switch on a null string would
            // throw.
            if (intent.getAction()!=null){
                String action = intent.getAction();
                switch (action){
                    case "BROADCAST_ACTION_RESULT":
                        String result = intent.getStringExtra("BROADCAST_RESULT");
                        CoffeeMcuResultBean resultBean = new Gson().fromJson(result, CoffeeMcuResultBean.class);
                        refreshResult(resultBean);
                        break;
                    case "BROADCAST_ACTION_BLE_STATUS":
                        int bleStatus = intent.getIntExtra("BROADCAST_BLE_STATUS", -1);
                        mCurBleStatus=bleStatus;
                        setBleStatus(bleStatus);
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gocofe_brew);
        initView();
    }

    /**
     * Binds the views and click listeners, then loads the data. The receiver is registered before
     * the status request is broadcast, so a reply sent in answer is not missed.
     */
    private void initView() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_RESULT");
        intentFilter.addAction("BROADCAST_ACTION_BLE_STATUS");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
        Intent intent = new Intent("BROADCAST_ACTION_REQUEST_BLE_STATUS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        graph_brew = findViewById(R.id.graph_brew);
        iv_gocofe_brew_back = findViewById(R.id.iv_gocofe_brew_back);
        iv_gocofe_brew_back.setOnClickListener(this);

        iv_gocofe_brew_setting = findViewById(R.id.iv_gocofe_brew_setting);
        iv_gocofe_brew_setting.setOnClickListener(this);

        tv_gocofe_brew_expert = findViewById(R.id.tv_gocofe_brew_expert);
        tv_gocofe_brew_expert.setOnClickListener(this);
        tv_gocofe_brew_simple = findViewById(R.id.tv_gocofe_brew_simple);
        tv_gocofe_brew_simple.setOnClickListener(this);

        cons_gocofe_brew_expert = findViewById(R.id.cons_gocofe_brew_expert);
        cons_gocofe_brew_expert_time = findViewById(R.id.cons_gocofe_brew_expert_time);
        cons_gocofe_brew_simple = findViewById(R.id.cons_gocofe_brew_simple);

        iv_brew_start = findViewById(R.id.iv_brew_start);
        iv_brew_start.setOnClickListener(this);
        iv_brew_ok = findViewById(R.id.iv_brew_ok);
        iv_brew_ok.setOnClickListener(this);
        iv_brew_reset = findViewById(R.id.iv_brew_reset);
        iv_brew_reset.setOnClickListener(this);

        cbcv_brew = findViewById(R.id.cbcv_brew);
        cbcv_brew.setColorGray(getResources().getColor(android.R.color.transparent));

        cons_brew_drip = findViewById(R.id.cons_brew_drip);
        iv_brew_drip = findViewById(R.id.iv_brew_drip);
        iv_brew_drip.setVisibility(View.INVISIBLE);
        iv_bottle_bottom = findViewById(R.id.iv_bottle_bottom);
        tv_brew_powder_weight = findViewById(R.id.tv_brew_powder_weight);
        tv_brew_water_weight = findViewById(R.id.tv_brew_water_weight);
        tv_brew_ratio = findViewById(R.id.tv_brew_ratio);

        tv_brew_powder_weight_value = findViewById(R.id.tv_brew_powder_weight_value);
        tv_brew_water_weight_value = findViewById(R.id.tv_brew_water_weight_value);
        tv_brew_ratio_value = findViewById(R.id.tv_brew_ratio_value);

        tv_brew_count_time = findViewById(R.id.tv_brew_count_time);
        tv_brew_count_time_total = findViewById(R.id.tv_brew_count_time_total);
        tv_brew_weight = findViewById(R.id.tv_brew_weight);
        tv_brew_weight_value = findViewById(R.id.tv_brew_weight_value);
        tv_brew_speed = findViewById(R.id.tv_brew_speed);
        tv_brew_speed_value = findViewById(R.id.tv_brew_speed_value);
        // The height is only known after layout, so it is read in a posted runnable; a start
        // tapped before that builds the animation with a distance of 0.
        iv_bottle_bottom.post(new Runnable() {
            @Override
            public void run() {
                animDistance = iv_bottle_bottom.getHeight();
            }
        });
        tv_brew_simple_time = findViewById(R.id.tv_brew_simple_time);
        tv_brew_simple_powder = findViewById(R.id.tv_brew_simple_powder);
        tv_brew_simple_powder_too = findViewById(R.id.tv_brew_simple_powder_too);
        tv_brew_simple_cbr = findViewById(R.id.tv_brew_simple_cbr);
        tv_brew_simple_water = findViewById(R.id.tv_brew_simple_water);
        tv_brew_simple_ebf = findViewById(R.id.tv_brew_simple_ebf);
        tv_brew_simple_liquid = findViewById(R.id.tv_brew_simple_liquid);
        initData();
    }

    /**
     * Loads the stored recipe, fills the dial and labels, resets CoffeeBrewUtil and, when an id is
     * passed in, draws a saved brew as history curves on the chart.
     */
    private void initData() {

        cbcv_brew.setCurStr("");
        cbcv_brew.setMaxStr("");
        cbcv_brew.setValue(0, 0);
        mTds = SPCoffee.getCurrentTds();
        mPowderWeight = SPCoffee.getCurrentPowderWeight();
        mWaterWeight = SPCoffee.getCurrentWaterWeight();
        mLiquidWeight = SPCoffee.getCurrentLiquidWeight();
        mTime = SPCoffee.getCurrentTime();
        mMoist=SPCoffee.getCurrentMoist();
        mCo2=SPCoffee.getCurrentCo2();
        mLrr=SPCoffee.getCurrentLrr();
        mCbr=SPCoffee.getCurrentCbr();
        mEbf=SPCoffee.getCurrentEbf();

        type = SPCoffee.getCurrentHomeMode();
        // The dial's maximum is the target water weight converted from grams into the current
        // display unit, and its current value starts at 0.
        cbcv_brew.setValue(CoffeeUtil.getWeightValue(mWaterWeight,CoffeeConfig.UNIT_G,mWeightUnit),0);
        if (mTime >= 0) {
            tv_brew_count_time_total.setText(GocofeUtil.getTime2MS(mTime));
        } else {
            tv_brew_count_time_total.setText("--");
        }
        changeMode(0);
        CoffeeBrewUtil.init();
        reFreshView();
        if (getIntent() != null) {
            mId = getIntent().getLongExtra("id", -1);
            // Ids of 0 or less, including the -1 default when no extra is given, load no history.
            if (mId > 0) {
                CoffeeData dataById = DBHelper.getCoffeeHelper().getDataById(mId);
                // Parsing and drawing are posted to the graph view, so they run after the current
                // onCreate work has finished.
                graph_brew.post(new Runnable() {
                    @Override
                    public void run() {
                        Type type = new TypeToken<List<CoffeeBrewLineBean>>() {
                        }.getType();
                        List<CoffeeBrewLineBean> speedList = new Gson().fromJson(dataById.getSpeedList(), type);
                        List<CoffeeBrewLineBean> brewList = new Gson().fromJson(dataById.getBrewList(), type);
                        // Gson yields null for a null or empty JSON string, so each list is
                        // checked before it is handed to the graph.
                        if (speedList != null && !speedList.isEmpty()) {
                            graph_brew.setHisLeftList(speedList);
                        }
                        if (brewList != null && !brewList.isEmpty()) {
                            graph_brew.setHisRightList(brewList);
                        }
                        graph_brew.refresh();
                    }
                });

            }
        }
    }

    /**
     * Fills the static labels from the recipe in the unit stored in SPCoffee, resets the live
     * values to "--" or 0, and arms live updates when auto water injection timing is on.
     */
    private void reFreshView() {

        graph_brew.setWeightUnit(SPCoffee.getWeightUnit());
        if (mPowderWeight >= 0) {
            tv_brew_powder_weight.setText(String.format(getString(R.string.coffee_dose_weight_and_unit_format), GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,CoffeeConfig.UNIT_G,SPCoffee.getWeightUnit())) + CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
            tv_brew_powder_weight_value.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,CoffeeConfig.UNIT_G,SPCoffee.getWeightUnit())));
        } else {
            tv_brew_powder_weight.setText(String.format(getString(R.string.coffee_dose_weight_and_unit_format), "--"));
        }
        if (mWaterWeight >= 0) {
            tv_brew_water_weight.setText(String.format(getString(R.string.coffee_water_weight_and_unit_format), CoffeeUtil.getIntWeightStr(mWaterWeight,CoffeeConfig.UNIT_G,SPCoffee.getWeightUnit())));
        } else {
            tv_brew_water_weight.setText(String.format(getString(R.string.coffee_water_weight_and_unit_format), "--"));
        }
        // The right axis tops out at the target water weight truncated to whole grams, for example
        // 250.7 gives 250; with no positive target it falls back to 320.
        if (mWaterWeight > 0) {
            graph_brew.setRMaxValue((int) mWaterWeight);
        }else {
            graph_brew.setRMaxValue(320);
        }
        tv_brew_simple_water.setText("0" + CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()));
        tv_brew_simple_liquid.setText("0" + CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()));
        tv_brew_ratio.setText(String.format(getString(R.string.coffee_cbr_and_default_format), GocofeUtil.getCbrStr(mCbr)));
        tv_brew_ratio_value.setText("1:--");
        if (mLiquidWeight >= 0) {
            tv_brew_weight.setText(String.format(getString(R.string.coffee_weight_and_unit_format), CoffeeUtil.getIntWeightStr(mLiquidWeight,CoffeeConfig.UNIT_G,SPCoffee.getWeightUnit())));
        } else {
            tv_brew_weight.setText(String.format(getString(R.string.coffee_weight_and_unit_format), "--"));
        }
        tv_brew_speed.setText(String.format(getString(R.string.coffee_flow_rate_and_unit_format), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
        tv_brew_speed_value.setText("--");
        if (mPowderWeight >= 0) {
            tv_brew_simple_powder.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,CoffeeConfig.UNIT_G,SPCoffee.getWeightUnit())) + CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()));
            tv_brew_simple_powder_too.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,CoffeeConfig.UNIT_G,SPCoffee.getWeightUnit())) + CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()));
        }
        tv_brew_simple_cbr.setText("--");
        tv_brew_simple_ebf.setText("--");
        // With auto water injection on, live figures update from the first reading instead of
        // waiting for a tap on start.
        if (SPCoffee.getAutoWaterInjectionTiming()){
            isClickStart=true;
        }
    }

    /**
     * Builds an endless 2-second linear fall of animDistance pixels for the drip image.
     */
    private void initAnimData() {
        mTranslateAnimation = new TranslateAnimation(0, 0, 0, animDistance);
        mTranslateAnimation.setDuration(2000);
        mTranslateAnimation.setInterpolator(new LinearInterpolator());
        mTranslateAnimation.setRepeatMode(ValueAnimator.INFINITE);
        mTranslateAnimation.setRepeatCount(ValueAnimator.INFINITE);
    }


    @Override
    public void onClick(View view) {
        // Reads back the shown elapsed time: "01:15" gives 1 * 60 + 15 = 75 seconds. Text holding
        // "-" or "." is not parsed and leaves 0.
        String time = tv_brew_count_time.getText().toString();
        int second = 0;
        if (time.contains(":")&&!time.contains("-")&&!time.contains(".")) {
            String[] split = time.split(":");
            second = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        }

        if (view.getId() == R.id.iv_gocofe_brew_back) {
            // A confirm dialog appears only once a session has started; on confirm it clears the
            // timer, chart and CoffeeBrewUtil, broadcasts op 3 and closes. Before any start it
            // simply closes.
            if (mStartTime > 0) {
                DialogUtil.showTipsDialog(this, getResources().getString(R.string.coffee_record_stopRecording), getResources().getString(R.string.coffee_record_stopRecordingTips), getResources().getString(R.string.coffee_confirm_ding), getResources().getString(R.string.coffee_cancel), new DialogUtil.DialogListener() {
                    @Override
                    public void onConfirm() {
                        isStart = false;
                        iv_brew_start.setImageDrawable(CoffeeUtil.getCountTimeState(isStart));
                        endDripAnim();
                        cbcv_brew.setValue(0, 0);
                        mCurIsRunning = isStart;
                        mStartTime = 0;
                        mHandler.removeMessages(MSG_TIMING_START);
                        mHandler.removeMessages(MSG_TIMING_PAUSE);
                        mHandler.removeMessages(MSG_TIMING_REFRESH);
                        mNeedAlert = false;
                        CoffeeBrewUtil.setIsReceiveData(false);
                        tv_brew_count_time.setText("00:00");
                        tv_brew_simple_time.setText("00:00");
                        graph_brew.clearData();
                        CoffeeBrewUtil.init();
                        Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
                        intent.putExtra("BROADCAST_TIMING_SECOND", 0);
                        intent.putExtra("BROADCAST_TIMING_TYPE", 0);
                        intent.putExtra("BROADCAST_TIMING_OP", 3);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                finish();
            }

        } else if (view.getId() == R.id.iv_gocofe_brew_setting) {
            showBrewSetDialog();
        } else if (view.getId() == R.id.tv_gocofe_brew_expert) {
            changeMode(0);
        } else if (view.getId() == R.id.tv_gocofe_brew_simple) {
            changeMode(1);
        } else if (view.getId() == R.id.iv_brew_start) {
            // A manual start also turns on live weight, ratio and extraction updates in
            // refreshResult.
            isClickStart=true;
            isStart = !isStart;
            iv_brew_start.setImageDrawable(CoffeeUtil.getCountTimeState(isStart));
            if (isStart) {
                startDripAnim();
            } else {
                endDripAnim();
            }
            // mCurIsRunning flips with isStart on every tap. The true branch below resumes timing
            // and the false branch pauses it.
            mCurIsRunning = !mCurIsRunning;
            // Only the first start of a session records the start time and clears the pause totals
            // and weight; later taps are pause and resume.
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
                mPauseAllTime = 0;
                mSpeedPauseTime = 0;
                mPauseTime = 0;
                mAllWeight = 0;
            }
            Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
            if (second >= 0) {
                intent.putExtra("BROADCAST_TIMING_SECOND", second);
                intent.putExtra("BROADCAST_TIMING_TYPE", 0);
            }
            // Resuming re-syncs the dial with the latest reading, restarts the tick loop and lets
            // CoffeeBrewUtil take data again.
            if (mCurIsRunning) {
                cbcv_brew.setValue(CoffeeUtil.getWeightValue(mWaterWeight,CoffeeConfig.UNIT_G,mWeightUnit),mCurSecondWeight);
                mHandler.sendEmptyMessage(MSG_TIMING_START);
                CoffeeBrewUtil.setIsReceiveData(true);
                // The pause length is added to both totals. For example, a pause from 30 s to 40 s
                // after the start adds 10 000 ms, so at 50 s of wall time the timer shows 00:40.
                if (mPauseTime != 0) {
                    mPauseAllTime += System.currentTimeMillis() - mPauseTime;
                    mSpeedPauseTime += System.currentTimeMillis() - mPauseTime;
                    mPauseTime = 0;
                }
                intent.putExtra("BROADCAST_TIMING_OP", 1);
            } else {
                // Pausing stops data collection and the tick loop, and stamps the pause start for
                // the resume branch above.
                CoffeeBrewUtil.setIsReceiveData(false);
                mHandler.sendEmptyMessage(MSG_TIMING_PAUSE);
                mPauseTime = System.currentTimeMillis();
                intent.putExtra("BROADCAST_TIMING_OP", 2);
            }
            // The built timing intent is only broadcast under this check, so the op, second and
            // type travel together.
            if (second >= 0) {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        } else if (view.getId() == R.id.iv_brew_reset) {
            // Returns to the "not started" state without leaving the screen. mLastSecond is set to
            // 0 so that second 1 of the next run broadcasts again, and op 3 clears the timing
            // elsewhere.
            isStart = false;
            iv_brew_start.setImageDrawable(CoffeeUtil.getCountTimeState(isStart));
            endDripAnim();
            cbcv_brew.setValue(0, 0);
            mCurIsRunning = isStart;
            mStartTime = 0;
            mLastSecond=0;
            mAllWeight=0;
            mHandler.removeMessages(MSG_TIMING_START);
            mHandler.removeMessages(MSG_TIMING_PAUSE);
            mHandler.removeMessages(MSG_TIMING_REFRESH);
            mNeedAlert = false;
            CoffeeBrewUtil.setIsReceiveData(false);
            tv_brew_count_time.setText("00:00");
            tv_brew_simple_time.setText("00:00");
            graph_brew.clearData();
            CoffeeBrewUtil.init();
            Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
            intent.putExtra("BROADCAST_TIMING_SECOND", 0);
            intent.putExtra("BROADCAST_TIMING_TYPE", 0);
            intent.putExtra("BROADCAST_TIMING_OP", 3);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        } else if (view.getId() == R.id.iv_brew_ok) {
            brewDone();
        }
    }

    /**
     * Opens the settings dialog unless one is already showing. Its dismiss callback clears the
     * field so the next tap builds a new one. Enabling auto water there arms live updates at once.
     */
    private void showBrewSetDialog() {
        if (mBrewSetDialog == null){
            mBrewSetDialog = new BrewSetDialog(mContext, new BrewSetDialog.DialogClickListener() {
                @Override
                public void autoWaterListener(boolean autoWater) {
                    if (autoWater){
                        isClickStart=true;
                    }
                }

                @Override
                public void autoWaterTips() {
                    String title=getResources().getString(R.string.coffee_water_injection_timing_automatically_description_bold);
                    String content=getResources().getString(R.string.coffee_water_injection_timing_automatically_description);
                    showTips(title,content);
                }

                @Override
                public void autoStopTimingListener(boolean autoStopTiming) {

                }

                @Override
                public void autoStopTimingTips() {
                    String title=getResources().getString(R.string.coffee_stop_timing_automatically_description_bold);
                    String content=getResources().getString(R.string.coffee_stop_timing_automatically_description);
                    showTips(title,content);
                }

                @Override
                public void dismiss() {
                    if (mBrewSetDialog!=null)
                        mBrewSetDialog=null;
                }
            });
            mBrewSetDialog.show();
        }
    }

    /**
     * Shows one tips dialog at a time; the dismiss listener frees the slot for the next one.
     */
    private void showTips(String title, String content) {
        if (mBrewTipsDialog==null){
            mBrewTipsDialog = new BrewTipsDialog(this,title,content);
            mBrewTipsDialog.show();
            mBrewTipsDialog.setOnDismissListener(dialogInterface -> mBrewTipsDialog =null);
        }
    }

    /**
     * Ends the brew: it tares the scale, clears the timing with op 3, stops the tick loop and data
     * collection, then hands the recipe values to the done screen and closes this one.
     */
    private void brewDone() {
        setZero();
        Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
        intent.putExtra("BROADCAST_TIMING_SECOND", 0);
        intent.putExtra("BROADCAST_TIMING_TYPE", 0);
        intent.putExtra("BROADCAST_TIMING_OP", 3);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        mHandler.removeMessages(MSG_TIMING_START);
        mHandler.removeMessages(MSG_TIMING_PAUSE);
        mHandler.removeMessages(MSG_TIMING_REFRESH);
        mNeedAlert = false;
        CoffeeBrewUtil.setIsReceiveData(false);
        Intent intentDone = new Intent(mContext, GocofeDoneActivity.class);
        intentDone.putExtra("isNovice", false);
        intentDone.putExtra("powderWeight", mPowderWeight);
        intentDone.putExtra("cbr", mCbr);
        intentDone.putExtra("waterWeight", mWaterWeight);
        intentDone.putExtra("liquidWeight", mLiquidWeight);
        intentDone.putExtra("moist", mMoist);
        intentDone.putExtra("co2", mCo2);
        intentDone.putExtra("lrr", mLrr);
        intentDone.putExtra("ebf", mEbf);
        startActivity(intentDone);
        finish();
    }

    /**
     * mWeightValue is set to 0 at once; the zero command itself is broadcast for another component
     * to carry out.
     */
    private void setZero() {
        mWeightValue = 0;
        Intent intent = new Intent("BROADCAST_ACTION_SET_ZERO");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Index 0 shows the expert panels and 1 shows the simple panel; any other value changes
     * nothing.
     */
    private void changeMode(int index) {
        switch (index) {
            case 0:
                tv_gocofe_brew_expert.setSelected(true);
                tv_gocofe_brew_simple.setSelected(false);
                cons_gocofe_brew_expert.setVisibility(View.VISIBLE);
                cons_gocofe_brew_expert_time.setVisibility(View.VISIBLE);
                cons_gocofe_brew_simple.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_gocofe_brew_expert.setSelected(false);
                tv_gocofe_brew_simple.setSelected(true);
                cons_gocofe_brew_expert.setVisibility(View.INVISIBLE);
                cons_gocofe_brew_expert_time.setVisibility(View.INVISIBLE);
                cons_gocofe_brew_simple.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The animation is built lazily, so the first start after endDripAnim picks up the
     * animDistance value current at that time.
     */
    private void startDripAnim() {
        if (mTranslateAnimation == null) {
            initAnimData();
        }
        iv_brew_drip.setVisibility(View.VISIBLE);
        iv_brew_drip.startAnimation(mTranslateAnimation);
    }

    /**
     * The animation is dropped after cancel, so the next start builds a new one.
     */
    private void endDripAnim() {
        iv_brew_drip.setVisibility(View.INVISIBLE);
        if (mTranslateAnimation != null) {
            mTranslateAnimation.cancel();
            mTranslateAnimation = null;
        }
    }



    private void setBleStatus(int bleStatus) {

    }
    /**
     * Handles one scale reading. It saves the scale's unit as the display unit, clamps the weight
     * at 0, and, once live updates are armed, updates the dial, water, liquid, ratio and
     * extraction labels and the over-target alarm. It then works out the flow that drives the auto
     * start/stop and the speed label.
     */
    private void refreshResult(CoffeeMcuResultBean resultBean) {
        mRawWeight = resultBean.getWeight();
        float weight = mRawWeight;
        int unit = resultBean.getWeightUnit();
        int decimal = resultBean.getWeightDecimal();
        SPCoffee.setWeightUnit(unit);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_REFRESH_WEIGHT_UNIT"));

        // The display unit is set to the reading's own unit just before the conversion below, so
        // weight stays in the scale's unit; weightG is the same reading in grams for the ratio and
        // liquid formulas.
        mWeightUnit = unit;
        graph_brew.setWeightUnit(SPCoffee.getWeightUnit());
        weight = CoffeeUtil.getWeightValue(mRawWeight,unit,mWeightUnit);
        float weightG = CoffeeUtil.getWeightValue(mRawWeight,unit,CoffeeConfig.UNIT_G);
        if (mWeightUnit == CoffeeConfig.UNIT_LB_OZ) {
            CoffeeUtil.getWeightUnitStr(CoffeeConfig.UNIT_LB_OZ);
        }
        // Negative readings, as after taring with an item removed, show as 0 and so count as no
        // flow below.
        if (weight < 0) {
            weight = 0;
        }
        mCurSecondWeight = weight;

        if (mWaterWeight > 0) {
            graph_brew.setRMaxValue((int) mWaterWeight);
        }
        mMaxWeight = mWaterWeight;
        mWeightValue = weight;
        if (isClickStart){
            // Estimated brewed liquid in grams from the water in grams, the dose and the stored
            // moisture, CO2, retention and TDS values; it is converted to the display unit only
            // for the labels.
            mBrewLiquidWeight = GocofeUtil.getBrewLiquidWeight(weightG, mPowderWeight, mMoist, mCo2, mLrr, mTds);
            cbcv_brew.setValue(CoffeeUtil.getWeightValue(mWaterWeight,CoffeeConfig.UNIT_G,mWeightUnit),mCurSecondWeight);
            tv_brew_water_weight_value.setText(CoffeeUtil.getWeightStrNoUnit(mCurSecondWeight,unit,mWeightUnit));
            // The liquid label and the over-target alarm only run when the recipe has a positive
            // liquid weight.
            if (mLiquidWeight > 0) {
                if (mBrewLiquidWeight > 0) {
                    tv_brew_simple_liquid.setText((int) CoffeeUtil.getWeightValue(mBrewLiquidWeight,CoffeeConfig.UNIT_G,mWeightUnit) + CoffeeUtil.getWeightUnitStr(mWeightUnit));
                } else {
                    tv_brew_simple_liquid.setText("0" + CoffeeUtil.getWeightUnitStr(mWeightUnit));
                }

                // The alarm loops while the scale reads more than the target water weight in
                // display units and stops as soon as it falls back to or below it.
                if (mCurSecondWeight > CoffeeUtil.getWeightValue(mWaterWeight,CoffeeConfig.UNIT_G,mWeightUnit)) {
                    if (SPCoffee.getSoundApp()) {
                        checkAlert();
                    }
                } else {
                    if (SPCoffee.getSoundApp()) {
                        stopAlertWeightVoice();
                    }
                }
            }
            if (mBrewLiquidWeight>0){
                tv_brew_weight_value.setText(""+(int) CoffeeUtil.getWeightValue(mBrewLiquidWeight,CoffeeConfig.UNIT_G,mWeightUnit));
            }else {
                tv_brew_weight_value.setText("--");
            }
            tv_brew_simple_water.setText(CoffeeUtil.getWeightStrNoUnit(mCurSecondWeight,unit,mWeightUnit) + CoffeeUtil.getWeightUnitStr(mWeightUnit));
            if (mPowderWeight>0){
                // Ratio rounded to one decimal: 250 g of water over a 15 g dose is 16.666…, times
                // 10 rounds to 167, so the label shows "1:16.7".
                float cbr = ((float) Math.round((weightG / mPowderWeight) * 10)) / 10;
                tv_brew_ratio_value.setText("1:" + cbr);
                tv_brew_simple_cbr.setText(cbr+"");
                if (mTds>=0){
                    // Extraction is rounded the same way but kept times ten: 220 g of liquid over
                    // 15 g gives 146.67, rounded to 147, and shown as 14.7. A result of 0 or less
                    // shows "--".
                    float ebf =Math.round((mBrewLiquidWeight / mPowderWeight) * 10);
                    if (ebf>0){
                        tv_brew_simple_ebf.setText(ebf/10+"");
                    }else {
                        tv_brew_simple_ebf.setText("--");
                    }
                }
            }else {
                tv_brew_ratio_value.setText("1:--");
                tv_brew_simple_cbr.setText("--");
                tv_brew_simple_ebf.setText("--");
            }

        }
        // Speed is the change between two consecutive readings, which the scale sends every
        // 300 ms, and is never negative; mSpeed below turns it into a flow per second.
        float speed = mCurSecondWeight - mLastSecondWeight;
        if (speed < 0) {
            speed = 0;
        }

        // With auto water injection on, the first rising reading while stopped starts the timer by
        // simulating a tap on start.
        if (speed > 0&&SPCoffee.getAutoWaterInjectionTiming()&&!isStart){
            onClick(iv_brew_start);
        }
        // With auto stop on, a reading with no rise while running pauses the timer the same way.
        if (speed==0&&SPCoffee.getAutoStopTiming()&&isStart){
            onClick(iv_brew_start);
        }
        // The per-reading change is divided by 0.3 to give the speed figure: 12.0 after 11.4 is
        // 0.6, shown as 2.0.
        mSpeed = speed / 0.3f;
        Log.i("Tag1","speed："+speed);
        mLastSecondWeight = mCurSecondWeight;
        mAllWeight = mCurSecondWeight;
        String speedStr = GocofeUtil.getOnlyNumStr(mSpeed);
        tv_brew_speed_value.setText(speedStr);
    }


    /**
     * Shows mm:ss of running time, leaving out paused time. When the whole second changes it
     * broadcasts the second with op 1, plays the ding when the recipe time is reached and adds a
     * chart sample. Before a start it shows 00:00 and adds a zero sample.
     */
    private void refreshTime() {
        if (mStartTime==0){
            tv_brew_count_time.setText("00:00");
            tv_brew_simple_time.setText("00:00");
            mPauseAllTime=0;
            mPauseTime=0;
            mSpeedPauseTime=0;
            CoffeeBrewUtil.add(0,0,0);
        }else {
            // 75 400 ms of running time gives mm 1 and ss 15, shown as "01:15", and second 75.
            long time = System.currentTimeMillis() - mStartTime - mSpeedPauseTime;
            long mm = time / 60000;
            long ss = (time % 60000) / 1000;

            String mmStr;
            String ssStr;
            if (mm < 10) {
                mmStr = "0" + mm;
            } else {
                mmStr = mm + "";
            }
            if (ss < 10) {
                ssStr = "0" + ss;
            } else {
                ssStr = ss + "";
            }
            tv_brew_count_time.setText(mmStr + ":" + ssStr);
            tv_brew_simple_time.setText(mmStr + ":" + ssStr);
            int second =  (int) ((time/1000));

            String countTime=tv_brew_count_time.getText().toString();
            // Called every 50 ms, so this check makes the broadcast, ding and chart sample happen
            // once per whole second, and never for second 0.
            if (mLastSecond !=second&&countTime.contains(":")&&!countTime.contains("-")&&second>0){
                mLastSecond=second;
                // The ding plays once, on the second that equals the recipe time; a time of 0 or
                // less never triggers it.
                if (mLastSecond==mTime&&mLastSecond>0&&mTime>0){
                    startAlertVoice();
                }
                Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
                intent.putExtra("BROADCAST_TIMING_SECOND", second);
                intent.putExtra("BROADCAST_TIMING_TYPE", 0);
                intent.putExtra("BROADCAST_TIMING_OP", 1);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                refreshSpeed(mSpeed);
            }
        }

    }

    /**
     * Last whole second handled by refreshTime; -1 before any tick.
     */
    private long mLastSecond=-1;



    /**
     * Works out the running second the same way refreshTime does, records one sample of weight and
     * speed with the recipe targets in CoffeeBrewUtil, and redraws both chart curves from its
     * lists.
     */
    private void refreshSpeed(float speed) {
        long time = System.currentTimeMillis() - mStartTime - mSpeedPauseTime;
        int second = (int) (time / 1000 );
        CoffeeBrewUtil.add(second, mAllWeight, speed);
        CoffeeBrewUtil.setBrewTime(second);
        CoffeeBrewUtil.setWaterWeight(mWaterWeight);
        // The coffee weight target is only passed on when the recipe has a positive liquid weight.
        if (mLiquidWeight > 0) {
            CoffeeBrewUtil.setCoffeeWeight(mLiquidWeight);
        }

        graph_brew.setRealTime(second);
        graph_brew.setLeftList(CoffeeBrewUtil.getSpeedList());
        graph_brew.setRightList(CoffeeBrewUtil.getBrewList());
        graph_brew.refresh();
    }

    /**
     * Plays the looping weight alarm when app sound is on; otherwise it stops and releases a
     * player that is still playing.
     */
    private void checkAlert() {
        if (SPCoffee.getSoundApp()) {
            startAlertWeightVoice();
        } else {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }


    /**
     * A player is only built when none exists, so repeated over-target readings keep one looping
     * alarm instead of restarting it. stopAlertWeightVoice or onDestroy releases it. Any failure
     * while opening the asset or preparing it is caught, and no alarm plays.
     */
    private void startAlertWeightVoice() {
        try {
            if (mMediaPlayer == null) {
                AssetManager assetManager = mContext.getAssets();
                AssetFileDescriptor fd = assetManager.openFd("coffee_alert.mp3");
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                mMediaPlayer.setLooping(true);
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.reset();
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stops and frees the looping alarm; mMediaPlayer goes back to null so the next over-target
     * reading can build a new one.
     */
    private void stopAlertWeightVoice() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * A new one-shot player is made for each ding and released once it has played.
     */
    private void startAlertVoice() {
        try {
            AssetManager assetManager = mContext.getAssets();
            AssetFileDescriptor fd = assetManager.openFd("coffee_ding.wav");
            MediaPlayer dingPlayer = new MediaPlayer();
            dingPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            // The listener is set before start, so the player frees itself after one play; a
            // failure to load is caught and plays nothing.
            dingPlayer.setOnCompletionListener(MediaPlayer::release);
            if (!dingPlayer.isPlaying()) {
                dingPlayer.prepare();
                dingPlayer.start();
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer!=null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer=null;
        }
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
        intent.putExtra("BROADCAST_TIMING_SECOND", 0);
        intent.putExtra("BROADCAST_TIMING_TYPE", 0);
        intent.putExtra("BROADCAST_TIMING_OP", 3);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    /**
     * The back key is consumed on both down and up, but only the up action acts, so one press
     * opens at most one dialog. On confirm it runs the same clear-and-close steps as the back
     * button in onClick.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (mStartTime > 0) {
                    DialogUtil.showTipsDialog(this, getResources().getString(R.string.coffee_record_stopRecording), getResources().getString(R.string.coffee_record_stopRecordingTips), getResources().getString(R.string.coffee_confirm_ding), getResources().getString(R.string.coffee_cancel), new DialogUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            isStart = false;
                            iv_brew_start.setImageDrawable(CoffeeUtil.getCountTimeState(isStart));
                            endDripAnim();
                            cbcv_brew.setValue(0, 0);
                            mCurIsRunning = isStart;
                            mStartTime = 0;
                            mHandler.removeMessages(MSG_TIMING_START);
                            mHandler.removeMessages(MSG_TIMING_PAUSE);
                            mHandler.removeMessages(MSG_TIMING_REFRESH);
                            mNeedAlert = false;
                            CoffeeBrewUtil.setIsReceiveData(false);
                            tv_brew_count_time.setText("00:00");
                            tv_brew_simple_time.setText("00:00");
                            graph_brew.clearData();
                            CoffeeBrewUtil.init();
                            Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
                            intent.putExtra("BROADCAST_TIMING_SECOND", 0);
                            intent.putExtra("BROADCAST_TIMING_TYPE", 0);
                            intent.putExtra("BROADCAST_TIMING_OP", 3);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    finish();
                }
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }


}
