package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * App language, chosen by id (SPCoffee.getLanguageId, default 0) and applied in
 * attachBaseContext of the base activities.
 */
public class LanguageUtils {

    // Index = language id: 0 English (default strings, values/), 1 Chinese (values-zh/).
    private static final Locale[] LOCALES = {Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE};
    // Each name is written in its own language, so it reads the same whatever the app language.
    private static final String[] NAMES = {"English", "\u4e2d\u6587"}; // 中文

    /**
     * Number of languages; ids run from 0 to getLanguageCount() - 1.
     */
    public static int getLanguageCount() {
        return LOCALES.length;
    }

    /**
     * Returns a context whose resources use the language of languageId (unknown ids: English).
     */
    public static Context setDefaultLanguage(Context base, int languageId) {
        Locale locale = LOCALES[checkId(languageId)];
        // Dates and numbers formatted with the default locale follow the app language too
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    /**
     * Display name of the language, e.g. "English".
     */
    public static String getLanguageStr(Context context, int languageId) {
        return NAMES[checkId(languageId)];
    }

    private static int checkId(int languageId) {
        return languageId >= 0 && languageId < LOCALES.length ? languageId : 0;
    }
}
