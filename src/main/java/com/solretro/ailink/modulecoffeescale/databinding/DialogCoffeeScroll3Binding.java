/*
 * Binds the dialog_coffee_scroll_3 layout: one TextScrollView and three TextViews inside a
 * ConstraintLayout root. inflate creates the views, and bind looks up each child by id. bind
 * either returns a binding with all fields set or throws for the first missing id.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.view.TextScrollView;

public final class DialogCoffeeScroll3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's TextScrollView; a view of another class at text_scroll_view makes bind
   * throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextScrollView textScrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCoffeeScroll3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextScrollView textScrollView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.textScrollView = textScrollView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeScroll3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeScroll3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent, if given, only supplies layout parameters. The view joins parent
    // through addView below when attachToParent is set, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_coffee_scroll_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeScroll3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is saved before its search so the code after the block can name it. If tv_cancel is
    // missing, the two later lookups are never attempted.
    missingId: {
      id = R.id.text_scroll_view;
      TextScrollView textScrollView = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCoffeeScroll3Binding((ConstraintLayout) rootView, textScrollView, tvCancel,
          tvConfirm, tvTitle);
    }
    // Reached only by a break. The name ends in the missing entry, for example id/tv_title when
    // only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
