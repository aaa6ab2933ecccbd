/*
 * Holds typed references to the views of the dialog_coffee_camera layout: two ConstraintLayout
 * containers and three TextViews under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind, which finds each view by id in a fixed order. The first absent view stops the
 * search with an exception naming its id, so a returned holder has every field set.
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

public final class DialogCoffeeCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consCamera;

  @NonNull
  public final ConstraintLayout consCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTakePhone;

  private DialogCoffeeCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCamera, @NonNull ConstraintLayout consCancel,
      @NonNull TextView tvCancel, @NonNull TextView tvGallery, @NonNull TextView tvTakePhone) {
    this.rootView = rootView;
    this.consCamera = consCamera;
    this.consCancel = consCancel;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvTakePhone = tvTakePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogCoffeeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coffee_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go from cons_camera to tv_take_phone. If cons_cancel and tv_gallery were both
    // absent, the message would name cons_cancel, the earlier of the two.
    missingId: {
      id = R.id.cons_camera;
      ConstraintLayout consCamera = ViewBindings.findChildViewById(rootView, id);
      if (consCamera == null) {
        break missingId;
      }

      id = R.id.cons_cancel;
      ConstraintLayout consCancel = ViewBindings.findChildViewById(rootView, id);
      if (consCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_take_phone;
      TextView tvTakePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhone == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast to ConstraintLayout, so a root of
      // another class throws a ClassCastException.
      return new DialogCoffeeCameraBinding((ConstraintLayout) rootView, consCamera, consCancel,
          tvCancel, tvGallery, tvTakePhone);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
