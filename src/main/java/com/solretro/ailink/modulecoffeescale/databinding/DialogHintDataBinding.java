/*
 * Binds the dialog_hint_data layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * to five TextViews: cancel, context, ok and two titles. inflate creates the view tree from that
 * layout, optionally adds it to a parent, and passes it to bind. bind looks up the five IDs in
 * order and throws as soon as one is missing, so every public field of a returned instance is set.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;

public final class DialogHintDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintDataCancel;

  @NonNull
  public final TextView tvHintDataContext;

  @NonNull
  public final TextView tvHintDataOk;

  @NonNull
  public final TextView tvHintDataTitle;

  /**
   * Matches the ID tv_hint_data_title_1; the field name drops the underscore before the digit.
   */
  @NonNull
  public final TextView tvHintDataTitle1;

  private DialogHintDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintDataCancel, @NonNull TextView tvHintDataContext,
      @NonNull TextView tvHintDataOk, @NonNull TextView tvHintDataTitle,
      @NonNull TextView tvHintDataTitle1) {
    this.rootView = rootView;
    this.tvHintDataCancel = tvHintDataCancel;
    this.tvHintDataContext = tvHintDataContext;
    this.tvHintDataOk = tvHintDataOk;
    this.tvHintDataTitle = tvHintDataTitle;
    this.tvHintDataTitle1 = tvHintDataTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout to match the root of dialog_hint_data.
    return rootView;
  }

  @NonNull
  public static DialogHintDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent here, as from the one-argument inflate, skips parent layout parameters.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_hint_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in order. If tv_hint_data_ok is missing, id holds R.id.tv_hint_data_ok
    // at the break, and the two title lookups never run.
    missingId: {
      id = R.id.tv_hint_data_cancel;
      TextView tvHintDataCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_context;
      TextView tvHintDataContext = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataContext == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_ok;
      TextView tvHintDataOk = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataOk == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_title;
      TextView tvHintDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_data_title_1;
      TextView tvHintDataTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDataTitle1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout; this can only
      // happen after all five children are found.
      return new DialogHintDataBinding((LinearLayout) rootView, tvHintDataCancel, tvHintDataContext,
          tvHintDataOk, tvHintDataTitle, tvHintDataTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
