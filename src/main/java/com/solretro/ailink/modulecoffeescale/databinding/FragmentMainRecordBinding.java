/*
 * Wraps one inflated fragment_main_record layout and holds its twenty-two required child views as
 * final fields, so callers reach them without repeated lookups. Either inflate overload reads the
 * layout through the given LayoutInflater and passes the new root to bind, or a caller hands an
 * already inflated root straight to bind. bind looks up each child id in a fixed order and builds
 * the object through the private constructor only when every lookup succeeds. Otherwise it throws,
 * naming the first id not found. The instance keeps references only and copies no view state.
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
import com.solretro.ailink.modulecoffeescale.view.CalendarView;
import com.solretro.ailink.modulecoffeescale.view.DeleteRecyclerView;

/**
 * Final, and its constructor is private, so instances come only from bind, either directly or
 * through one of the inflate overloads.
 */
public final class FragmentMainRecordBinding implements ViewBinding {
  /**
   * Root of the layout, the same object given to bind after a cast to ConstraintLayout. It is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout consArrow;

  @NonNull
  public final ConstraintLayout consCalendar;

  @NonNull
  public final ConstraintLayout consCount;

  @NonNull
  public final ConstraintLayout consNoData;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ConstraintLayout consWeek;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Typed as the module's DeleteRecyclerView, so bind requires the view under rv_record to be of
   * that class.
   */
  @NonNull
  public final DeleteRecyclerView rvRecord;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvWeek1 to tvWeek7 are seven separate fields, filled from tv_week_1 through tv_week_7 in that
   * order. There is no array, so code that walks them must name each one.
   */
  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  /**
   * Called only from bind, which must pass arguments in exactly this order. Many parameters share
   * a type, so swapping two TextViews or two ConstraintLayouts still compiles but wires the wrong
   * view to a field.
   */
  private FragmentMainRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout consArrow,
      @NonNull ConstraintLayout consCalendar, @NonNull ConstraintLayout consCount,
      @NonNull ConstraintLayout consNoData, @NonNull ConstraintLayout consTop,
      @NonNull ConstraintLayout consWeek, @NonNull ImageView ivArrow, @NonNull ImageView ivNoData,
      @NonNull DeleteRecyclerView rvRecord, @NonNull TextView tvCountText,
      @NonNull TextView tvCountValue, @NonNull TextView tvDate, @NonNull TextView tvNoData,
      @NonNull TextView tvTitle, @NonNull TextView tvWeek1, @NonNull TextView tvWeek2,
      @NonNull TextView tvWeek3, @NonNull TextView tvWeek4, @NonNull TextView tvWeek5,
      @NonNull TextView tvWeek6, @NonNull TextView tvWeek7) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.consArrow = consArrow;
    this.consCalendar = consCalendar;
    this.consCount = consCount;
    this.consNoData = consNoData;
    this.consTop = consTop;
    this.consWeek = consWeek;
    this.ivArrow = ivArrow;
    this.ivNoData = ivNoData;
    this.rvRecord = rvRecord;
    this.tvCountText = tvCountText;
    this.tvCountValue = tvCountValue;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_record, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if only tv_week_3 is absent, the first seventeen lookups pass, the eighteenth
    // breaks, and the error names tv_week_3.
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById is generic, so the target type comes from this assignment. A view of
      // another class under this id fails with a ClassCastException here instead of being reported
      // missing.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cons_arrow;
      ConstraintLayout consArrow = ViewBindings.findChildViewById(rootView, id);
      if (consArrow == null) {
        break missingId;
      }

      id = R.id.cons_calendar;
      ConstraintLayout consCalendar = ViewBindings.findChildViewById(rootView, id);
      if (consCalendar == null) {
        break missingId;
      }

      id = R.id.cons_count;
      ConstraintLayout consCount = ViewBindings.findChildViewById(rootView, id);
      if (consCount == null) {
        break missingId;
      }

      id = R.id.cons_no_data;
      ConstraintLayout consNoData = ViewBindings.findChildViewById(rootView, id);
      if (consNoData == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.cons_week;
      ConstraintLayout consWeek = ViewBindings.findChildViewById(rootView, id);
      if (consWeek == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv_record;
      DeleteRecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_count_text;
      TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tv_week_2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_week_3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tv_week_4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tv_week_5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tv_week_6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tv_week_7;
      TextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root that is not a ConstraintLayout
      // throws a ClassCastException at this point.
      return new FragmentMainRecordBinding((ConstraintLayout) rootView, calendarView, consArrow,
          consCalendar, consCount, consNoData, consTop, consWeek, ivArrow, ivNoData, rvRecord,
          tvCountText, tvCountValue, tvDate, tvNoData, tvTitle, tvWeek1, tvWeek2, tvWeek3, tvWeek4,
          tvWeek5, tvWeek6, tvWeek7);
    }
    // getResourceName turns the numeric id into the package:id/name form for the message. An id
    // unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
