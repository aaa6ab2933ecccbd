/*
 * Opens a link in whichever app handles the view action, from any context. A missing handler is
 * only logged, so callers see no error.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts other apps.
 */
public class AppStart {

    /**
     * Opens the url in the system browser.
     */
    public static void startSysWeb(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.i("no browser for " + url);
        }
    }
}
