/*
 * Keeps a static reference to the running application and always prepares preferences and the
 * database. It holds back the scale SDK, crash reporting and logging until the user has accepted
 * the privacy agreement. When agreement is already stored, init runs here at startup; otherwise
 * MainActivity calls init after the user confirms.
 */
package com.solretro.aicoffee;

import android.app.Application;

import com.solretro.ailink.modulecoffeescale.util.L;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.normevik.bluetoothlib.AILinkSDK;
import com.normevik.greendaolib.db.DBHelper;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {
    private static MyApplication instance;

    private static String BUGLY_SECRET = "BUGLY_SECRET_PLACEHOLDER";

    /**
     * 应用初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        SPCoffee.init(getApplicationContext());
        DBHelper.init(getApplicationContext());

        // 已同意隐私政策再做初始化
        if (!SPCoffee.isAgree()) {
            return;
        }
        init();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * 秤 SDK、Bugly、日志
     */
    public void init() {
        AILinkSDK.getInstance().init(getApplicationContext());
        // Bugly 初始化
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_SECRET, false);
        // 日志初始化
        L.init(L.getDefaultLogPath(this), L.getDefaultLogName(), true);
    }

}
