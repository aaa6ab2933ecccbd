/*
 * Shows a full-screen, non-cancelable tip whose text is the given content with one phrase in bold.
 * The constructor inflates the layout, and initView builds the styled text and wires the exit
 * icon. The exit icon is then the only user path out, because the back key does not cancel the
 * dialog. show() anchors the window at the top and, once it is shown, stretches it to the
 * display's width and height.
 */
package com.solretro.ailink.modulecoffeescale.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretro.ailink.modulecoffeescale.R;

public class BrewTipsDialog extends Dialog {

    private Context mContext;
    private View mDialogView;
    private TextView tv_brew_tips_content;
    private ImageView iv_brew_tips_exit;
    /**
     * mTextBold is the phrase to emphasise and mContent is the whole tip. If either is null or
     * empty, no styled text is set.
     */
    private String mTextBold, mContent;

    public BrewTipsDialog(Context context, String textBold, String content) {
        super(context, R.style.MyDialog);
        mContext = context;
        mTextBold = textBold;
        mContent = content;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_brew_tips, null);
        setContentView(mDialogView);
        setCancelable(false);
        initView();
    }

    private void initView() {
        tv_brew_tips_content = mDialogView.findViewById(R.id.tv_brew_tips_content);
        iv_brew_tips_exit = mDialogView.findViewById(R.id.iv_brew_tips_exit);

        // Styling happens only when both strings are non-empty and the content contains the
        // phrase. Otherwise the TextView keeps whatever text the layout gives it.
        if (mTextBold != null && !TextUtils.isEmpty(mTextBold)) {
            if (mContent != null && !TextUtils.isEmpty(mContent)) {
                if (mContent.contains(mTextBold)) {
                    String resultString = mContent;
                    // mContent is overwritten with every occurrence of the phrase removed, but the
                    // spannable is built from resultString, which still holds the full text.
                    mContent = resultString.replace(mTextBold, "");
                    // indexOf returns the first occurrence, so only that one is bolded if the
                    // phrase appears more than once.
                    int startIndex = resultString.indexOf(mTextBold);
                    int endIndex = startIndex + mTextBold.length();
                    // The second span covers the whole text, so the remainder is coloured wherever
                    // the phrase sits, and the bold span lies over it. For example, content
                    // "Tip: pour slowly" with bold "Tip: " gives the second span at 0..16 and the
                    // bold span at 0..5.
                    int startTwoIndex = 0;
                    int endTwoIndex = resultString.length();

                    SpannableString spannableString = new SpannableString(resultString);

                    // Both spans are ClickableSpans with empty onClick bodies and are used only to
                    // style text through updateDrawState. This one makes the phrase bold and
                    // white, with no underline.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTypeface(Typeface.DEFAULT_BOLD);
                            ds.setColor(mContext.getResources().getColor(R.color.coffeeColorWhite));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View view) {

                        }
                    };
                    // Paints the whole text white with no underline, so the phrase carries both
                    // spans.
                    ClickableSpan clickableTwoSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(mContext.getResources().getColor(R.color.coffeeColorWhite));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View view) {

                        }
                    };

                    spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(clickableTwoSpan, startTwoIndex, endTwoIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // 设置文本可点击
                    tv_brew_tips_content.setMovementMethod(LinkMovementMethod.getInstance());
                    // 去掉点击时的背景色
                    tv_brew_tips_content.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                    tv_brew_tips_content.setText(spannableString);
                }
            }
        }

        // Since setCancelable(false) is set, this icon is the only way for the user to close the
        // dialog.
        iv_brew_tips_exit.setOnClickListener(v -> cancel());
    }


    /**
     * Returns early if the dialog is already showing. The full-screen size is applied after
     * super.show() from the default display's pixel metrics, so a 1080×2340 display gives a
     * 1080×2340 window. Exceptions are printed and swallowed.
     */
    @Override
    public void show() {
        try {
            if (isShowing()) {
                return;
            }
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.TOP);
                window.setAttributes(window.getAttributes());
            }

            super.show();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (window != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    if (getWindow() != null) {
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.width = metrics.widthPixels;
                        attributes.height = metrics.heightPixels;
                        window.setAttributes(attributes);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
