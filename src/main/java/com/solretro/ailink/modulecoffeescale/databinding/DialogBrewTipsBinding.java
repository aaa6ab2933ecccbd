/*
 * Holds typed references to the two views of the dialog_brew_tips layout, an ImageView and a
 * TextView under a ConstraintLayout root. inflate builds the tree and hands its root to bind,
 * which finds both views by id and, on the first one that is absent, throws an exception naming
 * its id.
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

public final class DialogBrewTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrewTipsExit;

  @NonNull
  public final TextView tvBrewTipsContent;

  private DialogBrewTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrewTipsExit, @NonNull TextView tvBrewTipsContent) {
    this.rootView = rootView;
    this.ivBrewTipsExit = ivBrewTipsExit;
    this.tvBrewTipsContent = tvBrewTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_brew_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrewTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block past the return, so the throw below runs only when a
    // view is absent. If only tv_brew_tips_content is missing, id holds its value when the message
    // is built.
    missingId: {
      id = R.id.iv_brew_tips_exit;
      ImageView ivBrewTipsExit = ViewBindings.findChildViewById(rootView, id);
      if (ivBrewTipsExit == null) {
        break missingId;
      }

      id = R.id.tv_brew_tips_content;
      TextView tvBrewTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewTipsContent == null) {
        break missingId;
      }

      return new DialogBrewTipsBinding((ConstraintLayout) rootView, ivBrewTipsExit,
          tvBrewTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
