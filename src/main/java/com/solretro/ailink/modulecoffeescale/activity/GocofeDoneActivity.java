/*
 * Shows a finished coffee brew, either one just recorded or one reopened from history, and lets
 * the user annotate, save, share or brew again. initData picks the source from the id extra: below
 * zero it reads the live values kept by SPCoffee and CoffeeBrewUtil, fills the form and at once
 * stores a new CoffeeData through saveData; otherwise it loads that CoffeeData and its JSON curves
 * through DBHelper. Both paths then feed the speed and brew chart, the unit captions and, for pot
 * ids above 20, the measurement block and gold cup view. The back button, the back key, save and
 * one-more-cup each copy the EditText contents through initEditTextStr into mCoffeeData, write it
 * with DBHelper and broadcast a record change, so mCoffeeData must be set before any of them runs.
 * Sharing draws four layout sections into bitmaps, stacks them on a pool thread and opens a share
 * intent, while a cover picked by camera or gallery is stored in the record as JPEG bytes.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DateUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.PictureSelectUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;
import com.solretro.ailink.modulecoffeescale.util.SystemShareUtils;
import com.solretro.ailink.modulecoffeescale.util.ThreadPoolHelper;
import com.solretro.ailink.modulecoffeescale.view.GocofeDataLineView;
import com.solretro.ailink.modulecoffeescale.view.GoldCupView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 咖啡记录完成后的页面
 */
public class GocofeDoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Layout sections drawn one after another into the shared picture, in the order title, top,
     * chart, scan.
     */
    private ConstraintLayout cons_done_title, cons_done_top, cons_done_chart, cons_done_scan;
    private NestedScrollView nsv_done;

    /**
     * The camera icon is hidden once a cover image loads; while it is visible, clicks on the cover
     * are ignored and only the icon opens the picker.
     */
    private ImageView iv_done_cover, iv_done_camera, iv_done_back, iv_share;
    /**
     * Read-only labels: measured values plus unit captions whose texts are rebuilt from the chosen
     * weight and temperature units in initData.
     */
    private TextView tv_done_save, tv_done_more, tv_done_type_name,
            tv_done_weight_value, tv_done_create_time_detail,
            tv_done_speed_avg, tv_done_moist, tv_done_co2, tv_done_lrr,
            tv_done_ext_value, tv_done_tds_value, tv_done_bev_value,
            tv_done_bev_value_tag, tv_done_weight_tag, tv_done_set_powder_tag,
            tv_done_speed_tag, tv_done_water_temp, tv_done_extra_tag,
            tv_done_powder_tag, tv_done_best_temp_tag, tv_done_cbr_value;
    /**
     * Container hidden for pot ids of 20 or less; initData sets its final visibility after the
     * novice check, so the pot id decides.
     */
    private LinearLayoutCompat line_done_mid;
    /**
     * Gets TDS and extraction for every record, but coffee and powder weights and a redraw only
     * for pot ids above 20.
     */
    private GoldCupView gcv_done;
    /**
     * Chart with the speed samples on the left axis and the brew curve on the right; initData sets
     * its unit, total time and both axis maxima before handing it the lists.
     */
    private GocofeDataLineView graph_done;
    /**
     * Editable record fields; all but the set-powder field are read back by initEditTextStr into
     * the matching string fields, which the save paths then copy into mCoffeeData.
     */
    private AppCompatEditText et_done_record_name, et_done_water_temp, et_done_water_all, et_done_cbr,
            et_done_extra, et_done_set_powder, et_done_ebf, et_done_bloom_time,
            et_done_brew_time, et_done_model,
            et_done_filter_pager, et_done_bean_name, et_done_powder, et_done_bake_date,
            et_done_bake_level, et_done_grind_name, et_done_scale,
            et_done_thickness, et_done_water_desc, et_done_best_temp,
            et_done_ideas;

    //记录id
    private long mId = -1;
    /**
     * Record being viewed: built and inserted by saveData on the live path, loaded by id on the
     * history path; the save handlers, the back key and initData's history branch dereference it
     * without a null check.
     */
    private CoffeeData mCoffeeData;

    /**
     * Unit codes compared with CoffeeConfig constants; taken from SPCoffee for a live brew and
     * from the stored record for history, and passed to every weight conversion in this class.
     */
    private int mWeightUnit, mTempUnit;
    /**
     * Measurements filled only when the pot id is above 20; otherwise they keep their default of
     * zero, except mWaterWeight and mLiquidWeight, which initData derives from the water parameter
     * and the brew water weight.
     */
    private float mTds, mPowderWeight, mWaterWeight, mMoist, mCo2,
            mLrr, mCbr, mEbf, mExt, mLiquidWeight;
    /**
     * Powder weight in grams from the SetPowder extra; -1 when the caller passed none, and only
     * values above zero are converted and shown.
     */
    private float mSetPowder = -1;
    private int mTime;

    private Bitmap picbitMap;//最终生成的图片
    private List<Bitmap> bitmapList;//每个部分生成的图片集合
    private String mSavePath;// 分享图片的保存路径

    /**
     * Unit labels used to format the caption texts and appended to weight strings.
     */
    private String mWeightUnitStr, mTempUnitStr;

    /**
     * Text mirrors of the form fields; initData fills some from computed values or the stored
     * record, initEditTextStr refreshes them from the EditTexts, and the save paths copy them into
     * mCoffeeData.
     */
    private String recordName, tempValueStr, waterWeightStr, cbrStr,
            extraStr, ebfStr, bloomTimeStr, brewTimeStr,
            modelStr, filterPagerStr, beanName, powderWeightStr,
            bakeDateStr, bakeLevelStr, grindName, scaleStr,
            thickNessStr, waterDesc, bestTempStr, ideasStr, setPowderStr;

    /**
     * initView must come before initData because initData writes into the views that initView
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gocofe_done);
        initView();
        initData();
    }

    /**
     * Looks up every view used later and routes clicks of cover, camera, back, share, save and
     * more to onClick; no other view gets a listener here.
     */
    private void initView() {
        cons_done_title = findViewById(R.id.cons_done_title);
        cons_done_top = findViewById(R.id.cons_done_top);
        cons_done_chart = findViewById(R.id.cons_done_chart);
        cons_done_scan = findViewById(R.id.cons_done_scan);
        nsv_done = findViewById(R.id.nsv_done);

        iv_done_cover = findViewById(R.id.iv_done_cover);
        iv_done_cover.setOnClickListener(this);
        iv_done_camera = findViewById(R.id.iv_done_camera);
        iv_done_camera.setOnClickListener(this);
        iv_done_back = findViewById(R.id.iv_done_back);
        iv_done_back.setOnClickListener(this);
        iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);

        tv_done_save = findViewById(R.id.tv_done_save);
        tv_done_save.setOnClickListener(this);
        tv_done_more = findViewById(R.id.tv_done_more);
        tv_done_more.setOnClickListener(this);

        et_done_record_name = findViewById(R.id.et_done_record_name);
        et_done_water_temp = findViewById(R.id.et_done_water_temp);
        et_done_water_all = findViewById(R.id.et_done_water_all);
        et_done_cbr = findViewById(R.id.et_done_cbr);
        et_done_set_powder = findViewById(R.id.et_done_set_powder);
        et_done_extra = findViewById(R.id.et_done_extra);
        et_done_ebf = findViewById(R.id.et_done_ebf);
        et_done_bloom_time = findViewById(R.id.et_done_bloom_time);
        et_done_ideas = findViewById(R.id.et_done_ideas);
        et_done_brew_time = findViewById(R.id.et_done_brew_time);
        et_done_model = findViewById(R.id.et_done_model);
        et_done_filter_pager = findViewById(R.id.et_done_filter_pager);
        et_done_bean_name = findViewById(R.id.et_done_bean_name);
        et_done_powder = findViewById(R.id.et_done_powder);
        et_done_bake_date = findViewById(R.id.et_done_bake_date);
        et_done_bake_level = findViewById(R.id.et_done_bake_level);
        et_done_grind_name = findViewById(R.id.et_done_grind_name);
        et_done_scale = findViewById(R.id.et_done_scale);
        et_done_thickness = findViewById(R.id.et_done_thickness);
        et_done_water_desc = findViewById(R.id.et_done_water_desc);
        et_done_best_temp = findViewById(R.id.et_done_best_temp);

        tv_done_type_name = findViewById(R.id.tv_done_type_name);
        tv_done_weight_value = findViewById(R.id.tv_done_weight_value);
        tv_done_create_time_detail = findViewById(R.id.tv_done_create_time_detail);
        tv_done_speed_avg = findViewById(R.id.tv_done_speed_avg);
        tv_done_moist = findViewById(R.id.tv_done_moist);
        tv_done_co2 = findViewById(R.id.tv_done_co2);
        tv_done_lrr = findViewById(R.id.tv_done_lrr);
        tv_done_ext_value = findViewById(R.id.tv_done_ext_value);
        tv_done_tds_value = findViewById(R.id.tv_done_tds_value);
        tv_done_bev_value = findViewById(R.id.tv_done_bev_value);
        tv_done_cbr_value = findViewById(R.id.tv_done_cbr_value);
        tv_done_bev_value_tag = findViewById(R.id.tv_done_bev_value_tag);
        tv_done_weight_tag = findViewById(R.id.tv_done_weight_tag);
        tv_done_set_powder_tag = findViewById(R.id.tv_done_set_powder_tag);
        tv_done_speed_tag = findViewById(R.id.tv_done_speed_tag);
        tv_done_water_temp = findViewById(R.id.tv_done_water_temp);
        tv_done_extra_tag = findViewById(R.id.tv_done_extra_tag);
        tv_done_powder_tag = findViewById(R.id.tv_done_powder_tag);
        tv_done_best_temp_tag = findViewById(R.id.tv_done_best_temp_tag);

        line_done_mid = findViewById(R.id.line_done_mid);

        gcv_done = findViewById(R.id.gcv_done);

        graph_done = findViewById(R.id.graph_done);

    }

    /**
     * Fills the page from one of two sources chosen by mId, then sets up the chart, unit captions,
     * brew time, measurement block, speed average and gold cup from the shared locals and fields.
     * On the live path it also stores the new record through saveData, after which mId holds the
     * id of DBHelper's last stored record.
     */
    private void initData() {
        //获取历史记录传递过来的ID，不是-1就是历史详情，-1就是新记录完成页面
        mId = getIntent().getLongExtra("id", -1);
        //设置的粉量
        mSetPowder = getIntent().getFloatExtra("SetPowder", -1);

        // The extra defaults to true, so the block is hidden unless the caller passes false; the
        // pot-id check near the end of this method sets the visibility again and shows the block
        // for pot ids above 20.
        if (getIntent() != null && getIntent().getBooleanExtra("isNovice", true)) {
            //新手模式，去掉页面中间模块（TDS等）
            line_done_mid.setVisibility(View.GONE);
        }

        // Filled by whichever branch runs and read by the shared chart and label code after the
        // branches.
        List<CoffeeBrewLineBean> brewList, speedList;
        int potId, brewTime, curCup, grind;
        float coffeeWeight, waterWeight, waterCustomParam, liquid, temp;
        long createTime;
        // Negative id: the brew just ended, so values come from SPCoffee and CoffeeBrewUtil rather
        // than the database.
        if (mId < 0) {
            //实时统计页面过来的
            mWeightUnit = SPCoffee.getWeightUnit();
            mTempUnit = SPCoffee.getTempUnit();
            brewList = CoffeeBrewUtil.getBrewList();
            speedList = CoffeeBrewUtil.getSpeedList();
            potId = SPCoffee.getCurPotId();
            brewTime = CoffeeBrewUtil.getBrewTime();
            curCup = SPCoffee.getCurCup();
            grind = CoffeeUtil.getDefaultParamGrindByPotId(potId);
            coffeeWeight = CoffeeBrewUtil.getCoffeeWeight();
            waterWeight = CoffeeBrewUtil.getWaterWeight();
            waterCustomParam = SPCoffee.getCustomParamWater(potId);
            // The water parameter is stored in grams and converted here to the chosen weight unit.
            mWaterWeight = CoffeeUtil.getWeightValue(waterCustomParam, CoffeeConfig.UNIT_G, mWeightUnit);
            liquid = CoffeeBrewUtil.getWaterWeight();
            // A negative brew water weight is clamped to zero before use as the beverage weight.
            mLiquidWeight = liquid < 0 ? 0 : liquid;
            temp = SPCoffee.getCustomParamTemp();
            createTime = System.currentTimeMillis();

            //算一下CBR
            if (coffeeWeight <= 0 || mWaterWeight <= 0) {
                cbrStr = "1:--";
            } else {
                cbrStr = "1:" + Math.round((mWaterWeight / coffeeWeight) * 10) / 10f;
            }
            //potId大于20时，数据从SP里面获取
            if (potId > 20) {
                mTds = SPCoffee.getCurrentTds();
                mPowderWeight = SPCoffee.getCurrentPowderWeight();
                mMoist = SPCoffee.getCurrentMoist();
                mCo2 = SPCoffee.getCurrentCo2();
                mLrr = SPCoffee.getCurrentLrr();
                mCbr = SPCoffee.getCurrentCbr();
                mEbf = SPCoffee.getCurrentEbf();
                mExt = SPCoffee.getCurrentExt();
                mWaterWeight = SPCoffee.getCurrentWaterWeight();
                mLiquidWeight = SPCoffee.getCurrentLiquidWeight();

                //算一下CBR
                if (mPowderWeight <= 0 || mWaterWeight <= 0) {
                    cbrStr = "1:--";
                } else {
                    cbrStr = "1:" + Math.round((mWaterWeight / mPowderWeight) * 10) / 10f;
                }

                //算一下ebf
                if (mPowderWeight <= 0 || mLiquidWeight <= 0) {
                    ebfStr = "--";
                } else {
                    // EBF is powder / beverage in percent with one decimal: powder 18 with
                    // liquid 36 gives "50.0".
                    ebfStr = Math.round(mPowderWeight / mLiquidWeight * 1000) / 10f + "";
                }

                //粉量
                if (mSetPowder > 0) {
                    float powderWeight = CoffeeUtil.getWeightValue(mSetPowder,
                            CoffeeConfig.UNIT_G, mWeightUnit);
                    setPowderStr = GocofeUtil.getOnlyNumStr(powderWeight);
                }

                //传入了实时CBR时使用它
                float cbr = getIntent().getFloatExtra("LiveCbr", -1);
                if (cbr >= 0) {
                    cbrStr = "1:" + cbr;
                }
            }
            //记录名称默认为当前时间
            et_done_record_name.setText(DateUtil.long2YMDHM(createTime));

            //总水量
            if (mWaterWeight >= 0) {
                waterWeightStr = GocofeUtil.getOnlyNumStr(CoffeeUtil.getWeightValue(mWaterWeight,
                        CoffeeConfig.UNIT_G, mWeightUnit)) + CoffeeUtil.getWeightUnitStr(mWeightUnit);
            } else {
                waterWeightStr = "--";
            }

            //总水量
            if (waterWeightStr != null && !TextUtils.isEmpty(waterWeightStr)) {
                et_done_water_all.setText(waterWeightStr);
            }

            //cbr
            if (cbrStr != null && !TextUtils.isEmpty(cbrStr)) {
                et_done_cbr.setText(cbrStr);
            }

            //ebf
            if (ebfStr != null && !TextUtils.isEmpty(ebfStr)) {
                et_done_ebf.setText(ebfStr);
            }

            //设置粉量
            if (setPowderStr != null && !TextUtils.isEmpty(setPowderStr)) {
                et_done_set_powder.setText(setPowderStr);
            }
            //保存记录
            saveData();

            // Tells listeners registered with LocalBroadcastManager in this process that the
            // record list changed.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_ADD_RECORD"));
        } else {
            //历史记录过来的
            mCoffeeData = DBHelper.getCoffeeHelper().getDataById(mId);
            mWeightUnit = mCoffeeData.getWeightUnit();
            mTempUnit = mCoffeeData.getTempUnit();
            // TypeToken keeps the generic element type so Gson rebuilds CoffeeBrewLineBean
            // objects; the same type serves both the brew and the speed list.
            Type brewListType = new TypeToken<List<CoffeeBrewLineBean>>() {
            }.getType();
            brewList = new Gson().fromJson(mCoffeeData.getBrewList(), brewListType);
            speedList = new Gson().fromJson(mCoffeeData.getSpeedList(), brewListType);
            potId = mCoffeeData.getPotId();
            brewTime = mCoffeeData.getBrewTime();
            curCup = mCoffeeData.getCurCup();
            grind = mCoffeeData.getGrind();
            coffeeWeight = mCoffeeData.getCoffeeWeight();
            waterWeight = mCoffeeData.getWaterWeight();
            // The water parameter still comes from current preferences for this pot id, not from
            // the record.
            waterCustomParam = SPCoffee.getCustomParamWater(potId);
            mWaterWeight = CoffeeUtil.getWeightValue(waterCustomParam, CoffeeConfig.UNIT_G, mWeightUnit);
            liquid = mCoffeeData.getWaterWeight();
            mLiquidWeight = liquid < 0 ? 0 : liquid;
            temp = mCoffeeData.getTemp();
            createTime = mCoffeeData.getCreateTime();

            et_done_record_name.setText(mCoffeeData.getRecordName());
            // Stored measurements are nullable and fall back to zero when missing.
            if (potId > 20) {
                mTds = mCoffeeData.getTds() == null ? 0 : mCoffeeData.getTds();
                mPowderWeight = mCoffeeData.getPowderWeight() == null ? 0 : mCoffeeData.getPowderWeight();
                mMoist = mCoffeeData.getMoist() == null ? 0 : mCoffeeData.getMoist();
                mCo2 = mCoffeeData.getCo2() == null ? 0 : mCoffeeData.getCo2();
                mLrr = mCoffeeData.getLrr() == null ? 0 : mCoffeeData.getLrr();
                mCbr = mCoffeeData.getCbr() == null ? 0 : mCoffeeData.getCbr();
                mEbf = mCoffeeData.getEbf() == null ? 0 : mCoffeeData.getEbf();
                mExt = mCoffeeData.getExt() == null ? 0 : mCoffeeData.getExt();
                mWaterWeight = mCoffeeData.getWater() == null ? 0 : mCoffeeData.getWater();
                mLiquidWeight = mCoffeeData.getLiquid() == null ? 0 : mCoffeeData.getLiquid();
            }

            //水温
            tempValueStr = mCoffeeData.getTempStr();
            if (tempValueStr != null && !TextUtils.isEmpty(tempValueStr)) {
                et_done_water_temp.setText(tempValueStr);
            }

            waterWeightStr = mCoffeeData.getWaterWeightStr();
            if (waterWeightStr != null && !TextUtils.isEmpty(waterWeightStr)) {
                et_done_water_all.setText(waterWeightStr);
            }

            cbrStr = mCoffeeData.getCbrStr();
            if (cbrStr != null && !TextUtils.isEmpty(cbrStr)) {
                et_done_cbr.setText(cbrStr);
            }

            setPowderStr = mCoffeeData.getSetPowderStr();
            if (setPowderStr != null && !TextUtils.isEmpty(setPowderStr)) {
                et_done_set_powder.setText(setPowderStr);
            }

            extraStr = mCoffeeData.getExtraStr();
            if (extraStr != null && !TextUtils.isEmpty(extraStr)) {
                et_done_extra.setText(extraStr);
            }
            ebfStr = mCoffeeData.getEbfStr();
            if (ebfStr != null && !TextUtils.isEmpty(ebfStr)) {
                et_done_ebf.setText(ebfStr);
            }
            bloomTimeStr = mCoffeeData.getBloomTimeStr();
            if (bloomTimeStr != null && !TextUtils.isEmpty(bloomTimeStr)) {
                et_done_bloom_time.setText(bloomTimeStr);
            }
            brewTimeStr = mCoffeeData.getBrewTimeStr();
            if (brewTimeStr != null && !TextUtils.isEmpty(brewTimeStr)) {
                et_done_brew_time.setText(brewTimeStr);
            }
            modelStr = mCoffeeData.getModelStr();
            if (modelStr != null && !TextUtils.isEmpty(modelStr)) {
                et_done_model.setText(modelStr);
            }
            filterPagerStr = mCoffeeData.getFilterPagerStr();
            if (filterPagerStr != null && !TextUtils.isEmpty(filterPagerStr)) {
                et_done_filter_pager.setText(filterPagerStr);
            }
            beanName = mCoffeeData.getBeanName();
            if (beanName != null && !TextUtils.isEmpty(beanName)) {
                et_done_bean_name.setText(beanName);
            }
            powderWeightStr = mCoffeeData.getPowderWeightStr();
            if (powderWeightStr != null && !TextUtils.isEmpty(powderWeightStr)) {
                et_done_powder.setText(powderWeightStr);
            }
            bakeDateStr = mCoffeeData.getBakeDateStr();
            if (bakeDateStr != null && !TextUtils.isEmpty(bakeDateStr)) {
                et_done_bake_date.setText(bakeDateStr);
            }
            bakeLevelStr = mCoffeeData.getBakeLevelStr();
            if (bakeLevelStr != null && !TextUtils.isEmpty(bakeLevelStr)) {
                et_done_bake_level.setText(bakeLevelStr);
            }
            grindName = mCoffeeData.getGrindName();
            if (grindName != null && !TextUtils.isEmpty(grindName)) {
                et_done_grind_name.setText(grindName);
            }
            scaleStr = mCoffeeData.getScaleStr();
            if (scaleStr != null && !TextUtils.isEmpty(scaleStr)) {
                et_done_scale.setText(scaleStr);
            }
            thickNessStr = mCoffeeData.getThickNessStr();
            if (thickNessStr != null && !TextUtils.isEmpty(thickNessStr)) {
                et_done_thickness.setText(thickNessStr);
            }
            waterDesc = mCoffeeData.getWaterDesc();
            if (waterDesc != null && !TextUtils.isEmpty(waterDesc)) {
                et_done_water_desc.setText(waterDesc);
            }
            bestTempStr = mCoffeeData.getBestTempStr();
            if (bestTempStr != null && !TextUtils.isEmpty(bestTempStr)) {
                et_done_best_temp.setText(bestTempStr);
            }
            ideasStr = mCoffeeData.getIdeasStr();
            if (ideasStr != null && !TextUtils.isEmpty(ideasStr)) {
                et_done_ideas.setText(ideasStr);
            }
            // The record name is set a second time here, now only when it is non-empty.
            recordName = mCoffeeData.getRecordName();
            if (recordName != null && !TextUtils.isEmpty(recordName)) {
                et_done_record_name.setText(recordName);
            }

            //如果有封面，就加载封面
            if (mCoffeeData.getCover() != null) {
                Bitmap bitmap = bytesToBitmap(mCoffeeData.getCover());
                iv_done_cover.post(() -> Glide.with(mContext)
                        .load(bitmap)
                        .centerCrop()
                        .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(this, 8))))
                        .into(new CustomTarget<Drawable>(iv_done_cover.getWidth(), iv_done_cover.getWidth()) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource
                                    , @Nullable Transition<? super Drawable> transition) {
                                iv_done_cover.setImageDrawable(resource);
                                // The camera icon is hidden only after the cover has been drawn
                                // into the view.
                                iv_done_camera.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        }));

            } else {
                // Without a stored cover the camera icon stays visible as the way to pick one.
                iv_done_camera.setVisibility(View.VISIBLE);
            }

        }
        // Right-axis maximum: the water weight rounded up, so 250.4 becomes 251, or 320 when no
        // positive water weight is known; the brew-curve scan below may raise it.
        graph_done.setWeightUnit(mWeightUnit);
        graph_done.setTotalTime(brewTime);
        if (mWaterWeight > 0) {
            graph_done.setRMaxValue((int) Math.ceil(mWaterWeight));
        } else {
            graph_done.setRMaxValue(320);
        }

        mWeightUnitStr = CoffeeUtil.getWeightUnitStr(mWeightUnit);
        mTempUnitStr = CoffeeUtil.getTempUnitStr(mTempUnit);
        tv_done_bev_value_tag.setText(mWeightUnitStr);
        // Each caption is formatted with the unit label so its text matches the units the values
        // are shown in.
        tv_done_weight_tag.setText(String.format(getString(R.string.coffee_target_water_weight_unit_format), mWeightUnitStr));
        tv_done_set_powder_tag.setText(String.format(getString(R.string.coffee_record_weight_and_unit_format), mWeightUnitStr));
        tv_done_speed_tag.setText(String.format(getString(R.string.coffee_average_flow_rate_and_unit_format), mWeightUnitStr));
        tv_done_water_temp.setText(String.format(getString(R.string.coffee_record_brewTemprature), mTempUnitStr));
        tv_done_extra_tag.setText(String.format(getString(R.string.coffee_record_extractedCoffeeWeight), mWeightUnitStr));
        tv_done_powder_tag.setText(String.format(getString(R.string.coffee_record_coffeeWeight), mWeightUnitStr));
        tv_done_best_temp_tag.setText(String.format(getString(R.string.coffee_record_bestTemperature), mTempUnitStr));


        // Target water is printed as a whole number in the chosen unit and left at its layout text
        // when not positive.
        if (mWaterWeight > 0)
            tv_done_weight_value.setText(CoffeeUtil.getIntWeightValueStr(mWaterWeight,
                    CoffeeConfig.UNIT_G, mWeightUnit));

        // Brew seconds become mm:ss with zero-padded parts: 125 gives 2 and 5, shown as "02:05";
        // minutes past 99 print all their digits.
        String brewTimeText = "";
        int allM = brewTime / 60;
        int allS = brewTime % 60;
        brewTimeText += allM < 10 ? "0" + allM : "" + allM;
        brewTimeText += ":";
        brewTimeText += allS < 10 ? "0" + allS : "" + allS;
        et_done_brew_time.setText(brewTimeText);
        // The pot bean for this id is dereferenced directly, so the id must be one CoffeeUtil
        // knows.
        CoffeePotBean potBean = CoffeeUtil.getCoffeePotBeanById(potId);
        tv_done_type_name.setText(potBean.getPotName());
        tv_done_create_time_detail.setText(DateUtil.long2YMDHMS(createTime));

        //初始化EditText内容
        initEditTextStr();

        // Pot ids of 20 or less hide the measurement block; above 20 it is shown and filled, with
        // extraction and TDS at two decimals only when positive.
        if (potId <= 20) {
            line_done_mid.setVisibility(View.GONE);
        } else {
            line_done_mid.setVisibility(View.VISIBLE);
            tv_done_moist.setText(String.valueOf(mMoist));
            tv_done_co2.setText(String.valueOf(mCo2));
            if (mExt > 0)
                tv_done_ext_value.setText(GocofeUtil.getDecPlacesStr(mExt, 2));
            if (mTds > 0)
                tv_done_tds_value.setText(GocofeUtil.getDecPlacesStr(mTds, 2));

            // Beverage weight is converted to the chosen unit and cut to its whole part by the int
            // cast.
            if (mLiquidWeight > 0)
                tv_done_bev_value.setText(((int) CoffeeUtil.getWeightValue(mLiquidWeight,
                        CoffeeConfig.UNIT_G, mWeightUnit)) + "");

            // A non-positive stored ratio prints "1:--"; otherwise the float is printed as stored.
            if (mCbr <= 0)
                tv_done_cbr_value.setText("1:--");
            else
                tv_done_cbr_value.setText("1:" + mCbr);

        }

        // One pass over the speed samples finds the largest, for the left axis, and their sum;
        // with no samples both the axis and the average label keep their defaults.
        float maxSpeed = 0f;
        if (speedList != null && speedList.size() > 0) {
            float allSpeed = 0;
            for (CoffeeBrewLineBean bean : speedList) {
                float speedValue = bean.getValue();
                if (maxSpeed < speedValue) {
                    maxSpeed = speedValue;
                }
                allSpeed += bean.getValue();
            }
            // The left maximum changes only when some sample is positive.
            if (maxSpeed > 0) {
                graph_done.setLMaxValue(maxSpeed);
            }
            // Average is the sum over the brew seconds rounded to one decimal: a sum of 150 over
            // 60 seconds gives 2.5.
            float speedAvg = Math.round((allSpeed / brewTime) * 10) / 10f;
            if (speedAvg >= 0) {
                tv_done_speed_avg.setText(String.valueOf(speedAvg));
            } else {
                tv_done_speed_avg.setText("--");
            }
        }

        //算出折线图最大值
        float currentWeight;
        // The last brew-curve value becomes currentWeight, which the total water text below uses;
        // an empty or missing list leaves it at zero.
        if (brewList != null && brewList.size() > 0) {
            currentWeight = brewList.get(brewList.size() - 1).getValue();
            // With a known water weight the right maximum grows to the largest curve value, which
            // is converted from the chosen unit to grams and rounded up.
            if (mWaterWeight > 0) {
                float chartMax = graph_done.getRMaxValue();
                for (CoffeeBrewLineBean lineBean : brewList) {
                    if (lineBean.getValue() > chartMax) {
                        chartMax = lineBean.getValue();
                    }
                }
                Log.e("GocofeDone", "initData: mWaterWeight is " + mWaterWeight
                        + "   max is " + chartMax);
                //算一下图的最大值
                graph_done.setRMaxValue((int) Math.ceil(CoffeeUtil.getWeightValue(chartMax,
                        mWeightUnit, CoffeeConfig.UNIT_G)));
            } else {
                // Without a water weight maxSpeed is reused as a running maximum of the brew
                // values, and the axis is raised only when some point exceeds the current maximum.
                maxSpeed = graph_done.getRMaxValue();
                for (CoffeeBrewLineBean lineBean : brewList) {
                    if (lineBean.getValue() > maxSpeed) {
                        maxSpeed = lineBean.getValue();
                    }
                }
                Log.e("GocofeDone", "initData: max is " + maxSpeed);
                //算一下图的最大值
                if (maxSpeed > graph_done.getRMaxValue()) {
                    graph_done.setRMaxValue((int) Math.ceil(CoffeeUtil.getWeightValue(maxSpeed,
                            mWeightUnit, CoffeeConfig.UNIT_G)));
                }
            }
        } else {
            //没有冲煮数据
            currentWeight = 0f;
        }

        // Ounces get two decimals and other units one: a last value of 250 in grams prints as
        // "250.0" plus the unit label; no positive value gives "--".
        if (currentWeight > 0) {
            //单位为3时保留两位小数
            if (mWeightUnit == CoffeeConfig.UNIT_OZ) {
                waterWeightStr = GocofeUtil.getDecPlacesStr(currentWeight, 2)
                        + CoffeeUtil.getWeightUnitStr(mWeightUnit);
            } else {
                waterWeightStr = GocofeUtil.getDecPlacesStr(currentWeight, 1)
                        + CoffeeUtil.getWeightUnitStr(mWeightUnit);
            }
        } else {
            waterWeightStr = "--";
        }

        if (waterWeightStr != null && !TextUtils.isEmpty(waterWeightStr)) {
            et_done_water_all.setText(waterWeightStr);
        }

        // The curves are handed over after both axis maxima are set, so refresh draws them at the
        // final scale.
        graph_done.setRightList(brewList);
        graph_done.setLeftList(speedList);
        graph_done.refresh();

        // TDS and extraction are passed for every record, though the view is redrawn only in the
        // branch below.
        gcv_done.setTdsAndExt(mTds, mExt);
        if (potId > 20) {
            // POT_SOAK derives the beverage weight from water, powder, moisture and TDS; other
            // pots above 20 use the measured beverage weight. Both use a powder weight corrected
            // by GocofeUtil for moisture and CO2.
            if (potId == CoffeeConfig.POT_SOAK) {
                float liquidWeight = GocofeUtil.getCoffeeWeightBySteep(mWaterWeight,
                        mPowderWeight, mMoist, mTds);
                float powderWeight = GocofeUtil.getRealPowderWeight(mPowderWeight, mMoist, mCo2);
                gcv_done.setCoffeeAndPowder(liquidWeight,
                        powderWeight);
            } else {
                float liquidWeight = mLiquidWeight;
                float powderWeight = GocofeUtil.getRealPowderWeight(mPowderWeight, mMoist, mCo2);
                gcv_done.setCoffeeAndPowder(liquidWeight,
                        powderWeight);
            }

            gcv_done.reFreshView();
        }
    }

    /**
     * 读取EditText的内容
     */
    private void initEditTextStr() {
        //记录名称
        recordName = et_done_record_name.getText().toString();
        //水温
        tempValueStr = et_done_water_temp.getText().toString();
        //总水量
        waterWeightStr = et_done_water_all.getText().toString();
        //CBR
        cbrStr = et_done_cbr.getText().toString();
        //萃取率
        extraStr = et_done_extra.getText().toString();
        //EBF
        ebfStr = et_done_ebf.getText().toString();
        //焖蒸时间
        bloomTimeStr = et_done_bloom_time.getText().toString();
        //冲煮时间
        brewTimeStr = et_done_brew_time.getText().toString();
        //型号
        modelStr = et_done_model.getText().toString();
        //滤纸种类
        filterPagerStr = et_done_filter_pager.getText().toString();
        //咖啡豆名称
        beanName = et_done_bean_name.getText().toString();
        //咖啡豆粉量
        powderWeightStr = et_done_powder.getText().toString();
        //烘焙日期
        bakeDateStr = et_done_bake_date.getText().toString();
        //烘焙程度
        bakeLevelStr = et_done_bake_level.getText().toString();
        //研磨度名称
        grindName = et_done_grind_name.getText().toString();
        //刻度
        scaleStr = et_done_scale.getText().toString();
        //厚度
        thickNessStr = et_done_thickness.getText().toString();
        //水的描述
        waterDesc = et_done_water_desc.getText().toString();
        //最佳水温
        bestTempStr = et_done_best_temp.getText().toString();
        //Mark & Ideas
        ideasStr = et_done_ideas.getText().toString();
    }

    /**
     * 保存数据
     */
    private void saveData() {
        //convey data from statistics to done interface
        if (mCoffeeData == null) {
            // An existing record object is refilled rather than replaced.
            mCoffeeData = new CoffeeData();
        }
        //app user id
        mCoffeeData.setAppUserId(1L);
        //sub user id
        mCoffeeData.setSubUserId(1L);
        //device id
        mCoffeeData.setDeviceId(SPCoffee.getDeviceId());
        //record time
        mCoffeeData.setCreateTime(System.currentTimeMillis());
        //冲煮时间
        mCoffeeData.setBrewTime(CoffeeBrewUtil.getBrewTime());
        //自定义参数序号
        mCoffeeData.setProp(SPCoffee.getCustomParamProp());
        //选中的模式id
        mCoffeeData.setPotId(SPCoffee.getCurPotId());
        //咖啡粉量
        mCoffeeData.setCoffeeWeight(CoffeeUtil.getWeightValue(CoffeeBrewUtil.getCoffeeWeight(),
                CoffeeConfig.UNIT_G, mWeightUnit));
        //注水量
        mCoffeeData.setWaterWeight(CoffeeUtil.getWeightValue(CoffeeBrewUtil.getWaterWeight(),
                CoffeeConfig.UNIT_G, mWeightUnit));
        //重量单位
        mCoffeeData.setWeightUnit(mWeightUnit);
        //水温参数
        mCoffeeData.setTemp(CoffeeUtil.getTempValue(SPCoffee.getCustomParamTemp(), CoffeeConfig.UNIT_C, mTempUnit));
        //设置温度单位
        mCoffeeData.setTempUnit(mTempUnit);
        //刻度参数
        mCoffeeData.setGrind(SPCoffee.getCustomParamGrind());
        //第几道
        mCoffeeData.setCurCup(SPCoffee.getCurCup());
        // New records start without a cover; one is added when the user picks a picture.
        mCoffeeData.setCover(null);
        // For pot ids above 20 the water weight set above is overwritten with the measured water
        // and the coffee weight with the measured beverage weight, and the measurement columns are
        // filled.
        if (SPCoffee.getCurPotId() > 20) {
            mTds = SPCoffee.getCurrentTds();
            mCoffeeData.setTds(mTds);
            mPowderWeight = SPCoffee.getCurrentPowderWeight();
            mCoffeeData.setPowderWeight(mPowderWeight);
            mWaterWeight = SPCoffee.getCurrentWaterWeight();
            mCoffeeData.setWaterWeight(mWaterWeight);
            mLiquidWeight = SPCoffee.getCurrentLiquidWeight();
            mCoffeeData.setCoffeeWeight(mLiquidWeight);
            mTime = SPCoffee.getCurrentTime();
            mMoist = SPCoffee.getCurrentMoist();
            mCoffeeData.setMoist(mMoist);
            mCo2 = SPCoffee.getCurrentCo2();
            mCoffeeData.setCo2(mCo2);
            mLrr = SPCoffee.getCurrentLrr();
            mCoffeeData.setLrr(mLrr);
            mCbr = SPCoffee.getCurrentCbr();
            mCoffeeData.setCbr(mCbr);
            mEbf = SPCoffee.getCurrentEbf();
            mCoffeeData.setEbf(mEbf);
            mExt = SPCoffee.getCurrentExt();
            mCoffeeData.setExt(mExt);

            //总水量
            mCoffeeData.setWater(mWaterWeight);
            //总液重
            mCoffeeData.setLiquid(mLiquidWeight);
        }

        //冲煮曲线数据处理
        Type brewListType = new TypeToken<List<CoffeeBrewLineBean>>() {
        }.getType();
        // Curves are stored as JSON with the same list type that initData uses to read them back.
        mCoffeeData.setBrewList(new Gson().toJson(CoffeeBrewUtil.getBrewList(), brewListType));
        mCoffeeData.setSpeedList(new Gson().toJson(CoffeeBrewUtil.getSpeedList(), brewListType));

        DBHelper.getCoffeeHelper().add(mCoffeeData);

        //保存完记录后mId就有了
        CoffeeData lastBean = DBHelper.getCoffeeHelper().getLastData();
        // mId stays -1 if the database returns no last record; the one-more-cup broadcast and
        // result pass this id on.
        if (lastBean != null)
            mId = lastBean.getId();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_done_camera) {
            //选择封面图片
            showOpenPhotoDialog();

        } else if (view.getId() == R.id.iv_done_cover) {
            // While the camera icon is visible there is no cover yet, so the cover click is
            // ignored.
            if (iv_done_camera.getVisibility() == View.VISIBLE) {
                return;
            }
            //选择封面图片
            showOpenPhotoDialog();

        } else if (view.getId() == R.id.iv_done_back) {
            // setPowderStr is not read from its field, so the stored set powder is the one
            // computed or restored in initData.
            initEditTextStr();
            //保存编辑内容后退出
            mCoffeeData.setRecordName(recordName);
            mCoffeeData.setTempStr(tempValueStr);
            mCoffeeData.setWaterWeightStr(waterWeightStr);
            mCoffeeData.setCbrStr(cbrStr);
            mCoffeeData.setSetPowderStr(setPowderStr);
            mCoffeeData.setExtraStr(extraStr);
            mCoffeeData.setEbfStr(ebfStr);
            mCoffeeData.setBloomTimeStr(bloomTimeStr);
            mCoffeeData.setBrewTimeStr(brewTimeStr);
            mCoffeeData.setModelStr(modelStr);
            mCoffeeData.setFilterPagerStr(filterPagerStr);
            mCoffeeData.setBeanName(beanName);
            mCoffeeData.setPowderWeightStr(powderWeightStr);
            mCoffeeData.setBakeDateStr(bakeDateStr);
            mCoffeeData.setBakeLevelStr(bakeLevelStr);
            mCoffeeData.setGrindName(grindName);
            mCoffeeData.setScaleStr(scaleStr);
            mCoffeeData.setThickNessStr(thickNessStr);
            mCoffeeData.setWaterDesc(waterDesc);
            mCoffeeData.setBestTempStr(bestTempStr);
            mCoffeeData.setIdeasStr(ideasStr);
            // The record is written again with the edited texts before the page closes.
            DBHelper.getCoffeeHelper().add(mCoffeeData);

            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_ADD_RECORD"));
            finish();

        } else if (view.getId() == R.id.iv_share) {
            initShare();

        } else if (view.getId() == R.id.tv_done_save) {
            initEditTextStr();
            mCoffeeData.setRecordName(recordName);
            mCoffeeData.setTempStr(tempValueStr);
            mCoffeeData.setWaterWeightStr(waterWeightStr);
            mCoffeeData.setCbrStr(cbrStr);
            mCoffeeData.setSetPowderStr(setPowderStr);
            mCoffeeData.setExtraStr(extraStr);
            mCoffeeData.setEbfStr(ebfStr);
            mCoffeeData.setBloomTimeStr(bloomTimeStr);
            mCoffeeData.setBrewTimeStr(brewTimeStr);
            mCoffeeData.setModelStr(modelStr);
            mCoffeeData.setFilterPagerStr(filterPagerStr);
            mCoffeeData.setBeanName(beanName);
            mCoffeeData.setPowderWeightStr(powderWeightStr);
            mCoffeeData.setBakeDateStr(bakeDateStr);
            mCoffeeData.setBakeLevelStr(bakeLevelStr);
            mCoffeeData.setGrindName(grindName);
            mCoffeeData.setScaleStr(scaleStr);
            mCoffeeData.setThickNessStr(thickNessStr);
            mCoffeeData.setWaterDesc(waterDesc);
            mCoffeeData.setBestTempStr(bestTempStr);
            mCoffeeData.setIdeasStr(ideasStr);
            DBHelper.getCoffeeHelper().add(mCoffeeData);
            // Save confirms with a toast, unlike the back paths.
            Toast.makeText(this, getString(R.string.coffee_save_success), Toast.LENGTH_SHORT).show();
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_ADD_RECORD"));
            // Low pot ids return to CoffeeMainActivity explicitly before this page finishes;
            // higher ones just finish.
            if (mCoffeeData.getPotId() <= 20) {
                //potId不大于20时回到主页面
                startActivity(new Intent(mContext, CoffeeMainActivity.class));
            }
            finish();

        } else if (view.getId() == R.id.tv_done_more) {
            //再来一杯也需要保存
            initEditTextStr();
            mCoffeeData.setRecordName(recordName);
            mCoffeeData.setTempStr(tempValueStr);
            mCoffeeData.setWaterWeightStr(waterWeightStr);
            mCoffeeData.setCbrStr(cbrStr);
            mCoffeeData.setSetPowderStr(setPowderStr);
            mCoffeeData.setExtraStr(extraStr);
            mCoffeeData.setEbfStr(ebfStr);
            mCoffeeData.setBloomTimeStr(bloomTimeStr);
            mCoffeeData.setBrewTimeStr(brewTimeStr);
            mCoffeeData.setModelStr(modelStr);
            mCoffeeData.setFilterPagerStr(filterPagerStr);
            mCoffeeData.setBeanName(beanName);
            mCoffeeData.setPowderWeightStr(powderWeightStr);
            mCoffeeData.setBakeDateStr(bakeDateStr);
            mCoffeeData.setBakeLevelStr(bakeLevelStr);
            mCoffeeData.setGrindName(grindName);
            mCoffeeData.setScaleStr(scaleStr);
            mCoffeeData.setThickNessStr(thickNessStr);
            mCoffeeData.setWaterDesc(waterDesc);
            mCoffeeData.setBestTempStr(bestTempStr);
            mCoffeeData.setIdeasStr(ideasStr);
            // Captured before the write so the broadcast reports the pot the record was saved
            // with.
            int oldPotId = mCoffeeData.getPotId();
            DBHelper.getCoffeeHelper().add(mCoffeeData);

            // Carries the saved id and original pot id to its receivers, followed by the general
            // record-change broadcast.
            Intent intent = new Intent("BROADCAST_ONE_MORE_CUP");
            // 保存的ID
            intent.putExtra("id", mId);
            // 原PotId
            intent.putExtra("potId", oldPotId);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_ADD_RECORD"));

            // The launching intent, extended with key RESET and the id, is returned to the caller
            // as the activity result.
            Intent newIntent = getIntent().putExtra("key", "RESET");
            // 保存的ID
            newIntent.putExtra("id", mId);
            setResult(RESULT_OK, newIntent);
            finish();

        }

    }

    /**
     * 分享
     */
    private void initShare() {

        // Dims and hides the share icon, clears the section list, recycles the previous combined
        // picture and fixes the save folder before createPicture draws the sections; runOnUiThread
        // runs at once when called on the UI thread, as from onClick.
        iv_share.setAlpha(0.5f);
        runOnUiThread(() -> iv_share.setVisibility(View.GONE));

        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        } else {
            bitmapList.clear();
        }

        // The old combined bitmap is recycled before a new one replaces it, freeing its pixels
        // early.
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;

        if (mSavePath == null) {
            // The folder path is computed once and kept for later shares.
            mSavePath = getExternalFilesDir(null).getPath() + File.separator + "pictures";
        }

        createPicture();

    }

    /**
     * 开启线程，生成图片，并分享
     */
    private void createPicture() {
        // Views are drawn on the UI thread; the thread joins and saves the picture.
        //各部分截图
        screenshot(cons_done_title);
        // Sections are drawn into bitmapList in this fixed order, which is the top-to-bottom order
        // of the shared picture; combining and starting the share intent then run on the IO pool.
        screenshot(cons_done_top);
        screenshot(cons_done_chart);
        screenshot(cons_done_scan);

        ThreadPoolHelper.getIOInstance().execute(() -> {

            // The share icon reappears as soon as the background task starts and regains full
            // opacity after the share intent is started.
            runOnUiThread(() -> iv_share.setVisibility(View.VISIBLE));

            // compoundBitmap needs at least one bitmap, which the four screenshots supply.
            picbitMap = compoundBitmap(bitmapList);
            startActivity(SystemShareUtils.getSystemShareImageIntent(
                    GocofeDoneActivity.this, getString(R.string.app_name), picbitMap, mSavePath));

            runOnUiThread(() -> iv_share.setAlpha(1f));

        });
    }


    /**
     * 按指定尺寸截图
     */
    private void screenshot(View v, int width, int height) {
        //创建一个图片，并配置尺寸
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        //向Bitmap中绘制内容
        v.draw(new Canvas(bitmap));
        if (bitmap != null) {
            bitmapList.add(bitmap);
        }

    }

    /**
     * 截图
     */
    private void screenshot(View v) {
        //创建一个图片，并配置尺寸
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.RGB_565);
        //向Bitmap中绘制内容
        v.draw(new Canvas(bitmap));
        if (bitmap != null) {
            bitmapList.add(bitmap);
        }

    }

    /**
     * 把所有图片合成垂直模式
     */
    private Bitmap compoundBitmap(List<Bitmap> bitMapList) {
        Paint paint = new Paint();
        int width = bitMapList.get(0).getWidth();
        int height = bitMapList.get(0).getHeight();
        for (int i = 1; i < bitMapList.size(); i++) {
            if (width < bitMapList.get(i).getWidth()) {
                width = bitMapList.get(i).getWidth();
            }
            height += bitMapList.get(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //填充背景
        canvas.drawColor(getResources().getColor(R.color.coffeeColorWhite));
        canvas.drawBitmap(bitMapList.get(0), 0, 0, paint);
        int top = bitMapList.get(0).getHeight();
        // top starts below the first bitmap and, from the third on, adds the height of the
        // previous one before drawing.
        for (int i = 1; i < bitMapList.size(); i++) {
            if (i != 1)
                top = bitMapList.get(i - 1).getHeight() + top;
            canvas.drawBitmap(bitMapList.get(i), 0, top, paint);
        }
        return bitmap;
    }


    /**
     * 打开相机/相册的接口dialog
     */
    private void showOpenPhotoDialog() {
        // Type 0 from the dialog opens the gallery and any other value the camera; the dialog is
        // dismissed first either way.
        DialogUtil.showCameraDialog(mActivity, new DialogUtil.DialogListener() {
            @Override
            public void onInteger(int type) {
                DialogUtil.dismissAllDialog();
                if (type == 0) {
                    //打开相册
                    openGallery();
                } else {
                    //打开相机
                    openCamera();
                }
            }
        });
    }

    /**
     * 相机获取图片裁剪（1:1）
     */
    private void openCamera() {
        // Takes a photo cropped to 340 by 340, shows it on the cover with 8 dp rounded corners,
        // and on a new thread asks Glide for the same image as a bitmap to store in the record as
        // JPEG bytes.
        PictureSelectUtil.with(this)
                .camera()
                .crop(340, 340)
                .setCallback(new PictureSelectUtil.OnCallback() {
                    @Override
                    public void onCallback(Uri uri) {
                        //这里就是图片
                        Glide.with(mContext).load(uri)
                                .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(GocofeDoneActivity.this, 8))))
                                .into(iv_done_cover);

                        //保存到数据库
                        new Thread(() -> Glide.with(mContext)
                                .asBitmap()
                                .load(uri)
                                .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(GocofeDoneActivity.this, 8))))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource
                                            , @Nullable Transition<? super Bitmap> transition) {
                                        // Without a loaded record the picture is only shown, not
                                        // stored; with one, the cover is written at once and the
                                        // camera icon hidden.
                                        if (mCoffeeData != null) {
                                            mCoffeeData.setCover(bitmapToBytes(resource));
                                            DBHelper.getCoffeeHelper().add(mCoffeeData);
                                            iv_done_camera.setVisibility(View.INVISIBLE);

                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                })).start();

                    }
                })
                .select();
    }

    /**
     * 打开相册裁剪（1:1）
     */
    private void openGallery() {
        // Like openCamera but picks from the gallery; the rounded-corner option is applied as the
        // request manager's default before loading into the cover.
        PictureSelectUtil.with(this)
                .gallery()
                .crop(340, 340)
                .setCallback(new PictureSelectUtil.OnCallback() {
                    @Override
                    public void onCallback(Uri uri) {
                        Glide.with(mContext)
                                .applyDefaultRequestOptions(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(GocofeDoneActivity.this, 8))))
                                .load(uri)
                                .into(iv_done_cover);

                        //保存到数据库
                        new Thread(() -> Glide.with(mContext)
                                .asBitmap()
                                .load(uri)
                                .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(GocofeDoneActivity.this, 8))))
                                .into(new CustomTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource
                                            , @Nullable Transition<? super Bitmap> transition) {
                                        DBHelper.getCoffeeHelper().getDataById(mId);
                                        if (mCoffeeData != null) {
                                            mCoffeeData.setCover(bitmapToBytes(resource));
                                            DBHelper.getCoffeeHelper().add(mCoffeeData);
                                            iv_done_camera.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                })).start();
                    }
                })
                .select();
    }

    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Writes a bitmap as a PNG into the shared Pictures collection on a new thread. From
        // Android 10 it inserts a pending MediaStore entry under Pictures/AICoffee, writes through
        // the content resolver, then publishes it; earlier versions write a file straight to the
        // external Pictures folder and ask the media scanner to index it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            long currentTime = System.currentTimeMillis();
            // File names are the current time in milliseconds with a png suffix.
            String fileName = currentTime + ".png";

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "AICoffee");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // MediaStore date columns count seconds, hence the division by 1000.
            values.put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime / 1000);
            // A one-day expiry with IS_PENDING set keeps the entry hidden from other apps while it
            // is written and lets the system discard it if it is never published.
            values.put(MediaStore.Images.Media.DATE_EXPIRES, (currentTime + DateUtils.DAY_IN_MILLIS) / 1000);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);

            new Thread(() -> {

                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


                try {
                    // A failed compress throws so the catch removes the half-written entry;
                    // try-with-resources closes the stream before the update or delete.
                    try (OutputStream outputStream = resolver.openOutputStream(uri);) {
                        if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                            throw new IOException("Failed to compress");
                        }
                    }
                    // Clearing the pending flag and the expiry publishes the image.
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                    resolver.update(uri, values, null, null);
                } catch (IOException e) {
                    // Don't leave an orphan entry in the MediaStore
                    resolver.delete(uri, null, null);
                }


            }).start();

        } else {

            new Thread(() -> {
                try {
                    String path = Environment.getExternalStorageDirectory().getPath() + "/Pictures/";
                    // 首先保存图片
                    File appDir = new File(path);
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    String fileName = System.currentTimeMillis() + ".png";
                    File file = new File(path + fileName);
                    // An existing file of the same name is left untouched and no scan is
                    // requested.
                    if (!file.exists()) {
                        FileOutputStream fos = new FileOutputStream(file);
                        //通过io流的方式来压缩保存图片
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                        //保存图片后发送广播通知更新数据库
                        Uri uri = Uri.parse("file://" + file);
                        // The scanner broadcast asks the system to index the new file so gallery
                        // apps can list it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                } catch (Exception e) {
                    // Any failure on this path is only logged.
                    Log.e("Tag1", e.toString());
                }
            }).start();

        }
    }

    /**
     * Bitmap to byte[]
     */
    private static byte[] bitmapToBytes(Bitmap bitmap) {
        // Encodes as JPEG at quality 75, so the stored cover has no alpha channel and is lossy.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * byte[] to Bitmap，失败时返回null
     */
    private static Bitmap bytesToBitmap(byte[] data) {
        // decodeByteArray returns null for undecodable data, and any exception is swallowed, so
        // callers get null in both cases.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {

        }
        return bitmap;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Intercepts the back key: both its down and up events are consumed by returning true, so
        // the default back handling never runs, and only the up event saves the form and finishes,
        // so one press saves once. Other keys pass to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //松开BACK时保存编辑内容后退出
            if (event.getAction() == KeyEvent.ACTION_UP) {
                initEditTextStr();
                mCoffeeData.setRecordName(recordName);
                mCoffeeData.setTempStr(tempValueStr);
                mCoffeeData.setWaterWeightStr(waterWeightStr);
                mCoffeeData.setCbrStr(cbrStr);
                mCoffeeData.setSetPowderStr(setPowderStr);
                mCoffeeData.setExtraStr(extraStr);
                mCoffeeData.setEbfStr(ebfStr);
                mCoffeeData.setBloomTimeStr(bloomTimeStr);
                mCoffeeData.setBrewTimeStr(brewTimeStr);
                mCoffeeData.setModelStr(modelStr);
                mCoffeeData.setFilterPagerStr(filterPagerStr);
                mCoffeeData.setBeanName(beanName);
                mCoffeeData.setPowderWeightStr(powderWeightStr);
                mCoffeeData.setBakeDateStr(bakeDateStr);
                mCoffeeData.setBakeLevelStr(bakeLevelStr);
                mCoffeeData.setGrindName(grindName);
                mCoffeeData.setScaleStr(scaleStr);
                mCoffeeData.setThickNessStr(thickNessStr);
                mCoffeeData.setWaterDesc(waterDesc);
                mCoffeeData.setBestTempStr(bestTempStr);
                mCoffeeData.setIdeasStr(ideasStr);
                // Same write and broadcast as the back button in onClick.
                DBHelper.getCoffeeHelper().add(mCoffeeData);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_ADD_RECORD"));
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
