/*
 * Shows a centred, non-cancelable notice with a single quit button whose tap is passed to the
 * DialogClickListener's quit(). show() sets the window to 80% of the display width after showing
 * it. cancel() calls the listener's dismiss() only if the dialog was showing.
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
import android.widget.TextView;

import com.solretro.ailink.modulecoffeescale.R;

public class DisConnectTipDialog extends Dialog {

    private DialogClickListener mDialogClickListener;
    private Context mContext;
    private View mDialogView;

    private TextView tv_quit;

    public DisConnectTipDialog(Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.MyDialog);
        mContext = context;
        mDialogClickListener = dialogClickListener;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_coffee_dis_tips, null);
        setContentView(mDialogView);
        // The back key does not cancel this dialog, and a quit tap does not close it either, so it
        // stays open unless the listener closes it.
        setCancelable(false);
        initView();
    }

    private void initView() {
        tv_quit = mDialogView.findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(v -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.quit();
            }
        });

    }


    /**
     * The width is set after super.show(). For example, a display 1080 px wide gives (int) (1080 *
     * 0.8f) = 864 px. Exceptions are printed and swallowed.
     */
    @Override
    public void show() {
        try {
            if (isShowing()) {
                return;
            }
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setAttributes(window.getAttributes());
            }

            super.show();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (window != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    if (getWindow() != null) {
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.width = (int) (metrics.widthPixels * 0.8f);
                        window.setAttributes(attributes);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The isShowing guard means the listener hears dismiss() at most once per showing.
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
     * Both callbacks default to no-ops, so a listener can implement only the one it needs.
     */
    public interface DialogClickListener {
        default void dismiss() {

        }

        default void quit() {

        }


    }

}
