/*
 * Builds the About Us screen: the version label, a line with two tappable links that open the
 * service agreement and privacy policy in WebActivity, a scan hint naming the app, and an optional
 * registration line that opens the system browser. All views are bound and filled once in
 * onCreate. The only other interaction is the back button, which finishes the screen.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.util.AppStart;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

/**
 * 关于我们
 */
public class CoffeeAboutUsActivity extends BaseActivity implements View.OnClickListener {

    private static final String APP_ICP = "\u7ca4ICP\u590720028711\u53f7-11A";
    /**
     * Opened in the system browser through AppStart when the optional registration text view is
     * tapped.
     */
    private static final String APP_ICP_URL = "https://beian.miit.gov.cn/";

    private ConstraintLayout cons_top;
    private ImageView iv_back;
    private TextView tv_version,tv_policy,tv_scan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coffee_about_us);

        cons_top = findViewById(R.id.cons_top);
        iv_back = findViewById(R.id.iv_back);
        tv_version = findViewById(R.id.tv_version);
        tv_policy = findViewById(R.id.tv_policy);
        tv_scan = findViewById(R.id.tv_scan);
        TextView tvAppIcp = findViewById(R.id.tv_app_icp);
        // The layout may not contain this view, so the click handler is attached only when the
        // view is found.
        if (tvAppIcp != null) {
            tvAppIcp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppStart.startSysWeb(mContext, APP_ICP_URL);
                }
            });
        }

        ScreenUtil.setViewTopMargin(cons_top);

        iv_back.setOnClickListener(this);

        // The version string resource holds a %@ marker that is replaced with the package version
        // name, which is empty when it cannot be read.
        tv_version.setText(getString(R.string.coffee_version).replace("%@", getAppVersionName(mContext)));

        String agreement = getString(R.string.coffee_service_agreement);
        String privacyPolicy = getString(R.string.coffee_privacy_policy);

        // Both spans are located in the joined text with indexOf, which returns the first match.
        // For example, "Terms" and "Privacy" joined as "Terms and Privacy" give the agreement span
        // 0 to 5 and the privacy span 10 to 17.
        String tips = agreement + " " + getString(R.string.coffee_and) + " " + privacyPolicy;

        int agreementStart = tips.indexOf(agreement);
        int agreementEnd = agreementStart + agreement.length();
        int privacyStart = tips.indexOf(privacyPolicy);
        int privacyEnd = privacyStart + privacyPolicy.length();

        SpannableString spannableString = new SpannableString(tips);
        // Each span opens WebActivity with the page address in the "url" extra and is drawn in the
        // cyan color without an underline.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://docs.example/agreement/app/Agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.coffeeColorCyan));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://res.app.example/agreement/PrivacyPolicy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.coffeeColorCyan));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(agreementSpan, agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the press background on a tapped span.
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_policy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tv_policy.setText(spannableString);

        // The scan hint string carries the same %@ marker, filled here with the app name.
        tv_scan.setText(getString(R.string.coffee_scan_qrcode).replace("%@", getString(R.string.app_name)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) { // 返回
            finish();
        }
    }

    /**
     * Reads the installed package's version name; any exception, or a null or empty value, yields
     * an empty string.
     */
    private String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是应用包名，0 表示不带额外标志
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
        }
        if (versionName !=null && versionName.length() > 0) {
            return versionName;
        }
        return "";
    }
}
