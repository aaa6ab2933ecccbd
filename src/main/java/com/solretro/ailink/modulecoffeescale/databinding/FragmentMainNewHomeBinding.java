/*
 * Binds the views of the fragment_main_new_home layout to typed, final fields, so callers can
 * reach each child without repeated lookups. Callers get an instance from one of the two inflate
 * methods or from bind. Both inflate methods inflate the layout and pass its root to bind. bind
 * looks up 41 required children by resource id in a fixed order and hands them, with the root, to
 * the private constructor. If any child is missing, no binding is created, and bind throws an
 * exception that names the missing id.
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
 * Once built, an instance never changes: the private constructor sets every field exactly once,
 * and each field holds a view found under the root that was given to bind.
 */
public final class FragmentMainNewHomeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, which bind casts to ConstraintLayout. Every other field was
   * found in its subtree, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven ConstraintLayout fields are containers in the layout. bind refuses to build an
   * instance unless each one was found, so none of them is null afterwards.
   */
  @NonNull
  public final ConstraintLayout consHomePowder;

  @NonNull
  public final ConstraintLayout consNewHomeCbr;

  @NonNull
  public final ConstraintLayout consNewHomeLiquid;

  @NonNull
  public final ConstraintLayout consNewHomePresets;

  @NonNull
  public final ConstraintLayout consNewHomeTds;

  @NonNull
  public final ConstraintLayout consNewHomeWater;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * The seven ImageView fields follow the same rule: each was found by its id and was non-null
   * when the binding was built.
   */
  @NonNull
  public final ImageView ivBleConnecting;

  @NonNull
  public final ImageView ivBleScale;

  @NonNull
  public final ImageView ivCbrValue;

  @NonNull
  public final ImageView ivLiquidValue;

  @NonNull
  public final ImageView ivPowderValue;

  @NonNull
  public final ImageView ivTdsValue;

  @NonNull
  public final ImageView ivWaterValue;

  /**
   * The five LinearLayoutCompat fields are rows or groups in the layout, typed to that class
   * because the lookup in bind assigns to that type.
   */
  @NonNull
  public final LinearLayoutCompat lineMidNewData;

  @NonNull
  public final LinearLayoutCompat lineMidNewHome;

  @NonNull
  public final LinearLayoutCompat lineNewHomeRecord;

  @NonNull
  public final LinearLayoutCompat lineNewHomeSetPowder;

  @NonNull
  public final LinearLayoutCompat lineNewHomeZero;

  /**
   * The 21 TextView fields below are all required; any view class that extends TextView satisfies
   * its lookup.
   */
  @NonNull
  public final TextView tvBleState;

  @NonNull
  public final TextView tvEspresso;

  @NonNull
  public final TextView tvLiquidTag;

  @NonNull
  public final TextView tvNewHomeCbr;

  @NonNull
  public final TextView tvNewHomeGo;

  @NonNull
  public final TextView tvNewHomeLiquid;

  @NonNull
  public final TextView tvNewHomePowder;

  @NonNull
  public final TextView tvNewHomePresets;

  @NonNull
  public final TextView tvNewHomeRealPowder;

  @NonNull
  public final TextView tvNewHomeTds;

  @NonNull
  public final TextView tvNewHomeUnit;

  @NonNull
  public final TextView tvNewHomeWaterValue;

  @NonNull
  public final TextView tvPowderInput;

  @NonNull
  public final TextView tvPowderValue;

  @NonNull
  public final TextView tvPowderWeightTag;

  @NonNull
  public final TextView tvRatioTag;

  @NonNull
  public final TextView tvSoak;

  @NonNull
  public final TextView tvWaste;

  @NonNull
  public final TextView tvWaterInput;

  @NonNull
  public final TextView tvWaterWeightTag;

  @NonNull
  public final TextView tvWeigh;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id.
   */
  @NonNull
  public final View viewBleBg;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. Many
   * parameters share a type, so the argument order in bind must match this list exactly; a swap
   * would still compile but would bind the wrong view to a field.
   */
  private FragmentMainNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consHomePowder, @NonNull ConstraintLayout consNewHomeCbr,
      @NonNull ConstraintLayout consNewHomeLiquid, @NonNull ConstraintLayout consNewHomePresets,
      @NonNull ConstraintLayout consNewHomeTds, @NonNull ConstraintLayout consNewHomeWater,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBleConnecting,
      @NonNull ImageView ivBleScale, @NonNull ImageView ivCbrValue, @NonNull ImageView ivLiquidValue,
      @NonNull ImageView ivPowderValue, @NonNull ImageView ivTdsValue,
      @NonNull ImageView ivWaterValue, @NonNull LinearLayoutCompat lineMidNewData,
      @NonNull LinearLayoutCompat lineMidNewHome, @NonNull LinearLayoutCompat lineNewHomeRecord,
      @NonNull LinearLayoutCompat lineNewHomeSetPowder, @NonNull LinearLayoutCompat lineNewHomeZero,
      @NonNull TextView tvBleState, @NonNull TextView tvEspresso, @NonNull TextView tvLiquidTag,
      @NonNull TextView tvNewHomeCbr, @NonNull TextView tvNewHomeGo,
      @NonNull TextView tvNewHomeLiquid, @NonNull TextView tvNewHomePowder,
      @NonNull TextView tvNewHomePresets, @NonNull TextView tvNewHomeRealPowder,
      @NonNull TextView tvNewHomeTds, @NonNull TextView tvNewHomeUnit,
      @NonNull TextView tvNewHomeWaterValue, @NonNull TextView tvPowderInput,
      @NonNull TextView tvPowderValue, @NonNull TextView tvPowderWeightTag,
      @NonNull TextView tvRatioTag, @NonNull TextView tvSoak, @NonNull TextView tvWaste,
      @NonNull TextView tvWaterInput, @NonNull TextView tvWaterWeightTag, @NonNull TextView tvWeigh,
      @NonNull View viewBleBg) {
    // Each reference is stored as it was passed in; no lookup or validation happens here.
    this.rootView = rootView;
    this.consHomePowder = consHomePowder;
    this.consNewHomeCbr = consNewHomeCbr;
    this.consNewHomeLiquid = consNewHomeLiquid;
    this.consNewHomePresets = consNewHomePresets;
    this.consNewHomeTds = consNewHomeTds;
    this.consNewHomeWater = consNewHomeWater;
    this.consTop = consTop;
    this.ivBleConnecting = ivBleConnecting;
    this.ivBleScale = ivBleScale;
    this.ivCbrValue = ivCbrValue;
    this.ivLiquidValue = ivLiquidValue;
    this.ivPowderValue = ivPowderValue;
    this.ivTdsValue = ivTdsValue;
    this.ivWaterValue = ivWaterValue;
    this.lineMidNewData = lineMidNewData;
    this.lineMidNewHome = lineMidNewHome;
    this.lineNewHomeRecord = lineNewHomeRecord;
    this.lineNewHomeSetPowder = lineNewHomeSetPowder;
    this.lineNewHomeZero = lineNewHomeZero;
    this.tvBleState = tvBleState;
    this.tvEspresso = tvEspresso;
    this.tvLiquidTag = tvLiquidTag;
    this.tvNewHomeCbr = tvNewHomeCbr;
    this.tvNewHomeGo = tvNewHomeGo;
    this.tvNewHomeLiquid = tvNewHomeLiquid;
    this.tvNewHomePowder = tvNewHomePowder;
    this.tvNewHomePresets = tvNewHomePresets;
    this.tvNewHomeRealPowder = tvNewHomeRealPowder;
    this.tvNewHomeTds = tvNewHomeTds;
    this.tvNewHomeUnit = tvNewHomeUnit;
    this.tvNewHomeWaterValue = tvNewHomeWaterValue;
    this.tvPowderInput = tvPowderInput;
    this.tvPowderValue = tvPowderValue;
    this.tvPowderWeightTag = tvPowderWeightTag;
    this.tvRatioTag = tvRatioTag;
    this.tvSoak = tvSoak;
    this.tvWaste = tvWaste;
    this.tvWaterInput = tvWaterInput;
    this.tvWaterWeightTag = tvWaterWeightTag;
    this.tvWeigh = tvWeigh;
    this.viewBleBg = viewBleBg;
  }

  /**
   * Part of the ViewBinding contract; it returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. With a null parent, LayoutInflater does not
   * build LayoutParams for the layout root, so its layout_ attributes are not applied until
   * someone adds the view to a container.
   */
  @NonNull
  public static FragmentMainNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent true returns the binding for the layout, not the parent. If
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMainNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater with attach true would return the parent
    // instead of the layout root, and bind needs the layout root. Passing parent still lets the
    // inflater create LayoutParams that suit the parent type.
    View root = inflater.inflate(R.layout.fragment_main_new_home, parent, false);
    // Attaching by hand after inflation keeps the returned root pointing at the inflated layout
    // while still adding it to the parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view the binding holds comes from bind; inflate adds nothing beyond creating the root.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. That cast happens only after all lookups
   * succeed, so a root of another type fails with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public static FragmentMainNewHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A break jumps past the return to the reporting code below, with id still holding the lookup
    // that failed. Example: if tv_soak is absent, every lookup through tv_ratio_tag succeeds, id
    // is set to R.id.tv_soak, the null check breaks out, and the exception names tv_soak.
    missingId: {
      id = R.id.cons_home_powder;
      // findChildViewById searches under rootView for the id. Its generic result takes the type of
      // the local variable, so a view with this id but an incompatible class fails with a
      // ClassCastException at this assignment rather than returning null.
      ConstraintLayout consHomePowder = ViewBindings.findChildViewById(rootView, id);
      if (consHomePowder == null) {
        break missingId;
      }

      id = R.id.cons_new_home_cbr;
      ConstraintLayout consNewHomeCbr = ViewBindings.findChildViewById(rootView, id);
      if (consNewHomeCbr == null) {
        break missingId;
      }

      id = R.id.cons_new_home_liquid;
      ConstraintLayout consNewHomeLiquid = ViewBindings.findChildViewById(rootView, id);
      if (consNewHomeLiquid == null) {
        break missingId;
      }

      id = R.id.cons_new_home_presets;
      ConstraintLayout consNewHomePresets = ViewBindings.findChildViewById(rootView, id);
      if (consNewHomePresets == null) {
        break missingId;
      }

      id = R.id.cons_new_home_tds;
      ConstraintLayout consNewHomeTds = ViewBindings.findChildViewById(rootView, id);
      if (consNewHomeTds == null) {
        break missingId;
      }

      id = R.id.cons_new_home_water;
      ConstraintLayout consNewHomeWater = ViewBindings.findChildViewById(rootView, id);
      if (consNewHomeWater == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      // The image lookups follow the same id-then-check pattern; because the order is fixed, only
      // the first missing view in this sequence is ever reported.
      id = R.id.iv_ble_connecting;
      ImageView ivBleConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnecting == null) {
        break missingId;
      }

      id = R.id.iv_ble_scale;
      ImageView ivBleScale = ViewBindings.findChildViewById(rootView, id);
      if (ivBleScale == null) {
        break missingId;
      }

      id = R.id.iv_cbr_value;
      ImageView ivCbrValue = ViewBindings.findChildViewById(rootView, id);
      if (ivCbrValue == null) {
        break missingId;
      }

      id = R.id.iv_liquid_value;
      ImageView ivLiquidValue = ViewBindings.findChildViewById(rootView, id);
      if (ivLiquidValue == null) {
        break missingId;
      }

      id = R.id.iv_powder_value;
      ImageView ivPowderValue = ViewBindings.findChildViewById(rootView, id);
      if (ivPowderValue == null) {
        break missingId;
      }

      id = R.id.iv_tds_value;
      ImageView ivTdsValue = ViewBindings.findChildViewById(rootView, id);
      if (ivTdsValue == null) {
        break missingId;
      }

      id = R.id.iv_water_value;
      ImageView ivWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterValue == null) {
        break missingId;
      }

      // The LinearLayoutCompat lookups come next; a view of another class under one of these ids
      // fails at assignment, not at the null check.
      id = R.id.line_mid_new_data;
      LinearLayoutCompat lineMidNewData = ViewBindings.findChildViewById(rootView, id);
      if (lineMidNewData == null) {
        break missingId;
      }

      id = R.id.line_mid_new_home;
      LinearLayoutCompat lineMidNewHome = ViewBindings.findChildViewById(rootView, id);
      if (lineMidNewHome == null) {
        break missingId;
      }

      id = R.id.line_new_home_record;
      LinearLayoutCompat lineNewHomeRecord = ViewBindings.findChildViewById(rootView, id);
      if (lineNewHomeRecord == null) {
        break missingId;
      }

      id = R.id.line_new_home_set_powder;
      LinearLayoutCompat lineNewHomeSetPowder = ViewBindings.findChildViewById(rootView, id);
      if (lineNewHomeSetPowder == null) {
        break missingId;
      }

      id = R.id.line_new_home_zero;
      LinearLayoutCompat lineNewHomeZero = ViewBindings.findChildViewById(rootView, id);
      if (lineNewHomeZero == null) {
        break missingId;
      }

      // The TextView lookups run in alphabetical order of their ids, which also sets the order of
      // the constructor arguments below.
      id = R.id.tv_ble_state;
      TextView tvBleState = ViewBindings.findChildViewById(rootView, id);
      if (tvBleState == null) {
        break missingId;
      }

      id = R.id.tv_espresso;
      TextView tvEspresso = ViewBindings.findChildViewById(rootView, id);
      if (tvEspresso == null) {
        break missingId;
      }

      id = R.id.tv_liquid_tag;
      TextView tvLiquidTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidTag == null) {
        break missingId;
      }

      id = R.id.tv_new_home_cbr;
      TextView tvNewHomeCbr = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeCbr == null) {
        break missingId;
      }

      id = R.id.tv_new_home_go;
      TextView tvNewHomeGo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeGo == null) {
        break missingId;
      }

      id = R.id.tv_new_home_liquid;
      TextView tvNewHomeLiquid = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeLiquid == null) {
        break missingId;
      }

      id = R.id.tv_new_home_powder;
      TextView tvNewHomePowder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomePowder == null) {
        break missingId;
      }

      id = R.id.tv_new_home_presets;
      TextView tvNewHomePresets = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomePresets == null) {
        break missingId;
      }

      id = R.id.tv_new_home_real_powder;
      TextView tvNewHomeRealPowder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeRealPowder == null) {
        break missingId;
      }

      id = R.id.tv_new_home_tds;
      TextView tvNewHomeTds = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeTds == null) {
        break missingId;
      }

      id = R.id.tv_new_home_unit;
      TextView tvNewHomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeUnit == null) {
        break missingId;
      }

      id = R.id.tv_new_home_water_value;
      TextView tvNewHomeWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeWaterValue == null) {
        break missingId;
      }

      id = R.id.tv_powder_input;
      TextView tvPowderInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderInput == null) {
        break missingId;
      }

      id = R.id.tv_powder_value;
      TextView tvPowderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderValue == null) {
        break missingId;
      }

      id = R.id.tv_powder_weight_tag;
      TextView tvPowderWeightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderWeightTag == null) {
        break missingId;
      }

      id = R.id.tv_ratio_tag;
      TextView tvRatioTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioTag == null) {
        break missingId;
      }

      id = R.id.tv_soak;
      TextView tvSoak = ViewBindings.findChildViewById(rootView, id);
      if (tvSoak == null) {
        break missingId;
      }

      id = R.id.tv_waste;
      TextView tvWaste = ViewBindings.findChildViewById(rootView, id);
      if (tvWaste == null) {
        break missingId;
      }

      id = R.id.tv_water_input;
      TextView tvWaterInput = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterInput == null) {
        break missingId;
      }

      id = R.id.tv_water_weight_tag;
      TextView tvWaterWeightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterWeightTag == null) {
        break missingId;
      }

      id = R.id.tv_weigh;
      TextView tvWeigh = ViewBindings.findChildViewById(rootView, id);
      if (tvWeigh == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local variable used by the constructor call is
      // non-null.
      id = R.id.view_ble_bg;
      View viewBleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBleBg == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeed. The root cast happens here, and the arguments
      // must keep the constructor's parameter order.
      return new FragmentMainNewHomeBinding((ConstraintLayout) rootView, consHomePowder,
          consNewHomeCbr, consNewHomeLiquid, consNewHomePresets, consNewHomeTds, consNewHomeWater,
          consTop, ivBleConnecting, ivBleScale, ivCbrValue, ivLiquidValue, ivPowderValue, ivTdsValue,
          ivWaterValue, lineMidNewData, lineMidNewHome, lineNewHomeRecord, lineNewHomeSetPowder,
          lineNewHomeZero, tvBleState, tvEspresso, tvLiquidTag, tvNewHomeCbr, tvNewHomeGo,
          tvNewHomeLiquid, tvNewHomePowder, tvNewHomePresets, tvNewHomeRealPowder, tvNewHomeTds,
          tvNewHomeUnit, tvNewHomeWaterValue, tvPowderInput, tvPowderValue, tvPowderWeightTag,
          tvRatioTag, tvSoak, tvWaste, tvWaterInput, tvWaterWeightTag, tvWeigh, viewBleBg);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message points at the layout id, not at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. A layout that lacks any one of these
    // ids fails at bind time, before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
