/*
 * Holds typed references to the views of the activity_gocofe_weigh layout so callers use fields
 * instead of repeated lookups. Either inflate method builds the view tree from the layout resource
 * and passes its root to bind, and a caller that already has an inflated tree calls bind directly.
 * bind finds each required child by id in a fixed order, stops at the first absent one and throws
 * an exception naming it, so a returned instance has every field set. Only bind reaches the
 * private constructor, and getRoot returns the view that bind was given.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.view.GocofeWeighLineView;

public final class ActivityGocofeWeighBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBleStatus;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * This field has the module's own GocofeWeighLineView type. findChildViewById returns a generic
   * view type, so if the layout puts a different class at graph_weigh, the assignment in bind
   * fails with a ClassCastException rather than yielding null.
   */
  @NonNull
  public final GocofeWeighLineView graphWeigh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleStatus;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final ImageView ivWeighZero;

  @NonNull
  public final LinearLayout linePeel;

  @NonNull
  public final LinearLayout lineReset;

  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final LinearLayout lineTimeContent;

  /**
   * Declared as LinearLayoutCompat while the other rows are plain LinearLayout, so the layout must
   * use that class at line_weigh_des for the assignment in bind to hold.
   */
  @NonNull
  public final LinearLayoutCompat lineWeighDes;

  @NonNull
  public final LinearLayout lineWeight;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeighTiming;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTag;

  /**
   * Typed as plain View, so any view class at view_weigh_des is accepted.
   */
  @NonNull
  public final View viewWeighDes;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument order of that single call: several neighbours share a type, so a
   * swap would still compile.
   */
  private ActivityGocofeWeighBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBleStatus, @NonNull ConstraintLayout consTop,
      @NonNull GocofeWeighLineView graphWeigh, @NonNull ImageView ivBack,
      @NonNull ImageView ivBleStatus, @NonNull ImageView ivTiming, @NonNull ImageView ivWeighZero,
      @NonNull LinearLayout linePeel, @NonNull LinearLayout lineReset,
      @NonNull LinearLayout lineTime, @NonNull LinearLayout lineTimeContent,
      @NonNull LinearLayoutCompat lineWeighDes, @NonNull LinearLayout lineWeight,
      @NonNull TextView tvBleStatus, @NonNull TextView tvScale, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedUnit, @NonNull TextView tvTime, @NonNull TextView tvWeighTiming,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTag, @NonNull View viewWeighDes) {
    this.rootView = rootView;
    this.consBleStatus = consBleStatus;
    this.consTop = consTop;
    this.graphWeigh = graphWeigh;
    this.ivBack = ivBack;
    this.ivBleStatus = ivBleStatus;
    this.ivTiming = ivTiming;
    this.ivWeighZero = ivWeighZero;
    this.linePeel = linePeel;
    this.lineReset = lineReset;
    this.lineTime = lineTime;
    this.lineTimeContent = lineTimeContent;
    this.lineWeighDes = lineWeighDes;
    this.lineWeight = lineWeight;
    this.tvBleStatus = tvBleStatus;
    this.tvScale = tvScale;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTime = tvTime;
    this.tvWeighTiming = tvWeighTiming;
    this.tvWeight = tvWeight;
    this.tvWeightTag = tvWeightTag;
    this.viewWeighDes = viewWeighDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to resolve
   * against until the view is added somewhere.
   */
  @NonNull
  public static ActivityGocofeWeighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGocofeWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent instead
    // of the layout's root, and bind must receive the root. parent is still passed so the root
    // gets layout params built for it.
    View root = inflater.inflate(R.layout.activity_gocofe_weigh, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGocofeWeighBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, skipping the return and landing on the throw
    // below. The return at its end is the only way the method finishes normally.
    missingId: {
      // Lookups run in field order and stop at the first absence. If both tv_speed and tv_time
      // were missing, id would still hold R.id.tv_speed and only that name would be reported.
      id = R.id.cons_ble_status;
      ConstraintLayout consBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (consBleStatus == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.graph_weigh;
      GocofeWeighLineView graphWeigh = ViewBindings.findChildViewById(rootView, id);
      if (graphWeigh == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ble_status;
      ImageView ivBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBleStatus == null) {
        break missingId;
      }

      id = R.id.iv_timing;
      ImageView ivTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.iv_weigh_zero;
      ImageView ivWeighZero = ViewBindings.findChildViewById(rootView, id);
      if (ivWeighZero == null) {
        break missingId;
      }

      id = R.id.line_peel;
      LinearLayout linePeel = ViewBindings.findChildViewById(rootView, id);
      if (linePeel == null) {
        break missingId;
      }

      id = R.id.line_reset;
      LinearLayout lineReset = ViewBindings.findChildViewById(rootView, id);
      if (lineReset == null) {
        break missingId;
      }

      id = R.id.line_time;
      LinearLayout lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.line_time_content;
      LinearLayout lineTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeContent == null) {
        break missingId;
      }

      id = R.id.line_weigh_des;
      LinearLayoutCompat lineWeighDes = ViewBindings.findChildViewById(rootView, id);
      if (lineWeighDes == null) {
        break missingId;
      }

      id = R.id.line_weight;
      LinearLayout lineWeight = ViewBindings.findChildViewById(rootView, id);
      if (lineWeight == null) {
        break missingId;
      }

      id = R.id.tv_ble_status;
      TextView tvBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBleStatus == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weigh_timing;
      TextView tvWeighTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvWeighTiming == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView tvWeightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTag == null) {
        break missingId;
      }

      id = R.id.view_weigh_des;
      View viewWeighDes = ViewBindings.findChildViewById(rootView, id);
      if (viewWeighDes == null) {
        break missingId;
      }

      // All locals are non-null here. The root itself is cast to ConstraintLayout, so passing a
      // root of another type throws a ClassCastException.
      return new ActivityGocofeWeighBinding((ConstraintLayout) rootView, consBleStatus, consTop,
          graphWeigh, ivBack, ivBleStatus, ivTiming, ivWeighZero, linePeel, lineReset, lineTime,
          lineTimeContent, lineWeighDes, lineWeight, tvBleStatus, tvScale, tvSpeed, tvSpeedUnit,
          tvTime, tvWeighTiming, tvWeight, tvWeightTag, viewWeighDes);
    }
    // getResourceName turns the recorded int back into a name of the form package:id/entry, for
    // example ending in id/cons_top when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
