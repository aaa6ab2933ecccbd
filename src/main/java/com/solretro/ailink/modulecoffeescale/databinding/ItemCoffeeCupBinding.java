/*
 * Binds one item_coffee_cup row, whose root doubles as consContent, to an ImageView and two
 * TextViews. inflate reads the layout and passes the root to bind. bind looks up the three
 * children in order and throws, naming the first missing id, if any is absent.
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

public final class ItemCoffeeCupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final TextView tvCupNum;

  @NonNull
  public final TextView tvCupText;

  /**
   * Private, so only bind supplies these arguments in this order. rootView and consContent receive
   * the same object.
   */
  private ItemCoffeeCupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContent, @NonNull ImageView ivCup, @NonNull TextView tvCupNum,
      @NonNull TextView tvCupText) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.ivCup = ivCup;
    this.tvCupNum = tvCupNum;
    this.tvCupText = tvCupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that the row root, not the parent, is returned. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coffee_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeCupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // consContent is the root itself, so it needs no lookup and can never be missing. A root
      // that is not a ConstraintLayout throws a ClassCastException here, before any child is
      // checked.
      ConstraintLayout consContent = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the view that failed, for
      // example R.id.tv_cup_num when only that view is absent.
      id = R.id.iv_cup;
      ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.tv_cup_num;
      TextView tvCupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCupNum == null) {
        break missingId;
      }

      id = R.id.tv_cup_text;
      TextView tvCupText = ViewBindings.findChildViewById(rootView, id);
      if (tvCupText == null) {
        break missingId;
      }

      return new ItemCoffeeCupBinding((ConstraintLayout) rootView, consContent, ivCup, tvCupNum,
          tvCupText);
    }
    // Reports the failed id as its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
