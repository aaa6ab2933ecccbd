/*
 * Binds the item_coffee_step layout: inflate creates the row and bind resolves its four text views
 * and three plain View children, returning one object that holds them all. Every field comes from
 * the same inflated tree, and construction succeeds only when all seven ids are found.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

public final class ItemCoffeeStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    public final TextView tvNum;
    public final TextView tvText;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * These three are held as plain View, so bind applies no cast to them and any widget type in
     * the layout is accepted.
     */
    public final View viewCircle;
    public final View viewLineBottom;
    public final View viewLineTop;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemCoffeeStepBinding(@NonNull ConstraintLayout rootView, TextView tvNum, TextView tvText, TextView tvTime, TextView tvTitle, View viewCircle, View viewLineBottom, View viewLineTop) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvText = tvText;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewCircle = viewCircle;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
    }

    @NonNull
    public static ItemCoffeeStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoffeeStepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coffee_step, parent, false);
        if (attachToParent) {
            // Attached here rather than by the inflater so that bind runs on the same root either
            // way; a null parent with attachToParent true throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoffeeStepBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first null; id then still names the failed
        // view, for example view_circle when only that child is missing.
        int id = R.id.tv_num;
        TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNum != null) {
            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText != null) {
                id = R.id.tv_time;
                TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTime != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.view_circle;
                        View viewCircle = ViewBindings.findChildViewById(rootView, id);
                        if (viewCircle != null) {
                            id = R.id.view_line_bottom;
                            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
                            if (viewLineBottom != null) {
                                id = R.id.view_line_top;
                                View viewLineTop = ViewBindings.findChildViewById(rootView, id);
                                if (viewLineTop != null) {
                                    // The cast assumes the layout root is a ConstraintLayout; any
                                    // other root type throws ClassCastException here, after all
                                    // lookups have passed.
                                    return new ItemCoffeeStepBinding((ConstraintLayout) rootView, tvNum, tvText, tvTime, tvTitle, viewCircle, viewLineBottom, viewLineTop);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; the message names the first missing id in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
