/*
 * Binds one item_coffee_language row to a choice ImageView and a TextView. inflate reads the
 * layout and passes the root to bind, which looks up both children in order. When both are found,
 * bind wraps them with the root, and otherwise it throws, naming the first missing id.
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

public final class ItemCoffeeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private, so instances come only from bind, with the root cast to ConstraintLayout.
   */
  private ItemCoffeeLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the row root. Attaching happens afterwards, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.item_coffee_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeLanguageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id holds the id being looked up, so after a break it names the missing view. If only
    // tv_language is absent, the first lookup passes and the message names tv_language.
    missingId: {
      id = R.id.iv_choose;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // iv_choose fails with a ClassCastException.
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root cast runs only after both children are found.
      return new ItemCoffeeLanguageBinding((ConstraintLayout) rootView, ivChoose, tvLanguage);
    }
    // Converts the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
