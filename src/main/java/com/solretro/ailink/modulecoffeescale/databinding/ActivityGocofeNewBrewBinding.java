/*
 * Binds the views of the brew screen layout to typed fields. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and hands the root to bind. bind looks up each
 * child by id and builds the binding only when all of them are present. A missing child makes bind
 * throw a NullPointerException that names the id it could not find, so this class and the layout
 * must keep the same ids and view types. Callers keep the returned instance and reach the views
 * through its public final fields and getRoot.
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
import com.solretro.ailink.modulecoffeescale.view.CoffeeBrewCircleView;
import com.solretro.ailink.modulecoffeescale.view.NewGocofeBrewLineView;

/**
 * Typed references to the 24 views of activity_gocofe_new_brew and its root. Every field is
 * non-null once an instance exists, because bind builds one only after every lookup has
 * succeeded. The constructor is private, so inflate and bind are the only ways to get an instance.
 */
public final class ActivityGocofeNewBrewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed ConstraintLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The result of findChildViewById is assigned to this declared type in bind. If the layout's
   * view with id cbcv_brew is of another class, bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final CoffeeBrewCircleView cbcvBrew;

  /**
   * Like consGocofeBrewSimple, this is looked up as a ConstraintLayout. The layout's view with
   * this id must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout consGocofeBrewExpert;

  @NonNull
  public final ConstraintLayout consGocofeBrewSimple;

  /**
   * Looked up by R.id.graph_brew and typed as the custom line view. The layout must declare
   * exactly that class, or a subclass of it, for this id.
   */
  @NonNull
  public final NewGocofeBrewLineView graphBrew;

  @NonNull
  public final ImageView ivBottleBottom;

  @NonNull
  public final ImageView ivBrewDrip;

  @NonNull
  public final ImageView ivGocofeBrewBack;

  @NonNull
  public final TextView tvBrewComplete;

  @NonNull
  public final TextView tvBrewCountTime;

  @NonNull
  public final TextView tvBrewPowderWeight;

  @NonNull
  public final TextView tvBrewPowderWeightValue;

  @NonNull
  public final TextView tvBrewRatio;

  @NonNull
  public final TextView tvBrewRatioValue;

  @NonNull
  public final TextView tvBrewSimpleCbr;

  @NonNull
  public final TextView tvBrewSimplePowder;

  @NonNull
  public final TextView tvBrewSimplePowderToo;

  @NonNull
  public final TextView tvBrewSimpleTime;

  @NonNull
  public final TextView tvBrewSimpleWater;

  @NonNull
  public final TextView tvBrewSpeed;

  @NonNull
  public final TextView tvBrewSpeedValue;

  @NonNull
  public final TextView tvBrewWaterWeight;

  @NonNull
  public final TextView tvBrewWaterWeightValue;

  @NonNull
  public final TextView tvGocofeBrewExpert;

  @NonNull
  public final TextView tvGocofeBrewSimple;

  /**
   * Only bind calls this constructor, passing arguments in field order. Many parameters share the
   * TextView type, so swapping two of them would still compile but would wire the fields to the
   * wrong views.
   */
  private ActivityGocofeNewBrewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoffeeBrewCircleView cbcvBrew, @NonNull ConstraintLayout consGocofeBrewExpert,
      @NonNull ConstraintLayout consGocofeBrewSimple, @NonNull NewGocofeBrewLineView graphBrew,
      @NonNull ImageView ivBottleBottom, @NonNull ImageView ivBrewDrip,
      @NonNull ImageView ivGocofeBrewBack, @NonNull TextView tvBrewComplete,
      @NonNull TextView tvBrewCountTime, @NonNull TextView tvBrewPowderWeight,
      @NonNull TextView tvBrewPowderWeightValue, @NonNull TextView tvBrewRatio,
      @NonNull TextView tvBrewRatioValue, @NonNull TextView tvBrewSimpleCbr,
      @NonNull TextView tvBrewSimplePowder, @NonNull TextView tvBrewSimplePowderToo,
      @NonNull TextView tvBrewSimpleTime, @NonNull TextView tvBrewSimpleWater,
      @NonNull TextView tvBrewSpeed, @NonNull TextView tvBrewSpeedValue,
      @NonNull TextView tvBrewWaterWeight, @NonNull TextView tvBrewWaterWeightValue,
      @NonNull TextView tvGocofeBrewExpert, @NonNull TextView tvGocofeBrewSimple) {
    this.rootView = rootView;
    this.cbcvBrew = cbcvBrew;
    this.consGocofeBrewExpert = consGocofeBrewExpert;
    this.consGocofeBrewSimple = consGocofeBrewSimple;
    this.graphBrew = graphBrew;
    this.ivBottleBottom = ivBottleBottom;
    this.ivBrewDrip = ivBrewDrip;
    this.ivGocofeBrewBack = ivGocofeBrewBack;
    this.tvBrewComplete = tvBrewComplete;
    this.tvBrewCountTime = tvBrewCountTime;
    this.tvBrewPowderWeight = tvBrewPowderWeight;
    this.tvBrewPowderWeightValue = tvBrewPowderWeightValue;
    this.tvBrewRatio = tvBrewRatio;
    this.tvBrewRatioValue = tvBrewRatioValue;
    this.tvBrewSimpleCbr = tvBrewSimpleCbr;
    this.tvBrewSimplePowder = tvBrewSimplePowder;
    this.tvBrewSimplePowderToo = tvBrewSimplePowderToo;
    this.tvBrewSimpleTime = tvBrewSimpleTime;
    this.tvBrewSimpleWater = tvBrewSimpleWater;
    this.tvBrewSpeed = tvBrewSpeed;
    this.tvBrewSpeedValue = tvBrewSpeedValue;
    this.tvBrewWaterWeight = tvBrewWaterWeight;
    this.tvBrewWaterWeightValue = tvBrewWaterWeightValue;
    this.tvGocofeBrewExpert = tvGocofeBrewExpert;
    this.tvGocofeBrewSimple = tvGocofeBrewSimple;
  }

  /**
   * Returns the view that was passed to bind; through inflate this is the root of the freshly
   * inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGocofeNewBrewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * Calls with parent null and attachToParent false are valid, and then the result is not attached
   * to anything.
   */
  @NonNull
  public static ActivityGocofeNewBrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so root is always the
    // inflated layout.
    View root = inflater.inflate(R.layout.activity_gocofe_new_brew, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // The root is added as a child of parent, so getRoot returns the inflated layout and not
      // parent.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * The ids are searched below rootView, so this also works on a view inflated elsewhere, as long
   * as its subtree holds all 24 ids with matching view types.
   */
  @NonNull
  public static ActivityGocofeNewBrewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view.
    missingId: {
      // id is set before every lookup and never after it, which is what lets the code after the
      // block report the lookup that failed.
      id = R.id.cbcv_brew;
      CoffeeBrewCircleView cbcvBrew = ViewBindings.findChildViewById(rootView, id);
      if (cbcvBrew == null) {
        // Leaves the labeled block at once: the remaining lookups and the construction below are
        // skipped.
        break missingId;
      }

      id = R.id.cons_gocofe_brew_expert;
      ConstraintLayout consGocofeBrewExpert = ViewBindings.findChildViewById(rootView, id);
      if (consGocofeBrewExpert == null) {
        break missingId;
      }

      id = R.id.cons_gocofe_brew_simple;
      ConstraintLayout consGocofeBrewSimple = ViewBindings.findChildViewById(rootView, id);
      if (consGocofeBrewSimple == null) {
        break missingId;
      }

      id = R.id.graph_brew;
      NewGocofeBrewLineView graphBrew = ViewBindings.findChildViewById(rootView, id);
      if (graphBrew == null) {
        break missingId;
      }

      id = R.id.iv_bottle_bottom;
      ImageView ivBottleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottleBottom == null) {
        break missingId;
      }

      id = R.id.iv_brew_drip;
      ImageView ivBrewDrip = ViewBindings.findChildViewById(rootView, id);
      if (ivBrewDrip == null) {
        break missingId;
      }

      id = R.id.iv_gocofe_brew_back;
      ImageView ivGocofeBrewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGocofeBrewBack == null) {
        break missingId;
      }

      id = R.id.tv_brew_complete;
      TextView tvBrewComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewComplete == null) {
        break missingId;
      }

      id = R.id.tv_brew_count_time;
      TextView tvBrewCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewCountTime == null) {
        break missingId;
      }

      id = R.id.tv_brew_powder_weight;
      TextView tvBrewPowderWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewPowderWeight == null) {
        break missingId;
      }

      id = R.id.tv_brew_powder_weight_value;
      TextView tvBrewPowderWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewPowderWeightValue == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_brew_ratio, the ten lookups before it succeed, id
      // holds R.id.tv_brew_ratio at this break, and the exception message names that resource.
      id = R.id.tv_brew_ratio;
      TextView tvBrewRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewRatio == null) {
        break missingId;
      }

      id = R.id.tv_brew_ratio_value;
      TextView tvBrewRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewRatioValue == null) {
        break missingId;
      }

      id = R.id.tv_brew_simple_cbr;
      TextView tvBrewSimpleCbr = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewSimpleCbr == null) {
        break missingId;
      }

      id = R.id.tv_brew_simple_powder;
      TextView tvBrewSimplePowder = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewSimplePowder == null) {
        break missingId;
      }

      id = R.id.tv_brew_simple_powder_too;
      TextView tvBrewSimplePowderToo = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewSimplePowderToo == null) {
        break missingId;
      }

      id = R.id.tv_brew_simple_time;
      TextView tvBrewSimpleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewSimpleTime == null) {
        break missingId;
      }

      id = R.id.tv_brew_simple_water;
      TextView tvBrewSimpleWater = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewSimpleWater == null) {
        break missingId;
      }

      id = R.id.tv_brew_speed;
      TextView tvBrewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewSpeed == null) {
        break missingId;
      }

      id = R.id.tv_brew_speed_value;
      TextView tvBrewSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_brew_water_weight;
      TextView tvBrewWaterWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewWaterWeight == null) {
        break missingId;
      }

      id = R.id.tv_brew_water_weight_value;
      TextView tvBrewWaterWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewWaterWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_gocofe_brew_expert;
      TextView tvGocofeBrewExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvGocofeBrewExpert == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every field has a non-null view, so the
      // constructor call below is reached only in that case.
      id = R.id.tv_gocofe_brew_simple;
      TextView tvGocofeBrewSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvGocofeBrewSimple == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found.
      return new ActivityGocofeNewBrewBinding((ConstraintLayout) rootView, cbcvBrew,
          consGocofeBrewExpert, consGocofeBrewSimple, graphBrew, ivBottleBottom, ivBrewDrip,
          ivGocofeBrewBack, tvBrewComplete, tvBrewCountTime, tvBrewPowderWeight,
          tvBrewPowderWeightValue, tvBrewRatio, tvBrewRatioValue, tvBrewSimpleCbr,
          tvBrewSimplePowder, tvBrewSimplePowderToo, tvBrewSimpleTime, tvBrewSimpleWater,
          tvBrewSpeed, tvBrewSpeedValue, tvBrewWaterWeight, tvBrewWaterWeightValue,
          tvGocofeBrewExpert, tvGocofeBrewSimple);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full resource name in package:type/entry form, so the message
    // identifies the id even across modules.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
