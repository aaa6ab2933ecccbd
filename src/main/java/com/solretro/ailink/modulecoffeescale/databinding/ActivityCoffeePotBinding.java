/*
 * Wraps an activity_coffee_pot view tree and exposes its root and 27 required child views as
 * final, typed fields. Callers either use one of the inflate overloads, which build the tree and
 * hand its root to bind, or call bind directly on a root they already hold. bind finds each child
 * by resource id in a fixed order and passes them all to the private constructor. The first child
 * that is not found stops the lookup and raises a NullPointerException naming that id, so no
 * binding is ever built with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

/**
 * Only bind can create an instance, because the constructor is private. After that every reference
 * is final, so a binding stays tied to the one view tree it was made from.
 */
public final class ActivityCoffeePotBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. bind casts the given view to
   * ConstraintLayout, so a layout whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBleStatus;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consBrewTime;

  @NonNull
  public final ConstraintLayout consGrind;

  @NonNull
  public final ConstraintLayout consPot;

  @NonNull
  public final ConstraintLayout consTemp;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ConstraintLayout consWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBleStatus;

  @NonNull
  public final ImageView ivPotArrow;

  /**
   * Only the reference is stored here. This class sets no adapter or layout manager on the list,
   * so the caller must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView rvCup;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvBrewTime;

  @NonNull
  public final TextView tvCoffee;

  @NonNull
  public final TextView tvEditParam;

  @NonNull
  public final TextView tvGrind;

  @NonNull
  public final TextView tvPotName;

  @NonNull
  public final TextView tvProp;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWater;

  /**
   * Both divider references are typed as plain View, so anything beyond View methods needs a cast
   * by the caller.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Arguments map to fields by position, and bind passes them in this same order. Many share a
   * type, so swapping two ConstraintLayout or TextView arguments would still compile but wire
   * fields to the wrong views. Adding a view means adding a field, a parameter and a lookup in
   * matching places.
   */
  private ActivityCoffeePotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBleStatus, @NonNull ConstraintLayout consBottom,
      @NonNull ConstraintLayout consBrewTime, @NonNull ConstraintLayout consGrind,
      @NonNull ConstraintLayout consPot, @NonNull ConstraintLayout consTemp,
      @NonNull ConstraintLayout consTop, @NonNull ConstraintLayout consWeight,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBleStatus, @NonNull ImageView ivPotArrow, @NonNull RecyclerView rvCup,
      @NonNull TextView tvBattery, @NonNull TextView tvBleStatus, @NonNull TextView tvBrewTime,
      @NonNull TextView tvCoffee, @NonNull TextView tvEditParam, @NonNull TextView tvGrind,
      @NonNull TextView tvPotName, @NonNull TextView tvProp, @NonNull TextView tvStart,
      @NonNull TextView tvTemp, @NonNull TextView tvWater, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.consBleStatus = consBleStatus;
    this.consBottom = consBottom;
    this.consBrewTime = consBrewTime;
    this.consGrind = consGrind;
    this.consPot = consPot;
    this.consTemp = consTemp;
    this.consTop = consTop;
    this.consWeight = consWeight;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBattery = ivBattery;
    this.ivBleStatus = ivBleStatus;
    this.ivPotArrow = ivPotArrow;
    this.rvCup = rvCup;
    this.tvBattery = tvBattery;
    this.tvBleStatus = tvBleStatus;
    this.tvBrewTime = tvBrewTime;
    this.tvCoffee = tvCoffee;
    this.tvEditParam = tvEditParam;
    this.tvGrind = tvGrind;
    this.tvPotName = tvPotName;
    this.tvProp = tvProp;
    this.tvStart = tvStart;
    this.tvTemp = tvTemp;
    this.tvWater = tvWater;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout and returns the same root
   * object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
   * layout parameters. Use the three-argument form when the root will sit in a known container.
   */
  @NonNull
  public static ActivityCoffeePotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityCoffeePotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root; with true it would return
    // the parent and bind would search the wrong tree. The parent, if given, still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_coffee_pot, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view while
      // giving the same tree as an attached inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as one inflated elsewhere. Every id here
   * is required and none is optional.
   */
  @NonNull
  public static ActivityCoffeePotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and lands on the error lines below with
    // id still holding the failed id. For example, if cons_ble_status is found but cons_bottom is
    // not, id equals R.id.cons_bottom at the break, and the message ends in that id's full
    // resource name.
    missingId: {
      // id is set before each lookup so that, on failure, it names the view being sought rather
      // than the last one found.
      id = R.id.cons_ble_status;
      // The search covers rootView's descendants. A view of an unexpected class under this id
      // fails with a ClassCastException at this assignment instead of reaching the null check.
      ConstraintLayout consBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (consBleStatus == null) {
        break missingId;
      }

      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_brew_time;
      ConstraintLayout consBrewTime = ViewBindings.findChildViewById(rootView, id);
      if (consBrewTime == null) {
        break missingId;
      }

      id = R.id.cons_grind;
      ConstraintLayout consGrind = ViewBindings.findChildViewById(rootView, id);
      if (consGrind == null) {
        break missingId;
      }

      id = R.id.cons_pot;
      ConstraintLayout consPot = ViewBindings.findChildViewById(rootView, id);
      if (consPot == null) {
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

      id = R.id.cons_weight;
      ConstraintLayout consWeight = ViewBindings.findChildViewById(rootView, id);
      if (consWeight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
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

      id = R.id.iv_pot_arrow;
      ImageView ivPotArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPotArrow == null) {
        break missingId;
      }

      id = R.id.rv_cup;
      RecyclerView rvCup = ViewBindings.findChildViewById(rootView, id);
      if (rvCup == null) {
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

      id = R.id.tv_brew_time;
      TextView tvBrewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrewTime == null) {
        break missingId;
      }

      id = R.id.tv_coffee;
      TextView tvCoffee = ViewBindings.findChildViewById(rootView, id);
      if (tvCoffee == null) {
        break missingId;
      }

      id = R.id.tv_edit_param;
      TextView tvEditParam = ViewBindings.findChildViewById(rootView, id);
      if (tvEditParam == null) {
        break missingId;
      }

      id = R.id.tv_grind;
      TextView tvGrind = ViewBindings.findChildViewById(rootView, id);
      if (tvGrind == null) {
        break missingId;
      }

      id = R.id.tv_pot_name;
      TextView tvPotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPotName == null) {
        break missingId;
      }

      id = R.id.tv_prop;
      TextView tvProp = ViewBindings.findChildViewById(rootView, id);
      if (tvProp == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views.
      return new ActivityCoffeePotBinding((ConstraintLayout) rootView, consBleStatus, consBottom,
          consBrewTime, consGrind, consPot, consTemp, consTop, consWeight, ivBack, ivBackground,
          ivBattery, ivBleStatus, ivPotArrow, rvCup, tvBattery, tvBleStatus, tvBrewTime, tvCoffee,
          tvEditParam, tvGrind, tvPotName, tvProp, tvStart, tvTemp, tvWater, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
