/*
 * Shows a text with confirm and cancel buttons and reports which one was pressed through
 * OnDialogListener. The builder-style setters store values that onCreateView reads, so they must
 * be called before show.
 */
package com.solretro.modulepermission.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;

/**
 * Explains why permissions are needed before the system asks; confirm goes on, cancel stops.
 */
public class PermissionDialogFragment extends DialogFragment {

    private String mContent = "";
    /**
     * When false the cancel button is GONE, leaving only confirm.
     */
    private boolean mShowCancel = true;
    private OnDialogListener mOnDialogListener;

    public static PermissionDialogFragment newInstance() {
        return new PermissionDialogFragment();
    }

    /**
     * @param showCancel false hides the cancel button
     */
    public PermissionDialogFragment setContent(String content, boolean showCancel) {
        // Read only in onCreateView, so later calls do not change a dialog that is already
        // showing.
        mContent = content;
        mShowCancel = showCancel;
        return this;
    }

    public PermissionDialogFragment setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        // Nothing is shown once the screen's state is saved or it is gone.
        if (fragmentManager == null || fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
            // Calling show on a fragment manager whose state is saved would throw
            // IllegalStateException, so the dialog is skipped instead.
            return;
        }
        // Fixed tag, so the fragment can be found by this name.
        show(fragmentManager, "PermissionDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.permission_dialog_fragment, container, false);
        TextView tv_content = view.findViewById(R.id.tv_permission_content);
        TextView tv_cancel = view.findViewById(R.id.tv_permission_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_permission_confirm);
        tv_content.setText(mContent);
        // GONE removes the button from the layout rather than leaving an empty space.
        tv_cancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        tv_cancel.setOnClickListener(v -> {
            // dismissAllowingStateLoss does not throw if the click lands after the state is saved,
            // which dismiss would. The dialog closes before the listener runs.
            dismissAllowingStateLoss();
            if (mOnDialogListener != null) {
                mOnDialogListener.onCancelListener(v);
            }
        });
        tv_confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mOnDialogListener != null) {
                mOnDialogListener.onSucceedListener(v);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the inflated layout's own background and shape
            // show instead of the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface OnDialogListener {
        void onSucceedListener(View view);

        void onCancelListener(View view);
    }
}
