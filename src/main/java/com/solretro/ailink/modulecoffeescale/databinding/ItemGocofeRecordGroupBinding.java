/*
 * Binds the item_gocofe_record_group layout: bind treats the root ConstraintLayout itself as the
 * group container and looks up its image and title below it. If either child is missing it throws
 * with that view's resource name.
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

public final class ItemGocofeRecordGroupBinding implements ViewBinding {
    /**
     * Refers to the same view as rootView; bind passes the root for both constructor arguments.
     */
    public final ConstraintLayout consItemGroup;
    public final ImageView ivItemGroup;
    @NonNull
    private final ConstraintLayout rootView;
    public final TextView tvItemGroupTitle;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemGocofeRecordGroupBinding(@NonNull ConstraintLayout rootView, ConstraintLayout consItemGroup, ImageView ivItemGroup, TextView tvItemGroupTitle) {
        this.rootView = rootView;
        this.consItemGroup = consItemGroup;
        this.ivItemGroup = ivItemGroup;
        this.tvItemGroupTitle = tvItemGroupTitle;
    }

    @NonNull
    public static ItemGocofeRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGocofeRecordGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gocofe_record_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGocofeRecordGroupBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before the missing-view check runs.
        ConstraintLayout consItemGroup = (ConstraintLayout) rootView;
        // Only two children are searched; id keeps the one being searched so a failure reports it,
        // such as tv_item_group_title when the image is found but the title is not.
        int id = R.id.iv_item_group;
        ImageView ivItemGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivItemGroup != null) {
            id = R.id.tv_item_group_title;
            TextView tvItemGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemGroupTitle != null) {
                return new ItemGocofeRecordGroupBinding(consItemGroup, consItemGroup, ivItemGroup, tvItemGroupTitle);
            }
        }
        // Reached only when one of the two lookups returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
