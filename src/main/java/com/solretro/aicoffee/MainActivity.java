/*
 * Shows the splash layout for one second, then either opens the coffee scale home screen when the
 * privacy agreement is already stored, or shows the agreement dialog first. Confirming stores the
 * agreement, runs MyApplication.init and then navigates. Cancelling closes the screen.
 */
package com.solretro.aicoffee;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.solretro.ailink.modulecoffeescale.activity.BaseActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.tencent.bugly.crashreport.CrashReport;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 启动页停留 1s，隐私未同意时弹出协议弹窗
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The delayed task can fire after the user has left the splash screen, so it does
            // nothing once the activity is finishing or destroyed.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (SPCoffee.isAgree()) {
                // 进入咖啡秤主页
                toCoffeeActivity();
            } else {
                // 隐私协议弹窗
                DialogUtil.showAgreePrivacyDialog(MainActivity.this, new DialogUtil.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // The flag is saved before init, so later launches run the same setup from
                        // MyApplication.onCreate instead of from here.
                        SPCoffee.setIsAgree(true);
                        MyApplication.getInstance().init();
                        toCoffeeActivity();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
        },1000);
    }

    private void toCoffeeActivity(){
        initThirdSDK();
        startActivity(new Intent(this, CoffeeMainActivity.class));
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    /**
     * 第三方 SDK 初始化
     */
    private void initThirdSDK(){
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_PLACEHOLDER", false);
    }
}
