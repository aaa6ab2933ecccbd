/*
 * Runs a coffee scale screen that shows live weight, a flow rate worked out from successive weight
 * readings, a brew timer and the Bluetooth link status. The timer ticks on a main-looper Handler
 * that re-posts itself every second and works out elapsed seconds from a start timestamp. Each
 * local start, pause or reset is pushed to the scale through CoffeeScaleData.setTiming, and timing
 * reports from the scale overwrite the local state in refreshMcuTime. Local broadcasts bring in
 * link status and unit changes, and send out connect, pot, brew-mode and timing requests. The
 * activity registers as the scale's data listener only after a connect-success status arrives.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.L;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

/**
 * Acts as the click handler for its own controls and as the listener for zero, timing and weight
 * callbacks from CoffeeScaleData.
 */
public class CoffeeScaleNewActivity extends BaseActivity implements View.OnClickListener, CoffeeScaleData.OnScaleDataListener {

    private ConstraintLayout cons_top;
    private ImageView iv_back;
    private TextView tv_scale;
    private ImageView iv_battery;
    private TextView tv_battery;
    private ConstraintLayout cons_ble_status;
    private ImageView iv_ble_status;
    private TextView tv_ble_status;
    private ImageView iv_reset;
    private ImageView iv_play;
    private ImageView iv_zero;
    private TextView tv_time;
    private ImageView iv_coffee;
    private TextView tv_weight;
    private TextView tv_zero;
    private TextView tv_out_of_range;
    private ConstraintLayout cons_timing;
    private ConstraintLayout cons_scale_error;
    private TextView tv_scale_weight_tag;
    private TextView tv_scale_weight;
    private TextView tv_scale_speed_tag;
    private TextView tv_scale_speed;

    private LinearLayoutCompat line_reset;
    private LinearLayoutCompat line_play;
    /**
     * Created on first use in setBleStatus and reused for every later rotating status.
     */
    private RotateAnimation mRotateAnimation;
    private LinearLayoutCompat line_zero;

    /**
     * True while the timer is stopped, so the first tap on play starts it. The op value sent to
     * the scale follows it: 1 while running, 2 while paused, and 3 on reset.
     */
    private boolean mCurIsPause = true;
    /**
     * Wall-clock millis at which elapsed time would be zero, and 0 after a reset. Resuming
     * back-dates it by mSecond so the count carries on from where it stopped.
     */
    private long mStartTime = 0;
    /**
     * Last elapsed seconds computed or reported. It is what refreshTime draws and what setTiming
     * sends.
     */
    private int mSecond = 0;

    /**
     * Every message handled here ends in refreshTime, so TIMING_PAUSE and TIMING_REFRESH also
     * redraw the time. The null checks matter because onDestroy sets mHandler to null while
     * callbacks may still be in flight.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMING_PAUSE:
                    if (mHandler != null) {
                        mHandler.removeMessages(TIMING_START);
                    }
                    break;
                case TIMING_START:
                    // Elapsed time comes from the timestamp rather than from counting ticks, so a
                    // late message cannot make the display drift.
                    mSecond = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                    if (mHandler != null) {
                        // Removing any pending TIMING_START before posting the next one keeps a
                        // single tick chain, even if a start was already queued.
                        mHandler.removeMessages(TIMING_START);
                        mHandler.sendEmptyMessageDelayed(TIMING_START, 1000);
                    }
                    if (CoffeeScaleData.getInstance() != null) {
                        // Reports each tick to the scale, sending op 1 while running and 2 if the
                        // pause flag is already set.
                        CoffeeScaleData.getInstance().setTiming(mSecond, 0, mCurIsPause ? 2 : 1);
                    }
                    break;
            }
            refreshTime(mSecond);
        }
    };
    private static final int TIMING_START = 100;
    private static final int TIMING_PAUSE = 101;
    /**
     * This one has no case in the switch, so it only triggers the final redraw.
     */
    private static final int TIMING_REFRESH = 102;
    /**
     * Previous clamped weight, used as the baseline for the flow-rate calculation in
     * refreshResult.
     */
    private float mLastSecondWeight = 0.0f;
    private float mCurSecondWeight = 0.0f;

    /**
     * A status broadcast without the extra passes -1 to setBleStatus. A unit-change broadcast only
     * relabels the captions, and the weight text itself updates on the next reading.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "BROADCAST_ACTION_BLE_STATUS":
                        int ble_status = intent.getIntExtra("BROADCAST_BLE_STATUS", -1);
                        setBleStatus(ble_status);
                        break;
                    case "BROADCAST_ACTION_SET_WEIGHT_UNIT":
                        reFreshUnit();
                        break;
                }
            }
        }
    };

    /**
     * Fills the weight and flow-rate captions with the text for the stored unit. It runs at
     * creation, on a unit broadcast and on every weight reading.
     */
    private void reFreshUnit() {
        tv_scale_weight_tag.setText(String.format(getString(R.string.coffee_weight_and_unit_format), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
        tv_scale_speed_tag.setText(String.format(getString(R.string.coffee_flow_rate_and_unit_format), CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_scale);

        cons_top = findViewById(R.id.cons_top);
        iv_back = findViewById(R.id.iv_back);
        tv_scale = findViewById(R.id.tv_scale);
        iv_battery = findViewById(R.id.iv_battery);
        tv_battery = findViewById(R.id.tv_battery);
        cons_ble_status = findViewById(R.id.cons_ble_status);
        iv_ble_status = findViewById(R.id.iv_ble_status);
        tv_ble_status = findViewById(R.id.tv_ble_status);
        iv_reset = findViewById(R.id.iv_reset);
        iv_play = findViewById(R.id.iv_play);
        iv_zero = findViewById(R.id.iv_zero);
        tv_time = findViewById(R.id.tv_time);
        iv_coffee = findViewById(R.id.iv_coffee);
        tv_weight = findViewById(R.id.tv_weight);
        tv_zero = findViewById(R.id.tv_zero);
        tv_out_of_range = findViewById(R.id.tv_out_of_range);
        cons_timing = findViewById(R.id.cons_timing);
        // Pushes the top bar down through ScreenUtil, and the window stays awake while this screen
        // is shown.
        ScreenUtil.setViewTopMargin(cons_top);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        iv_back.setOnClickListener(this);
        tv_scale.setOnClickListener(this);
        cons_ble_status.setOnClickListener(this);
        iv_reset.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        iv_zero.setOnClickListener(this);
        line_reset = findViewById(R.id.line_reset);
        line_play = findViewById(R.id.line_play);
        line_zero = findViewById(R.id.line_zero);
        cons_scale_error = findViewById(R.id.cons_scale_error);
        tv_scale_weight_tag = findViewById(R.id.tv_scale_weight_tag);
        tv_scale_weight = findViewById(R.id.tv_scale_weight);
        tv_scale_speed_tag = findViewById(R.id.tv_scale_speed_tag);
        tv_scale_speed = findViewById(R.id.tv_scale_speed);

        // Draws an initial zero weight, taken as grams and converted to the stored unit. The unit
        // suffix is sized 26 dp through AbsoluteSizeSpan, which gets the same layout refreshResult
        // uses for live values.
        String resultStr = CoffeeUtil.getWeightValueStr(0, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit());
        String unitStr = CoffeeUtil.getWeightUnitStr(SPCoffee.getWeightUnit());
        String weightText = resultStr + unitStr;
        int start = weightText.indexOf(unitStr);
        int end = start + unitStr.length();
        SpannableString spannableString = new SpannableString(weightText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(26, true);
        spannableString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_weight.setText(spannableString);
        // Shows or hides the timer controls by the flag stored for the current device, before any
        // link status has arrived.
        refreshSupportPositiveTiming();

        reFreshUnit();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_BLE_STATUS");
        intentFilter.addAction("BROADCAST_ACTION_SET_WEIGHT_UNIT");
        // The receiver registered here is unregistered in onDestroy. The permission-check request
        // goes out only after registration.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
        Intent permInt = new Intent("BROADCAST_ACTION_CHECK_PERMISSION");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(permInt);
    }

    @Override
    public void onDestroy() {
        // On close, sends timing op 3 with zero seconds and then brew mode 0. This undoes the brew
        // mode 1 that setBleStatus broadcasts on connect.
        Intent set_timing = new Intent("BROADCAST_ACTION_SET_TIMING");
        set_timing.putExtra("BROADCAST_TIMING_SECOND", 0);
        set_timing.putExtra("BROADCAST_TIMING_TYPE", 0);
        set_timing.putExtra("BROADCAST_TIMING_OP", 3);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(set_timing);

        Intent intent = new Intent("BROADCAST_ACTION_SET_BREW_MODE");
        intent.putExtra("BROADCAST_BREW_MODE", 0);
        intent.putExtra("BROADCAST_CAN_TOUCH", 1);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        // The scale link outlives this screen: it lets go of it.
        if (CoffeeScaleData.getInstance() != null) {
            CoffeeScaleData.getInstance().setOnScaleDataListener(null);
        }
        // Pending ticks are dropped before the handler is set to null. Later scale callbacks see
        // null and skip posting.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBack();
        } else if (id == R.id.tv_scale) {
            // Choosing a pot other than the plain scale stores it as current and adds it to
            // history. It then opens CoffeePotActivity, closes this screen and broadcasts SET_POT.
            DialogUtil.showSelectPotDialog(CoffeeScaleNewActivity.this, CoffeeConfig.POT_WEIGHTING, new DialogUtil.DialogListener() {
                @Override
                public void onInteger(int value) {
                    // Picking the plain scale (pot 0) keeps this screen as is.
                    if (value == CoffeeConfig.POT_WEIGHTING) {
                        return;
                    }

                    SPCoffee.setCurPotId(value);
                    SPCoffee.addHistoryPot(value);
                    Intent intent = new Intent(mContext, CoffeePotActivity.class);
                    startActivity(intent);
                    finish();
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_SET_POT"));
                }
            });
        } else if (id == R.id.cons_ble_status) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_CLICK_CONNECT"));
        } else if (id == R.id.iv_reset) {
            // Reset clears the time and marks the timer paused. The TIMING_PAUSE message stops the
            // tick chain and redraws "00:00", and the scale gets op 3.
            mStartTime = 0;
            mSecond = 0;
            mCurIsPause = true;
            mHandler.sendEmptyMessage(TIMING_PAUSE);
            if (CoffeeScaleData.getInstance() != null) {
                CoffeeScaleData.getInstance().setTiming(mSecond, 0, 3);
            }
            iv_play.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gocofe_home_brew_star_ic));
        } else if (id == R.id.iv_play) {
            // The play branch tests the state from before the tap, because mCurIsPause is flipped
            // only after both branches run.
            if (mStartTime == 0L) {
                mStartTime = System.currentTimeMillis();
            }
            if (mCurIsPause) {
                // Resuming back-dates the start by the seconds already counted. For example,
                // paused at 42, mStartTime becomes now minus 42000 ms, so the tick one second
                // later computes 43.
                mStartTime = System.currentTimeMillis() - ((long) mSecond * 1000);
                mHandler.removeMessages(TIMING_START);
                mHandler.sendEmptyMessageDelayed(TIMING_START, 1000);
                if (CoffeeScaleData.getInstance() != null) {
                    CoffeeScaleData.getInstance().setTiming(mSecond, 0, 1);
                }
                iv_play.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gocofe_home_brew_stop_ic));
            } else {
                // Pausing only stops the tick chain, and mSecond keeps its value so a later resume
                // continues from it.
                mHandler.sendEmptyMessage(TIMING_PAUSE);
                if (CoffeeScaleData.getInstance() != null) {
                    CoffeeScaleData.getInstance().setTiming(mSecond, 0, 2);
                }
                iv_play.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gocofe_home_brew_star_ic));
            }
            mCurIsPause = !mCurIsPause;
        } else if (id == R.id.iv_zero) {
            if (CoffeeScaleData.getInstance() != null) {
                CoffeeScaleData.getInstance().setZero();
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * While paused, it closes at once. While running, it asks first, and only the dialog's confirm
     * callback closes the screen.
     */
    private void onBack() {
        if (mCurIsPause) {
            finish();
        } else {
            DialogUtil.showTipsDialog(CoffeeScaleNewActivity.this, getString(R.string.coffee_remind),
                    getString(R.string.coffee_confirm_reset_timing),
                    getString(R.string.coffee_confirm_ding),
                    getString(R.string.coffee_cancel), new DialogUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        }
    }

    /**
     * Does nothing when no current MAC is stored, so the views keep the visibility they had. A
     * stored flag of 1 shows the timer, reset and play controls, and any other value removes them.
     */
    private void refreshSupportPositiveTiming() {
        String curMac = SPCoffee.getCurMac();
        if (!TextUtils.isEmpty(curMac)) {
            if (SPCoffee.getSupportPositiveTiming(curMac) == 1) {
                cons_timing.setVisibility(View.VISIBLE);
                line_reset.setVisibility(View.VISIBLE);
                line_play.setVisibility(View.VISIBLE);
            } else {
                cons_timing.setVisibility(View.GONE);
                line_reset.setVisibility(View.GONE);
                line_play.setVisibility(View.GONE);
            }
        }
    }

    public void setBleStatus(int ble_status) {
        // Status 5: connected, so listen for scale data and sync the timer state
        if (ble_status == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS) {
            refreshSupportPositiveTiming();
            if (CoffeeScaleData.getInstance() != null) {
                CoffeeScaleData.getInstance().setOnScaleDataListener(CoffeeScaleNewActivity.this);
                CoffeeScaleData.getInstance().setTiming(mSecond, 0, mCurIsPause ? 2 : 1);
            }

            // The zero button is usable only on connect success. Every other status dims it to
            // half alpha and disables it.
            iv_zero.setEnabled(true);
            iv_zero.setAlpha(1.0f);
        } else {
            iv_zero.setEnabled(false);
            iv_zero.setAlpha(0.5f);
        }

        // The status bean supplies the text, icon and rotate and connected flags. A null text
        // hides the bar with INVISIBLE, so it still holds its space.
        if (cons_ble_status != null) {
            CoffeeBleBean ble = CoffeeUtil.getBleBean(ble_status);
            if (ble.getText() != null) {
                cons_ble_status.setVisibility(View.VISIBLE);
                tv_ble_status.setText(ble.getText());
                iv_ble_status.setImageDrawable(ble.getImg());
                if (ble.isRotate()) {
                    if (mRotateAnimation == null) {
                        // One linear full turn per second around the icon's centre, repeating
                        // until a non-rotating status clears it.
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
                cons_ble_status.setVisibility(View.INVISIBLE);
            }

            // The battery views are hidden for every status that does not rotate, whether or not
            // the bar itself is shown.
            if (!ble.isRotate()) {
                tv_battery.setVisibility(View.INVISIBLE);
                iv_battery.setVisibility(View.INVISIBLE);
            }

            tv_zero.setEnabled(ble.isConnected());

            // While connected, asks for brew mode 1 with touch allowed, and onDestroy sets the
            // mode back to 0.
            if (ble.isConnected()) {
                Intent intent = new Intent("BROADCAST_ACTION_SET_BREW_MODE");
                intent.putExtra("BROADCAST_BREW_MODE", 1);
                intent.putExtra("BROADCAST_CAN_TOUCH", 1);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        }
    }

    private void refreshTime(int second) {
        // Formats as mm:ss with zero padding, so 125 s shows "02:05"; 0 shows "00:00" directly.
        // From one hour on, hh: comes first: 3725 s shows "01:02:05".
        if (second == 0) {
            tv_time.setText("00:00");
        } else {
            long hour;
            long min;
            long sec;
            hour = second / 3600;
            min = (second % 3600 / 60);
            sec = (second % 60);
            String h = "";
            String m = "";
            String s = "";
            // Hours of ten or more are not padded, so 36000 s shows "10:00:00".
            if (hour >= 10) {
                h = hour + ":";
            } else if (hour > 0) {
                h = "0" + hour + ":";
            }
            if (min >= 10) {
                m = String.valueOf(min);
            } else {
                m = "0" + min;
            }
            if (sec >= 10) {
                s = String.valueOf(sec);
            } else {
                s = "0" + sec;
            }
            String text = h + m + ":" + s;
            tv_time.setText(text);
        }
    }

    @Override
    public void onSetZero(int result) {
        // Only a result of 0 is logged, and other results are ignored.
        if (result == 0) {
            L.i("归零成功");
        }
    }

    @Override
    public void onTiming(int sec, int recordNo, int cmd) {
        L.i("MCU上发计时：" + sec + "，type：" + recordNo + "，op：" + cmd);
        if (recordNo == 1) return;

        refreshMcuTime(sec, cmd);
    }

    /**
     * Takes the scale's second count and back-dates mStartTime, so local ticks continue from it.
     * For example, sec 30 with cmd 1 while paused starts ticking, and the next tick shows 31.
     */
    private void refreshMcuTime(int sec, int cmd) {
        mSecond = sec;
        mStartTime = System.currentTimeMillis() - ((long) mSecond * 1000);
        if (cmd == 1) {
            // The tick chain is restarted only when coming out of a pause. A running chain is left
            // as it is, so each report does not shift its one-second phase.
            if (mCurIsPause) {
                mCurIsPause = false;
                if (mHandler != null) {
                    mHandler.removeMessages(TIMING_START);
                    mHandler.sendEmptyMessageDelayed(TIMING_START, 1000);
                }
            }
            iv_play.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gocofe_home_brew_stop_ic));
            if (mHandler != null) {
                // Redraws the reported time at once instead of waiting up to a second for the next
                // tick.
                mHandler.sendEmptyMessage(TIMING_REFRESH);
            }
        } else {
            // Any cmd other than 1 counts as a pause, and the queued TIMING_PAUSE removes the
            // ticks and redraws.
            mCurIsPause = true;
            iv_play.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gocofe_home_brew_star_ic));
            if (mHandler != null) {
                mHandler.sendEmptyMessage(TIMING_PAUSE);
            }
        }
    }

    @Override
    public void onWeightResult(int weightType, int weightUnit, int weightDecimal, int weightSource,
                               float weight, int timing,
                               int timingOp, int brewStatus, float powder, int err) {
        // The timing, timing op, brew status and powder values go into the bean's
        // temperature-named setters. refreshResult reads only weight, unit and err from the bean.
        CoffeeMcuResultBean resultBean = new CoffeeMcuResultBean();
        resultBean.setWeightType(weightType);
        resultBean.setWeightUnit(weightUnit);
        resultBean.setWeightDecimal(weightDecimal);
        resultBean.setWeightSource(weightSource);
        resultBean.setWeight(weight);
        resultBean.setTempUnit(timing);
        resultBean.setTempDecimal(timingOp);
        resultBean.setTempSource(brewStatus);
        resultBean.setTemp(powder);
        resultBean.setErr(err);
        refreshResult(resultBean);
    }

    private void refreshResult(CoffeeMcuResultBean resultBean) {
        float weight = resultBean.getWeight();
        int weightUnit = resultBean.getWeightUnit();

        // The unit reported by the scale becomes the stored preference before the captions and the
        // conversion below read it back.
        SPCoffee.setWeightUnit(weightUnit);

        reFreshUnit();

        float weightV = CoffeeUtil.getWeightValue(weight, weightUnit, SPCoffee.getWeightUnit());
        String resultStr = CoffeeUtil.getWeightValueStr(weight, weightUnit, SPCoffee.getWeightUnit());
        String unitStr = CoffeeUtil.getWeightUnitStr(weightUnit);
        String weightText = resultStr + unitStr;
        int start = weightText.indexOf(unitStr);
        int end = start + unitStr.length();
        SpannableString spannableString = new SpannableString(weightText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(26, true);
        spannableString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Negative readings are shown as a flow baseline of zero. The weight text still uses the
        // unclamped string.
        if (weightV < 0) {
            weightV = 0;
        }
        mCurSecondWeight = weightV;
        // A flow rate is recomputed only when the weight changes. The gain is divided by 0.3 and
        // rounded to one decimal, so going from 10.0 to 10.6 shows 2.0. A drop shows 0.0 and still
        // moves the baseline down.
        if (weightV >= 0 && weightV != mLastSecondWeight) {
            float weightGain = weightV - mLastSecondWeight;
            mLastSecondWeight = weightV;
            if (weightGain < 0) {
                tv_scale_speed.setText("0.0");
            } else {
                tv_scale_speed.setText(String.valueOf(Math.round(weightGain / 0.3f * 10.0f) / 10.0f));
            }
        } else if (weightV == 0) {
            mLastSecondWeight = 0;
            tv_scale_speed.setText("0.0");
        }
        int err = resultBean.getErr();
        // An err of 1 replaces the weight with red "Error" and shows the out-of-range and error
        // views. The small weight readout is not updated then, so it keeps its last value.
        if (err == 1) {
            tv_weight.setText("Error");
            tv_weight.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeColorRed));
            tv_out_of_range.setVisibility(View.VISIBLE);
            cons_scale_error.setVisibility(View.VISIBLE);
        } else {
            tv_weight.setText(spannableString);
            tv_weight.setTextColor(ContextCompat.getColor(mContext, R.color.coffeeBlackTextColor));
            tv_out_of_range.setVisibility(View.INVISIBLE);
            cons_scale_error.setVisibility(View.INVISIBLE);
            tv_scale_weight.setText(resultStr);
        }
    }
}
