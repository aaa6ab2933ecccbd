/*
 * Binds the item_main_tab_layout view, an image and a title under a ConstraintLayout root, into
 * one object; inflate builds the tree and bind checks that both children exist before wrapping
 * them.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

public final class ItemMainTabLayoutBinding implements ViewBinding {
    public final ImageView ivImg;
    @NonNull
    private final ConstraintLayout rootView;
    public final TextView tvTitle;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemMainTabLayoutBinding(@NonNull ConstraintLayout rootView, ImageView ivImg, TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; parent only supplies layout params, and must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTabLayoutBinding bind(@NonNull View rootView) {
        // If iv_img is missing, tv_title is never looked up and the error names iv_img; if only
        // tv_title is missing, the error names tv_title.
        int id = R.id.iv_img;
        ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImg != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // The root must be a ConstraintLayout, else this cast throws ClassCastException
                // after both lookups succeed.
                return new ItemMainTabLayoutBinding((ConstraintLayout) rootView, ivImg, tvTitle);
            }
        }
        // Resolves id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
