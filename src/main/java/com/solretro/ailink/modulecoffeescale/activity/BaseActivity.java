/*
 * Base screen for the module's non-Bluetooth activities. It applies the stored language to the
 * base context, styles the status bar on create, and hides the soft keyboard when a touch reaches
 * the activity itself. mContext and mActivity both point at this activity and are only set in
 * onCreate, so helpers that use them must not run earlier.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.solretro.ailink.modulecoffeescale.util.LanguageUtils;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

public abstract class BaseActivity extends AppCompatActivity {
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
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language id comes from SPCoffee, which
        // MyApplication.onCreate has already initialized by the time any activity is attached.
        super.attachBaseContext(LanguageUtils.setDefaultLanguage(newBase, SPCoffee.getLanguageId()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){  // 隐藏键盘
            closeKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 将dp转换px
     *
     * @param dp dp值
     * @return px值
     */
    protected int dp2px(float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    private InputMethodManager mImm;
    protected void closeKeyboard(){
        View v = getCurrentFocus();
        // The input manager is fetched and the pan soft-input mode is set only on the first call.
        if (mImm == null){
            mImm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Nothing is hidden when no view has focus or the focused view is not attached to a
        // window.
        if (v != null && v.getWindowToken() != null) {
            mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
