/*
 * Binds the dialog_coffee_scroll_2 layout, giving typed access to two ImageViews, two
 * TextScrollView instances from the module's view package, a TextView and a plain View under a
 * ConstraintLayout root. inflate builds the tree, and bind resolves all six children by id. A
 * binding is created only when every child is found; otherwise bind throws with the first absent
 * id.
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
import com.solretro.ailink.modulecoffeescale.view.TextScrollView;

public final class DialogCoffeeScroll2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * Declared as TextScrollView, so the view at text_scroll_left must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TextScrollView textScrollLeft;

  @NonNull
  public final TextScrollView textScrollRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final View viewShadow;

  private DialogCoffeeScroll2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm,
      @NonNull TextScrollView textScrollLeft, @NonNull TextScrollView textScrollRight,
      @NonNull TextView tvCenter, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.textScrollLeft = textScrollLeft;
    this.textScrollRight = textScrollRight;
    this.tvCenter = tvCenter;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeScroll2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the resulting root is detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeScroll2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false in every case. If it were true, inflate would return parent
    // instead of the layout's own root.
    View root = inflater.inflate(R.layout.dialog_coffee_scroll_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeScroll2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_cancel, iv_confirm, text_scroll_left, text_scroll_right,
    // tv_center, view_shadow. If both text scroll views are missing, only text_scroll_left is
    // reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.text_scroll_left;
      TextScrollView textScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (textScrollLeft == null) {
        break missingId;
      }

      id = R.id.text_scroll_right;
      TextScrollView textScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (textScrollRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what makes every field safe
      // to mark NonNull.
      return new DialogCoffeeScroll2Binding((ConstraintLayout) rootView, ivCancel, ivConfirm,
          textScrollLeft, textScrollRight, tvCenter, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
