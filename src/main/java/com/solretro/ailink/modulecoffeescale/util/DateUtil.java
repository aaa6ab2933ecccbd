/*
 * Formats epoch milliseconds as fixed numeric date-time texts and as a localized month-and-year
 * header. Each call builds its own SimpleDateFormat in the default time zone.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the records.
 */
public class DateUtil {

    /**
     * "2024-03-05 14:07"
     */
    public static String long2YMDHM(long ms) {
        // Locale.US keeps Western digits whatever the device language. A new formatter is created
        // per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ms));
    }

    /**
     * "2024-03-05 14:07:09"
     */
    public static String long2YMDHMS(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    /**
     * Month group header in the app language, e.g. "March 2024"; the same for a whole month.
     */
    public static String long2YMStr(Context context, long ms) {
        Locale locale = Locale.getDefault();
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uses the first locale of the context's configuration, so the header follows the
                // app language rather than the device default.
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        }
        // The skeleton lets each locale choose its own order for year and full month name.
        String pattern = DateFormat.getBestDateTimePattern(locale, "yyyyMMMM");
        return new SimpleDateFormat(pattern, locale).format(new Date(ms));
    }
}
