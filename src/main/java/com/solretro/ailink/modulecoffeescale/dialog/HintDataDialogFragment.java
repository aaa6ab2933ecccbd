/*
 * Shows a reusable confirm dialog. A caller creates it with newInstance, chains initData and
 * setOnDialogListener, and then calls show. onCreateView copies the stored strings into the
 * inflated binding and wires both buttons. All settings live in instance fields rather than in
 * fragment arguments, so a fragment that the system recreates through the no-arg constructor
 * starts with the defaults and no listener.
 */
package com.solretro.ailink.modulecoffeescale.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.ailink.modulecoffeescale.databinding.DialogHintDataBinding;

/**
 * Confirm dialog with an optional title, an optional second title, a message and OK/Cancel.
 * Each button tells the listener first and then dismisses. Texts are set before show() through
 * initData; a null title or second title hides that view, a null button text keeps the layout's.
 */
public class HintDataDialogFragment extends DialogFragment {
    private String mTitle;
    private String mContent;
    private String mTitle1;
    /**
     * Defaults to true, so a dialog shown without initData still shows Cancel.
     */
    private boolean mShowCancel = true;
    private String mCancelText;
    private String mOkText;
    /**
     * May be null; the buttons then only dismiss.
     */
    private OnDialogListener mOnDialogListener;

    public interface OnDialogListener {
        void onSucceedListener(View v);

        void onCancelListener(View v);
    }

    public static HintDataDialogFragment newInstance() {
        return new HintDataDialogFragment();
    }

    /**
     * Must run before show. onCreateView reads these fields once, so calling this later does not
     * change a dialog that is already on screen.
     */
    public HintDataDialogFragment initData(String title, String content, String title1, boolean showCancel,
                                           String cancelText, String okText) {
        mTitle = title;
        mContent = content;
        mTitle1 = title1;
        mShowCancel = showCancel;
        mCancelText = cancelText;
        mOkText = okText;
        return this;
    }

    public HintDataDialogFragment setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        // The tag is the class's simple name, so FragmentManager.findFragmentByTag with that name
        // finds the shown dialog.
        show(manager, HintDataDialogFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogHintDataBinding binding = DialogHintDataBinding.inflate(inflater, container, false);
        setText(binding.tvHintDataTitle, mTitle, true);
        setText(binding.tvHintDataTitle1, mTitle1, true);
        setText(binding.tvHintDataContext, mContent, false);
        setText(binding.tvHintDataCancel, mCancelText, false);
        setText(binding.tvHintDataOk, mOkText, false);
        // Runs after setText, which makes the Cancel view VISIBLE whenever cancelText is non-null,
        // so showCancel false still hides it.
        binding.tvHintDataCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);

        binding.tvHintDataOk.setOnClickListener(v -> {
            if (mOnDialogListener != null) {
                mOnDialogListener.onSucceedListener(v);
            }
            // The listener runs before dismiss, while the dialog is still attached.
            dismiss();
        });
        binding.tvHintDataCancel.setOnClickListener(v -> {
            if (mOnDialogListener != null) {
                mOnDialogListener.onCancelListener(v);
            }
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * A null text hides the view when hideIfNull, otherwise leaves the layout's text.
     */
    private static void setText(TextView view, String text, boolean hideIfNull) {
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else if (hideIfNull) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // transparent window so the layout's own background shows, 80% of the screen wide
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a display 1080 px wide gives a width of 864 px; the height stays as the
            // layout sets it.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }
}
