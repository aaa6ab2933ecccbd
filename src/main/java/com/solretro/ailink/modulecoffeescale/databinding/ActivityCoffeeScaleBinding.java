/*
 * Wraps an activity_coffee_scale view tree and exposes its root and 26 required child views,
 * including four LinearLayoutCompat rows, as final, typed fields. The inflate overloads build the
 * tree and pass its root to bind, or a caller can pass an existing root to bind directly. bind
 * looks up each child by resource id in a fixed order and passes the results positionally to the
 * private constructor. A missing child ends the lookup with a NullPointerException that names its
 * id, so every field of a returned binding is non-null.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

/**
 * Instances come only from bind, since the constructor is private. All references are final, so
 * one binding always describes one view tree.
 */
public final class ActivityCoffeeScaleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind's cast requires the layout's top view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBleStatus;

  @NonNull
  public final ConstraintLayout consScaleError;

  @NonNull
  public final ConstraintLayout consTiming;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBleStatus;

  @NonNull
  public final ImageView ivCoffee;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivZero;

  /**
   * These four fields are typed as the androidx LinearLayoutCompat, so the layout must declare
   * that class or a subclass for each of these ids, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat linePlay;

  @NonNull
  public final LinearLayoutCompat lineReset;

  @NonNull
  public final LinearLayoutCompat lineScaleData;

  @NonNull
  public final LinearLayoutCompat lineZero;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvOutOfRange;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvScaleSpeed;

  @NonNull
  public final TextView tvScaleSpeedTag;

  @NonNull
  public final TextView tvScaleWeight;

  @NonNull
  public final TextView tvScaleWeightTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvZero;

  /**
   * bind supplies these arguments in declaration order. Same-typed neighbours such as tvScaleSpeed
   * and tvScaleSpeedTag can be swapped without a compile error, which would silently bind each
   * field to the other's view.
   */
  private ActivityCoffeeScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBleStatus, @NonNull ConstraintLayout consScaleError,
      @NonNull ConstraintLayout consTiming, @NonNull ConstraintLayout consTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivBattery, @NonNull ImageView ivBleStatus,
      @NonNull ImageView ivCoffee, @NonNull ImageView ivPlay, @NonNull ImageView ivReset,
      @NonNull ImageView ivZero, @NonNull LinearLayoutCompat linePlay,
      @NonNull LinearLayoutCompat lineReset, @NonNull LinearLayoutCompat lineScaleData,
      @NonNull LinearLayoutCompat lineZero, @NonNull TextView tvBattery,
      @NonNull TextView tvBleStatus, @NonNull TextView tvOutOfRange, @NonNull TextView tvScale,
      @NonNull TextView tvScaleSpeed, @NonNull TextView tvScaleSpeedTag,
      @NonNull TextView tvScaleWeight, @NonNull TextView tvScaleWeightTag, @NonNull TextView tvTime,
      @NonNull TextView tvWeight, @NonNull TextView tvZero) {
    this.rootView = rootView;
    this.consBleStatus = consBleStatus;
    this.consScaleError = consScaleError;
    this.consTiming = consTiming;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBleStatus = ivBleStatus;
    this.ivCoffee = ivCoffee;
    this.ivPlay = ivPlay;
    this.ivReset = ivReset;
    this.ivZero = ivZero;
    this.linePlay = linePlay;
    this.lineReset = lineReset;
    this.lineScaleData = lineScaleData;
    this.lineZero = lineZero;
    this.tvBattery = tvBattery;
    this.tvBleStatus = tvBleStatus;
    this.tvOutOfRange = tvOutOfRange;
    this.tvScale = tvScale;
    this.tvScaleSpeed = tvScaleSpeed;
    this.tvScaleSpeedTag = tvScaleSpeedTag;
    this.tvScaleWeight = tvScaleWeight;
    this.tvScaleWeightTag = tvScaleWeightTag;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
    this.tvZero = tvZero;
  }

  /**
   * Covariant override: returns the stored root as a ConstraintLayout, the same object each time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityCoffeeScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because otherwise addView is
   * called on it.
   */
  @NonNull
  public static ActivityCoffeeScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, which is what
    // bind must search.
    View root = inflater.inflate(R.layout.activity_coffee_scale, parent, false);
    if (attachToParent) {
      // Attaching after inflation leaves root pointing at the layout rather than at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 26 ids. The lookup order decides only which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityCoffeeScaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call. For example, if
    // all views up to line_reset are found but line_scale_data is not, id equals
    // R.id.line_scale_data at the break and the error names that entry.
    missingId: {
      // id is updated before every lookup, so on a break it always holds the id that was not
      // found.
      id = R.id.cons_ble_status;
      ConstraintLayout consBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (consBleStatus == null) {
        break missingId;
      }

      id = R.id.cons_scale_error;
      ConstraintLayout consScaleError = ViewBindings.findChildViewById(rootView, id);
      if (consScaleError == null) {
        break missingId;
      }

      id = R.id.cons_timing;
      ConstraintLayout consTiming = ViewBindings.findChildViewById(rootView, id);
      if (consTiming == null) {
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

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_ble_status;
      ImageView ivBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBleStatus == null) {
        break missingId;
      }

      id = R.id.iv_coffee;
      ImageView ivCoffee = ViewBindings.findChildViewById(rootView, id);
      if (ivCoffee == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_zero;
      ImageView ivZero = ViewBindings.findChildViewById(rootView, id);
      if (ivZero == null) {
        break missingId;
      }

      id = R.id.line_play;
      // The lookup's result type is taken from the variable it is assigned to, so a view of
      // another class under line_play fails here with a ClassCastException rather than the
      // missing-view error.
      LinearLayoutCompat linePlay = ViewBindings.findChildViewById(rootView, id);
      if (linePlay == null) {
        break missingId;
      }

      id = R.id.line_reset;
      LinearLayoutCompat lineReset = ViewBindings.findChildViewById(rootView, id);
      if (lineReset == null) {
        break missingId;
      }

      id = R.id.line_scale_data;
      LinearLayoutCompat lineScaleData = ViewBindings.findChildViewById(rootView, id);
      if (lineScaleData == null) {
        break missingId;
      }

      id = R.id.line_zero;
      LinearLayoutCompat lineZero = ViewBindings.findChildViewById(rootView, id);
      if (lineZero == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_ble_status;
      TextView tvBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBleStatus == null) {
        break missingId;
      }

      id = R.id.tv_out_of_range;
      TextView tvOutOfRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfRange == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_scale_speed;
      TextView tvScaleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleSpeed == null) {
        break missingId;
      }

      id = R.id.tv_scale_speed_tag;
      TextView tvScaleSpeedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleSpeedTag == null) {
        break missingId;
      }

      id = R.id.tv_scale_weight;
      TextView tvScaleWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleWeight == null) {
        break missingId;
      }

      id = R.id.tv_scale_weight_tag;
      TextView tvScaleWeightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleWeightTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeeded. The unchecked cast of rootView is the one
      // failure left at this point.
      return new ActivityCoffeeScaleBinding((ConstraintLayout) rootView, consBleStatus,
          consScaleError, consTiming, consTop, ivBack, ivBattery, ivBleStatus, ivCoffee, ivPlay,
          ivReset, ivZero, linePlay, lineReset, lineScaleData, lineZero, tvBattery, tvBleStatus,
          tvOutOfRange, tvScale, tvScaleSpeed, tvScaleSpeedTag, tvScaleWeight, tvScaleWeightTag,
          tvTime, tvWeight, tvZero);
    }
    // getResourceName converts the id held at the break into a package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, carrying the resolved name so the absent id
    // can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
