/*
 * Shows a live brew session for a coffee scale. Weight results arrive as local broadcasts, and
 * per-second brew samples arrive through the OnBrewDataListener callbacks. initData loads the
 * saved recipe values, resets and seeds CoffeeBrewUtil, and can overlay a stored record's curves
 * on the graph. refreshResult keeps mCurWeight current and drives the looping over-target alert.
 * onBrewInfo then uses mCurWeight to update the ratio, flow, time, graph and ring each time a new
 * second arrives. mLastSecond stays -1 until the first sample, and it gates both the weight
 * readout and the exit prompt. A stop status leads to brewDone, while leaving early asks for
 * confirmation and broadcasts a break.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.databinding.ActivityGocofeNewBrewBinding;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * Registered as the scale's brew listener in initData and unregistered in onDestroy, so callbacks
 * only reach a live screen.
 */
public class GocofeNewBrewActivity extends BaseActivity implements CoffeeScaleData.OnBrewDataListener {

    private float mLiquidWeight;
    private float mBrewLiquidWeight;
    private float mPowderWeight;
    private float mWaterWeight;
    private int animDistance;
    /**
     * Brew second of the last sample handled; -1 means brewing has not started, which skips the
     * exit dialog and hides live weight text.
     */
    private int mLastSecond = -1;
    private TranslateAnimation mTranslateAnimation;
    private MediaPlayer mMediaPlayer;
    private float mTds;
    private int type;
    private ActivityGocofeNewBrewBinding binding;
    private float mSpeed;
    private float mCbr;
    private float mLrr;
    private float mEbf;
    private float mMoist;
    private float mCo2;
    /**
     * Powder weight passed in by the caller's intent, or -1 when none was given; it is forwarded
     * unchanged to the done screen.
     */
    private float mSetPowder = -1;
    /**
     * Unit of mCurWeight, replaced by the unit reported in each scale result.
     */
    private int mWeightUnit = CoffeeConfig.UNIT_G;
    /**
     * Saved target brew time in seconds; reaching it plays a single ding.
     */
    private int mTime = 0;
    /**
     * Latest scale weight, clamped at 0 and expressed in mWeightUnit.
     */
    private float mCurWeight;
    private boolean mNeedAlert = true;
    private long mId = -1;
    /**
     * Live brew ratio sent to the done screen; stays -1 if no ratio was ever computed.
     */
    private float liveCbr = -1;
    /**
     * Receives scale results as JSON and connection status. It is registered in initView and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "BROADCAST_ACTION_RESULT":
                        String result = intent.getStringExtra("BROADCAST_RESULT");
                        // The extra is a JSON string parsed into a result bean before refreshing
                        // the weight.
                        CoffeeMcuResultBean bean = new Gson().fromJson(result, CoffeeMcuResultBean.class);
                        refreshResult(bean);
                        break;
                    case "BROADCAST_ACTION_BLE_STATUS":
                        // -1 is used when the extra is absent, which setBleStatus treats as not
                        // connected.
                        int bleStatus = intent.getIntExtra("BROADCAST_BLE_STATUS", -1);
                        setBleStatus(bleStatus);
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGocofeNewBrewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first because it registers the receiver and requests the connection
        // status before data loading starts.
        initView();
        initData();
    }
    private void initView() {
        binding.ivGocofeBrewBack.setOnClickListener(view -> {
            // Once a brew sample has arrived, leaving needs confirmation because the session would
            // be discarded.
            if (mLastSecond >= 0) {
                DialogUtil.showTipsDialog(this, getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_record_stopRecording),
                        getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_record_stopRecordingTips),
                        getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_confirm_ding), getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_cancel), new DialogUtil.DialogListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming tears down the session in order: stop the drip, stop
                                // recording, wipe the graph and recorder, tell listeners the brew
                                // broke, then close.
                                endDripAnim();
                                mNeedAlert = false;
                                CoffeeBrewUtil.setIsReceiveData(false);
                                binding.graphBrew.clearData();
                                CoffeeBrewUtil.init();
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_BREW_BREAK"));
                                finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                finish();
            }

        });
        binding.cbcvBrew.setColorGray(getResources().getColor(android.R.color.transparent));
        // The bottle height is only known after layout, so it is read in a posted runnable and
        // later used as the drip animation's travel distance.
        binding.ivBottleBottom.post(new Runnable() {
            @Override
            public void run() {
                animDistance = binding.ivBottleBottom.getHeight();
            }
        });

        binding.tvGocofeBrewExpert.setOnClickListener(view -> changeMode(0));
        binding.tvGocofeBrewSimple.setOnClickListener(view -> changeMode(1));
        binding.tvBrewComplete.setOnClickListener(view -> {
            if (CoffeeScaleData.getInstance() != null) {
                // Home mode 2 sends brew mode 3 and every other mode sends 2. A later status of 2
                // in onBrewStatus ends the screen through brewDone.
                int mode = type == 2 ? 3 : 2;
                CoffeeScaleData.getInstance().startOrCompleteBrew(mode, 2);
            }

        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_RESULT");
        intentFilter.addAction("BROADCAST_ACTION_BLE_STATUS");
        // Registering before sending the status request lets the reply reach setBleStatus straight
        // away.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
        Intent intent = new Intent("BROADCAST_ACTION_REQUEST_BLE_STATUS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void initData() {

        binding.cbcvBrew.setCurStr("");
        binding.cbcvBrew.setMaxStr("");

        // Recipe values come from the last saved brew settings; weights here are in grams and are
        // converted for display.
        mTds = SPCoffee.getCurrentTds();
        type = SPCoffee.getCurrentHomeMode();
        mPowderWeight = SPCoffee.getCurrentPowderWeight();
        mWaterWeight = SPCoffee.getCurrentWaterWeight();
        mLiquidWeight = SPCoffee.getCurrentLiquidWeight();
        mMoist = SPCoffee.getCurrentMoist();
        mCo2 = SPCoffee.getCurrentCo2();
        mLrr = SPCoffee.getCurrentLrr();
        mCbr = SPCoffee.getCurrentCbr();
        mEbf = SPCoffee.getCurrentEbf();
        mTime = SPCoffee.getCurrentTime();
        // The ring's maximum is the planned water weight, or 500 g when no water weight is set,
        // converted from grams to mWeightUnit.
        if (mWaterWeight > 0) {
            binding.cbcvBrew.setValue(CoffeeUtil.getWeightValue(mWaterWeight, CoffeeConfig.UNIT_G, mWeightUnit), 0);
        } else {
            binding.cbcvBrew.setValue(CoffeeUtil.getWeightValue(500, CoffeeConfig.UNIT_G, mWeightUnit), 0);
        }
        changeMode(0);
        // The recorder is reset, switched on and seeded with a point at time 0, weight 0 and speed
        // 0, so the curves start at the origin.
        CoffeeBrewUtil.init();
        reFreshView();
        CoffeeBrewUtil.setIsReceiveData(true);
        CoffeeBrewUtil.add(0, 0, 0);
        if (CoffeeScaleData.getInstance() != null) {
            // From here on, brew samples go to onBrewInfo and stop statuses go to onBrewStatus.
            CoffeeScaleData.getInstance().setOnBrewDataListener(this);
        }

        if (type != 2 && mSetPowder<0){
            binding.tvBrewPowderWeightValue.setText("--");
            binding.tvBrewSimplePowderToo.setText("--");
        }

        // Optional extras: "id" selects a stored record whose curves are drawn as history, and
        // "SetPowder" is a dose set by the caller.
        if (getIntent() != null) {
            mId = getIntent().getLongExtra("id", -1);
            mSetPowder = getIntent().getFloatExtra("SetPowder", -1);
            // For home mode 2 the dose labels keep the values set by reFreshView; other modes show
            // the passed dose, or "--" when none was passed.
            if (type != 2) {
                if (mSetPowder < 0) {
                    binding.tvBrewPowderWeightValue.setText("--");
                    binding.tvBrewSimplePowderToo.setText("--");
                } else {
                    binding.tvBrewPowderWeightValue.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder,
                            CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
                    binding.tvBrewSimplePowderToo.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mSetPowder,
                                                                                                             CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
                }
            }

            // Ids of 0 or less mean no stored record; otherwise the record's speed and brew
            // curves, stored as JSON lists, become the left and right history lines.
            if (mId > 0) {
                CoffeeData dataById = DBHelper.getCoffeeHelper().getDataById(mId);
                // Posting to the graph defers drawing until the view has been laid out.
                binding.graphBrew.post(new Runnable() {
                    @Override
                    public void run() {
                        // A TypeToken is needed so Gson can build a typed List of line beans
                        // instead of raw maps.
                        Type type = new TypeToken<List<CoffeeBrewLineBean>>() {
                        }.getType();
                        List<CoffeeBrewLineBean> speedList = new Gson().fromJson(dataById.getSpeedList(), type);
                        List<CoffeeBrewLineBean> brewList = new Gson().fromJson(dataById.getBrewList(), type);
                        if (speedList != null && !speedList.isEmpty()) {
                            binding.graphBrew.setHisLeftList(speedList);
                        }
                        if (brewList != null && !brewList.isEmpty()) {
                            binding.graphBrew.setHisRightList(brewList);
                        }
                        binding.graphBrew.refresh();
                    }
                });
            }

        }

    }

    /**
     * Page 0 shows the expert panel and the running time, and page 1 shows the simple panel; any
     * other value changes nothing.
     */
    private void changeMode(int page) {
        switch (page) {
            case 0:
                binding.tvGocofeBrewExpert.setSelected(true);
                binding.tvGocofeBrewSimple.setSelected(false);
                binding.consGocofeBrewExpert.setVisibility(View.VISIBLE);
                binding.tvBrewCountTime.setVisibility(View.VISIBLE);
                binding.consGocofeBrewSimple.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.tvGocofeBrewExpert.setSelected(false);
                binding.tvGocofeBrewSimple.setSelected(true);
                binding.consGocofeBrewExpert.setVisibility(View.INVISIBLE);
                binding.tvBrewCountTime.setVisibility(View.INVISIBLE);
                binding.consGocofeBrewSimple.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the static labels from the recipe and resets the live values to placeholders until
     * brew data arrives.
     */
    private void reFreshView() {
        binding.graphBrew.setWeightUnit(SPCoffee.getWeightUnit());
        // A dose of 0 is still shown as a number; only a negative saved dose becomes "--".
        if (mPowderWeight >= 0) {
            binding.tvBrewPowderWeight.setText(String.format(getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_dose_weight_and_unit_format),
                    GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight, CoffeeConfig.UNIT_G,
                            SPCoffee.getWeightUnit())) +
                            CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
            binding.tvBrewPowderWeightValue.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,
                    CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
            binding.tvBrewSimplePowderToo.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,
                                                                                                          CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
        } else {
            binding.tvBrewPowderWeight.setText(String.format(getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_dose_weight_and_unit_format)
                    , "--"));
            binding.tvBrewPowderWeightValue.setText("--");
            binding.tvBrewSimplePowderToo.setText("--");
        }
        if (mWaterWeight > 0) {
            binding.tvBrewWaterWeight.setText(String.format(getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_water_weight_and_unit_format),
                    CoffeeUtil.getIntWeightStr(mWaterWeight, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
        } else {
            binding.tvBrewWaterWeight.setText(String.format(getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_water_weight_and_unit_format),
                    "--"));
        }


        // The right axis starts at the planned water weight truncated to an int, or at 320 when
        // none is set; onBrewInfo raises it if the weight goes higher.
        if (mWaterWeight > 0) {
            binding.graphBrew.setRMaxValue((int) mWaterWeight);
        } else {
            binding.graphBrew.setRMaxValue(320);
        }

        binding.tvBrewSimpleWater.setText("0" + CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()));
        binding.tvBrewRatio.setText(String.format(getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_cbr_and_default_format),
                GocofeUtil.getCbrStr(mCbr)));
        binding.tvBrewRatioValue.setText("1:--");
        binding.tvBrewSpeed.setText(String.format(getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_flow_rate_and_unit_format),
                CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
        binding.tvBrewSpeedValue.setText("--");

        if (mPowderWeight>=0){
            binding.tvBrewSimplePowder.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,
                                                                                                        CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())) +
                                                   CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit()));
            binding.tvBrewSimplePowderToo.setText(GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mPowderWeight,
                                                                                                        CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit())));
        }

        binding.tvBrewSimpleCbr.setText("--");

    }

    /**
     * The complete button looks selected only while the scale reports a successful connection; any
     * other status, including -1, deselects it.
     */
    private void setBleStatus(int bleStatus) {
        if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS) {
            binding.tvBrewComplete.setSelected(true);
        } else {
            binding.tvBrewComplete.setSelected(false);
        }
    }

    /**
     * Builds the animation lazily; the hasStarted check keeps the per-second calls from restarting
     * a drip that is already running.
     */
    private void startDripAnim() {
        if (mTranslateAnimation == null) {
            initAnimData();
        }
        if (!mTranslateAnimation.hasStarted()) {
            binding.ivBrewDrip.setVisibility(View.VISIBLE);
            binding.ivBrewDrip.startAnimation(mTranslateAnimation);
        }

    }

    /**
     * Clearing the field after cancelling lets a later startDripAnim build a new animation with
     * the current distance.
     */
    private void endDripAnim() {
        if (mTranslateAnimation != null && !mTranslateAnimation.hasEnded()) {
            binding.ivBrewDrip.setVisibility(View.INVISIBLE);
            mTranslateAnimation.cancel();
            mTranslateAnimation = null;
        }

    }

    /**
     * Moves the drip view straight down from 0 to animDistance pixels over 2000 ms at a constant
     * speed, repeating without end.
     */
    private void initAnimData() {
        // animDistance is read here, so the animation uses whatever bottle height had been
        // measured when it was first started.
        mTranslateAnimation = new TranslateAnimation(0, 0, 0, animDistance);

        mTranslateAnimation.setDuration(2000);

        mTranslateAnimation.setInterpolator(new LinearInterpolator());
        mTranslateAnimation.setRepeatMode(Animation.INFINITE);
        mTranslateAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Turns off recording before handing the session values to the done screen, then broadcasts
     * that the brew finished and closes this screen.
     */
    private void brewDone() {
        mNeedAlert = false;

        // The pot id is switched to the one GocofeUtil maps from the current home mode.
        SPCoffee.setCurPotId(GocofeUtil.getNewMode(type)); //自动切换锅具

        CoffeeBrewUtil.setIsReceiveData(false);
        Intent intent = new Intent(mContext, GocofeDoneActivity.class);
        intent.putExtra("isNovice", false);
        intent.putExtra("powderWeight", mPowderWeight);
        intent.putExtra("cbr", mCbr);
        intent.putExtra("waterWeight", mWaterWeight);
        intent.putExtra("liquidWeight", mLiquidWeight);
        intent.putExtra("moist", mMoist);
        intent.putExtra("co2", mCo2);
        intent.putExtra("lrr", mLrr);
        intent.putExtra("ebf", mEbf);
        intent.putExtra("SetPowder", mSetPowder);
        intent.putExtra("LiveCbr", liveCbr);
        startActivity(intent);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_BREW_DONE"));
        finish();
    }

    // 手冲模式改变的回调
    @Override
    public void onBrewStatus(int mode, int status) {
        if (status == 2)//停止
        {
            brewDone();
        }
    }

    //手冲过程中数据的返回
    @Override
    public void onBrewInfo(int brewStatus, int weightDecimal, int weight, float lrr, int cbrDivisor, int cbr, int speed, int brewTime) {
        // The weight from the sample is not stored; the ratio fallback and the graph use
        // mCurWeight from the latest scale result.
        getPreFloat(weight, weightDecimal);

        // A cbr of 0xFFFF means the scale gave no ratio. Otherwise ratio = cbr / cbrDivisor, e.g.
        // 155 / 10 shows "1:15.5".
        if (cbr != 0XFFFF) {
            float preCbr = cbr * 1f / cbrDivisor;
            liveCbr = preCbr;
            binding.tvBrewRatioValue.setText("1:" + preCbr);
            binding.tvBrewSimpleCbr.setText(String.valueOf(preCbr));
        } else {
            // Without a scale ratio it is derived from weight over dose, cut (not rounded) to one
            // decimal: 250 / 16 = 15.625, *10 = 156.25, int 156, so 15.6. It is skipped when the
            // dose is 0 or less.
            if (mPowderWeight > 0) {
                liveCbr = (int) (mCurWeight / mPowderWeight * 10) / 10f;
                float fallbackCbr = (int) (mCurWeight / mPowderWeight * 10) / 10f;
                binding.tvBrewRatioValue.setText("1:" + fallbackCbr);
                binding.tvBrewSimpleCbr.setText(String.valueOf(fallbackCbr));
            }
        }
        // 0xFFFF marks a missing flow value, kept as -1 so the speed label keeps its previous
        // text; otherwise the raw value carries one decimal, e.g. 25 becomes 2.5.
        if (speed == 0xFFFF) {
            mSpeed = -1;
        }else{
            mSpeed = getPreFloat(speed, 1);
        }

        if (mSpeed >= 0) {
            binding.tvBrewSpeedValue.setText(String.valueOf(mSpeed));
        }
        binding.tvBrewCountTime.setText(GocofeUtil.getTime2MS(brewTime));
        binding.tvBrewSimpleTime.setText(GocofeUtil.getTime2MS(brewTime));


        // Samples can repeat within one second; only a new brewTime adds a graph point, so each
        // second is recorded once.
        if (mLastSecond != brewTime) {
            startDripAnim();
            mLastSecond = brewTime;
            // The point uses mCurWeight from the latest broadcast result and the speed just
            // parsed, which may be -1.
            CoffeeBrewUtil.add(brewTime, mCurWeight, mSpeed);
            CoffeeBrewUtil.setBrewTime(brewTime);
            CoffeeBrewUtil.setWaterWeight(mWaterWeight);
            if (mLiquidWeight > 0) {
                CoffeeBrewUtil.setCoffeeWeight(mLiquidWeight);
            }
            binding.graphBrew.setRealTime(brewTime);
            binding.graphBrew.setLeftList(CoffeeBrewUtil.getSpeedList());
            binding.graphBrew.setRightList(CoffeeBrewUtil.getBrewList());
            binding.graphBrew.refresh();
            binding.graphBrew.setLMaxValue(mSpeed);
            // Both branches grow the right axis when the weight, converted to unit code 5 like the
            // axis, passes its current maximum. It is rounded up, so 321.2 becomes 322.
            if (mWaterWeight > 0 && CoffeeUtil.getWeightValue(mCurWeight, mWeightUnit, CoffeeConfig.UNIT_G) > binding.graphBrew.getRMaxValue()) {
                binding.graphBrew.setRMaxValue((int) Math.ceil(CoffeeUtil.getWeightValue(mCurWeight, mWeightUnit, CoffeeConfig.UNIT_G)));
            } else if (mWaterWeight <= 0 && CoffeeUtil.getWeightValue(mCurWeight, mWeightUnit, CoffeeConfig.UNIT_G) > binding.graphBrew.getRMaxValue()) {
                binding.graphBrew.setRMaxValue((int) Math.ceil(CoffeeUtil.getWeightValue(mCurWeight, mWeightUnit, CoffeeConfig.UNIT_G)));
            }

            // The ding plays once, on the sample whose second equals the saved target time; a
            // target of 0 disables it.
            if (mLastSecond == mTime && mLastSecond > 0 && mTime > 0) {
                startAlertVoice();
            }
            // The ring's maximum matches initData: the planned water, or 500 g, converted to
            // mWeightUnit, with the current weight as progress.
            if (mWaterWeight > 0) {
                binding.cbcvBrew.setValue(CoffeeUtil.getWeightValue(mWaterWeight, CoffeeConfig.UNIT_G, mWeightUnit), mCurWeight);
            } else {
                binding.cbcvBrew.setValue(CoffeeUtil.getWeightValue(500, CoffeeConfig.UNIT_G, mWeightUnit), mCurWeight);
            }

        }
    }

    /**
     * Updates mCurWeight from each scale result and, once brewing has started, shows it and checks
     * it against the planned water weight.
     */
    private void refreshResult(CoffeeMcuResultBean bean) {
        mWeightUnit = bean.getWeightUnit();
        float weightValue = CoffeeUtil.getWeightValue(bean.getWeight(), bean.getWeightUnit(), mWeightUnit);
        // Negative readings, such as those after taring, are shown and recorded as 0.
        if (weightValue < 0) {
            weightValue = 0;
        }
        mCurWeight = weightValue;
        if (mLastSecond >= 0) { //开始手冲后才允许去加载它
            binding.tvBrewWaterWeightValue.setText(CoffeeUtil.getWeightStrNoUnit(weightValue, bean.getWeightUnit(), mWeightUnit));
            binding.tvBrewSimpleWater.setText(CoffeeUtil.getWeightStrNoUnit(weightValue, bean.getWeightUnit(), mWeightUnit) + CoffeeUtil.getWeightUnitStr(mWeightUnit));

            if (mWaterWeight > 0) {

                // The target is converted from grams to the current unit before comparing, so a
                // 300 g plan still matches a reading in another unit.
                if (mCurWeight > CoffeeUtil.getWeightValue(mWaterWeight, CoffeeConfig.UNIT_G, mWeightUnit)) {
                    //如果大于合理值
                    if (SPCoffee.getSoundApp()) {
                        // The alert loops while over target; dropping back to or below it stops
                        // the player. Both only act while the app sound setting is on.
                        checkAlert();
                    }
                } else {
                    if (SPCoffee.getSoundApp()) {
                        stopAlertWeightVoice();
                    }
                }
            }

        }
    }

    /**
     * Shifts the raw integer by 'decimals' tenths, then rounds half up to that many places, e.g.
     * 1234 with 2 gives 12.34.
     */
    private float getPreFloat(int value, int decimals) {
        float val = value;
        for (int i = 0; i < decimals; i++) {
            val /= 10;
        }
        return getPreFloat(val, decimals);
    }

    private float getPreFloat(float value, int decimals) {
        // new BigDecimal(float) keeps the float's exact binary value, and setScale then rounds it
        // half up to the requested decimals.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(decimals, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }


    /**
     * Starts the alert only while the activity is still alive. If sound is off, a playing alert is
     * stopped and released.
     */
    private void checkAlert() {
        if (SPCoffee.getSoundApp()) {
            if (!isFinishing() && !isDestroyed()) {
                startAlertWeightVoice();
            }
        } else {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

    }

    /**
     * At most one alert player exists: if one is already set, nothing happens, so calls repeated
     * every sample do not stack sounds.
     */
    private void startAlertWeightVoice() {
        try {
            if (mMediaPlayer == null) {
                AssetManager asset = mContext.getAssets();
                AssetFileDescriptor afd = asset.openFd("coffee_alert.mp3");
                mMediaPlayer = new MediaPlayer();
                // The asset is read from its offset and length within the APK file, and the
                // descriptor can be closed once the data source is set.
                mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // Looping keeps the alert sounding until stopAlertWeightVoice releases it.
                mMediaPlayer.setLooping(true);
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                    // 播放结束监听
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.reset();
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Nulling the field after release lets the next over-target reading create a new player.
     */
    private void stopAlertWeightVoice() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * One-shot ding on a new player each call, released once it has played; errors are ignored.
     */
    private void startAlertVoice() {
        try {
            AssetManager asset = mContext.getAssets();
            AssetFileDescriptor afd = asset.openFd("coffee_ding.wav");
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Each ding player releases itself when playback completes, so nothing needs to keep a
            // reference to it.
            mp.setOnCompletionListener(MediaPlayer::release);
            if (!mp.isPlaying()) {
                mp.prepare();
                mp.start();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CoffeeScaleData.getInstance() != null) {
            CoffeeScaleData.getInstance().setOnBrewDataListener(null);
        }
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up so the default handling never closes the screen; it
        // acts only on key up, with the same confirmation as the back icon.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (mLastSecond >= 0) {
                    DialogUtil.showTipsDialog(this, getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_record_stopRecording),
                            getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_record_stopRecordingTips),
                            getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_confirm_ding), getResources().getString(com.solretro.ailink.modulecoffeescale.R.string.coffee_cancel), new DialogUtil.DialogListener() {
                                @Override
                                public void onConfirm() {
                                    endDripAnim();
                                    mNeedAlert = false;
                                    CoffeeBrewUtil.setIsReceiveData(false);
                                    binding.graphBrew.clearData();
                                    CoffeeBrewUtil.init();
                                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_BREW_BREAK"));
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
        }
        return super.dispatchKeyEvent(event);
    }


}
