/*
 * Holds typed references to the views of the dialog_coffee_help layout: one ImageView and seven
 * TextViews under a ConstraintLayout root. The constructor is private, so instances come only from
 * inflate or bind. inflate builds the view tree from the layout and passes its root to bind. bind
 * looks up each required child by id and fails fast if one is absent.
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

public final class DialogCoffeeHelpBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root view to ConstraintLayout,
   * so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvHelp3;

  @NonNull
  public final TextView tvHelp4;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  private DialogCoffeeHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvFail, @NonNull TextView tvHelp1, @NonNull TextView tvHelp2,
      @NonNull TextView tvHelp3, @NonNull TextView tvHelp4, @NonNull TextView tvSuccess,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvFail = tvFail;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvHelp3 = tvHelp3;
    this.tvHelp4 = tvHelp4;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogCoffeeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // parent may be null, but it must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_coffee_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if both tv_help_2 and tv_title are absent, tv_help_2 is the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_help_1;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_help_2;
      TextView tvHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tv_help_3;
      TextView tvHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp3 == null) {
        break missingId;
      }

      id = R.id.tv_help_4;
      TextView tvHelp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp4 == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCoffeeHelpBinding((ConstraintLayout) rootView, ivClose, tvFail, tvHelp1,
          tvHelp2, tvHelp3, tvHelp4, tvSuccess, tvTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name, for example one ending
    // in id/tv_help_3, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
