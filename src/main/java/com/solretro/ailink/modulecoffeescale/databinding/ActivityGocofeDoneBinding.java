/*
 * Binds the views of the activity_gocofe_done layout to typed final fields, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by its resource id in a fixed order. Only when every lookup
 * succeeds does it hand all of them to the private constructor, which stores them unchanged. A
 * missing view stops the process with a NullPointerException naming the first absent id, so no
 * binding is ever returned with a view left unset.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.view.GocofeDataLineView;
import com.solretro.ailink.modulecoffeescale.view.GoldCupView;

/**
 * Holds one reference per required view in the layout, plus the root. All fields are final and set
 * once, so a binding reflects the view tree as it was at bind time and does not follow views added
 * or replaced later.
 */
public final class ActivityGocofeDoneBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind obtains it by casting the root it was
   * passed, so it is the very object the caller supplied, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four ConstraintLayout containers. Like every public field below, each is exposed directly so
   * callers can change visibility, listeners or content without another lookup.
   */
  @NonNull
  public final ConstraintLayout consDoneChart;

  @NonNull
  public final ConstraintLayout consDoneScan;

  @NonNull
  public final ConstraintLayout consDoneTitle;

  @NonNull
  public final ConstraintLayout consDoneTop;

  /**
   * Editable fields of type AppCompatEditText, declared in the same order as their ids are checked
   * in bind. Reading or writing their text is left entirely to the code that owns this binding.
   */
  @NonNull
  public final AppCompatEditText etDoneBakeDate;

  @NonNull
  public final AppCompatEditText etDoneBakeLevel;

  @NonNull
  public final AppCompatEditText etDoneBeanName;

  @NonNull
  public final AppCompatEditText etDoneBestTemp;

  @NonNull
  public final AppCompatEditText etDoneBloomTime;

  @NonNull
  public final AppCompatEditText etDoneBrewTime;

  @NonNull
  public final AppCompatEditText etDoneCbr;

  @NonNull
  public final AppCompatEditText etDoneEbf;

  @NonNull
  public final AppCompatEditText etDoneExtra;

  @NonNull
  public final AppCompatEditText etDoneFilterPager;

  @NonNull
  public final AppCompatEditText etDoneGrindName;

  @NonNull
  public final AppCompatEditText etDoneIdeas;

  @NonNull
  public final AppCompatEditText etDoneModel;

  @NonNull
  public final AppCompatEditText etDonePowder;

  @NonNull
  public final AppCompatEditText etDoneRecordName;

  @NonNull
  public final AppCompatEditText etDoneScale;

  @NonNull
  public final AppCompatEditText etDoneSetPowder;

  @NonNull
  public final AppCompatEditText etDoneThickness;

  @NonNull
  public final AppCompatEditText etDoneWaterAll;

  @NonNull
  public final AppCompatEditText etDoneWaterDesc;

  @NonNull
  public final AppCompatEditText etDoneWaterTemp;

  /**
   * Declared with the module's own GoldCupView type, so the view with id gcv_done in the layout
   * must be that class or a subclass of it.
   */
  @NonNull
  public final GoldCupView gcvDone;

  /**
   * Typed as GocofeDataLineView for the same reason, which lets callers use that class's own
   * methods on it without casting.
   */
  @NonNull
  public final GocofeDataLineView graphDone;

  /**
   * Image views. ivShare does not follow the ivDone naming of its neighbours but is found the same
   * way, by its own id iv_share.
   */
  @NonNull
  public final ImageView ivDoneBack;

  @NonNull
  public final ImageView ivDoneCamera;

  @NonNull
  public final ImageView ivDoneCover;

  @NonNull
  public final ImageView ivDoneIcon;

  @NonNull
  public final ImageView ivDoneQrcode;

  @NonNull
  public final ImageView ivShare;

  /**
   * These containers mix LinearLayoutCompat and plain LinearLayout. The declared type of each
   * field must match the class used in the layout, or a superclass of it, so changing a tag in the
   * layout also needs a matching change here.
   */
  @NonNull
  public final LinearLayoutCompat lineDoneArea;

  @NonNull
  public final LinearLayoutCompat lineDoneDes;

  @NonNull
  public final LinearLayout lineDoneEdit;

  @NonNull
  public final LinearLayout lineDoneEnd;

  @NonNull
  public final LinearLayoutCompat lineDoneInfo;

  @NonNull
  public final LinearLayoutCompat lineDoneMid;

  @NonNull
  public final LinearLayoutCompat lineDonePowderData;

  @NonNull
  public final LinearLayoutCompat lineDoneTag;

  /**
   * Scrolling container; only the reference is held, and this class never touches the scroll
   * position.
   */
  @NonNull
  public final NestedScrollView nsvDone;

  /**
   * Text views for labels and values. Names ending in Tag1 or ValueTag are separate views with
   * separate ids, not aliases of the fields beside them.
   */
  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvDoneBestTempTag;

  @NonNull
  public final TextView tvDoneBevTag;

  @NonNull
  public final TextView tvDoneBevTag1;

  @NonNull
  public final TextView tvDoneBevValue;

  @NonNull
  public final TextView tvDoneBevValueTag;

  @NonNull
  public final TextView tvDoneCbrTag;

  @NonNull
  public final TextView tvDoneCbrTag1;

  @NonNull
  public final TextView tvDoneCbrValue;

  @NonNull
  public final TextView tvDoneCbrValueTag;

  @NonNull
  public final TextView tvDoneCo2;

  @NonNull
  public final TextView tvDoneCreateTimeDetail;

  @NonNull
  public final TextView tvDoneExtTag;

  @NonNull
  public final TextView tvDoneExtTag1;

  @NonNull
  public final TextView tvDoneExtValue;

  @NonNull
  public final TextView tvDoneExtValueTag;

  @NonNull
  public final TextView tvDoneExtraTag;

  @NonNull
  public final TextView tvDoneLrr;

  @NonNull
  public final TextView tvDoneMoist;

  @NonNull
  public final TextView tvDoneMore;

  @NonNull
  public final TextView tvDonePowderTag;

  @NonNull
  public final TextView tvDoneSave;

  @NonNull
  public final TextView tvDoneScale;

  @NonNull
  public final TextView tvDoneScan;

  @NonNull
  public final TextView tvDoneSetPowderTag;

  @NonNull
  public final TextView tvDoneSpeedAvg;

  @NonNull
  public final TextView tvDoneSpeedTag;

  @NonNull
  public final TextView tvDoneTag;

  @NonNull
  public final TextView tvDoneTdsTag;

  @NonNull
  public final TextView tvDoneTdsTag1;

  @NonNull
  public final TextView tvDoneTdsValue;

  @NonNull
  public final TextView tvDoneTdsValueTag;

  @NonNull
  public final TextView tvDoneTypeName;

  @NonNull
  public final TextView tvDoneWaterTemp;

  @NonNull
  public final TextView tvDoneWeightTag;

  @NonNull
  public final TextView tvDoneWeightValue;

  /**
   * Typed only as View, so any view class in the layout satisfies these two lookups. Callers that
   * need a specific subtype must cast it themselves.
   */
  @NonNull
  public final View viewDone1;

  @NonNull
  public final View viewDoneDes;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   * The parameter order must line up exactly with the argument list built at the end of bind. Many
   * parameters share a type, so a swap would still compile and silently bind the wrong views.
   */
  private ActivityGocofeDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDoneChart, @NonNull ConstraintLayout consDoneScan,
      @NonNull ConstraintLayout consDoneTitle, @NonNull ConstraintLayout consDoneTop,
      @NonNull AppCompatEditText etDoneBakeDate, @NonNull AppCompatEditText etDoneBakeLevel,
      @NonNull AppCompatEditText etDoneBeanName, @NonNull AppCompatEditText etDoneBestTemp,
      @NonNull AppCompatEditText etDoneBloomTime, @NonNull AppCompatEditText etDoneBrewTime,
      @NonNull AppCompatEditText etDoneCbr, @NonNull AppCompatEditText etDoneEbf,
      @NonNull AppCompatEditText etDoneExtra, @NonNull AppCompatEditText etDoneFilterPager,
      @NonNull AppCompatEditText etDoneGrindName, @NonNull AppCompatEditText etDoneIdeas,
      @NonNull AppCompatEditText etDoneModel, @NonNull AppCompatEditText etDonePowder,
      @NonNull AppCompatEditText etDoneRecordName, @NonNull AppCompatEditText etDoneScale,
      @NonNull AppCompatEditText etDoneSetPowder, @NonNull AppCompatEditText etDoneThickness,
      @NonNull AppCompatEditText etDoneWaterAll, @NonNull AppCompatEditText etDoneWaterDesc,
      @NonNull AppCompatEditText etDoneWaterTemp, @NonNull GoldCupView gcvDone,
      @NonNull GocofeDataLineView graphDone, @NonNull ImageView ivDoneBack,
      @NonNull ImageView ivDoneCamera, @NonNull ImageView ivDoneCover, @NonNull ImageView ivDoneIcon,
      @NonNull ImageView ivDoneQrcode, @NonNull ImageView ivShare,
      @NonNull LinearLayoutCompat lineDoneArea, @NonNull LinearLayoutCompat lineDoneDes,
      @NonNull LinearLayout lineDoneEdit, @NonNull LinearLayout lineDoneEnd,
      @NonNull LinearLayoutCompat lineDoneInfo, @NonNull LinearLayoutCompat lineDoneMid,
      @NonNull LinearLayoutCompat lineDonePowderData, @NonNull LinearLayoutCompat lineDoneTag,
      @NonNull NestedScrollView nsvDone, @NonNull TextView tvDone,
      @NonNull TextView tvDoneBestTempTag, @NonNull TextView tvDoneBevTag,
      @NonNull TextView tvDoneBevTag1, @NonNull TextView tvDoneBevValue,
      @NonNull TextView tvDoneBevValueTag, @NonNull TextView tvDoneCbrTag,
      @NonNull TextView tvDoneCbrTag1, @NonNull TextView tvDoneCbrValue,
      @NonNull TextView tvDoneCbrValueTag, @NonNull TextView tvDoneCo2,
      @NonNull TextView tvDoneCreateTimeDetail, @NonNull TextView tvDoneExtTag,
      @NonNull TextView tvDoneExtTag1, @NonNull TextView tvDoneExtValue,
      @NonNull TextView tvDoneExtValueTag, @NonNull TextView tvDoneExtraTag,
      @NonNull TextView tvDoneLrr, @NonNull TextView tvDoneMoist, @NonNull TextView tvDoneMore,
      @NonNull TextView tvDonePowderTag, @NonNull TextView tvDoneSave, @NonNull TextView tvDoneScale,
      @NonNull TextView tvDoneScan, @NonNull TextView tvDoneSetPowderTag,
      @NonNull TextView tvDoneSpeedAvg, @NonNull TextView tvDoneSpeedTag,
      @NonNull TextView tvDoneTag, @NonNull TextView tvDoneTdsTag, @NonNull TextView tvDoneTdsTag1,
      @NonNull TextView tvDoneTdsValue, @NonNull TextView tvDoneTdsValueTag,
      @NonNull TextView tvDoneTypeName, @NonNull TextView tvDoneWaterTemp,
      @NonNull TextView tvDoneWeightTag, @NonNull TextView tvDoneWeightValue,
      @NonNull View viewDone1, @NonNull View viewDoneDes) {
    // Plain field copies; the constructor does no validation or view work of its own.
    this.rootView = rootView;
    this.consDoneChart = consDoneChart;
    this.consDoneScan = consDoneScan;
    this.consDoneTitle = consDoneTitle;
    this.consDoneTop = consDoneTop;
    this.etDoneBakeDate = etDoneBakeDate;
    this.etDoneBakeLevel = etDoneBakeLevel;
    this.etDoneBeanName = etDoneBeanName;
    this.etDoneBestTemp = etDoneBestTemp;
    this.etDoneBloomTime = etDoneBloomTime;
    this.etDoneBrewTime = etDoneBrewTime;
    this.etDoneCbr = etDoneCbr;
    this.etDoneEbf = etDoneEbf;
    this.etDoneExtra = etDoneExtra;
    this.etDoneFilterPager = etDoneFilterPager;
    this.etDoneGrindName = etDoneGrindName;
    this.etDoneIdeas = etDoneIdeas;
    this.etDoneModel = etDoneModel;
    this.etDonePowder = etDonePowder;
    this.etDoneRecordName = etDoneRecordName;
    this.etDoneScale = etDoneScale;
    this.etDoneSetPowder = etDoneSetPowder;
    this.etDoneThickness = etDoneThickness;
    this.etDoneWaterAll = etDoneWaterAll;
    this.etDoneWaterDesc = etDoneWaterDesc;
    this.etDoneWaterTemp = etDoneWaterTemp;
    this.gcvDone = gcvDone;
    this.graphDone = graphDone;
    this.ivDoneBack = ivDoneBack;
    this.ivDoneCamera = ivDoneCamera;
    this.ivDoneCover = ivDoneCover;
    this.ivDoneIcon = ivDoneIcon;
    this.ivDoneQrcode = ivDoneQrcode;
    this.ivShare = ivShare;
    this.lineDoneArea = lineDoneArea;
    this.lineDoneDes = lineDoneDes;
    this.lineDoneEdit = lineDoneEdit;
    this.lineDoneEnd = lineDoneEnd;
    this.lineDoneInfo = lineDoneInfo;
    this.lineDoneMid = lineDoneMid;
    this.lineDonePowderData = lineDonePowderData;
    this.lineDoneTag = lineDoneTag;
    this.nsvDone = nsvDone;
    this.tvDone = tvDone;
    this.tvDoneBestTempTag = tvDoneBestTempTag;
    this.tvDoneBevTag = tvDoneBevTag;
    this.tvDoneBevTag1 = tvDoneBevTag1;
    this.tvDoneBevValue = tvDoneBevValue;
    this.tvDoneBevValueTag = tvDoneBevValueTag;
    this.tvDoneCbrTag = tvDoneCbrTag;
    this.tvDoneCbrTag1 = tvDoneCbrTag1;
    this.tvDoneCbrValue = tvDoneCbrValue;
    this.tvDoneCbrValueTag = tvDoneCbrValueTag;
    this.tvDoneCo2 = tvDoneCo2;
    this.tvDoneCreateTimeDetail = tvDoneCreateTimeDetail;
    this.tvDoneExtTag = tvDoneExtTag;
    this.tvDoneExtTag1 = tvDoneExtTag1;
    this.tvDoneExtValue = tvDoneExtValue;
    this.tvDoneExtValueTag = tvDoneExtValueTag;
    this.tvDoneExtraTag = tvDoneExtraTag;
    this.tvDoneLrr = tvDoneLrr;
    this.tvDoneMoist = tvDoneMoist;
    this.tvDoneMore = tvDoneMore;
    this.tvDonePowderTag = tvDonePowderTag;
    this.tvDoneSave = tvDoneSave;
    this.tvDoneScale = tvDoneScale;
    this.tvDoneScan = tvDoneScan;
    this.tvDoneSetPowderTag = tvDoneSetPowderTag;
    this.tvDoneSpeedAvg = tvDoneSpeedAvg;
    this.tvDoneSpeedTag = tvDoneSpeedTag;
    this.tvDoneTag = tvDoneTag;
    this.tvDoneTdsTag = tvDoneTdsTag;
    this.tvDoneTdsTag1 = tvDoneTdsTag1;
    this.tvDoneTdsValue = tvDoneTdsValue;
    this.tvDoneTdsValueTag = tvDoneTdsValueTag;
    this.tvDoneTypeName = tvDoneTypeName;
    this.tvDoneWaterTemp = tvDoneWaterTemp;
    this.tvDoneWeightTag = tvDoneWeightTag;
    this.tvDoneWeightValue = tvDoneWeightValue;
    this.viewDone1 = viewDone1;
    this.viewDoneDes = viewDoneDes;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root stored at construction, the same
   * instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone root: no parent supplies layout parameters, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityGocofeDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch of the three-argument form is
    // never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_gocofe_done and binds it. When attachToParent is true, a non-null parent is
   * required, because the code calls parent.addView without checking it.
   */
  @NonNull
  public static ActivityGocofeDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when the caller asked to attach, so the returned view
    // is the layout's own root. With true, LayoutInflater would return the parent instead, and
    // bind would search and cast the wrong view. A non-null parent still supplies the layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_gocofe_done, parent, false);
    // Attaching happens after inflation and before binding. If a required view is missing, the
    // root has therefore already been added to the parent by the time bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception thrown by bind propagates unchanged to the caller of inflate.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. rootView must be the ConstraintLayout at the top of
   * activity_gocofe_done, because it is cast to that type once all lookups succeed.
   */
  @NonNull
  public static ActivityGocofeDoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with a single break,
    // while full success returns from inside the block. Code after the block therefore runs only
    // on failure, with id holding the last id tried.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was not found. For example, if cons_done_chart is present but cons_done_scan is absent,
      // the second check breaks and the message names cons_done_scan.
      id = R.id.cons_done_chart;
      // findChildViewById searches beneath rootView and returns null when no child carries the id.
      // The result is cast to the declared variable type, so a view of another class with this id
      // fails with ClassCastException instead of reaching the null check.
      ConstraintLayout consDoneChart = ViewBindings.findChildViewById(rootView, id);
      if (consDoneChart == null) {
        break missingId;
      }

      id = R.id.cons_done_scan;
      ConstraintLayout consDoneScan = ViewBindings.findChildViewById(rootView, id);
      if (consDoneScan == null) {
        break missingId;
      }

      id = R.id.cons_done_title;
      ConstraintLayout consDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (consDoneTitle == null) {
        break missingId;
      }

      id = R.id.cons_done_top;
      ConstraintLayout consDoneTop = ViewBindings.findChildViewById(rootView, id);
      if (consDoneTop == null) {
        break missingId;
      }

      // Edit-text lookups start here. Checks run in a fixed order and stop at the first absence,
      // so when several views are missing, only the earliest in this sequence is reported; fixing
      // it may reveal the next one.
      id = R.id.et_done_bake_date;
      AppCompatEditText etDoneBakeDate = ViewBindings.findChildViewById(rootView, id);
      if (etDoneBakeDate == null) {
        break missingId;
      }

      id = R.id.et_done_bake_level;
      AppCompatEditText etDoneBakeLevel = ViewBindings.findChildViewById(rootView, id);
      if (etDoneBakeLevel == null) {
        break missingId;
      }

      id = R.id.et_done_bean_name;
      AppCompatEditText etDoneBeanName = ViewBindings.findChildViewById(rootView, id);
      if (etDoneBeanName == null) {
        break missingId;
      }

      id = R.id.et_done_best_temp;
      AppCompatEditText etDoneBestTemp = ViewBindings.findChildViewById(rootView, id);
      if (etDoneBestTemp == null) {
        break missingId;
      }

      id = R.id.et_done_bloom_time;
      AppCompatEditText etDoneBloomTime = ViewBindings.findChildViewById(rootView, id);
      if (etDoneBloomTime == null) {
        break missingId;
      }

      id = R.id.et_done_brew_time;
      AppCompatEditText etDoneBrewTime = ViewBindings.findChildViewById(rootView, id);
      if (etDoneBrewTime == null) {
        break missingId;
      }

      id = R.id.et_done_cbr;
      AppCompatEditText etDoneCbr = ViewBindings.findChildViewById(rootView, id);
      if (etDoneCbr == null) {
        break missingId;
      }

      id = R.id.et_done_ebf;
      AppCompatEditText etDoneEbf = ViewBindings.findChildViewById(rootView, id);
      if (etDoneEbf == null) {
        break missingId;
      }

      id = R.id.et_done_extra;
      AppCompatEditText etDoneExtra = ViewBindings.findChildViewById(rootView, id);
      if (etDoneExtra == null) {
        break missingId;
      }

      id = R.id.et_done_filter_pager;
      AppCompatEditText etDoneFilterPager = ViewBindings.findChildViewById(rootView, id);
      if (etDoneFilterPager == null) {
        break missingId;
      }

      id = R.id.et_done_grind_name;
      AppCompatEditText etDoneGrindName = ViewBindings.findChildViewById(rootView, id);
      if (etDoneGrindName == null) {
        break missingId;
      }

      id = R.id.et_done_ideas;
      AppCompatEditText etDoneIdeas = ViewBindings.findChildViewById(rootView, id);
      if (etDoneIdeas == null) {
        break missingId;
      }

      id = R.id.et_done_model;
      AppCompatEditText etDoneModel = ViewBindings.findChildViewById(rootView, id);
      if (etDoneModel == null) {
        break missingId;
      }

      id = R.id.et_done_powder;
      AppCompatEditText etDonePowder = ViewBindings.findChildViewById(rootView, id);
      if (etDonePowder == null) {
        break missingId;
      }

      id = R.id.et_done_record_name;
      AppCompatEditText etDoneRecordName = ViewBindings.findChildViewById(rootView, id);
      if (etDoneRecordName == null) {
        break missingId;
      }

      id = R.id.et_done_scale;
      AppCompatEditText etDoneScale = ViewBindings.findChildViewById(rootView, id);
      if (etDoneScale == null) {
        break missingId;
      }

      id = R.id.et_done_set_powder;
      AppCompatEditText etDoneSetPowder = ViewBindings.findChildViewById(rootView, id);
      if (etDoneSetPowder == null) {
        break missingId;
      }

      id = R.id.et_done_thickness;
      AppCompatEditText etDoneThickness = ViewBindings.findChildViewById(rootView, id);
      if (etDoneThickness == null) {
        break missingId;
      }

      id = R.id.et_done_water_all;
      AppCompatEditText etDoneWaterAll = ViewBindings.findChildViewById(rootView, id);
      if (etDoneWaterAll == null) {
        break missingId;
      }

      id = R.id.et_done_water_desc;
      AppCompatEditText etDoneWaterDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDoneWaterDesc == null) {
        break missingId;
      }

      id = R.id.et_done_water_temp;
      AppCompatEditText etDoneWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (etDoneWaterTemp == null) {
        break missingId;
      }

      // The two custom-view lookups below depend on the layout naming the exact classes used in
      // the declarations. Renaming either class needs matching edits in the layout and here.
      id = R.id.gcv_done;
      GoldCupView gcvDone = ViewBindings.findChildViewById(rootView, id);
      if (gcvDone == null) {
        break missingId;
      }

      id = R.id.graph_done;
      GocofeDataLineView graphDone = ViewBindings.findChildViewById(rootView, id);
      if (graphDone == null) {
        break missingId;
      }

      id = R.id.iv_done_back;
      ImageView ivDoneBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneBack == null) {
        break missingId;
      }

      id = R.id.iv_done_camera;
      ImageView ivDoneCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneCamera == null) {
        break missingId;
      }

      id = R.id.iv_done_cover;
      ImageView ivDoneCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneCover == null) {
        break missingId;
      }

      id = R.id.iv_done_icon;
      ImageView ivDoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_done_qrcode;
      ImageView ivDoneQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The search reaches views nested at any depth below the root, so moving a view into another
      // container does not affect these lookups. If two views share an id, only one of them is
      // bound.
      id = R.id.line_done_area;
      LinearLayoutCompat lineDoneArea = ViewBindings.findChildViewById(rootView, id);
      if (lineDoneArea == null) {
        break missingId;
      }

      id = R.id.line_done_des;
      LinearLayoutCompat lineDoneDes = ViewBindings.findChildViewById(rootView, id);
      if (lineDoneDes == null) {
        break missingId;
      }

      id = R.id.line_done_edit;
      LinearLayout lineDoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (lineDoneEdit == null) {
        break missingId;
      }

      id = R.id.line_done_end;
      LinearLayout lineDoneEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineDoneEnd == null) {
        break missingId;
      }

      id = R.id.line_done_info;
      LinearLayoutCompat lineDoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineDoneInfo == null) {
        break missingId;
      }

      id = R.id.line_done_mid;
      LinearLayoutCompat lineDoneMid = ViewBindings.findChildViewById(rootView, id);
      if (lineDoneMid == null) {
        break missingId;
      }

      id = R.id.line_done_powder_data;
      LinearLayoutCompat lineDonePowderData = ViewBindings.findChildViewById(rootView, id);
      if (lineDonePowderData == null) {
        break missingId;
      }

      id = R.id.line_done_tag;
      LinearLayoutCompat lineDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (lineDoneTag == null) {
        break missingId;
      }

      id = R.id.nsv_done;
      NestedScrollView nsvDone = ViewBindings.findChildViewById(rootView, id);
      if (nsvDone == null) {
        break missingId;
      }

      // Text-view lookups follow the same pattern. None of them reads or changes any text, so the
      // displayed values come from the layout or from whatever callers set later.
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_done_best_temp_tag;
      TextView tvDoneBestTempTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBestTempTag == null) {
        break missingId;
      }

      id = R.id.tv_done_bev_tag;
      TextView tvDoneBevTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBevTag == null) {
        break missingId;
      }

      id = R.id.tv_done_bev_tag1;
      TextView tvDoneBevTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBevTag1 == null) {
        break missingId;
      }

      id = R.id.tv_done_bev_value;
      TextView tvDoneBevValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBevValue == null) {
        break missingId;
      }

      id = R.id.tv_done_bev_value_tag;
      TextView tvDoneBevValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBevValueTag == null) {
        break missingId;
      }

      id = R.id.tv_done_cbr_tag;
      TextView tvDoneCbrTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCbrTag == null) {
        break missingId;
      }

      id = R.id.tv_done_cbr_tag1;
      TextView tvDoneCbrTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCbrTag1 == null) {
        break missingId;
      }

      id = R.id.tv_done_cbr_value;
      TextView tvDoneCbrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCbrValue == null) {
        break missingId;
      }

      id = R.id.tv_done_cbr_value_tag;
      TextView tvDoneCbrValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCbrValueTag == null) {
        break missingId;
      }

      id = R.id.tv_done_co2;
      TextView tvDoneCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCo2 == null) {
        break missingId;
      }

      id = R.id.tv_done_create_time_detail;
      TextView tvDoneCreateTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCreateTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_done_ext_tag;
      TextView tvDoneExtTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneExtTag == null) {
        break missingId;
      }

      id = R.id.tv_done_ext_tag1;
      TextView tvDoneExtTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneExtTag1 == null) {
        break missingId;
      }

      id = R.id.tv_done_ext_value;
      TextView tvDoneExtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneExtValue == null) {
        break missingId;
      }

      id = R.id.tv_done_ext_value_tag;
      TextView tvDoneExtValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneExtValueTag == null) {
        break missingId;
      }

      id = R.id.tv_done_extra_tag;
      TextView tvDoneExtraTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneExtraTag == null) {
        break missingId;
      }

      id = R.id.tv_done_lrr;
      TextView tvDoneLrr = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneLrr == null) {
        break missingId;
      }

      id = R.id.tv_done_moist;
      TextView tvDoneMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneMoist == null) {
        break missingId;
      }

      id = R.id.tv_done_more;
      TextView tvDoneMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneMore == null) {
        break missingId;
      }

      id = R.id.tv_done_powder_tag;
      TextView tvDonePowderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDonePowderTag == null) {
        break missingId;
      }

      id = R.id.tv_done_save;
      TextView tvDoneSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSave == null) {
        break missingId;
      }

      id = R.id.tv_done_scale;
      TextView tvDoneScale = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneScale == null) {
        break missingId;
      }

      id = R.id.tv_done_scan;
      TextView tvDoneScan = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneScan == null) {
        break missingId;
      }

      id = R.id.tv_done_set_powder_tag;
      TextView tvDoneSetPowderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSetPowderTag == null) {
        break missingId;
      }

      id = R.id.tv_done_speed_avg;
      TextView tvDoneSpeedAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSpeedAvg == null) {
        break missingId;
      }

      id = R.id.tv_done_speed_tag;
      TextView tvDoneSpeedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSpeedTag == null) {
        break missingId;
      }

      id = R.id.tv_done_tag;
      TextView tvDoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTag == null) {
        break missingId;
      }

      id = R.id.tv_done_tds_tag;
      TextView tvDoneTdsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTdsTag == null) {
        break missingId;
      }

      id = R.id.tv_done_tds_tag1;
      TextView tvDoneTdsTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTdsTag1 == null) {
        break missingId;
      }

      id = R.id.tv_done_tds_value;
      TextView tvDoneTdsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTdsValue == null) {
        break missingId;
      }

      id = R.id.tv_done_tds_value_tag;
      TextView tvDoneTdsValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTdsValueTag == null) {
        break missingId;
      }

      id = R.id.tv_done_type_name;
      TextView tvDoneTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTypeName == null) {
        break missingId;
      }

      id = R.id.tv_done_water_temp;
      TextView tvDoneWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_done_weight_tag;
      TextView tvDoneWeightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneWeightTag == null) {
        break missingId;
      }

      id = R.id.tv_done_weight_value;
      TextView tvDoneWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneWeightValue == null) {
        break missingId;
      }

      // The last two lookups accept any View subclass because their locals are typed as View, so
      // only a missing id, never a type mismatch, can stop them.
      id = R.id.view_done1;
      View viewDone1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDone1 == null) {
        break missingId;
      }

      // Once this final check passes, every local above is known to be non-null, which is what
      // allows all the constructor's parameters to be marked NonNull.
      id = R.id.view_done_des;
      View viewDoneDes = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneDes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast here, so a root of another type
      // throws ClassCastException even though all the id checks have passed. The arguments must
      // stay in constructor parameter order.
      return new ActivityGocofeDoneBinding((ConstraintLayout) rootView, consDoneChart, consDoneScan,
          consDoneTitle, consDoneTop, etDoneBakeDate, etDoneBakeLevel, etDoneBeanName,
          etDoneBestTemp, etDoneBloomTime, etDoneBrewTime, etDoneCbr, etDoneEbf, etDoneExtra,
          etDoneFilterPager, etDoneGrindName, etDoneIdeas, etDoneModel, etDonePowder,
          etDoneRecordName, etDoneScale, etDoneSetPowder, etDoneThickness, etDoneWaterAll,
          etDoneWaterDesc, etDoneWaterTemp, gcvDone, graphDone, ivDoneBack, ivDoneCamera,
          ivDoneCover, ivDoneIcon, ivDoneQrcode, ivShare, lineDoneArea, lineDoneDes, lineDoneEdit,
          lineDoneEnd, lineDoneInfo, lineDoneMid, lineDonePowderData, lineDoneTag, nsvDone, tvDone,
          tvDoneBestTempTag, tvDoneBevTag, tvDoneBevTag1, tvDoneBevValue, tvDoneBevValueTag,
          tvDoneCbrTag, tvDoneCbrTag1, tvDoneCbrValue, tvDoneCbrValueTag, tvDoneCo2,
          tvDoneCreateTimeDetail, tvDoneExtTag, tvDoneExtTag1, tvDoneExtValue, tvDoneExtValueTag,
          tvDoneExtraTag, tvDoneLrr, tvDoneMoist, tvDoneMore, tvDonePowderTag, tvDoneSave,
          tvDoneScale, tvDoneScan, tvDoneSetPowderTag, tvDoneSpeedAvg, tvDoneSpeedTag, tvDoneTag,
          tvDoneTdsTag, tvDoneTdsTag1, tvDoneTdsValue, tvDoneTdsValueTag, tvDoneTypeName,
          tvDoneWaterTemp, tvDoneWeightTag, tvDoneWeightValue, viewDone1, viewDoneDes);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable package, type and entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports the absent view, and the caller receives no partially filled binding,
    // since none is created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
