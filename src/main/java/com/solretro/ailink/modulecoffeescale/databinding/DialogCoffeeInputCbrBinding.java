/*
 * Binds the dialog_coffee_input_cbr layout, whose ConstraintLayout root holds an EditText, a
 * Guideline and two TextViews. inflate builds the tree, and bind resolves the four children by id,
 * throwing on the first one that is missing. The root itself is exposed twice: through getRoot and
 * through the consDialogInputWeight field.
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

public final class DialogCoffeeInputCbrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout consDialogInputWeight;

  @NonNull
  public final EditText etDialogInputCbr;

  /**
   * Bound like the other children, so the layout must contain a Guideline with this id or bind
   * throws.
   */
  @NonNull
  public final Guideline glDialogInputCbr;

  @NonNull
  public final TextView tvDialogInputCbr;

  @NonNull
  public final TextView tvDialogInputUnitStrCbr;

  private DialogCoffeeInputCbrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDialogInputWeight, @NonNull EditText etDialogInputCbr,
      @NonNull Guideline glDialogInputCbr, @NonNull TextView tvDialogInputCbr,
      @NonNull TextView tvDialogInputUnitStrCbr) {
    this.rootView = rootView;
    this.consDialogInputWeight = consDialogInputWeight;
    this.etDialogInputCbr = etDialogInputCbr;
    this.glDialogInputCbr = glDialogInputCbr;
    this.tvDialogInputCbr = tvDialogInputCbr;
    this.tvDialogInputUnitStrCbr = tvDialogInputUnitStrCbr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeInputCbrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeInputCbrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not parent, comes back. Attaching
    // is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_coffee_input_cbr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeInputCbrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup and no null check here. The root becomes this field directly, and the cast
      // throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout consDialogInputWeight = (ConstraintLayout) rootView;

      // From here on, each id is recorded before its lookup so that a break can report it. With
      // et_dialog_input_cbr present but gl_dialog_input_cbr absent, the message names
      // gl_dialog_input_cbr.
      id = R.id.et_dialog_input_cbr;
      EditText etDialogInputCbr = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInputCbr == null) {
        break missingId;
      }

      id = R.id.gl_dialog_input_cbr;
      Guideline glDialogInputCbr = ViewBindings.findChildViewById(rootView, id);
      if (glDialogInputCbr == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_cbr;
      TextView tvDialogInputCbr = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputCbr == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_unit_str_cbr;
      TextView tvDialogInputUnitStrCbr = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputUnitStrCbr == null) {
        break missingId;
      }

      return new DialogCoffeeInputCbrBinding((ConstraintLayout) rootView, consDialogInputWeight,
          etDialogInputCbr, glDialogInputCbr, tvDialogInputCbr, tvDialogInputUnitStrCbr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
