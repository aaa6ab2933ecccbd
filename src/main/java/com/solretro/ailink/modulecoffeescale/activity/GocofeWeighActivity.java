/*
 * Shows a connected coffee scale's live weight and flow rate, runs a brew timer, and plots the
 * readings on a graph. Scale frames arrive through the CoffeeScaleData listener callbacks, which
 * report weight, timing, tare and mode; local broadcasts bring Bluetooth status and unit changes.
 * While timing runs, a main-looper Handler ticks once a second, sends the elapsed second to the
 * scale and calls refreshTime. refreshTime records second, weight and speed in CoffeeBrewUtil and
 * redraws the graph. The timer fields are shared by the buttons, the scale's timing reports and
 * the handler, so either side can start, pause or reset the timer. On destroy the screen
 * broadcasts a timing reset and brew mode 0, then detaches from the scale.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.databinding.ActivityGocofeWeighBinding;
import com.solretro.ailink.modulecoffeescale.dialog.DisConnectTipDialog;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.L;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.viewmodel.GocofeWeighViewModel;

import java.util.Locale;

public class GocofeWeighActivity extends BaseActivity implements CoffeeScaleData.OnScaleDataListener {

    /**
     * Message codes for mHandler. TIMING_REFRESH has no case of its own, so it only reaches the
     * refreshTime call after the switch.
     */
    private static final int TIMING_START = 100;
    private static final int TIMING_PAUSE = 101;
    private static final int TIMING_REFRESH = 102;
    private static final int TIMING_RESET = 103;

    private ActivityGocofeWeighBinding binding;
    private GocofeWeighViewModel viewModel;
    /**
     * True while the timer is stopped, whether paused or never started. Back exits without asking
     * only in this state.
     */
    private boolean mCurIsPause = true;
    /**
     * Stops a reset reported by the scale from sending TIMING_RESET more than once. It is cleared
     * only when timing runs or pauses with a nonzero second.
     */
    private boolean mCurIsReset = true;

    /**
     * Wall-clock time at which timing would have started had it never paused. mSecond is always
     * derived as (now - mStartTime) / 1000.
     */
    private long mStartTime = 0;
    private int mSecond = 0;
    /**
     * mLastSecondWeight is the base for the next speed difference. mCurSecondWeight is the latest
     * clamped weight, which each tick records into CoffeeBrewUtil.
     */
    private float mLastSecondWeight = 0;
    private float mCurSecondWeight = 0;

    private DisConnectTipDialog mDisTipDialog;
    private RotateAnimation mRotateAnimation;

    /**
     * 计时器，用于刷新计时
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Seconds are recomputed from the wall clock rather than counted per tick, so a
                // late message does not drift. Example: mStartTime 12 400 ms ago gives mSecond 12.
                case TIMING_START:
                    //当前时间
                    long curTime = System.currentTimeMillis();
                    //时间差
                    long diffTime = curTime - mStartTime;
                    //秒
                    mSecond = (int) (diffTime / 1000);
                    //定时发送消息
                    if (mHandler != null) {
                        // Removing before re-posting keeps at most one tick pending, even when a
                        // start arrives from both the button and the scale.
                        mHandler.removeMessages(TIMING_START);
                        mHandler.sendEmptyMessageDelayed(TIMING_START, 1000);
                    }
                    if (CoffeeScaleData.getInstance() != null) {
                        // Reports the current second to the scale on every tick, with op 1 while
                        // running and 2 while paused.
                        CoffeeScaleData.getInstance().setTiming(mSecond, 0, mCurIsPause ? 2 : 1);
                    }
                    break;
                // Only cancels the pending tick. mSecond keeps its value, so a resume continues
                // from there.
                case TIMING_PAUSE:
                    if (mHandler != null) {
                        mHandler.removeMessages(TIMING_START);
                    }
                    break;
                // Tells the scale to reset (op 3) using the current mSecond, which the callers
                // have already set to 0.
                case TIMING_RESET:
                    if (mHandler != null) {
                        mHandler.removeMessages(TIMING_RESET);
                    }
                    if (CoffeeScaleData.getInstance() != null) {
                        CoffeeScaleData.getInstance().setTiming(mSecond, 0, 3);
                    }
                    break;
            }
            // Runs for every message code, so a pause, refresh or reset also redraws the time.
            // With mSecond 0 it shows 00:00.
            refreshTime(mSecond);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGocofeWeighBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        binding.tvSpeedUnit.setText(String.format(Locale.US, "%s/s", CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
        binding.tvWeightTag.setText(String.format(Locale.US, getString(R.string.coffee_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));

        binding.ivBack.setOnClickListener(v -> onBack());

        // Reset button: stops the timer at 0, tells the scale op 3, and clears the recorded brew
        // and the graph.
        binding.lineReset.setOnClickListener(v -> {
            //设置计时器
            mStartTime = 0;
            mSecond = 0;
            mCurIsPause = true;
            // The message is only posted here. When the handler runs it, refreshTime(0) adds a
            // zero point after the data below has been cleared.
            mHandler.sendEmptyMessage(TIMING_PAUSE);
            if (CoffeeScaleData.getInstance() != null) {
                CoffeeScaleData.getInstance().setTiming(mSecond, 0, 3);
                isTiming(false);
            } else {
                isTiming(false);
            }
            binding.tvWeighTiming.setText(getString(R.string.coffee_timing));

            //清除数据
            CoffeeBrewUtil.setIsReceiveData(false);
            CoffeeBrewUtil.init();
            //清除图表
            binding.graphWeigh.clearData();
            //重置下timing
            binding.graphWeigh.setRealTime(0);
        });

        // Start/pause toggle. The branch tests the old mCurIsPause, which is flipped only after
        // both branches.
        binding.lineTime.setOnClickListener(v -> {
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }
            if (mCurIsPause) {
                //开始计时
                mStartTime = System.currentTimeMillis() - mSecond * 1000L;
                mHandler.removeMessages(TIMING_START);
                // The first tick comes one second after start, not at once.
                mHandler.sendEmptyMessageDelayed(TIMING_START, 1000);
                //设置可获取数据
                CoffeeBrewUtil.setIsReceiveData(true);

                if (CoffeeScaleData.getInstance() != null) {
                    CoffeeScaleData.getInstance().setTiming(mSecond, 0, 1);
                }
                isTiming(true);
                binding.tvWeighTiming.setText(getString(R.string.coffee_timing));
            } else {
                //暂停计时
                mHandler.sendEmptyMessage(TIMING_PAUSE);
                //暂停获取数据
                CoffeeBrewUtil.setIsReceiveData(false);
                if (CoffeeScaleData.getInstance() != null) {
                    CoffeeScaleData.getInstance().setTiming(mSecond, 0, 2);
                }
                binding.tvWeighTiming.setText(getString(R.string.coffee_paused_txt));
            }
            mCurIsPause = !mCurIsPause;
        });

        // Tare button: asks the scale to zero. The result comes back through onSetZero.
        binding.linePeel.setOnClickListener(v -> {
            if (CoffeeScaleData.getInstance() != null) {
                CoffeeScaleData.getInstance().setZero();
            }
        });
    }

    private void initData() {
        // Keeps the screen on for as long as this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = new ViewModelProvider(this).get(GocofeWeighViewModel.class);
        viewModel.bleStateData.observe(this, bleStatus -> {

        });

        // Starts by showing 0 g converted into the saved unit, until the first weight frame
        // arrives.
        String weightStr = CoffeeUtil.getWeightValueStr(0, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit());
        String unitStr = CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit());
        binding.tvWeight.setText(weightStr);
        binding.tvWeightTag.setText(String.format(Locale.US, getString(R.string.coffee_weight_and_unit_format), unitStr));

        refreshSupportPositiveTiming();
        reFreshUnit();

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Receiving depends on these action strings matching the ones the senders use exactly.
        intentFilter.addAction("BROADCAST_ACTION_BLE_STATUS");
        intentFilter.addAction("BROADCAST_ACTION_SET_WEIGHT_UNIT");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        //发送检查权限的广播
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_CHECK_PERMISSION"));

        CoffeeBrewUtil.init();
    }

    /**
     * Enables tare and timing only when the saved device reports positive-timing support (value
     * 1). With no saved MAC the controls keep their state.
     */
    private void refreshSupportPositiveTiming() {
        String curMac = SPCoffee.getCurMac();
        if (!TextUtils.isEmpty(curMac)) {
            if (SPCoffee.getSupportPositiveTiming(curMac) == 1) {
                binding.linePeel.setEnabled(true);
                binding.lineTime.setEnabled(true);
                isTimeAble(true);
            } else {
                binding.linePeel.setEnabled(false);
                binding.lineTime.setEnabled(false);
                isTimeAble(false);
            }
        }
    }

    /**
     * 设置蓝牙状态
     */
    private void setBleStatus(int bleStatus) {
        if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS) {
            refreshSupportPositiveTiming();
            if (CoffeeScaleData.getInstance() != null) {
                CoffeeScaleData.getInstance().setOnScaleDataListener(this);
                CoffeeScaleData.getInstance().setTiming(mSecond, 0, mCurIsPause ? 2 : 1);
            }
            binding.linePeel.setEnabled(true);
            binding.linePeel.setAlpha(1f);
        } else {
            binding.linePeel.setEnabled(false);
            binding.linePeel.setAlpha(0.5f);
            binding.tvWeight.setText("--");
            if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECT_FAIL || bleStatus == CoffeeConfig.BLE_STATUS_BLE_NOT_OPEN) {
                showDisDialog();
            }
        }
        // The bean supplies the banner text, icon, spin flag and connected flag for the status. A
        // null text hides the banner.
        CoffeeBleBean bean = CoffeeUtil.getBleBean(bleStatus);
        if (bean.getText() != null) {
            binding.consBleStatus.setVisibility(View.VISIBLE);
            binding.tvBleStatus.setText(bean.getText());
            binding.ivBleStatus.setImageDrawable(bean.getImg());
            if (bean.isRotate()) {
                // Built once and reused: one full turn per second about the icon's centre, looping
                // forever at constant speed.
                if (mRotateAnimation == null) {
                    mRotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mRotateAnimation.setDuration(1000);
                    mRotateAnimation.setRepeatCount(Animation.INFINITE);
                    mRotateAnimation.setInterpolator(new LinearInterpolator());
                }
                binding.ivBleStatus.startAnimation(mRotateAnimation);
            } else {
                binding.ivBleStatus.clearAnimation();
            }
        } else {
            binding.consBleStatus.setVisibility(View.INVISIBLE);
        }
        // The final tare-button state comes from the bean and overrides the enable set above.
        binding.linePeel.setEnabled(bean.isConnected());
        if (bean.isConnected()) {
            // On connection, announces brew mode 1 with touch allowed. onDestroy sends mode 0 to
            // undo this.
            Intent intent = new Intent("BROADCAST_ACTION_SET_BREW_MODE");
            intent.putExtra("BROADCAST_BREW_MODE", 1);
            intent.putExtra("BROADCAST_CAN_TOUCH", 1);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }

    /**
     * At most one dialog exists at a time. Its dismiss callback clears the field so a later
     * disconnect can show a new one, and quit closes the screen.
     */
    private void showDisDialog() {
        if (mDisTipDialog == null) {
            mDisTipDialog = new DisConnectTipDialog(this, new DisConnectTipDialog.DialogClickListener() {
                @Override
                public void quit() {
                    finish();
                    if (mDisTipDialog != null) {
                        mDisTipDialog.cancel();
                    }
                }

                @Override
                public void dismiss() {
                    if (mDisTipDialog != null) {
                        mDisTipDialog = null;
                    }
                }
            });
            mDisTipDialog.show();
        }
    }

    /**
     * Updates unit labels and the graph's unit, and sets the graph's Y-axis maximum back to 320.
     * This runs on every weight frame as well as on unit broadcasts.
     */
    private void reFreshUnit() {
        binding.tvSpeedUnit.setText(String.format(Locale.US, "%s/s", CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
        binding.tvWeightTag.setText(String.format(Locale.US, getString(R.string.coffee_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
        binding.graphWeigh.setWeightUnit(SPCoffee.getWeightUnit());
        //重置曲线Y轴范围
        binding.graphWeigh.setRMaxValue(320);
    }

    /**
     * Second 0 shows 00:00 and records a (0, 0, 0) point without redrawing the graph. Otherwise it
     * shows zero-padded minutes and seconds, with hours dropped by the modulo: 754 gives 12:34,
     * and 3725 gives 02:05.
     */
    private void refreshTime(int second) {
        if (second == 0) {
            binding.tvTime.setText("00:00");
            CoffeeBrewUtil.add(0, 0, 0);
        } else {
            long minute = second % 3600 / 60;
            long sec = second % 60;
            String m = minute >= 10 ? String.valueOf(minute) : "0" + minute;
            String s = sec >= 10 ? String.valueOf(sec) : "0" + sec;
            binding.tvTime.setText(m + ":" + s);
            //数据记录
            CoffeeBrewUtil.add(second, mCurSecondWeight, speed);
            CoffeeBrewUtil.setBrewTime(second);
            //适配曲线数据
            binding.graphWeigh.setRealTime(second);
            // The graph reads speed from the left list and brew weight from the right list, both
            // taken from CoffeeBrewUtil.
            binding.graphWeigh.setLeftList(CoffeeBrewUtil.getSpeedList());
            binding.graphWeigh.setRightList(CoffeeBrewUtil.getBrewList());
            binding.graphWeigh.refresh();
        }
    }

    /**
     * 计时功能是否可用
     */
    private void isTimeAble(boolean able) {
        if (able) {
            binding.ivTiming.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.coffeeColorCyan)));
            binding.ivWeighZero.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.coffeeColorCyan)));
        } else {
            binding.ivTiming.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.pauseColor)));
            binding.ivWeighZero.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.pauseColor)));
        }
    }

    /**
     * 是否正在计时中
     */
    private void isTiming(boolean isTiming) {
        if (isTiming) {
            binding.lineTime.setSelected(true);
        } else {
            binding.lineTime.setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * A running timer needs confirmation before leaving, and confirming clears the recorded brew
     * and graph. A stopped timer exits at once.
     */
    private void onBack() {
        if (mCurIsPause) {
            finish();
        } else {
            DialogUtil.showTipsDialog(this, getString(R.string.coffee_remind),
                    getString(R.string.coffee_confirm_reset_timing),
                    getString(R.string.coffee_confirm_ding),
                    getString(R.string.coffee_cancel), new DialogUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            //设置不可获取数据
                            CoffeeBrewUtil.setIsReceiveData(false);
                            CoffeeBrewUtil.init();
                            //清除图表
                            binding.graphWeigh.clearData();
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        //重置计时
        Intent intent = new Intent("BROADCAST_ACTION_SET_TIMING");
        intent.putExtra("BROADCAST_TIMING_SECOND", 0);
        intent.putExtra("BROADCAST_TIMING_TYPE", 0);
        intent.putExtra("BROADCAST_TIMING_OP", 3);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        Intent brewModeIntent = new Intent("BROADCAST_ACTION_SET_BREW_MODE");
        brewModeIntent.putExtra("BROADCAST_BREW_MODE", 0);
        brewModeIntent.putExtra("BROADCAST_CAN_TOUCH", 1);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(brewModeIntent);
        //取消广播
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_EXIT_WEIGH"));
        // The scale link outlives this screen: it lets go of it.
        if (CoffeeScaleData.getInstance() != null) {
            CoffeeScaleData.getInstance().setOnScaleDataListener(null);
        }

        // Drops all pending ticks before nulling the handler. Callbacks that may still arrive
        // check mHandler for null first.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void onSetZero(int zeroResult) {
        if (zeroResult == 0) {
            L.i("归零成功");
        }
    }


    @Override
    public void onTiming(int seconds, int source, int op) {
        L.i("MCU上发计时：" + seconds + "，type：" + source + "，op：" + op);
        if (source == 1) {
            return;
        }
        if (source == 0 && op == 1) {//计时中
            CoffeeBrewUtil.setIsReceiveData(true);
        }
        refreshMcuTime(seconds, op);
    }

    private void refreshMcuTime(int seconds, int op) {
        // Adopts the scale's second and back-dates the start, so the local ticks continue from the
        // scale's count.
        mSecond = seconds;
        mStartTime = System.currentTimeMillis() - mSecond * 1000L;
        // Op 1 starts the local timer only if it was stopped. TIMING_REFRESH is always posted, so
        // the new second is drawn right away.
        if (op == 1) {//开始
            if (mCurIsPause) {
                mCurIsPause = false;
                mCurIsReset = false;
                isTiming(true);
                if (mStartTime == 0) {
                    mStartTime = System.currentTimeMillis();
                }
                binding.tvWeighTiming.setText(getString(R.string.coffee_timing));
                if (mHandler != null) {
                    mHandler.removeMessages(TIMING_START);
                    mHandler.sendEmptyMessageDelayed(TIMING_START, 1000);
                }
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessage(TIMING_REFRESH);
            }
        } else {
            // Any op other than 1 stops the local ticks.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(TIMING_PAUSE);
            }
            //不是暂停状态时，同步暂停给秤
            if (CoffeeScaleData.getInstance() != null && !mCurIsPause) {
                CoffeeScaleData.getInstance().setTiming(mSecond, 0, 2);
            }

            mCurIsPause = true;
            // A pause with a nonzero second keeps the timing button selected and shows the paused
            // label.
            if (op == 2 && seconds != 0) {
                if (seconds > 0) {
                    isTiming(true);
                }
                mCurIsReset = false;
                if (mHandler != null) {
                    mHandler.removeMessages(TIMING_START);
                }
                binding.tvWeighTiming.setText(getString(R.string.coffee_paused_txt));
            } else if (op == 3) {
                mStartTime = 0;
                mSecond = 0;
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(TIMING_PAUSE);
                    if (!mCurIsReset) {
                        mCurIsReset = true;
                        mHandler.sendEmptyMessage(TIMING_RESET);
                    }
                }
                isTiming(false);
                binding.tvWeighTiming.setText(getString(R.string.coffee_timing));
                //清除数据
                CoffeeBrewUtil.setIsReceiveData(false);
                CoffeeBrewUtil.init();
                //清除图表
                binding.graphWeigh.clearData();
            }
        }
    }

    private float speed = -1;

    /**
     * The frame's unit is saved as the app's weight unit on every frame, so labels and the graph
     * follow the scale's unit.
     */
    private void refreshResult(CoffeeMcuResultBean bean) {
        float weight = bean.getWeight();
        int weightUnit = bean.getWeightUnit();
        SPCoffee.setWeightUnit(weightUnit);

        reFreshUnit();

        //重量
        float weightValue = CoffeeUtil.getWeightValue(weight, weightUnit, SPCoffee.getWeightUnit());
        String weightStr = CoffeeUtil.getWeightValueStr(weight, weightUnit, SPCoffee.getWeightUnit());
        //重量不小于0
        if (weightValue < 0) {
            weightValue = 0;
        }
        mCurSecondWeight = weightValue;
        // Equal readings leave speed and the label unchanged, so flow comes from the change since
        // the last different weight. A reading of 0 re-bases the next difference at zero.
        if (weightValue < 0 || weightValue == mLastSecondWeight) {
            if (weightValue == 0) {
                mLastSecondWeight = 0;
                binding.tvSpeed.setText("0.0");
            }
        } else {
            // Weight gain per 300 ms frame divided by 0.3. Example: 10.0 then 12.5 gives
            // 2.5 / 0.3 = 8.3. A drop, such as a cup being lifted, is shown as 0.0.
            speed = (weightValue - mLastSecondWeight) / 0.3f;
            mLastSecondWeight = weightValue;
            if (speed < 0) {
                speed = 0;
                binding.tvSpeed.setText("0.0");
            } else {
                // The speed text changes only once the timer has counted at least one second.
                // Until then the label keeps its previous text.
                if (mSecond > 0) {
                    //保留一位小数
                    binding.tvSpeed.setText(String.valueOf((float) (Math.round(speed * 10)) / 10));
                }
            }
        }
        //错误类型
        int err = bean.getErr();
        // Error code 1 replaces the weight with red "Error". Any other code shows the formatted
        // weight and sets white again after an error.
        if (err == 1) {
            binding.tvWeight.setText("Error");
            //字体变成红色
            binding.tvWeight.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeColorRed));
        } else {
            binding.tvWeight.setText(weightStr);
            binding.tvWeight.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeColorWhite));
        }
    }

    @Override
    public void onWeightResult(int weightType, int weightUnit, int weightDecimalPoint, int weightResult,
                               float weight, int timing, int timingOp, int brewStatus,
                               float powder, int err) {
        // The timing, timingOp, brewStatus and powder values go into the bean's temperature
        // fields. refreshResult reads only weight, unit and err.
        CoffeeMcuResultBean bean = new CoffeeMcuResultBean();
        bean.setWeightType(weightType);
        bean.setWeightUnit(weightUnit);
        bean.setWeightDecimal(weightDecimalPoint);
        bean.setWeightSource(weightResult);
        bean.setWeight(weight);
        bean.setTempUnit(timing);
        bean.setTempDecimal(timingOp);
        bean.setTempSource(brewStatus);
        bean.setTemp(powder);
        bean.setErr(err);
        refreshResult(bean);
    }

    @Override
    public void currentMode(int scaleMode) {
        if (scaleMode != 1) {//模式不为1时退出
            if (mCurIsPause) {
                finish();
            } else {
                //设置不可获取数据
                CoffeeBrewUtil.setIsReceiveData(false);
                CoffeeBrewUtil.init();
                //清除图表
                binding.graphWeigh.clearData();
                finish();
            }
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "BROADCAST_ACTION_BLE_STATUS":
                        // A missing status extra arrives as -1 and takes setBleStatus's
                        // not-connected path.
                        setBleStatus(intent.getIntExtra("BROADCAST_BLE_STATUS", -1));
                        break;
                    case "BROADCAST_ACTION_SET_WEIGHT_UNIT":
                        // Only redraws the unit labels and graph unit. The displayed weight
                        // updates with the next frame.
                        reFreshUnit();
                        break;
                }
            }
        }
    };

    private boolean isAble = false;

}
