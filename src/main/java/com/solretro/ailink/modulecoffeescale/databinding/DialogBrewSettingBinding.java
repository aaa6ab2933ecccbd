/*
 * Holds typed references to the views of the dialog_brew_setting layout, whose root is a
 * LinearLayoutCompat. The inflate methods build the tree and pass its root to bind, which finds a
 * Switch and four TextViews by id in a fixed order. The first absent one ends the search with an
 * exception naming its id, so a returned holder has all fields set.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

public final class DialogBrewSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the platform android.widget.Switch, so the layout must use that class or a subclass
   * at sw_auto_stop, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch swAutoStop;

  @NonNull
  public final TextView tvAutoClose;

  @NonNull
  public final TextView tvAutoOpen;

  @NonNull
  public final TextView tvAutoStopTips;

  @NonNull
  public final TextView tvAutoWaterTips;

  private DialogBrewSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Switch swAutoStop, @NonNull TextView tvAutoClose, @NonNull TextView tvAutoOpen,
      @NonNull TextView tvAutoStopTips, @NonNull TextView tvAutoWaterTips) {
    this.rootView = rootView;
    this.swAutoStop = swAutoStop;
    this.tvAutoClose = tvAutoClose;
    this.tvAutoOpen = tvAutoOpen;
    this.tvAutoStopTips = tvAutoStopTips;
    this.tvAutoWaterTips = tvAutoWaterTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root for bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_brew_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrewSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If sw_auto_stop and tv_auto_open were both absent, id would still hold R.id.sw_auto_stop at
    // the break, and only that name would appear in the message.
    missingId: {
      id = R.id.sw_auto_stop;
      Switch swAutoStop = ViewBindings.findChildViewById(rootView, id);
      if (swAutoStop == null) {
        break missingId;
      }

      id = R.id.tv_auto_close;
      TextView tvAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoClose == null) {
        break missingId;
      }

      id = R.id.tv_auto_open;
      TextView tvAutoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoOpen == null) {
        break missingId;
      }

      id = R.id.tv_auto_stop_tips;
      TextView tvAutoStopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStopTips == null) {
        break missingId;
      }

      id = R.id.tv_auto_water_tips;
      TextView tvAutoWaterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoWaterTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so calling bind on a root of another class throws
      // a ClassCastException after all child lookups have passed.
      return new DialogBrewSettingBinding((LinearLayoutCompat) rootView, swAutoStop, tvAutoClose,
          tvAutoOpen, tvAutoStopTips, tvAutoWaterTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
