/*
 * Binds the dialog_coffee_input_lboz layout: two EditTexts, four TextViews and a plain View under
 * a ConstraintLayout root. inflate creates the tree from the layout and passes its root to bind.
 * bind checks seven child ids in turn and either returns a binding with every field set or throws,
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

public final class DialogCoffeeInputLbozBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Takes the seven children, after the root, in the same order bind looks them up. It does no
   * checking of its own, which is why it is private and reached only from bind.
   */
  private DialogCoffeeInputLbozBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etText1, @NonNull EditText etText2, @NonNull TextView tvCancel,
      @NonNull TextView tvColon, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.tvCancel = tvCancel;
    this.tvColon = tvColon;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeInputLbozBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeInputLbozBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout parameters for
    // the root from parent without adding it. The addView below then uses those parameters.
    View root = inflater.inflate(R.layout.dialog_coffee_input_lboz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeInputLbozBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single exit for all seven null checks: any break jumps past the
    // return to the exception code, with id still set.
    missingId: {
      id = R.id.et_text_1;
      EditText etText1 = ViewBindings.findChildViewById(rootView, id);
      if (etText1 == null) {
        break missingId;
      }

      id = R.id.et_text_2;
      EditText etText2 = ViewBindings.findChildViewById(rootView, id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogCoffeeInputLbozBinding((ConstraintLayout) rootView, etText1, etText2,
          tvCancel, tvColon, tvConfirm, tvTitle, viewLine);
    }
    // For example, if tv_colon is absent, the earlier lookups succeed, id is left at tv_colon's
    // id, and the resource name ends in id/tv_colon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
