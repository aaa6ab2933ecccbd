/*
 * Binds the item_gocofe_record layout, whose root is a SwipeMenuLayout, into one object holding
 * three images, three text views and a front ConstraintLayout. bind looks the children up one by
 * one and builds the binding only if all are present; otherwise it throws naming the first missing
 * id. The root is exposed twice, through getRoot and through smlItemRecord, and both refer to the
 * same view.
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
import com.solretro.ailink.modulecoffeescale.view.SwipeMenuLayout;

public final class ItemGocofeRecordBinding implements ViewBinding {
    public final ConstraintLayout consItemFront;
    public final ImageView ivItemCover;
    public final ImageView ivItemDelete;
    public final ImageView ivItemRecordNovice;
    /**
     * Same object as rootView: bind takes it from the root itself, not from a child lookup.
     */
    public final SwipeMenuLayout smlItemRecord;
    @NonNull
    private final SwipeMenuLayout rootView;
    public final TextView tvItemRecordName;
    public final TextView tvItemRecordTime;
    public final TextView tvItemRecordType;

    /**
     * Returns the root typed as SwipeMenuLayout, so callers need no cast to use it as one.
     */
    @NonNull
    public SwipeMenuLayout getRoot() {
        return this.rootView;
    }

    private ItemGocofeRecordBinding(@NonNull SwipeMenuLayout rootView, ConstraintLayout consItemFront, ImageView ivItemCover, ImageView ivItemDelete, ImageView ivItemRecordNovice, SwipeMenuLayout smlItemRecord, TextView tvItemRecordName, TextView tvItemRecordTime, TextView tvItemRecordType) {
        this.rootView = rootView;
        this.consItemFront = consItemFront;
        this.ivItemCover = ivItemCover;
        this.ivItemDelete = ivItemDelete;
        this.ivItemRecordNovice = ivItemRecordNovice;
        this.smlItemRecord = smlItemRecord;
        this.tvItemRecordName = tvItemRecordName;
        this.tvItemRecordTime = tvItemRecordTime;
        this.tvItemRecordType = tvItemRecordType;
    }

    @NonNull
    public static ItemGocofeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGocofeRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when a parent is given, so parent only shapes the
        // layout params; attaching happens on the next line, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_gocofe_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGocofeRecordBinding bind(@NonNull View rootView) {
        // As in every lookup below, id is reassigned before the search so that a failure leaves it
        // pointing at the missing view for the error message.
        int id = R.id.cons_item_front;
        ConstraintLayout consItemFront = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consItemFront != null) {
            id = R.id.iv_item_cover;
            ImageView ivItemCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemCover != null) {
                id = R.id.iv_item_delete;
                ImageView ivItemDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivItemDelete != null) {
                    id = R.id.iv_item_record_novice;
                    ImageView ivItemRecordNovice = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivItemRecordNovice != null) {
                        // The root is cast instead of looked up; a root that is not a
                        // SwipeMenuLayout throws ClassCastException here, after the first four
                        // lookups have passed.
                        SwipeMenuLayout smlItemRecord = (SwipeMenuLayout) rootView;
                        id = R.id.tv_item_record_name;
                        TextView tvItemRecordName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvItemRecordName != null) {
                            id = R.id.tv_item_record_time;
                            TextView tvItemRecordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvItemRecordTime != null) {
                                id = R.id.tv_item_record_type;
                                TextView tvItemRecordType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvItemRecordType != null) {
                                    // Reached only when all seven child lookups succeed; rootView
                                    // is passed both as the root and as smlItemRecord.
                                    return new ItemGocofeRecordBinding((SwipeMenuLayout) rootView, consItemFront, ivItemCover, ivItemDelete, ivItemRecordNovice, smlItemRecord, tvItemRecordName, tvItemRecordTime, tvItemRecordType);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the error from the resource name of id; a missing tv_item_record_type, for
        // example, yields a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
