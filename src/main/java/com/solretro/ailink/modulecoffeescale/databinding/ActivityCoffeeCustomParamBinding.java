/*
 * Binds the activity_coffee_custom_param layout to 25 typed child fields plus its root. inflate
 * builds the tree and hands the root to bind, which looks up each child by id. bind stops at the
 * first child not found and throws a NullPointerException naming it; otherwise it passes all of
 * them to the private constructor. The children form five rows (coffee, grind, prop, temp, water),
 * each with a container, an EditText, a TextView and a plain View. There are also a top container,
 * a back image, and title, save and water-tips texts. All fields are final and non-null, fixed to
 * the tree given to bind.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

/**
 * Holds view references only; no method here reads or sets what the views contain.
 */
public final class ActivityCoffeeCustomParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consCoffee;

  @NonNull
  public final ConstraintLayout consGrind;

  @NonNull
  public final ConstraintLayout consProp;

  @NonNull
  public final ConstraintLayout consTemp;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ConstraintLayout consWater;

  @NonNull
  public final EditText etCoffee;

  @NonNull
  public final EditText etGrind;

  @NonNull
  public final EditText etProp;

  @NonNull
  public final EditText etTemp;

  @NonNull
  public final EditText etWater;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCoffee;

  @NonNull
  public final TextView tvGrind;

  @NonNull
  public final TextView tvProp;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterTips;

  /**
   * Declared as plain View, so bind accepts any view type under view_coffee_click; the same holds
   * for the other four click fields.
   */
  @NonNull
  public final View viewCoffeeClick;

  @NonNull
  public final View viewGrindClick;

  @NonNull
  public final View viewPropClick;

  @NonNull
  public final View viewTempClick;

  @NonNull
  public final View viewWaterClick;

  /**
   * The 26 parameters are positional and include five EditTexts, eight TextViews and five Views
   * side by side. Reordering them here or in bind's return call would still compile but bind the
   * wrong views.
   */
  private ActivityCoffeeCustomParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCoffee, @NonNull ConstraintLayout consGrind,
      @NonNull ConstraintLayout consProp, @NonNull ConstraintLayout consTemp,
      @NonNull ConstraintLayout consTop, @NonNull ConstraintLayout consWater,
      @NonNull EditText etCoffee, @NonNull EditText etGrind, @NonNull EditText etProp,
      @NonNull EditText etTemp, @NonNull EditText etWater, @NonNull ImageView ivBack,
      @NonNull TextView tvCoffee, @NonNull TextView tvGrind, @NonNull TextView tvProp,
      @NonNull TextView tvSave, @NonNull TextView tvTemp, @NonNull TextView tvTitle,
      @NonNull TextView tvWater, @NonNull TextView tvWaterTips, @NonNull View viewCoffeeClick,
      @NonNull View viewGrindClick, @NonNull View viewPropClick, @NonNull View viewTempClick,
      @NonNull View viewWaterClick) {
    this.rootView = rootView;
    this.consCoffee = consCoffee;
    this.consGrind = consGrind;
    this.consProp = consProp;
    this.consTemp = consTemp;
    this.consTop = consTop;
    this.consWater = consWater;
    this.etCoffee = etCoffee;
    this.etGrind = etGrind;
    this.etProp = etProp;
    this.etTemp = etTemp;
    this.etWater = etWater;
    this.ivBack = ivBack;
    this.tvCoffee = tvCoffee;
    this.tvGrind = tvGrind;
    this.tvProp = tvProp;
    this.tvSave = tvSave;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
    this.tvWater = tvWater;
    this.tvWaterTips = tvWaterTips;
    this.viewCoffeeClick = viewCoffeeClick;
    this.viewGrindClick = viewGrindClick;
    this.viewPropClick = viewPropClick;
    this.viewTempClick = viewTempClick;
    this.viewWaterClick = viewWaterClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoffeeCustomParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoffeeCustomParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout's own root. With true it would return
    // parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_coffee_custom_param, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoffeeCustomParamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical id order and id keeps the current one, so the error names the
    // first gap in that order. With both et_grind and tv_save absent, the message names et_grind.
    missingId: {
      id = R.id.cons_coffee;
      // findChildViewById looks only in the subtrees of rootView's children, never at rootView
      // itself.
      ConstraintLayout consCoffee = ViewBindings.findChildViewById(rootView, id);
      if (consCoffee == null) {
        break missingId;
      }

      id = R.id.cons_grind;
      ConstraintLayout consGrind = ViewBindings.findChildViewById(rootView, id);
      if (consGrind == null) {
        break missingId;
      }

      id = R.id.cons_prop;
      ConstraintLayout consProp = ViewBindings.findChildViewById(rootView, id);
      if (consProp == null) {
        break missingId;
      }

      id = R.id.cons_temp;
      ConstraintLayout consTemp = ViewBindings.findChildViewById(rootView, id);
      if (consTemp == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.cons_water;
      ConstraintLayout consWater = ViewBindings.findChildViewById(rootView, id);
      if (consWater == null) {
        break missingId;
      }

      id = R.id.et_coffee;
      // The assignment casts the found view to EditText, so a view with this id but another type
      // throws ClassCastException, not the missing-id error.
      EditText etCoffee = ViewBindings.findChildViewById(rootView, id);
      if (etCoffee == null) {
        break missingId;
      }

      id = R.id.et_grind;
      EditText etGrind = ViewBindings.findChildViewById(rootView, id);
      if (etGrind == null) {
        break missingId;
      }

      id = R.id.et_prop;
      EditText etProp = ViewBindings.findChildViewById(rootView, id);
      if (etProp == null) {
        break missingId;
      }

      id = R.id.et_temp;
      EditText etTemp = ViewBindings.findChildViewById(rootView, id);
      if (etTemp == null) {
        break missingId;
      }

      id = R.id.et_water;
      EditText etWater = ViewBindings.findChildViewById(rootView, id);
      if (etWater == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_coffee;
      TextView tvCoffee = ViewBindings.findChildViewById(rootView, id);
      if (tvCoffee == null) {
        break missingId;
      }

      id = R.id.tv_grind;
      TextView tvGrind = ViewBindings.findChildViewById(rootView, id);
      if (tvGrind == null) {
        break missingId;
      }

      id = R.id.tv_prop;
      TextView tvProp = ViewBindings.findChildViewById(rootView, id);
      if (tvProp == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water_tips;
      TextView tvWaterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTips == null) {
        break missingId;
      }

      id = R.id.view_coffee_click;
      View viewCoffeeClick = ViewBindings.findChildViewById(rootView, id);
      if (viewCoffeeClick == null) {
        break missingId;
      }

      id = R.id.view_grind_click;
      View viewGrindClick = ViewBindings.findChildViewById(rootView, id);
      if (viewGrindClick == null) {
        break missingId;
      }

      id = R.id.view_prop_click;
      View viewPropClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPropClick == null) {
        break missingId;
      }

      id = R.id.view_temp_click;
      View viewTempClick = ViewBindings.findChildViewById(rootView, id);
      if (viewTempClick == null) {
        break missingId;
      }

      id = R.id.view_water_click;
      View viewWaterClick = ViewBindings.findChildViewById(rootView, id);
      if (viewWaterClick == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the argument order must follow the
      // constructor's parameter order exactly.
      return new ActivityCoffeeCustomParamBinding((ConstraintLayout) rootView, consCoffee, consGrind,
          consProp, consTemp, consTop, consWater, etCoffee, etGrind, etProp, etTemp, etWater,
          ivBack, tvCoffee, tvGrind, tvProp, tvSave, tvTemp, tvTitle, tvWater, tvWaterTips,
          viewCoffeeClick, viewGrindClick, viewPropClick, viewTempClick, viewWaterClick);
    }
    // getResourceName gives the full package:id/entry name, so an absent view_water_click yields a
    // message ending in :id/view_water_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
