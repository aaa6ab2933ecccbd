/*
 * Binds one inflated fragment_main_setting layout to sixteen required child views: nine
 * ConstraintLayouts, two Switches, two TextViews, an ImageView and two of the module's
 * UnitSwitchView. Both inflate overloads read the layout and pass the root to bind. bind can also
 * take a root inflated elsewhere. bind looks up each id in a fixed order and calls the private
 * constructor only when all are present. Otherwise it throws a NullPointerException naming the
 * first id it failed to find.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.util.UnitSwitchView;

/**
 * Final, and with a private constructor, so bind is the only way to build an instance.
 */
public final class FragmentMainSettingBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consAboutUs;

  @NonNull
  public final ConstraintLayout consHelp;

  @NonNull
  public final ConstraintLayout consLanguage;

  @NonNull
  public final ConstraintLayout consShutdown;

  @NonNull
  public final ConstraintLayout consSoundApp;

  @NonNull
  public final ConstraintLayout consSoundCoffee;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ConstraintLayout consUnitTemp;

  @NonNull
  public final ConstraintLayout consUnitWeight;

  @NonNull
  public final ImageView ivLanguage;

  /**
   * An android.widget.Switch. Fetching it under any other class fails at the assignment in bind.
   */
  @NonNull
  public final Switch swSoundApp;

  @NonNull
  public final Switch swSoundCoffee;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTitle;

  /**
   * unitTemp and unitWeight are the module's UnitSwitchView, found under unit_temp and
   * unit_weight.
   */
  @NonNull
  public final UnitSwitchView unitTemp;

  @NonNull
  public final UnitSwitchView unitWeight;

  /**
   * Only bind calls this, and it must keep this argument order. Nine parameters are
   * ConstraintLayouts, so a swapped pair would compile and silently bind the wrong row.
   */
  private FragmentMainSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAboutUs, @NonNull ConstraintLayout consHelp,
      @NonNull ConstraintLayout consLanguage, @NonNull ConstraintLayout consShutdown,
      @NonNull ConstraintLayout consSoundApp, @NonNull ConstraintLayout consSoundCoffee,
      @NonNull ConstraintLayout consTop, @NonNull ConstraintLayout consUnitTemp,
      @NonNull ConstraintLayout consUnitWeight, @NonNull ImageView ivLanguage,
      @NonNull Switch swSoundApp, @NonNull Switch swSoundCoffee, @NonNull TextView tvLanguage,
      @NonNull TextView tvTitle, @NonNull UnitSwitchView unitTemp,
      @NonNull UnitSwitchView unitWeight) {
    this.rootView = rootView;
    this.consAboutUs = consAboutUs;
    this.consHelp = consHelp;
    this.consLanguage = consLanguage;
    this.consShutdown = consShutdown;
    this.consSoundApp = consSoundApp;
    this.consSoundCoffee = consSoundCoffee;
    this.consTop = consTop;
    this.consUnitTemp = consUnitTemp;
    this.consUnitWeight = consUnitWeight;
    this.ivLanguage = ivLanguage;
    this.swSoundApp = swSoundApp;
    this.swSoundCoffee = swSoundCoffee;
    this.tvLanguage = tvLanguage;
    this.tvTitle = tvTitle;
    this.unitTemp = unitTemp;
    this.unitWeight = unitWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the layout root, not the parent. The parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_main_setting, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Because id is assigned just before each lookup, a break leaves it naming the failed view.
    // For example, if only sw_sound_coffee is missing, eleven lookups pass and the twelfth breaks
    // with id equal to R.id.sw_sound_coffee.
    missingId: {
      id = R.id.cons_about_us;
      // The generic lookup takes its type from this assignment, so a wrong view class raises a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout consAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (consAboutUs == null) {
        break missingId;
      }

      id = R.id.cons_help;
      ConstraintLayout consHelp = ViewBindings.findChildViewById(rootView, id);
      if (consHelp == null) {
        break missingId;
      }

      id = R.id.cons_language;
      ConstraintLayout consLanguage = ViewBindings.findChildViewById(rootView, id);
      if (consLanguage == null) {
        break missingId;
      }

      id = R.id.cons_shutdown;
      ConstraintLayout consShutdown = ViewBindings.findChildViewById(rootView, id);
      if (consShutdown == null) {
        break missingId;
      }

      id = R.id.cons_sound_app;
      ConstraintLayout consSoundApp = ViewBindings.findChildViewById(rootView, id);
      if (consSoundApp == null) {
        break missingId;
      }

      id = R.id.cons_sound_coffee;
      ConstraintLayout consSoundCoffee = ViewBindings.findChildViewById(rootView, id);
      if (consSoundCoffee == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.cons_unit_temp;
      ConstraintLayout consUnitTemp = ViewBindings.findChildViewById(rootView, id);
      if (consUnitTemp == null) {
        break missingId;
      }

      id = R.id.cons_unit_weight;
      ConstraintLayout consUnitWeight = ViewBindings.findChildViewById(rootView, id);
      if (consUnitWeight == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.sw_sound_app;
      Switch swSoundApp = ViewBindings.findChildViewById(rootView, id);
      if (swSoundApp == null) {
        break missingId;
      }

      id = R.id.sw_sound_coffee;
      Switch swSoundCoffee = ViewBindings.findChildViewById(rootView, id);
      if (swSoundCoffee == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unit_temp;
      UnitSwitchView unitTemp = ViewBindings.findChildViewById(rootView, id);
      if (unitTemp == null) {
        break missingId;
      }

      id = R.id.unit_weight;
      UnitSwitchView unitWeight = ViewBindings.findChildViewById(rootView, id);
      if (unitWeight == null) {
        break missingId;
      }

      // Casting the root happens last. A root of any other class throws a ClassCastException after
      // all children were found.
      return new FragmentMainSettingBinding((ConstraintLayout) rootView, consAboutUs, consHelp,
          consLanguage, consShutdown, consSoundApp, consSoundCoffee, consTop, consUnitTemp,
          consUnitWeight, ivLanguage, swSoundApp, swSoundCoffee, tvLanguage, tvTitle, unitTemp,
          unitWeight);
    }
    // Builds the message from the package:id/name form of the failed id. An id the resources do
    // not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
