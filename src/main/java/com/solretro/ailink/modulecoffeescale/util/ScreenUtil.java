/*
 * Window helpers that let content draw under a transparent status bar, switch the bar's icons to
 * light, and push a view down by the bar height so the bar does not cover it; hideStateBar and
 * setViewTopMargin are used as a pair.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and size helpers.
 */
public class ScreenUtil {

    /**
     * Lays the content under a transparent status bar.
     */
    public static void hideStateBar(Window window) {
        if (window == null) {
            return;
        }
        // The translucent flag must be cleared and system bar backgrounds enabled, or the colour
        // set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR-ing onto the current value keeps the flags already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Light (white) status bar icons for the dark theme.
     */
    public static void setWhiteStateBar(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        // Only the light-status-bar bit is cleared. That bit exists from API 23, so older versions
        // return early.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Adds the status bar height to the view's top margin, to pair with hideStateBar.
     */
    public static void setViewTopMargin(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The height is added to the current margin, so calling this twice on one view doubles the
        // offset.
        params.topMargin += getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimension is not found, 24dp is used.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : dip2px(context, 24);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 13dp at density 1.5 is 19.5,
        // which becomes 20.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
