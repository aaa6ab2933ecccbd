/*
 * Binds the dialog_coffee_input_weight layout, a ConstraintLayout root containing an EditText, a
 * Guideline and two TextViews. inflate turns the layout into views, and bind collects the four
 * children by id, stopping at the first one it cannot find. The root also serves as
 * consDialogInputWeight, so that field and getRoot return the same object.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

public final class DialogCoffeeInputWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consDialogInputWeight;

  @NonNull
  public final EditText etDialogInputWeight;

  @NonNull
  public final Guideline glDialogInputWeight;

  @NonNull
  public final TextView tvDialogInputUnitStr;

  @NonNull
  public final TextView tvDialogInputWeight;

  private DialogCoffeeInputWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDialogInputWeight, @NonNull EditText etDialogInputWeight,
      @NonNull Guideline glDialogInputWeight, @NonNull TextView tvDialogInputUnitStr,
      @NonNull TextView tvDialogInputWeight) {
    this.rootView = rootView;
    this.consDialogInputWeight = consDialogInputWeight;
    this.etDialogInputWeight = etDialogInputWeight;
    this.glDialogInputWeight = glDialogInputWeight;
    this.tvDialogInputUnitStr = tvDialogInputUnitStr;
    this.tvDialogInputWeight = tvDialogInputWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeInputWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and attachToParent is passed as false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeInputWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater gives the root layout parameters
    // from parent but returns the layout root. addView below attaches it only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_coffee_input_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeInputWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout consDialogInputWeight = (ConstraintLayout) rootView;

      id = R.id.et_dialog_input_weight;
      EditText etDialogInputWeight = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInputWeight == null) {
        break missingId;
      }

      id = R.id.gl_dialog_input_weight;
      Guideline glDialogInputWeight = ViewBindings.findChildViewById(rootView, id);
      if (glDialogInputWeight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_unit_str;
      TextView tvDialogInputUnitStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputUnitStr == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all four children were found, and that return
      // casts rootView again for the root field.
      id = R.id.tv_dialog_input_weight;
      TextView tvDialogInputWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputWeight == null) {
        break missingId;
      }

      return new DialogCoffeeInputWeightBinding((ConstraintLayout) rootView, consDialogInputWeight,
          etDialogInputWeight, glDialogInputWeight, tvDialogInputUnitStr, tvDialogInputWeight);
    }
    // getResourceName gives package:type/entry, so a missing tv_dialog_input_unit_str yields a
    // message ending in id/tv_dialog_input_unit_str.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
