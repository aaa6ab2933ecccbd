/*
 * Wraps the item_coffee_record layout as a typed holder of its views: inflate builds the view tree
 * and hands it to bind, which resolves nine required children by id and returns a binding only
 * when every one is present. The fields and getRoot all point into that one tree, so a caller
 * updates a row through the binding instead of repeated lookups. If any id is absent, bind throws
 * with the resource name of the first missing view rather than returning a partial binding.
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

public final class ItemCoffeeRecordBinding implements ViewBinding {
    public final ConstraintLayout consContent;
    /**
     * consContent and consDelete are both cast to ConstraintLayout in bind, so the layout must
     * declare them as that type or binding fails with ClassCastException.
     */
    public final ConstraintLayout consDelete;
    public final ImageView ivDelete;
    public final ImageView ivImg;
    public final ImageView ivMove;
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout, the type bind casts the
     * inflated root to.
     */
    @NonNull
    private final ConstraintLayout rootView;
    public final TextView tvRemark;
    public final TextView tvText;
    public final TextView tvTime;
    public final TextView tvTitle;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so that instances come only from bind, which has already checked that every child
     * argument is non-null.
     */
    private ItemCoffeeRecordBinding(@NonNull ConstraintLayout rootView, ConstraintLayout consContent, ConstraintLayout consDelete, ImageView ivDelete, ImageView ivImg, ImageView ivMove, TextView tvRemark, TextView tvText, TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.consContent = consContent;
        this.consDelete = consDelete;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
        this.ivMove = ivMove;
        this.tvRemark = tvRemark;
        this.tvText = tvText;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemCoffeeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to derive layout params from, and nothing
        // is attached, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoffeeRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches manually below, so the parent only supplies layout
        // params; when attachToParent is true parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_coffee_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoffeeRecordBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so a failed lookup falls through to
        // the throw with id still naming that view; for example a missing tv_remark skips the
        // remaining three lookups and reports tv_remark.
        int id = R.id.cons_content;
        ConstraintLayout consContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consContent != null) {
            id = R.id.cons_delete;
            ConstraintLayout consDelete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (consDelete != null) {
                id = R.id.iv_delete;
                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivDelete != null) {
                    id = R.id.iv_img;
                    ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivImg != null) {
                        id = R.id.iv_move;
                        ImageView ivMove = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivMove != null) {
                            id = R.id.tv_remark;
                            TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvRemark != null) {
                                id = R.id.tv_text;
                                TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvText != null) {
                                    id = R.id.tv_time;
                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTime != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // The root cast runs only after all nine lookups
                                            // succeed, so a root that is not a ConstraintLayout
                                            // throws ClassCastException rather than the
                                            // missing-view error.
                                            return new ItemCoffeeRecordBinding((ConstraintLayout) rootView, consContent, consDelete, ivDelete, ivImg, ivMove, tvRemark, tvText, tvTime, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, giving a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
