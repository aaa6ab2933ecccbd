/*
 * Shows a brewing settings panel where the user turns automatic water-injection timing on or off
 * with two selectable labels, and automatic stop timing with a switch. Both settings are read from
 * and written to SPCoffee. Each change is reported to the DialogClickListener using the value read
 * back from storage. The two tip labels only pass taps on to the listener, and cancelling the
 * dialog while it is shown tells the listener through dismiss().
 */
package com.solretro.ailink.modulecoffeescale.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

public class BrewSetDialog extends Dialog {

    /**
     * May be null, because every callback site checks it before use.
     */
    private DialogClickListener mDialogClickListener;
    private Context mContext;
    private View mDialogView;
    private Switch sw_auto_stop;
    private TextView tv_auto_water_tips, tv_auto_stop_tips, tv_auto_close, tv_auto_open;

    /**
     * The view is inflated and wired here, so the stored settings shown are those at construction
     * time. setCancelable(true) lets the back key reach the overridden cancel().
     */
    public BrewSetDialog(Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.MyDialog);
        mContext = context;
        mDialogClickListener = dialogClickListener;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_brew_setting, null);
        setContentView(mDialogView);
        setCancelable(true);
        initView();
    }

    private void initView() {
        tv_auto_water_tips = mDialogView.findViewById(R.id.tv_auto_water_tips);
        tv_auto_stop_tips = mDialogView.findViewById(R.id.tv_auto_stop_tips);
        tv_auto_close = mDialogView.findViewById(R.id.tv_auto_close);
        tv_auto_open = mDialogView.findViewById(R.id.tv_auto_open);
        sw_auto_stop = mDialogView.findViewById(R.id.sw_auto_stop);


        tv_auto_water_tips.setOnClickListener(v -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.autoWaterTips();
            }
        });

        tv_auto_stop_tips.setOnClickListener(v -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.autoStopTimingTips();
            }
        });

        // tv_auto_close and tv_auto_open work as a pair, and showAutoState keeps exactly one of
        // them selected to mirror the stored value.
        tv_auto_close.setOnClickListener(v -> {
            // Tapping the option that is already selected does nothing, so the setting is not
            // rewritten and the listener gets no repeated event.
            if (tv_auto_close.isSelected()) {
                return;
            }
            SPCoffee.setAutoWaterInjectionTiming(false);
            // The value is read back from SPCoffee rather than taken from the literal, so the view
            // and the callback both reflect what storage holds.
            showAutoState(SPCoffee.getAutoWaterInjectionTiming());
            if (mDialogClickListener != null) {
                mDialogClickListener.autoWaterListener(SPCoffee.getAutoWaterInjectionTiming());
            }
        });

        tv_auto_open.setOnClickListener(v -> {
            if (tv_auto_open.isSelected()) {
                return;
            }
            SPCoffee.setAutoWaterInjectionTiming(true);
            showAutoState(SPCoffee.getAutoWaterInjectionTiming());
            if (mDialogClickListener != null) {
                mDialogClickListener.autoWaterListener(SPCoffee.getAutoWaterInjectionTiming());
            }
        });

        boolean isWaterAuto = SPCoffee.getAutoWaterInjectionTiming();
        boolean isStopAuto = SPCoffee.getAutoStopTiming();
        // The initial state is set before the change listener is attached, so opening the dialog
        // neither writes the setting nor fires autoStopTimingListener.
        sw_auto_stop.setChecked(isStopAuto);
        sw_auto_stop.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SPCoffee.setAutoStopTiming(isChecked);
            if (mDialogClickListener != null) {
                mDialogClickListener.autoStopTimingListener(isChecked);
            }
        });

        showAutoState(isWaterAuto);

    }

    private void showAutoState(boolean isAuto) {
        if (isAuto) {
            tv_auto_open.setSelected(true);
            tv_auto_close.setSelected(false);
        } else {
            tv_auto_open.setSelected(false);
            tv_auto_close.setSelected(true);
        }

    }

    /**
     * Returns early if the dialog is already showing. Gravity and a 50 dp top offset, converted by
     * ScreenUtil.dip2px, are applied before super.show(). Any exception is printed and swallowed,
     * so a failed show leaves the dialog hidden without reaching the caller.
     */
    @Override
    public void show() {
        try {
            if (isShowing()) {
                return;
            }
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.TOP);
                WindowManager.LayoutParams params = window.getAttributes();
                params.y = ScreenUtil.dip2px(mContext, 50);
                window.setAttributes(params);
            }

            super.show();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (window != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    if (getWindow() != null) {
                        window.setAttributes(getWindow().getAttributes());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while showing, so repeated cancels report dismiss() once per showing. A direct
     * dismiss() call does not pass through here and does not notify the listener.
     */
    @Override
    public void cancel() {
        try {
            if (isShowing()) {
                super.cancel();
                if (mDialogClickListener != null) {
                    mDialogClickListener.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback defaults to a no-op, so a listener overrides only the ones it needs.
     */
    public interface DialogClickListener {
        default void dismiss() {

        }

        default void autoWaterTips() {

        }

        default void autoStopTimingTips() {

        }

        default void autoWaterListener(boolean isAutoWater) {

        }

        default void autoStopTimingListener(boolean isAutoStopTiming) {

        }
    }

}
