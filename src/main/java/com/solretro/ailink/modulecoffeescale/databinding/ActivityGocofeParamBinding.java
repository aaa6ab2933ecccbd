/*
 * Maps the views of the activity_gocofe_param layout onto 91 public final fields, so screen code
 * can reach each ConstraintLayout, LinearLayoutCompat, ImageView, SeekBar, TextView and the
 * GoldCupView by type without doing its own lookups. Both inflate overloads build the view tree
 * from R.layout.activity_gocofe_param and pass its root to bind. bind resolves every id beneath
 * that root and then calls the private constructor, the only place the fields are set. An instance
 * is either complete or never created, because any missing id throws before construction, and
 * instances share no state.
 */
package com.solretro.ailink.modulecoffeescale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.view.GoldCupView;

/**
 * Every field is final and set once, so if a view is later removed from or replaced in the tree,
 * the matching field still points at the view that bind found.
 */
public final class ActivityGocofeParamBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the passed root to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consParamCo2;

  @NonNull
  public final ConstraintLayout consParamEbf;

  @NonNull
  public final ConstraintLayout consParamLbr;

  @NonNull
  public final ConstraintLayout consParamLiquid;

  @NonNull
  public final ConstraintLayout consParamMoist;

  @NonNull
  public final ConstraintLayout consParamPowder;

  @NonNull
  public final ConstraintLayout consParamTds;

  @NonNull
  public final ConstraintLayout consParamTime;

  @NonNull
  public final ConstraintLayout consParamTop;

  @NonNull
  public final ConstraintLayout consParamWater;

  /**
   * Typed as the module's own GoldCupView, so the layout entry with id gcv_param must be that
   * class or a subclass. Any other view type at that id makes bind throw ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final GoldCupView gcvParam;

  /**
   * Looked up by iv_param_back. It is an ImageView like the eight ivParamItem fields below but is
   * not one of that group.
   */
  @NonNull
  public final ImageView ivParamBack;

  /**
   * Eight item images with the suffixes co2, lbr, liquid, moist, potency, powder, time and water,
   * each bound from iv_param_item_ plus the lower-case suffix.
   */
  @NonNull
  public final ImageView ivParamItemCo2;

  @NonNull
  public final ImageView ivParamItemLbr;

  @NonNull
  public final ImageView ivParamItemLiquid;

  @NonNull
  public final ImageView ivParamItemMoist;

  @NonNull
  public final ImageView ivParamItemPotency;

  @NonNull
  public final ImageView ivParamItemPowder;

  @NonNull
  public final ImageView ivParamItemTime;

  @NonNull
  public final ImageView ivParamItemWater;

  /**
   * The LinearLayoutCompat fields from here to lineParamTop are all bound from ids that start with
   * line_param_; the binding only stores them and sets no visibility or click behaviour.
   */
  @NonNull
  public final LinearLayoutCompat lineParamArea;

  /**
   * Eight item rows: co2, lbr, liquid, moist, powder, tds, time and water. This set differs from
   * the eight ivParamItem images, which have potency where these have tds, so equal suffixes do
   * not form a one-to-one grouping across view types.
   */
  @NonNull
  public final LinearLayoutCompat lineParamItemCo2;

  @NonNull
  public final LinearLayoutCompat lineParamItemLbr;

  @NonNull
  public final LinearLayoutCompat lineParamItemLiquid;

  @NonNull
  public final LinearLayoutCompat lineParamItemMoist;

  @NonNull
  public final LinearLayoutCompat lineParamItemPowder;

  @NonNull
  public final LinearLayoutCompat lineParamItemTds;

  @NonNull
  public final LinearLayoutCompat lineParamItemTime;

  @NonNull
  public final LinearLayoutCompat lineParamItemWater;

  /**
   * The lungo, nca, normale, ristretro, scaa and scae rows are bound the same way as the item
   * rows; nothing in this class links them to each other or to any value.
   */
  @NonNull
  public final LinearLayoutCompat lineParamLungo;

  @NonNull
  public final LinearLayoutCompat lineParamNca;

  @NonNull
  public final LinearLayoutCompat lineParamNormale;

  @NonNull
  public final LinearLayoutCompat lineParamPowderData;

  @NonNull
  public final LinearLayoutCompat lineParamRistretro;

  @NonNull
  public final LinearLayoutCompat lineParamScaa;

  @NonNull
  public final LinearLayoutCompat lineParamScae;

  @NonNull
  public final LinearLayoutCompat lineParamTop;

  /**
   * Nine SeekBar fields. Their range, progress and listeners are not set here, because this class
   * only stores references. seekbarPotency and seekbarPotencyEs are two distinct bars with
   * distinct ids, while no bar exists for the tds or ext stems.
   */
  @NonNull
  public final SeekBar seekbarCo2;

  @NonNull
  public final SeekBar seekbarLbr;

  @NonNull
  public final SeekBar seekbarLiquid;

  @NonNull
  public final SeekBar seekbarMoist;

  @NonNull
  public final SeekBar seekbarPotency;

  @NonNull
  public final SeekBar seekbarPotencyEs;

  @NonNull
  public final SeekBar seekbarPowder;

  @NonNull
  public final SeekBar seekbarTime;

  @NonNull
  public final SeekBar seekbarWater;

  /**
   * The TextView run holds 45 fields, the largest group. Names that differ only by a trailing 1,
   * such as tvParamBevTag and tvParamBevTag1, map to separate ids (tv_param_bev_tag and
   * tv_param_bev_tag1) and so to separate views.
   */
  @NonNull
  public final TextView tvParamBevTag;

  @NonNull
  public final TextView tvParamBevTag1;

  @NonNull
  public final TextView tvParamBevValue;

  @NonNull
  public final TextView tvParamBevValueTag;

  /**
   * tvParamBrew, tvParamEspresso, tvParamSave, tvParamSoak and tvParamWaste have no Tag or Value
   * counterpart among the fields; each is a single TextView bound from its own id.
   */
  @NonNull
  public final TextView tvParamBrew;

  @NonNull
  public final TextView tvParamCbrTag;

  @NonNull
  public final TextView tvParamCbrTag1;

  @NonNull
  public final TextView tvParamCbrValue;

  @NonNull
  public final TextView tvParamCbrValueTag;

  /**
   * The Co2, Lbr and Moist stems have only a Value field here. Bev, Cbr, Ext and Tds each carry
   * Tag, Tag1, Value and ValueTag, and Ebf carries Tag, Value and ValueTag but no Tag1.
   */
  @NonNull
  public final TextView tvParamCo2Value;

  @NonNull
  public final TextView tvParamEbfTag;

  @NonNull
  public final TextView tvParamEbfValue;

  @NonNull
  public final TextView tvParamEbfValueTag;

  @NonNull
  public final TextView tvParamEspresso;

  @NonNull
  public final TextView tvParamExtTag;

  @NonNull
  public final TextView tvParamExtTag1;

  @NonNull
  public final TextView tvParamExtValue;

  @NonNull
  public final TextView tvParamExtValueTag;

  /**
   * The tvParamItem Progress and Tag pairs share suffixes with the seekbar and ivParamItem fields,
   * but this class sets no text and wires no listener between them.
   */
  @NonNull
  public final TextView tvParamItemCo2Progress;

  @NonNull
  public final TextView tvParamItemCo2Tag;

  /**
   * The ext item uses ExtTag and ExtValue rather than a Progress view, and there is neither a
   * seekbar nor an item image with that stem.
   */
  @NonNull
  public final TextView tvParamItemExtTag;

  @NonNull
  public final TextView tvParamItemExtValue;

  @NonNull
  public final TextView tvParamItemLbrProgress;

  @NonNull
  public final TextView tvParamItemLbrTag;

  @NonNull
  public final TextView tvParamItemLiquidProgress;

  @NonNull
  public final TextView tvParamItemLiquidTag;

  @NonNull
  public final TextView tvParamItemMoistProgress;

  @NonNull
  public final TextView tvParamItemMoistTag;

  @NonNull
  public final TextView tvParamItemPotencyProgress;

  @NonNull
  public final TextView tvParamItemPotencyTag;

  @NonNull
  public final TextView tvParamItemPowderProgress;

  @NonNull
  public final TextView tvParamItemPowderTag;

  @NonNull
  public final TextView tvParamItemTimeProgress;

  @NonNull
  public final TextView tvParamItemTimeTag;

  @NonNull
  public final TextView tvParamItemWaterProgress;

  @NonNull
  public final TextView tvParamItemWaterTag;

  @NonNull
  public final TextView tvParamLbrValue;

  @NonNull
  public final TextView tvParamMoistValue;

  @NonNull
  public final TextView tvParamSave;

  @NonNull
  public final TextView tvParamSoak;

  @NonNull
  public final TextView tvParamTdsTag;

  @NonNull
  public final TextView tvParamTdsTag1;

  @NonNull
  public final TextView tvParamTdsValue;

  @NonNull
  public final TextView tvParamTdsValueTag;

  @NonNull
  public final TextView tvParamWaste;

  /**
   * Private, so bind is the only way to get an instance. It receives the root plus all 91 views in
   * the same order as the field declarations, and because many neighbouring parameters share a
   * type, their order must be kept in step with the argument list in bind.
   */
  private ActivityGocofeParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consParamCo2, @NonNull ConstraintLayout consParamEbf,
      @NonNull ConstraintLayout consParamLbr, @NonNull ConstraintLayout consParamLiquid,
      @NonNull ConstraintLayout consParamMoist, @NonNull ConstraintLayout consParamPowder,
      @NonNull ConstraintLayout consParamTds, @NonNull ConstraintLayout consParamTime,
      @NonNull ConstraintLayout consParamTop, @NonNull ConstraintLayout consParamWater,
      @NonNull GoldCupView gcvParam, @NonNull ImageView ivParamBack,
      @NonNull ImageView ivParamItemCo2, @NonNull ImageView ivParamItemLbr,
      @NonNull ImageView ivParamItemLiquid, @NonNull ImageView ivParamItemMoist,
      @NonNull ImageView ivParamItemPotency, @NonNull ImageView ivParamItemPowder,
      @NonNull ImageView ivParamItemTime, @NonNull ImageView ivParamItemWater,
      @NonNull LinearLayoutCompat lineParamArea, @NonNull LinearLayoutCompat lineParamItemCo2,
      @NonNull LinearLayoutCompat lineParamItemLbr, @NonNull LinearLayoutCompat lineParamItemLiquid,
      @NonNull LinearLayoutCompat lineParamItemMoist,
      @NonNull LinearLayoutCompat lineParamItemPowder,
      @NonNull LinearLayoutCompat lineParamItemTds, @NonNull LinearLayoutCompat lineParamItemTime,
      @NonNull LinearLayoutCompat lineParamItemWater, @NonNull LinearLayoutCompat lineParamLungo,
      @NonNull LinearLayoutCompat lineParamNca, @NonNull LinearLayoutCompat lineParamNormale,
      @NonNull LinearLayoutCompat lineParamPowderData,
      @NonNull LinearLayoutCompat lineParamRistretro, @NonNull LinearLayoutCompat lineParamScaa,
      @NonNull LinearLayoutCompat lineParamScae, @NonNull LinearLayoutCompat lineParamTop,
      @NonNull SeekBar seekbarCo2, @NonNull SeekBar seekbarLbr, @NonNull SeekBar seekbarLiquid,
      @NonNull SeekBar seekbarMoist, @NonNull SeekBar seekbarPotency,
      @NonNull SeekBar seekbarPotencyEs, @NonNull SeekBar seekbarPowder,
      @NonNull SeekBar seekbarTime, @NonNull SeekBar seekbarWater, @NonNull TextView tvParamBevTag,
      @NonNull TextView tvParamBevTag1, @NonNull TextView tvParamBevValue,
      @NonNull TextView tvParamBevValueTag, @NonNull TextView tvParamBrew,
      @NonNull TextView tvParamCbrTag, @NonNull TextView tvParamCbrTag1,
      @NonNull TextView tvParamCbrValue, @NonNull TextView tvParamCbrValueTag,
      @NonNull TextView tvParamCo2Value, @NonNull TextView tvParamEbfTag,
      @NonNull TextView tvParamEbfValue, @NonNull TextView tvParamEbfValueTag,
      @NonNull TextView tvParamEspresso, @NonNull TextView tvParamExtTag,
      @NonNull TextView tvParamExtTag1, @NonNull TextView tvParamExtValue,
      @NonNull TextView tvParamExtValueTag, @NonNull TextView tvParamItemCo2Progress,
      @NonNull TextView tvParamItemCo2Tag, @NonNull TextView tvParamItemExtTag,
      @NonNull TextView tvParamItemExtValue, @NonNull TextView tvParamItemLbrProgress,
      @NonNull TextView tvParamItemLbrTag, @NonNull TextView tvParamItemLiquidProgress,
      @NonNull TextView tvParamItemLiquidTag, @NonNull TextView tvParamItemMoistProgress,
      @NonNull TextView tvParamItemMoistTag, @NonNull TextView tvParamItemPotencyProgress,
      @NonNull TextView tvParamItemPotencyTag, @NonNull TextView tvParamItemPowderProgress,
      @NonNull TextView tvParamItemPowderTag, @NonNull TextView tvParamItemTimeProgress,
      @NonNull TextView tvParamItemTimeTag, @NonNull TextView tvParamItemWaterProgress,
      @NonNull TextView tvParamItemWaterTag, @NonNull TextView tvParamLbrValue,
      @NonNull TextView tvParamMoistValue, @NonNull TextView tvParamSave,
      @NonNull TextView tvParamSoak, @NonNull TextView tvParamTdsTag,
      @NonNull TextView tvParamTdsTag1, @NonNull TextView tvParamTdsValue,
      @NonNull TextView tvParamTdsValueTag, @NonNull TextView tvParamWaste) {
    // Assignments map each parameter to its field one to one. No argument is checked here, because
    // bind has already rejected every null before calling.
    this.rootView = rootView;
    this.consParamCo2 = consParamCo2;
    this.consParamEbf = consParamEbf;
    this.consParamLbr = consParamLbr;
    this.consParamLiquid = consParamLiquid;
    this.consParamMoist = consParamMoist;
    this.consParamPowder = consParamPowder;
    this.consParamTds = consParamTds;
    this.consParamTime = consParamTime;
    this.consParamTop = consParamTop;
    this.consParamWater = consParamWater;
    this.gcvParam = gcvParam;
    this.ivParamBack = ivParamBack;
    this.ivParamItemCo2 = ivParamItemCo2;
    this.ivParamItemLbr = ivParamItemLbr;
    this.ivParamItemLiquid = ivParamItemLiquid;
    this.ivParamItemMoist = ivParamItemMoist;
    this.ivParamItemPotency = ivParamItemPotency;
    this.ivParamItemPowder = ivParamItemPowder;
    this.ivParamItemTime = ivParamItemTime;
    this.ivParamItemWater = ivParamItemWater;
    this.lineParamArea = lineParamArea;
    this.lineParamItemCo2 = lineParamItemCo2;
    this.lineParamItemLbr = lineParamItemLbr;
    this.lineParamItemLiquid = lineParamItemLiquid;
    this.lineParamItemMoist = lineParamItemMoist;
    this.lineParamItemPowder = lineParamItemPowder;
    this.lineParamItemTds = lineParamItemTds;
    this.lineParamItemTime = lineParamItemTime;
    this.lineParamItemWater = lineParamItemWater;
    this.lineParamLungo = lineParamLungo;
    this.lineParamNca = lineParamNca;
    this.lineParamNormale = lineParamNormale;
    this.lineParamPowderData = lineParamPowderData;
    this.lineParamRistretro = lineParamRistretro;
    this.lineParamScaa = lineParamScaa;
    this.lineParamScae = lineParamScae;
    this.lineParamTop = lineParamTop;
    this.seekbarCo2 = seekbarCo2;
    this.seekbarLbr = seekbarLbr;
    this.seekbarLiquid = seekbarLiquid;
    this.seekbarMoist = seekbarMoist;
    this.seekbarPotency = seekbarPotency;
    this.seekbarPotencyEs = seekbarPotencyEs;
    this.seekbarPowder = seekbarPowder;
    this.seekbarTime = seekbarTime;
    this.seekbarWater = seekbarWater;
    this.tvParamBevTag = tvParamBevTag;
    this.tvParamBevTag1 = tvParamBevTag1;
    this.tvParamBevValue = tvParamBevValue;
    this.tvParamBevValueTag = tvParamBevValueTag;
    this.tvParamBrew = tvParamBrew;
    this.tvParamCbrTag = tvParamCbrTag;
    this.tvParamCbrTag1 = tvParamCbrTag1;
    this.tvParamCbrValue = tvParamCbrValue;
    this.tvParamCbrValueTag = tvParamCbrValueTag;
    this.tvParamCo2Value = tvParamCo2Value;
    this.tvParamEbfTag = tvParamEbfTag;
    this.tvParamEbfValue = tvParamEbfValue;
    this.tvParamEbfValueTag = tvParamEbfValueTag;
    this.tvParamEspresso = tvParamEspresso;
    this.tvParamExtTag = tvParamExtTag;
    this.tvParamExtTag1 = tvParamExtTag1;
    this.tvParamExtValue = tvParamExtValue;
    this.tvParamExtValueTag = tvParamExtValueTag;
    this.tvParamItemCo2Progress = tvParamItemCo2Progress;
    this.tvParamItemCo2Tag = tvParamItemCo2Tag;
    this.tvParamItemExtTag = tvParamItemExtTag;
    this.tvParamItemExtValue = tvParamItemExtValue;
    this.tvParamItemLbrProgress = tvParamItemLbrProgress;
    this.tvParamItemLbrTag = tvParamItemLbrTag;
    this.tvParamItemLiquidProgress = tvParamItemLiquidProgress;
    this.tvParamItemLiquidTag = tvParamItemLiquidTag;
    this.tvParamItemMoistProgress = tvParamItemMoistProgress;
    this.tvParamItemMoistTag = tvParamItemMoistTag;
    this.tvParamItemPotencyProgress = tvParamItemPotencyProgress;
    this.tvParamItemPotencyTag = tvParamItemPotencyTag;
    this.tvParamItemPowderProgress = tvParamItemPowderProgress;
    this.tvParamItemPowderTag = tvParamItemPowderTag;
    this.tvParamItemTimeProgress = tvParamItemTimeProgress;
    this.tvParamItemTimeTag = tvParamItemTimeTag;
    this.tvParamItemWaterProgress = tvParamItemWaterProgress;
    this.tvParamItemWaterTag = tvParamItemWaterTag;
    this.tvParamLbrValue = tvParamLbrValue;
    this.tvParamMoistValue = tvParamMoistValue;
    this.tvParamSave = tvParamSave;
    this.tvParamSoak = tvParamSoak;
    this.tvParamTdsTag = tvParamTdsTag;
    this.tvParamTdsTag1 = tvParamTdsTag1;
    this.tvParamTdsValue = tvParamTdsValue;
    this.tvParamTdsValueTag = tvParamTdsValueTag;
    this.tvParamWaste = tvParamWaste;
  }

  /**
   * Returns the same stored root on every call. The ConstraintLayout return type narrows the View
   * that ViewBinding declares, which Java allows as a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout_ attributes have no parent from
   * which LayoutParams can be built, and they are dropped. The result is a detached tree that the
   * caller must place somewhere, for instance with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityGocofeParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both overloads share the single inflation and binding path below.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the add below
   * calls it without a check.
   */
  @NonNull
  public static ActivityGocofeParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachment is wanted. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build LayoutParams for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_gocofe_param, parent, false);
    if (attachToParent) {
      // Added after inflation so the root keeps the LayoutParams generated above. This runs before
      // bind, so if bind then throws, the inflated tree stays attached to parent.
      parent.addView(root);
    }
    // Any failure in bind also surfaces from inflate, so both overloads either return a full
    // binding or throw.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, provided rootView is a ConstraintLayout and contains
   * all 91 ids. The ids are tried in alphabetical order of their names, from cons_param_co2 to
   * tv_param_waste, so only the first absent id in that order is reported even when several are
   * missing.
   */
  @NonNull
  public static ActivityGocofeParamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labelled block lets the success path end with the return inside it, so the two
    // statements after its closing brace run only when some lookup broke out.
    missingId: {
      // id is written before each lookup rather than inside the failure branch, so at the moment
      // of a break it already holds the failing id. Example: if cons_param_co2 exists but
      // cons_param_ebf does not, the second check breaks with id equal to R.id.cons_param_ebf, and
      // the error names that entry.
      id = R.id.cons_param_co2;
      // findChildViewById returns null when the id is absent beneath rootView. Its generic result
      // is assigned straight to the local type, so a view that exists but has an unrelated class
      // throws ClassCastException at this assignment and never reaches the null check.
      ConstraintLayout consParamCo2 = ViewBindings.findChildViewById(rootView, id);
      if (consParamCo2 == null) {
        break missingId;
      }

      id = R.id.cons_param_ebf;
      ConstraintLayout consParamEbf = ViewBindings.findChildViewById(rootView, id);
      if (consParamEbf == null) {
        break missingId;
      }

      id = R.id.cons_param_lbr;
      ConstraintLayout consParamLbr = ViewBindings.findChildViewById(rootView, id);
      if (consParamLbr == null) {
        break missingId;
      }

      id = R.id.cons_param_liquid;
      ConstraintLayout consParamLiquid = ViewBindings.findChildViewById(rootView, id);
      if (consParamLiquid == null) {
        break missingId;
      }

      id = R.id.cons_param_moist;
      ConstraintLayout consParamMoist = ViewBindings.findChildViewById(rootView, id);
      if (consParamMoist == null) {
        break missingId;
      }

      id = R.id.cons_param_powder;
      ConstraintLayout consParamPowder = ViewBindings.findChildViewById(rootView, id);
      if (consParamPowder == null) {
        break missingId;
      }

      id = R.id.cons_param_tds;
      ConstraintLayout consParamTds = ViewBindings.findChildViewById(rootView, id);
      if (consParamTds == null) {
        break missingId;
      }

      id = R.id.cons_param_time;
      ConstraintLayout consParamTime = ViewBindings.findChildViewById(rootView, id);
      if (consParamTime == null) {
        break missingId;
      }

      id = R.id.cons_param_top;
      ConstraintLayout consParamTop = ViewBindings.findChildViewById(rootView, id);
      if (consParamTop == null) {
        break missingId;
      }

      id = R.id.cons_param_water;
      ConstraintLayout consParamWater = ViewBindings.findChildViewById(rootView, id);
      if (consParamWater == null) {
        break missingId;
      }

      // Same pattern for the custom view. On the inflate path, a GoldCupView whose construction
      // fails has already thrown inside LayoutInflater before bind is reached.
      id = R.id.gcv_param;
      GoldCupView gcvParam = ViewBindings.findChildViewById(rootView, id);
      if (gcvParam == null) {
        break missingId;
      }

      // iv_param_back sorts before the iv_param_item_ names, which is why the back image is
      // checked ahead of the eight item images.
      id = R.id.iv_param_back;
      ImageView ivParamBack = ViewBindings.findChildViewById(rootView, id);
      if (ivParamBack == null) {
        break missingId;
      }

      id = R.id.iv_param_item_co2;
      ImageView ivParamItemCo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemCo2 == null) {
        break missingId;
      }

      id = R.id.iv_param_item_lbr;
      ImageView ivParamItemLbr = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemLbr == null) {
        break missingId;
      }

      id = R.id.iv_param_item_liquid;
      ImageView ivParamItemLiquid = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemLiquid == null) {
        break missingId;
      }

      id = R.id.iv_param_item_moist;
      ImageView ivParamItemMoist = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemMoist == null) {
        break missingId;
      }

      id = R.id.iv_param_item_potency;
      ImageView ivParamItemPotency = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemPotency == null) {
        break missingId;
      }

      id = R.id.iv_param_item_powder;
      ImageView ivParamItemPowder = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemPowder == null) {
        break missingId;
      }

      id = R.id.iv_param_item_time;
      ImageView ivParamItemTime = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemTime == null) {
        break missingId;
      }

      id = R.id.iv_param_item_water;
      ImageView ivParamItemWater = ViewBindings.findChildViewById(rootView, id);
      if (ivParamItemWater == null) {
        break missingId;
      }

      // LinearLayoutCompat does not extend LinearLayout, so a layout that declares a plain
      // LinearLayout at any of these line_param_ ids fails at this assignment with
      // ClassCastException.
      id = R.id.line_param_area;
      LinearLayoutCompat lineParamArea = ViewBindings.findChildViewById(rootView, id);
      if (lineParamArea == null) {
        break missingId;
      }

      id = R.id.line_param_item_co2;
      LinearLayoutCompat lineParamItemCo2 = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemCo2 == null) {
        break missingId;
      }

      id = R.id.line_param_item_lbr;
      LinearLayoutCompat lineParamItemLbr = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemLbr == null) {
        break missingId;
      }

      id = R.id.line_param_item_liquid;
      LinearLayoutCompat lineParamItemLiquid = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemLiquid == null) {
        break missingId;
      }

      id = R.id.line_param_item_moist;
      LinearLayoutCompat lineParamItemMoist = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemMoist == null) {
        break missingId;
      }

      id = R.id.line_param_item_powder;
      LinearLayoutCompat lineParamItemPowder = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemPowder == null) {
        break missingId;
      }

      id = R.id.line_param_item_tds;
      LinearLayoutCompat lineParamItemTds = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemTds == null) {
        break missingId;
      }

      id = R.id.line_param_item_time;
      LinearLayoutCompat lineParamItemTime = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemTime == null) {
        break missingId;
      }

      id = R.id.line_param_item_water;
      LinearLayoutCompat lineParamItemWater = ViewBindings.findChildViewById(rootView, id);
      if (lineParamItemWater == null) {
        break missingId;
      }

      id = R.id.line_param_lungo;
      LinearLayoutCompat lineParamLungo = ViewBindings.findChildViewById(rootView, id);
      if (lineParamLungo == null) {
        break missingId;
      }

      id = R.id.line_param_nca;
      LinearLayoutCompat lineParamNca = ViewBindings.findChildViewById(rootView, id);
      if (lineParamNca == null) {
        break missingId;
      }

      id = R.id.line_param_normale;
      LinearLayoutCompat lineParamNormale = ViewBindings.findChildViewById(rootView, id);
      if (lineParamNormale == null) {
        break missingId;
      }

      id = R.id.line_param_powder_data;
      LinearLayoutCompat lineParamPowderData = ViewBindings.findChildViewById(rootView, id);
      if (lineParamPowderData == null) {
        break missingId;
      }

      id = R.id.line_param_ristretro;
      LinearLayoutCompat lineParamRistretro = ViewBindings.findChildViewById(rootView, id);
      if (lineParamRistretro == null) {
        break missingId;
      }

      id = R.id.line_param_scaa;
      LinearLayoutCompat lineParamScaa = ViewBindings.findChildViewById(rootView, id);
      if (lineParamScaa == null) {
        break missingId;
      }

      id = R.id.line_param_scae;
      LinearLayoutCompat lineParamScae = ViewBindings.findChildViewById(rootView, id);
      if (lineParamScae == null) {
        break missingId;
      }

      id = R.id.line_param_top;
      LinearLayoutCompat lineParamTop = ViewBindings.findChildViewById(rootView, id);
      if (lineParamTop == null) {
        break missingId;
      }

      // A view at these ids must be a SeekBar or a subclass such as AppCompatSeekBar; a plain
      // ProgressBar, the superclass, would fail the assignment.
      id = R.id.seekbar_co2;
      SeekBar seekbarCo2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCo2 == null) {
        break missingId;
      }

      id = R.id.seekbar_lbr;
      SeekBar seekbarLbr = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLbr == null) {
        break missingId;
      }

      id = R.id.seekbar_liquid;
      SeekBar seekbarLiquid = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLiquid == null) {
        break missingId;
      }

      id = R.id.seekbar_moist;
      SeekBar seekbarMoist = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMoist == null) {
        break missingId;
      }

      id = R.id.seekbar_potency;
      SeekBar seekbarPotency = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPotency == null) {
        break missingId;
      }

      // seekbar_potency_es is checked right after seekbar_potency because the names sort that way;
      // if both were missing, only seekbar_potency would be named.
      id = R.id.seekbar_potency_es;
      SeekBar seekbarPotencyEs = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPotencyEs == null) {
        break missingId;
      }

      id = R.id.seekbar_powder;
      SeekBar seekbarPowder = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPowder == null) {
        break missingId;
      }

      id = R.id.seekbar_time;
      SeekBar seekbarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTime == null) {
        break missingId;
      }

      id = R.id.seekbar_water;
      SeekBar seekbarWater = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWater == null) {
        break missingId;
      }

      // All remaining lookups are TextView. A layout entry whose class extends TextView, such as a
      // Button, still satisfies the assignment, because only subtype compatibility is required.
      id = R.id.tv_param_bev_tag;
      TextView tvParamBevTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamBevTag == null) {
        break missingId;
      }

      id = R.id.tv_param_bev_tag1;
      TextView tvParamBevTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParamBevTag1 == null) {
        break missingId;
      }

      id = R.id.tv_param_bev_value;
      TextView tvParamBevValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamBevValue == null) {
        break missingId;
      }

      id = R.id.tv_param_bev_value_tag;
      TextView tvParamBevValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamBevValueTag == null) {
        break missingId;
      }

      id = R.id.tv_param_brew;
      TextView tvParamBrew = ViewBindings.findChildViewById(rootView, id);
      if (tvParamBrew == null) {
        break missingId;
      }

      id = R.id.tv_param_cbr_tag;
      TextView tvParamCbrTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamCbrTag == null) {
        break missingId;
      }

      id = R.id.tv_param_cbr_tag1;
      TextView tvParamCbrTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParamCbrTag1 == null) {
        break missingId;
      }

      id = R.id.tv_param_cbr_value;
      TextView tvParamCbrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamCbrValue == null) {
        break missingId;
      }

      id = R.id.tv_param_cbr_value_tag;
      TextView tvParamCbrValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamCbrValueTag == null) {
        break missingId;
      }

      id = R.id.tv_param_co2_value;
      TextView tvParamCo2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvParamCo2Value == null) {
        break missingId;
      }

      id = R.id.tv_param_ebf_tag;
      TextView tvParamEbfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamEbfTag == null) {
        break missingId;
      }

      id = R.id.tv_param_ebf_value;
      TextView tvParamEbfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamEbfValue == null) {
        break missingId;
      }

      id = R.id.tv_param_ebf_value_tag;
      TextView tvParamEbfValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamEbfValueTag == null) {
        break missingId;
      }

      id = R.id.tv_param_espresso;
      TextView tvParamEspresso = ViewBindings.findChildViewById(rootView, id);
      if (tvParamEspresso == null) {
        break missingId;
      }

      id = R.id.tv_param_ext_tag;
      TextView tvParamExtTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamExtTag == null) {
        break missingId;
      }

      id = R.id.tv_param_ext_tag1;
      TextView tvParamExtTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParamExtTag1 == null) {
        break missingId;
      }

      id = R.id.tv_param_ext_value;
      TextView tvParamExtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamExtValue == null) {
        break missingId;
      }

      id = R.id.tv_param_ext_value_tag;
      TextView tvParamExtValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamExtValueTag == null) {
        break missingId;
      }

      // Each progress view and each tag view is looked up under its own id, so a layout that drops
      // one view of a pair fails here even when its partner is present.
      id = R.id.tv_param_item_co2_progress;
      TextView tvParamItemCo2Progress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemCo2Progress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_co2_tag;
      TextView tvParamItemCo2Tag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemCo2Tag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_ext_tag;
      TextView tvParamItemExtTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemExtTag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_ext_value;
      TextView tvParamItemExtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemExtValue == null) {
        break missingId;
      }

      id = R.id.tv_param_item_lbr_progress;
      TextView tvParamItemLbrProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemLbrProgress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_lbr_tag;
      TextView tvParamItemLbrTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemLbrTag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_liquid_progress;
      TextView tvParamItemLiquidProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemLiquidProgress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_liquid_tag;
      TextView tvParamItemLiquidTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemLiquidTag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_moist_progress;
      TextView tvParamItemMoistProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemMoistProgress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_moist_tag;
      TextView tvParamItemMoistTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemMoistTag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_potency_progress;
      TextView tvParamItemPotencyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemPotencyProgress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_potency_tag;
      TextView tvParamItemPotencyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemPotencyTag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_powder_progress;
      TextView tvParamItemPowderProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemPowderProgress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_powder_tag;
      TextView tvParamItemPowderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemPowderTag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_time_progress;
      TextView tvParamItemTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_time_tag;
      TextView tvParamItemTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_param_item_water_progress;
      TextView tvParamItemWaterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemWaterProgress == null) {
        break missingId;
      }

      id = R.id.tv_param_item_water_tag;
      TextView tvParamItemWaterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamItemWaterTag == null) {
        break missingId;
      }

      id = R.id.tv_param_lbr_value;
      TextView tvParamLbrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamLbrValue == null) {
        break missingId;
      }

      id = R.id.tv_param_moist_value;
      TextView tvParamMoistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamMoistValue == null) {
        break missingId;
      }

      id = R.id.tv_param_save;
      TextView tvParamSave = ViewBindings.findChildViewById(rootView, id);
      if (tvParamSave == null) {
        break missingId;
      }

      id = R.id.tv_param_soak;
      TextView tvParamSoak = ViewBindings.findChildViewById(rootView, id);
      if (tvParamSoak == null) {
        break missingId;
      }

      id = R.id.tv_param_tds_tag;
      TextView tvParamTdsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTdsTag == null) {
        break missingId;
      }

      id = R.id.tv_param_tds_tag1;
      TextView tvParamTdsTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTdsTag1 == null) {
        break missingId;
      }

      id = R.id.tv_param_tds_value;
      TextView tvParamTdsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTdsValue == null) {
        break missingId;
      }

      id = R.id.tv_param_tds_value_tag;
      TextView tvParamTdsValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTdsValueTag == null) {
        break missingId;
      }

      // tv_param_waste is the last check; reaching the return below means all 91 lookups produced
      // non-null views of the expected types.
      id = R.id.tv_param_waste;
      TextView tvParamWaste = ViewBindings.findChildViewById(rootView, id);
      if (tvParamWaste == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type. A root of another class throws
      // ClassCastException even when every child id is present, and only after all the lookups
      // have run. The arguments follow the constructor's parameter order, which also matches the
      // field order.
      return new ActivityGocofeParamBinding((ConstraintLayout) rootView, consParamCo2, consParamEbf,
          consParamLbr, consParamLiquid, consParamMoist, consParamPowder, consParamTds,
          consParamTime, consParamTop, consParamWater, gcvParam, ivParamBack, ivParamItemCo2,
          ivParamItemLbr, ivParamItemLiquid, ivParamItemMoist, ivParamItemPotency, ivParamItemPowder,
          ivParamItemTime, ivParamItemWater, lineParamArea, lineParamItemCo2, lineParamItemLbr,
          lineParamItemLiquid, lineParamItemMoist, lineParamItemPowder, lineParamItemTds,
          lineParamItemTime, lineParamItemWater, lineParamLungo, lineParamNca, lineParamNormale,
          lineParamPowderData, lineParamRistretro, lineParamScaa, lineParamScae, lineParamTop,
          seekbarCo2, seekbarLbr, seekbarLiquid, seekbarMoist, seekbarPotency, seekbarPotencyEs,
          seekbarPowder, seekbarTime, seekbarWater, tvParamBevTag, tvParamBevTag1, tvParamBevValue,
          tvParamBevValueTag, tvParamBrew, tvParamCbrTag, tvParamCbrTag1, tvParamCbrValue,
          tvParamCbrValueTag, tvParamCo2Value, tvParamEbfTag, tvParamEbfValue, tvParamEbfValueTag,
          tvParamEspresso, tvParamExtTag, tvParamExtTag1, tvParamExtValue, tvParamExtValueTag,
          tvParamItemCo2Progress, tvParamItemCo2Tag, tvParamItemExtTag, tvParamItemExtValue,
          tvParamItemLbrProgress, tvParamItemLbrTag, tvParamItemLiquidProgress,
          tvParamItemLiquidTag, tvParamItemMoistProgress, tvParamItemMoistTag,
          tvParamItemPotencyProgress, tvParamItemPotencyTag, tvParamItemPowderProgress,
          tvParamItemPowderTag, tvParamItemTimeProgress, tvParamItemTimeTag,
          tvParamItemWaterProgress, tvParamItemWaterTag, tvParamLbrValue, tvParamMoistValue,
          tvParamSave, tvParamSoak, tvParamTdsTag, tvParamTdsTag1, tvParamTdsValue,
          tvParamTdsValueTag, tvParamWaste);
    }
    // Reached only through a break, with id holding the failing value. getResourceName turns that
    // int into its full package:type/entry name, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so a missing tv_param_waste produces text ending in
    // :id/tv_param_waste. Because bind throws here, no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
