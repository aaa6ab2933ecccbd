/*
 * Binds the activity_coffee_about_us layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up eleven required children by id and passes them, with the
 * root, to the private constructor. Every field is therefore non-null once an instance exists, and
 * the object holds no other state. If any child is absent, bind throws a NullPointerException
 * naming that id instead of returning.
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

public final class ActivityCoffeeAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consLogo;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvAppIcp;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way in. Arguments are positional and must match the return call
   * in bind; several parameters share a type, so a swap would still compile.
   */
  private ActivityCoffeeAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consLogo,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrcode, @NonNull TextView tvAppIcp, @NonNull TextView tvAppName,
      @NonNull TextView tvPolicy, @NonNull TextView tvScan, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consLogo = consLogo;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.tvAppIcp = tvAppIcp;
    this.tvAppName = tvAppName;
    this.tvPolicy = tvPolicy;
    this.tvScan = tvScan;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoffeeAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoffeeAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_coffee_about_us, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoffeeAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so after a break it names the first missing view, in
    // the listed order.
    missingId: {
      id = R.id.cons_bottom;
      // findChildViewById searches below rootView and the assignment casts its result. A view with
      // this id but another type therefore fails with ClassCastException rather than null.
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_logo;
      ConstraintLayout consLogo = ViewBindings.findChildViewById(rootView, id);
      if (consLogo == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_app_icp;
      TextView tvAppIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIcp == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if given a view that is not a
      // ConstraintLayout.
      return new ActivityCoffeeAboutUsBinding((ConstraintLayout) rootView, consBottom, consLogo,
          consTop, ivBack, ivLogo, ivQrcode, tvAppIcp, tvAppName, tvPolicy, tvScan, tvVersion);
    }
    // Turns the numeric id into its package:type/entry name; if cons_logo were absent, the message
    // would end in :id/cons_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
