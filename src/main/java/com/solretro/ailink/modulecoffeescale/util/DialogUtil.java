/*
 * Builds the app's pop-up dialogs and reports the user's choice back through DialogListener
 * callbacks: number wheels for ratio, time, grind, temperature and water; pickers for
 * auto-shutdown and pot; and tip, consent, text and numeric entry dialogs. Each dialog is held in
 * the one static field mDialog, so opening a dialog first dismisses the one still showing and then
 * replaces it. Most methods call build to create and style the dialog, wire their views and
 * handlers, and call show. Many of them then resize or move the window after show. The four
 * top-sliding numeric entry methods repeat build's steps themselves and check the typed number
 * against a range before reporting it.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.WebActivity;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.config.GocofeConfig;
import com.solretro.ailink.modulecoffeescale.view.TextScrollView;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {


    /**
     * The one dialog shared by every method. build and the entry methods overwrite it. The click
     * and dismiss callbacks read this field when they run; they do not use a copy captured at
     * creation.
     */
    private static Dialog mDialog;


    /**
     * Creates a fresh dialog from the layout into mDialog, closing a dialog that is still showing
     * first. A null activity returns at once and leaves the field as it was. A dialog closed here
     * still runs its own dismiss listener, so a replaced tips or entry dialog reports onCancel.
     */
    private static void build(Activity activity, int layout) {
        if (activity == null) return;
        if (mDialog != null && mDialog.isShowing()) {
            dismissAllDialog();
        }
        mDialog = new Dialog(activity);
        mDialog.setContentView(layout);

        //隐藏蓝色下划线
        int divierId = activity.getResources().getIdentifier("android:id/titleDivider", null, null);
        // The title divider is looked up by its platform resource name and may not exist under the
        // current theme, so the null check guards the recolour.
        View divider = mDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        //支持自定义动画
        if (mDialog.getWindow() != null) {
            // The transparent window background removes the default frame colour so only the
            // layout draws. Every dialog made through build gets the bottom slide animation style.
            mDialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
            mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
        }
    }

    /**
     * Shows mDialog only while the activity is alive, because a dialog cannot be shown for a
     * destroyed activity. It then turns on outside-tap cancel and sets the width to 85% of the
     * screen. Callers that set these again after this call override them.
     */
    private static void show(Activity activity) {
        if (mDialog != null && activity != null && !activity.isDestroyed()) {
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(true);
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null && mDialog.getWindow() != null) {
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
                // For example, a 1080 px wide screen gives 1080 × 0.85 = 918 px.
                layoutParams.width = (int) (dm.widthPixels * 0.85);
                mDialog.getWindow().setAttributes(layoutParams);
            }
        }
    }

    /**
     * Arranges for the keyboard to open once the dialog appears, so it must be called before show.
     * It replaces any show listener already set on the dialog.
     */
    private static void openKeyboard(Activity activity, EditText editText) {
        if (mDialog != null) {
            mDialog.setOnShowListener(dialog -> {
                // The focus request and the keyboard call are posted to the field. This lets them
                // run after the view is attached to the shown window, where showSoftInput can take
                // effect.
                editText.post(() -> {
                    editText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            });
        }
    }

    /**
     * Closes the current dialog only if it is showing. With no dialog, or one already closed, it
     * does nothing, so repeated calls are harmless.
     */
    public static void dismissAllDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * True only while a dialog exists in mDialog and is on screen.
     */
    public static boolean isDialogShow() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast to round to nearest.
     * For example, 20 dp at density 2.625 gives 52.5 + 0.5 = 53.0, which becomes 53.
     */
    private static int dp2px(Activity activity, float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Full-width bottom sheet with two wheels. The left wheel holds only "1" and the right wheel
     * holds "1" to "50", started at curProp. Confirm parses the right wheel's label, passes it to
     * onInteger and closes the dialog. With a null listener, confirm does nothing and the dialog
     * stays open.
     */
    public static void showCoffeeEditPropDialog(Activity activity, int curProp, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_scroll_2);

        ImageView ivConfirm = mDialog.findViewById(R.id.iv_confirm);
        ImageView ivCancel = mDialog.findViewById(R.id.iv_cancel);
        TextScrollView textScrollLeft = mDialog.findViewById(R.id.text_scroll_left);
        TextScrollView textScrollRight = mDialog.findViewById(R.id.text_scroll_right);

        textScrollLeft.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScrollLeft.setLineColor(activity.getResources().getColor(R.color.coffeeColorTheme));
        // Each entry pairs a zero-based key with a one-based label, so key 0 carries "1". The loop
        // bound of 1 gives this wheel exactly one entry.
        textScrollLeft.setList(new ArrayList<Pair<Integer, String>>() {{
            for (int i = 0; i < 1; i++) {
                add(new Pair<>(i, String.valueOf(i + 1)));
            }
        }});
        // The move waits for the wheel's init callback, and refresh redraws the wheel at the new
        // position.
        textScrollLeft.setOnInitListener(() -> {
            textScrollLeft.moveTo(String.valueOf(1));
            textScrollLeft.refresh();
        });
        textScrollRight.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScrollRight.setLineColor(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScrollRight.setList(new ArrayList<Pair<Integer, String>>() {{
            // Fifty entries with keys 0 to 49 and labels "1" to "50".
            for (int i = 0; i < 50; i++) {
                add(new Pair<>(i, (i + 1) + ""));
            }
        }});
        textScrollRight.setOnInitListener(() -> {
            // curProp is turned into label text, so it is matched against "1" to "50" and not
            // against the zero-based keys.
            textScrollRight.moveTo("" + curProp);
            textScrollRight.refresh();
        });

        ivConfirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                // The label is parsed back to an int. Because labels are i + 1, the reported value
                // equals the label: a wheel stopped on "15" reports 15, not its key 14.
                int prop = Integer.parseInt(textScrollRight.getCurText());
                dialogListener.onInteger(prop);
                dismissAllDialog();
            }
        });
        ivCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        // show applies the 85% width and outside-tap cancel; the lines below override both.
        show(activity);

        // Widens the window to the full screen width and pins it to the bottom edge, so the wheels
        // appear as a bottom sheet.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
        }
        // Removes the dimming behind the window. Outside-tap cancel is switched off, so a tap
        // outside no longer closes the sheet.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Full-width bottom sheet for a time value from two wheels. Confirm joins both labels with a
     * colon, passes the string to onString and closes the dialog; with a null listener it does
     * nothing.
     */
    public static void showCoffeeEditTimeDialog(Activity activity, int curHour, int curMin, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_scroll_2);

        // Uses the same two-wheel layout as showCoffeeEditPropDialog, coloured cyan instead of the
        // theme colour.
        ImageView ivConfirm = mDialog.findViewById(R.id.iv_confirm);
        ImageView ivCancel = mDialog.findViewById(R.id.iv_cancel);
        TextScrollView textScrollLeft = mDialog.findViewById(R.id.text_scroll_left);
        TextScrollView textScrollRight = mDialog.findViewById(R.id.text_scroll_right);

        textScrollLeft.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorCyan));
        textScrollLeft.setLineColor(activity.getResources().getColor(R.color.coffeeColorCyan));
        textScrollLeft.setList(new ArrayList<Pair<Integer, String>>() {{
            for (int i = 0; i < 10; i++) {
                // The i < 10 test holds for every i in this loop, so each label gets a leading
                // zero: "00" to "09".
                add(new Pair<>(i, (i < 10 ? "0" : "") + i));
            }
        }});
        // Whenever the left wheel moves, the right wheel's list is rebuilt. The right wheel's list
        // is set only inside this callback, so the minute wheel depends on it running.
        textScrollLeft.setOnScrollListener((postion, item) -> {
            int lastSize = textScrollRight.getListSize();
            textScrollRight.setList(new ArrayList<Pair<Integer, String>>() {{
                // With "00" on the left, minutes start at "01" (59 entries); otherwise they start
                // at "00" (60 entries). As a result, "00:00" can never be confirmed.
                for (int i = item.equals("00") ? 1 : 0; i < 60; i++) {
                    add(new Pair<>(i, (i < 10 ? "0" : "") + i));
                }
            }});
            // When the size changes, for example from 60 to 59 as the left wheel reaches "00", the
            // current minute label is saved. An init callback then moves the right wheel back to
            // that label. The restore is skipped when no label is current.
            if (lastSize != textScrollRight.getListSize()) {
                String lastRightText = textScrollRight.getCurText();
                if (!TextUtils.isEmpty(lastRightText)) {
                    textScrollRight.setOnInitListener(() -> {
                        textScrollRight.moveTo(lastRightText);
                        textScrollRight.refresh();
                    });
                }
            }
            textScrollRight.refresh();
        });
        textScrollLeft.setOnInitListener(() -> {
            // Unlike the single-wheel dialogs, the wheel is moved with the int curHour instead of
            // a label string.
            textScrollLeft.moveTo(curHour);
            textScrollLeft.refresh();
        });
        textScrollRight.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorCyan));
        textScrollRight.setLineColor(activity.getResources().getColor(R.color.coffeeColorCyan));
        // This initial minute callback is replaced by the restore callback in the scroll listener
        // above once the right list changes size.
        textScrollRight.setOnInitListener(() -> {
            textScrollRight.moveTo(curMin);
            textScrollRight.refresh();
        });

        ivConfirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                // For example, left "00" and right "05" produce "00:05".
                String time = textScrollLeft.getCurText() + ":" + textScrollRight.getCurText();
                dialogListener.onString(time);
                dismissAllDialog();
            }
        });
        ivCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        show(activity);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
        }
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Full-width bottom sheet with one wheel of grind settings, started at curGrind. Confirm
     * parses the label, for example "7" becomes 7, passes it to onInteger and closes the dialog.
     */
    public static void showCoffeeEditGrindDialog(Activity activity, int curGrind, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_scroll);

        ImageView ivConfirm = mDialog.findViewById(R.id.iv_confirm);
        ImageView ivCancel = mDialog.findViewById(R.id.iv_cancel);
        TextScrollView textScroll = mDialog.findViewById(R.id.text_scroll_view);

        textScroll.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScroll.setLineColor(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScroll.setList(new ArrayList<Pair<Integer, String>>() {{
            // Keys 0 to 9 with labels "1" to "10". curGrind is matched by label, so it should lie
            // between 1 and 10.
            for (int i = 0; i < 10; i++) {
                add(new Pair<>(i, (i + 1) + ""));
            }
        }});
        textScroll.setOnInitListener(() -> {
            textScroll.moveTo("" + curGrind);
            textScroll.refresh();
        });

        ivConfirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                int grind = Integer.parseInt(textScroll.getCurText());
                dialogListener.onInteger(grind);
                dismissAllDialog();
            }
        });
        ivCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        show(activity);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
        }
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Full-width bottom sheet with one temperature wheel whose range follows the stored
     * temperature unit. Confirm parses the label, passes it to onInteger and closes the dialog.
     */
    public static void showCoffeeTempDialog(Activity activity, int curTemp, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_scroll);

        ImageView ivConfirm = mDialog.findViewById(R.id.iv_confirm);
        ImageView ivCancel = mDialog.findViewById(R.id.iv_cancel);
        TextScrollView textScroll = mDialog.findViewById(R.id.text_scroll_view);

        textScroll.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScroll.setLineColor(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScroll.setList(new ArrayList<Pair<Integer, String>>() {{
            // With Celsius stored, keys run 79 to 99 and labels "80" to "100". Any other unit
            // gives keys 175 to 211 and labels "176" to "212". curTemp is matched by label, so it
            // should fall in the range for the stored unit.
            if (SPCoffee.getTempUnit() == CoffeeConfig.UNIT_C) {
                for (int i = 79; i < 100; i++) {
                    add(new Pair<>(i, (i + 1) + ""));
                }
            } else {
                for (int i = 175; i < 212; i++) {
                    add(new Pair<>(i, (i + 1) + ""));
                }
            }
        }});
        textScroll.setOnInitListener(() -> {
            textScroll.moveTo("" + curTemp);
            textScroll.refresh();
        });

        ivConfirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                int temp = Integer.parseInt(textScroll.getCurText());
                dialogListener.onInteger(temp);
                dismissAllDialog();
            }
        });
        ivCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        show(activity);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
        }
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Full-width bottom sheet with one wheel of water amounts in whole steps of prop grams, shown
     * in the stored weight unit. Confirm turns the chosen label back into a float and passes it to
     * onFloat. Closing is left to cancel or to the caller.
     */
    public static void showCoffeeEditWaterDialog(Activity activity, float curWater, int prop, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_scroll);

        ImageView ivConfirm = mDialog.findViewById(R.id.iv_confirm);
        ImageView ivCancel = mDialog.findViewById(R.id.iv_cancel);
        TextScrollView textScroll = mDialog.findViewById(R.id.text_scroll_view);

        textScroll.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorTheme));
        textScroll.setLineColor(activity.getResources().getColor(R.color.coffeeColorTheme));
        // The list is computed while the dialog is built, from the weight unit and pot stored at
        // that moment.
        textScroll.setList(new ArrayList<Pair<Integer, String>>() {{
            int weightUnit = SPCoffee.getWeightUnit();
            // The top of the range is prop × 200 grams, for example 15 × 200 = 3000. When the
            // stored pot is POT_AERO_PRESS, the cap is fixed at 240 instead.
            int maxValue = prop * 200;
            if (SPCoffee.getCurPotId() == CoffeeConfig.POT_AERO_PRESS) {
                maxValue = 240;
            }
            switch (weightUnit) {
                case CoffeeConfig.UNIT_G:
                case CoffeeConfig.UNIT_ML:
                    // For grams and millilitres the loop steps by prop grams up to the cap. For
                    // example, prop 15 lists 15, 30, … 3000, which is 200 entries; with the 240
                    // cap it stops at 240, which is 16 entries.
                    for (int i = 1; prop * i <= maxValue; i++) {
                        add(new Pair<>(i, CoffeeUtil.getWeightValueStrNoDecimal(prop * i, CoffeeConfig.UNIT_G, weightUnit)));
                    }
                    break;
                // For kg, oz and lb:oz the step and the cap are both converted before comparing.
                // The last entry is therefore the largest step whose converted value does not
                // exceed the converted cap.
                case CoffeeConfig.UNIT_KG:
                    for (int i = 1; CoffeeUtil.getWeightValue(prop * i, CoffeeConfig.UNIT_G, weightUnit) <= CoffeeUtil.getWeightValue(maxValue, CoffeeConfig.UNIT_G, weightUnit); i++) {
                        add(new Pair<>(i, CoffeeUtil.getWeightValueStrNoDecimal(prop * i, CoffeeConfig.UNIT_G, weightUnit)));
                    }
                    break;
                case CoffeeConfig.UNIT_OZ:
                    for (int i = 1; CoffeeUtil.getWeightValue(prop * i, CoffeeConfig.UNIT_G, weightUnit) <= CoffeeUtil.getWeightValue(maxValue, CoffeeConfig.UNIT_G, weightUnit); i++) {
                        add(new Pair<>(i, CoffeeUtil.getWeightValueStrNoDecimal(prop * i, CoffeeConfig.UNIT_G, weightUnit)));
                    }
                    break;
                // The confirm handler below splits lb:oz labels at a colon into pounds and ounces.
                case CoffeeConfig.UNIT_LB_OZ:
                    for (int i = 1; CoffeeUtil.getWeightValue(prop * i, CoffeeConfig.UNIT_G, weightUnit) <= CoffeeUtil.getWeightValue(maxValue, CoffeeConfig.UNIT_G, weightUnit); i++) {
                        add(new Pair<>(i, CoffeeUtil.getWeightValueStrNoDecimal(prop * i, CoffeeConfig.UNIT_G, weightUnit)));
                    }
                    break;
            }
        }});
        textScroll.setOnInitListener(() -> {
            // The start label is built from curWater with the same conversion as the list labels,
            // so it is matched as displayed text.
            textScroll.moveTo(CoffeeUtil.getWeightValueStrNoDecimal(curWater, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
            textScroll.refresh();
        });

        ivConfirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                String curText = textScroll.getCurText();
                // lb:oz 格式
                if (SPCoffee.getWeightUnit() == CoffeeConfig.UNIT_LB_OZ) {
                    float lb, oz;
                    // A label that does not split into two numbers makes the handler return
                    // without calling the listener.
                    try {
                        lb = Float.parseFloat(curText.split(":")[0]);
                        oz = Float.parseFloat(curText.split(":")[1]);
                    } catch (Exception e) {
                        return;
                    }
                    // Converts to total ounces at 16 per pound; for example, "2:5" gives 2 × 16 +
                    // 5 = 37.
                    float water = lb * 16f + oz;
                    dialogListener.onFloat(water);
                } else {
                    // For the other units the label is parsed as shown, so the value is in the
                    // displayed unit and not converted back to grams.
                    float water = Float.parseFloat(curText);
                    dialogListener.onFloat(water);
                }
            }
        });
        ivCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        show(activity);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
        }
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Centered picker for the auto-shutdown delay with four entries: never, 3, 5 and 10 minutes,
     * keyed 0 to 3 and started at curIndex. Confirm hands the wheel's current value to onInteger.
     * It closes the dialog even when the listener is null.
     */
    public static void showCoffeeAutoShutdownDialog(Activity activity, int curIndex, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_scroll_3);

        TextScrollView textScroll = mDialog.findViewById(R.id.text_scroll_view);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);

        textScroll.setLine(3);
        textScroll.setList(new ArrayList<Pair<Integer, String>>() {{
            // Each minute label is the number followed by the localized minute string, for example
            // "3" plus the string.
            add(new Pair<>(0, activity.getResources().getString(R.string.coffee_never)));
            add(new Pair<>(1, "3" + activity.getResources().getString(R.string.coffee_minute)));
            add(new Pair<>(2, "5" + activity.getResources().getString(R.string.coffee_minute)));
            add(new Pair<>(3, "10" + activity.getResources().getString(R.string.coffee_minute)));
        }});
        textScroll.setOnInitListener(() -> {
            textScroll.moveTo(curIndex);
            textScroll.refresh();
        });

        tvConfirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onInteger(textScroll.getCurValue());
            }
            dismissAllDialog();
        });
        tvCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        show(activity);
        // show turned outside-tap cancel on; this switches it off again so a tap outside leaves
        // the picker open.
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Centered picker of the pots returned by CoffeeUtil.getPotList, started at curPot. Confirm
     * hands the wheel's current value to onInteger and closes the dialog even when the listener is
     * null.
     */
    public static void showSelectPotDialog(Activity activity, int curPot, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_scroll_3);

        TextScrollView textScroll = mDialog.findViewById(R.id.text_scroll_view);
        TextView tvTitle = mDialog.findViewById(R.id.tv_title);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);

        tvTitle.setText(activity.getString(R.string.coffee_select_way));

        textScroll.setLine(3);
        textScroll.setLineColor(activity.getResources().getColor(R.color.coffeeGrayTextColor));
        textScroll.setCenterColorFont(activity.getResources().getColor(R.color.coffeeColorCyan));
        // Entries follow the order of getPotList. Each key is the pot's id, not its position in
        // the list, and each label is its name.
        textScroll.setList(new ArrayList<Pair<Integer, String>>() {{
            List<CoffeePotBean> list = CoffeeUtil.getPotList();
            for (int i = 0; i < list.size(); i++) {
                add(new Pair<>(list.get(i).getPotId(), list.get(i).getPotName()));
            }
        }});
        textScroll.setOnInitListener(() -> {
            textScroll.moveTo(curPot);
            textScroll.refresh();
        });

        tvConfirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onInteger(textScroll.getCurValue());
            }
            dismissAllDialog();
        });
        tvCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        show(activity);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Full-width bottom sheet with three share icons that report 0, 1 and 2 to onInteger, in the
     * order their views are looked up. The listener is called without a null check, and the sheet
     * does not close itself after a tap.
     */
    public static void showShareDialog(Activity activity, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_share);

        ImageView ivWechat = mDialog.findViewById(R.id.iv_wechat);
        ImageView ivFacebook = mDialog.findViewById(R.id.iv_facebook);
        ImageView ivDownload = mDialog.findViewById(R.id.iv_download);

        ivWechat.setOnClickListener(v -> dialogListener.onInteger(0));
        ivFacebook.setOnClickListener(v -> dialogListener.onInteger(1));
        ivDownload.setOnClickListener(v -> dialogListener.onInteger(2));

        show(activity);

        // Unlike the wheel sheets, this one keeps outside-tap cancel and the dimmed background
        // that show left in place.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Fills the two button labels with the app's confirm and cancel strings.
     */
    public static void showTipsDialog(Activity activity, String titleStr, String textStr, DialogUtil.DialogListener dialogListener) {
        showTipsDialog(activity, titleStr, textStr, activity.getString(R.string.coffee_confirm_ding), activity.getString(R.string.coffee_cancel), dialogListener);
    }

    /**
     * Centered dialog with a title, a message and two buttons. Confirm reports onConfirm. The
     * cancel button and any other close, such as the back key or an outside tap, report onCancel.
     */
    public static void showTipsDialog(Activity activity, String titleStr, String textStr, String tvConfirmStr, String tvCancelStr, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_tips);

        TextView title = mDialog.findViewById(R.id.tv_title);
        TextView content = mDialog.findViewById(R.id.tv_text);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        title.setText(titleStr);
        content.setText(textStr);
        tvConfirm.setText(tvConfirmStr);
        tvCancel.setText(tvCancelStr);

        tvConfirm.setOnClickListener(v -> {
            // Confirming is no cancel, so the dismiss listener is dropped first.
            mDialog.setOnDismissListener(null);
            if (dialogListener != null) {
                dialogListener.onConfirm();
            }
            dismissAllDialog();
        });
        tvCancel.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            dismissAllDialog();
        });
        // Set before show so that closing by back key or outside tap also reaches onCancel.
        mDialog.setOnDismissListener(dialog -> {
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            dismissAllDialog();
        });

        show(activity);
    }

    /**
     * Centered help dialog that adds a trailing colon to its success and failure headings and
     * closes from its close icon. It reports nothing to any listener.
     */
    public static void showHelpDialog(Activity activity) {
        build(activity, R.layout.dialog_coffee_help);

        ImageView ivClose = mDialog.findViewById(R.id.iv_close);
        TextView tvSuccess = mDialog.findViewById(R.id.tv_success);
        TextView tvFail = mDialog.findViewById(R.id.tv_fail);
        tvSuccess.setText(activity.getString(R.string.coffee_connect_success) + ":");
        tvFail.setText(activity.getString(R.string.coffee_connect_fail) + ":");

        ivClose.setOnClickListener(v -> {
            dismissAllDialog();
        });
        mDialog.setOnDismissListener(dialog -> {
            dismissAllDialog();
        });

        show(activity);
    }

    /**
     * Centered consent dialog whose message holds two tappable links, each opening WebActivity
     * with a page address. Agree reports onConfirm; disagree and any other close report onCancel.
     * Outside taps are switched off after show.
     */
    public static void showAgreePrivacyDialog(Activity activity, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_tips_left);

        TextView title = mDialog.findViewById(R.id.tv_title);
        TextView content = mDialog.findViewById(R.id.tv_text);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        title.setText(activity.getString(R.string.coffee_warm_remind));

        // The "%@" placeholders in the title string are filled with the app name.
        String tvTitleStr = activity.getString(R.string.coffee_thank_use_title)
                .replace("%@", activity.getString(R.string.app_name));
        String tvTextStr = activity.getString(R.string.coffee_thank_use_text);
        String privacyStr = "《" + activity.getString(R.string.coffee_privacy_policy) + "》";
        String rightsStr = "《" + activity.getString(R.string.coffee_service_agreement) + "》";
        // The first "%@" in the body takes the privacy label and any later one takes the agreement
        // label, both wrapped in 《 》. The title and body are then joined with a newline.
        String tvText = tvTitleStr + "\n" + tvTextStr.replaceFirst("%@", privacyStr).replace("%@", rightsStr);
        // Span bounds come from the first occurrence of each bracketed label in the joined text.
        // For example, a label of nine characters found at index 40 spans 40 to 49. If the body
        // string lacks a placeholder, indexOf returns -1 and setSpan throws.
        int privacyStart = tvText.indexOf(privacyStr);
        int privacyEnd = privacyStart + privacyStr.length();
        int rightsStart = tvText.indexOf(rightsStr);
        int rightsEnd = rightsStart + rightsStr.length();
        SpannableString spannableString = new SpannableString(tvText);
        // When the link is tapped, opens WebActivity with the policy page passed under the "url"
        // extra.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", "https://docs.example/agreement/PrivacyPolicy.html");
                activity.startActivity(intent);
            }

            // Draws each link in the cyan theme colour without the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.coffeeColorCyan));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan rightsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", "https://docs.example/agreement/Agreement.html");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.coffeeColorCyan));
                ds.setUnderlineText(false);
            }
        };
        // SPAN_INCLUSIVE_INCLUSIVE lets each span also cover text inserted at its edges.
        spannableString.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(rightsSpan, rightsStart, rightsEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // do not react. The transparent highlight hides the press background on a tapped link.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(ContextCompat.getColor(activity, android.R.color.transparent));
        content.setText(spannableString);
        tvConfirm.setText(activity.getString(R.string.coffee_agree));
        tvCancel.setText(activity.getString(R.string.coffee_disagree));
        tvCancel.setTextColor(ContextCompat.getColor(activity, R.color.coffeeLightGrayTextColor));

        // Agree is the only path to onConfirm.
        tvConfirm.setOnClickListener(v -> {
            // Confirming is no cancel, so the dismiss listener is dropped first.
            mDialog.setOnDismissListener(null);
            if (dialogListener != null) {
                dialogListener.onConfirm();
            }
            dismissAllDialog();
        });
        tvCancel.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            dismissAllDialog();
        });
        // Covers the back key and any other close that is not agree, reporting it as onCancel.
        mDialog.setOnDismissListener(dialog -> {
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            dismissAllDialog();
        });
        show(activity);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shorthand for a digits entry dialog with an empty hint.
     */
    public static void showInputDialog(Activity activity, String title, String inputText, DialogUtil.DialogListener dialogListener) {
        showInputDialog(activity, true, title, inputText, "", dialogListener);
    }

    /**
     * Centered text entry dialog with a title, prefilled text and a hint. Confirm passes the raw
     * text to onString and leaves the dialog open, so the caller closes it with dismissAllDialog;
     * cancel closes it directly.
     */
    public static void showInputDialog(Activity activity, boolean isDigits, String title, String inputText, String inputEx, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_input);

        TextView tvTitle = mDialog.findViewById(R.id.tv_title);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        EditText editText = mDialog.findViewById(R.id.et_text);
        if (isDigits) {
            // With isDigits set, typed characters are limited to 0–9, "-" and ".", so text such as
            // "-." can still reach onString unparsed.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789" + "-" + "."));
        }
        tvTitle.setText(title);
        editText.setText(inputText);
        editText.setHint(inputEx);
        // Places the cursor after the prefilled text. A null inputText throws at length(), and the
        // catch absorbs it.
        try {
            editText.setSelection(inputText.length());
        } catch (Exception e) {
            // 光标位置设置失败时忽略
        }

        tvConfirm.setOnClickListener(v -> {
            dialogListener.onString(editText.getText().toString());
        });
        tvCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        // Called before show so that the show listener is in place when the dialog appears.
        openKeyboard(activity, editText);

        show(activity);
    }

    /**
     * Centered entry dialog with separate pound and ounce fields, prefilled by splitting weight at
     * ":". Confirm reports the total in ounces to onFloat and leaves closing to the caller.
     */
    public static void showInputLbOzDialog(Activity activity, String title, String weight, DialogUtil.DialogListener dialogListener) {
        String lb, oz;
        try {
            // For example, "1:8" gives lb "1" and oz "8". A weight without a colon, or a null
            // weight, lands in the catch, and the method returns before any dialog is built.
            lb = weight.split(":")[0];
            oz = weight.split(":")[1];
        } catch (Exception e) {
            return;
        }

        build(activity, R.layout.dialog_coffee_input_lboz);

        TextView tvTitle = mDialog.findViewById(R.id.tv_title);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        EditText editTextLb = mDialog.findViewById(R.id.et_text_1);
        EditText editTextOz = mDialog.findViewById(R.id.et_text_2);

        tvTitle.setText(title);
        editTextLb.setText(lb);
        editTextOz.setText(oz);
        // The cursor goes to the end of the ounce field, the field that openKeyboard focuses.
        try {
            editTextOz.setSelection(oz.length());
        } catch (Exception e) {
            // 光标位置设置失败时忽略
        }

        tvConfirm.setOnClickListener(v -> {
            String lbStr = editTextLb.getText().toString();
            String ozStr = editTextOz.getText().toString();
            float lbNum, ozNum;
            // An empty or non-numeric field makes parseFloat throw, so the handler returns without
            // reporting anything.
            try {
                lbNum = Float.parseFloat(lbStr);
                ozNum = Float.parseFloat(ozStr);
            } catch (Exception e) {
                return;
            }
            if (editTextLb.length() == 0 || editTextOz.length() == 0) {
                return;
            }
            // Total ounces at 16 per pound; for example, 1 lb and 8 oz give 1 × 16 + 8 = 24.
            dialogListener.onFloat(lbNum * 16f + ozNum);
        });
        tvCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        openKeyboard(activity, editTextOz);

        show(activity);
    }

    /**
     * Bottom sheet with gallery, take-photo and cancel rows. Gallery reports 0 and take-photo
     * reports 1 to onInteger without closing the sheet; cancel closes it.
     */
    public static void showCameraDialog(Activity activity, DialogUtil.DialogListener dialogListener) {
        build(activity, R.layout.dialog_coffee_camera);
        TextView tvGallery = mDialog.findViewById(R.id.tv_gallery);
        TextView tvTakePhone = mDialog.findViewById(R.id.tv_take_phone);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);

        tvGallery.setOnClickListener(v -> {
            dialogListener.onInteger(0);
        });
        tvTakePhone.setOnClickListener(v -> {
            dialogListener.onInteger(1);
        });
        tvCancel.setOnClickListener(v -> {
            dismissAllDialog();
        });

        show(activity);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            // Sets 95% of the screen width and lifts the sheet 20 dp. With bottom gravity, y
            // counts up from the bottom edge, so at density 3.0 the gap is 60 px.
            layoutParams.width = (int) (dm.widthPixels * 0.95);
            layoutParams.y = dp2px(activity, 20);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Top-sliding numeric entry dialog that accepts a number only when Done is pressed and the
     * value lies within GocofeUtil's range for type, bounds included. A valid number goes to
     * onFloat and closes the dialog; any other close reports onCancel.
     */
    public static void showInputWeightDialog(Activity context, int type, String title, String unit, DialogListener dialogListener) {
        if (context == null) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            dismissAllDialog();
        }
        // The bounds are read once, before the dialog exists, and captured by the editor callback
        // below.
        float rangeMax = GocofeUtil.getRangeMax(type);
        float rangeMin = GocofeUtil.getRangeMin(type);
        // From here to the animation step this repeats build, except that the animation style
        // slides from the top.
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_coffee_input_weight);

        //隐藏蓝色下划线
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = mDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        //支持自定义动画
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
            mDialog.getWindow().setWindowAnimations(R.style.DialogTopAnimation);
        }

        EditText et_weight = mDialog.findViewById(R.id.et_dialog_input_weight);
        // 这些类型只允许输入整数
        if (type == GocofeConfig.INPUT_TYPE_WATER || type == GocofeConfig.INPUT_TYPE_LIQUID || type == GocofeConfig.INPUT_TYPE_TIME) {
            // Water, liquid and time types accept digits only, with no dot or sign. Other types
            // keep the layout's own input handling.
            et_weight.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        TextView tv_title = mDialog.findViewById(R.id.tv_dialog_input_weight);
        tv_title.setText(title);
        TextView tv_unit = mDialog.findViewById(R.id.tv_dialog_input_unit_str);
        tv_unit.setText(unit);
        //获取焦点
        et_weight.setFocusable(true);
        et_weight.setFocusableInTouchMode(true);
        et_weight.requestFocus();
        //弹出键盘
        InputMethodManager inputManager = (InputMethodManager) et_weight.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(et_weight, InputMethodManager.SHOW_IMPLICIT);
        }
        // Only the Done action is checked. Returning false for other actions and for refused input
        // leaves the event to the field's default handling and keeps the dialog and its text in
        // place.
        et_weight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String numStr = et_weight.getText().toString();
                    if (TextUtils.isEmpty(numStr)) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    float num;
                    try {
                        num = Float.parseFloat(numStr);
                    } catch (NumberFormatException e) {
                        // A lone dot or other text that is no number is refused like an empty field.
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // Both bounds are inclusive. With a range of, say, 1 to 100, 100 is accepted
                    // and 100.5 is refused with the same toast as empty input.
                    if (num < rangeMin || num > rangeMax) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    //隐藏软键盘
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard of the field's window before the dialog closes.
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // An accepted value is no cancel, so the dismiss listener is dropped first.
                    mDialog.setOnDismissListener(null);
                    // The dismiss listener has already been cleared, so this value is not followed
                    // by onCancel.
                    dialogListener.onFloat(num);
                    dismissAllDialog();
                    return true;
                }
                return false;
            }
        });
        // Any close other than an accepted value, such as the back key or an outside tap, reports
        // onCancel. The listener is called here without a null check.
        mDialog.setOnDismissListener(dialog -> {
            dialogListener.onCancel();
            dismissAllDialog();
        });
        show(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            // Sets full width and pins the dialog to the top, with gravity set both in the
            // attributes and on the window.
            layoutParams.gravity = Gravity.TOP;
            mDialog.getWindow().setGravity(Gravity.TOP);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // The status-bar colour can only be set from Lollipop on, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for it to apply. The colour is applied
            // to the activity's window, not the dialog's, and nothing here restores it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.setStatusBarColor(context.getResources().getColor(R.color.coffeeColorBlack));
            }
            // Outside taps close this dialog, which then reaches onCancel through the dismiss
            // listener.
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The same top entry dialog as showInputWeightDialog, but the value is checked against
     * GocofeUtil's TDS range for type. The field keeps the layout's input handling for every type.
     */
    public static void showInputTdsDialog(Activity context, int type, String title, String unit, DialogListener dialogListener) {
        if (context == null) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            dismissAllDialog();
        }
        // TDS bounds take the place of the general range. The check below is inclusive, as in the
        // weight dialog.
        float rangeMax = GocofeUtil.getTdsRangeMax(type);
        float rangeMin = GocofeUtil.getTdsRangeMin(type);
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_coffee_input_weight);

        //隐藏蓝色下划线
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = mDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        //支持自定义动画
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
            mDialog.getWindow().setWindowAnimations(R.style.DialogTopAnimation);
        }

        EditText et_weight = mDialog.findViewById(R.id.et_dialog_input_weight);
        TextView tv_title = mDialog.findViewById(R.id.tv_dialog_input_weight);
        tv_title.setText(title);
        TextView tv_unit = mDialog.findViewById(R.id.tv_dialog_input_unit_str);
        tv_unit.setText(unit);
        //获取焦点
        et_weight.setFocusable(true);
        et_weight.setFocusableInTouchMode(true);
        et_weight.requestFocus();
        //弹出键盘
        InputMethodManager inputManager = (InputMethodManager) et_weight.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(et_weight, InputMethodManager.SHOW_IMPLICIT);
        }
        et_weight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Validation matches the weight dialog: empty, unparseable or out-of-range input
                // shows the toast and keeps the dialog open.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String numStr = et_weight.getText().toString();
                    if (TextUtils.isEmpty(numStr)) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    float num;
                    try {
                        num = Float.parseFloat(numStr);
                    } catch (NumberFormatException e) {
                        // A lone dot or other text that is no number is refused like an empty field.
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (num < rangeMin || num > rangeMax) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    //隐藏软键盘
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // An accepted value is no cancel, so the dismiss listener is dropped first.
                    mDialog.setOnDismissListener(null);
                    dialogListener.onFloat(num);
                    dismissAllDialog();
                    return true;
                }
                return false;
            }
        });
        // As in the other entry dialogs, closing without an accepted value reports onCancel.
        mDialog.setOnDismissListener(dialog -> {
            dialogListener.onCancel();
            dismissAllDialog();
        });
        show(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            layoutParams.gravity = Gravity.TOP;
            mDialog.getWindow().setGravity(Gravity.TOP);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.setStatusBarColor(context.getResources().getColor(R.color.coffeeColorBlack));
            }
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The same top entry dialog as showInputWeightDialog, checked against the general range for
     * type, but prefilled with value.
     */
    public static void showPowderDialog(Activity context, int type, float value, String title, String unit, DialogListener dialogListener) {
        if (context == null) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            dismissAllDialog();
        }
        float rangeMax = GocofeUtil.getRangeMax(type);
        float rangeMin = GocofeUtil.getRangeMin(type);
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_coffee_input_weight);

        //隐藏蓝色下划线
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = mDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        //支持自定义动画
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
            mDialog.getWindow().setWindowAnimations(R.style.DialogTopAnimation);
        }

        EditText et_weight = mDialog.findViewById(R.id.et_dialog_input_weight);
        // Only a value above zero is prefilled. Zero or a negative value leaves the field empty so
        // the hint shows.
        if (value > 0) {
            // String.valueOf on a float keeps a decimal part, so 18 is shown as "18.0".
            et_weight.setText(String.valueOf(value));
        }

        TextView tv_title = mDialog.findViewById(R.id.tv_dialog_input_weight);
        tv_title.setText(title);
        TextView tv_unit = mDialog.findViewById(R.id.tv_dialog_input_unit_str);
        tv_unit.setText(unit);
        //获取焦点
        et_weight.setFocusable(true);
        et_weight.setFocusableInTouchMode(true);
        et_weight.requestFocus();
        //弹出键盘
        InputMethodManager inputManager = (InputMethodManager) et_weight.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(et_weight, InputMethodManager.SHOW_IMPLICIT);
        }
        et_weight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The same Done-only check as the other entry dialogs. A prefilled value still has
                // to pass the range check before it is reported.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String numStr = et_weight.getText().toString();
                    if (TextUtils.isEmpty(numStr)) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    float num;
                    try {
                        num = Float.parseFloat(numStr);
                    } catch (NumberFormatException e) {
                        // A lone dot or other text that is no number is refused like an empty field.
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (num < rangeMin || num > rangeMax) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    //隐藏软键盘
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // An accepted value is no cancel, so the dismiss listener is dropped first.
                    mDialog.setOnDismissListener(null);
                    dialogListener.onFloat(num);
                    dismissAllDialog();
                    return true;
                }
                return false;
            }
        });
        mDialog.setOnDismissListener(dialog -> {
            dialogListener.onCancel();
            dismissAllDialog();
        });
        show(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            layoutParams.gravity = Gravity.TOP;
            mDialog.getWindow().setGravity(Gravity.TOP);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.setStatusBarColor(context.getResources().getColor(R.color.coffeeColorBlack));
            }
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The same top entry dialog as showInputWeightDialog, built on its own cbr layout and checked
     * against GocofeUtil's general range for type, with no digits-only restriction.
     */
    public static void showInputCbrDialog(Activity context, int type, String title, String unit, DialogUtil.DialogListener dialogListener) {
        if (context == null) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            dismissAllDialog();
        }
        float rangeMax = GocofeUtil.getRangeMax(type);
        float rangeMin = GocofeUtil.getRangeMin(type);
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_coffee_input_cbr);

        //隐藏蓝色下划线
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = mDialog.findViewById(divierId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        //支持自定义动画
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
            mDialog.getWindow().setWindowAnimations(R.style.DialogTopAnimation);
        }

        // The cbr layout has its own view ids, so these lookups differ from those in the weight
        // layout.
        EditText et_cbr = mDialog.findViewById(R.id.et_dialog_input_cbr);
        TextView tv_title = mDialog.findViewById(R.id.tv_dialog_input_cbr);
        tv_title.setText(title);
        TextView tv_unit = mDialog.findViewById(R.id.tv_dialog_input_unit_str_cbr);
        tv_unit.setText(unit);
        //获取焦点
        et_cbr.setFocusable(true);
        et_cbr.setFocusableInTouchMode(true);
        et_cbr.requestFocus();
        //弹出键盘
        InputMethodManager inputManager = (InputMethodManager) et_cbr.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(et_cbr, InputMethodManager.SHOW_IMPLICIT);
        }
        // Accepts only Done. Empty, unparseable or out-of-range input shows the toast and keeps
        // the dialog open; a valid number goes to onFloat before the dialog closes.
        et_cbr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String numStr = et_cbr.getText().toString();
                    if (TextUtils.isEmpty(numStr)) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    float num;
                    try {
                        num = Float.parseFloat(numStr);
                    } catch (NumberFormatException e) {
                        // A lone dot or other text that is no number is refused like an empty field.
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (num < rangeMin || num > rangeMax) {
                        Toast.makeText(mDialog.getContext(), context.getString(R.string.coffee_out_of_input_range), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    //隐藏软键盘
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // An accepted value is no cancel, so the dismiss listener is dropped first.
                    mDialog.setOnDismissListener(null);
                    dialogListener.onFloat(num);
                    dismissAllDialog();
                    return true;
                }
                return false;
            }
        });
        // Set before show so that the back key or an outside tap reports onCancel.
        mDialog.setOnDismissListener(dialog -> {
            dialogListener.onCancel();
            dismissAllDialog();
        });
        show(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && mDialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = dm.widthPixels * 1;
            layoutParams.gravity = Gravity.TOP;
            mDialog.getWindow().setGravity(Gravity.TOP);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.setStatusBarColor(context.getResources().getColor(R.color.coffeeColorBlack));
            }
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The callback set shared by all dialogs. Every method is a no-op by default, so a caller
     * implements only what its dialog reports: onInteger for most wheels and pickers, onFloat for
     * the water wheel and numeric entry, onString for time and text, and onConfirm or onCancel for
     * the tip, consent and entry dialogs.
     */
    public interface DialogListener {

        default void onConfirm() {
        }

        /**
         * Called by the tips, consent and top entry dialogs when they close without a confirmed
         * value.
         */
        default void onCancel() {
        }

        default void onDismiss() {
        }

        default void onInteger(int value) {
        }

        /**
         * Receives water amounts in the displayed unit, lb:oz totals in ounces, and range-checked
         * typed numbers.
         */
        default void onFloat(float value) {
        }

        /**
         * Receives the joined time labels, such as "03:45", and the raw text of showInputDialog.
         */
        default void onString(String value) {
        }

        default void onDate(int year, int month, int day) {
        }

        default void onDate2(int year, int month, int day, int hour, int minute, int second) {
        }

        default void onDynamicRecord() {
        }
    }
}
