/*
 * Sets up the module's Bluetooth screens on top of the BLE base activity the same way BaseActivity
 * does for plain screens. The stored language is applied in attachBaseContext, mContext and
 * mActivity are set in onCreate, and the bar styling runs after super.onCreate. The service
 * success, service error and unbind callbacks are empty here and do nothing unless a subclass
 * overrides them.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.solretro.ailink.modulecoffeescale.util.LanguageUtils;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;
import com.normevik.bluetoothlib.BleBaseActivity;

public abstract class BaseBleActivity extends BleBaseActivity {

    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mActivity = this;

        // 隐藏状态栏，设置白色状态栏
        ScreenUtil.hideStateBar(getWindow());
        ScreenUtil.setWhiteStateBar(getWindow());
    }

    @Override
    public void onServiceSuccess() {

    }

    @Override
    public void onServiceErr() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.setDefaultLanguage(newBase, SPCoffee.getLanguageId()));
    }

    @Override
    public void unbindServices() {

    }

    /**
     * 将dp转换px
     *
     * @param dp dp值
     * @return px值
     */
    protected int dp2px(float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
