/*
 * Binds one item_coffee_pot row to an ImageView and two TextViews. inflate reads the layout and
 * passes the root to bind, or a caller passes its own root to bind. bind looks up the three
 * children in a fixed order and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

public final class ItemCoffeePotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind alone creates instances. The two TextView parameters share a type, so
   * swapping them would compile but bind tvText and tvTips to the wrong views.
   */
  private ItemCoffeePotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvText, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvText = tvText;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeePotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeePotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the row root. The parent only shapes layout params, and
    // it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_coffee_pot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeePotBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view. For example,
    // if tv_text is missing, iv_img passes and the error names tv_text.
    missingId: {
      id = R.id.iv_img;
      // The generic lookup's type comes from this assignment, so a view of another class fails
      // with a ClassCastException rather than the missing-view error.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root comes last. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ItemCoffeePotBinding((ConstraintLayout) rootView, ivImg, tvText, tvTips);
    }
    // Turns the failed numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
