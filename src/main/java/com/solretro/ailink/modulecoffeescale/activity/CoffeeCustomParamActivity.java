/*
 * Edits one set of brewing parameters for the currently selected pot: coffee and water weight,
 * ratio, temperature and grind. The fields hold grams and Celsius, converted to the user's weight
 * and temperature units only for display and input. The coffee, water, ratio and temperature
 * callbacks update the fields and then call refresh to redraw every value. Saving stores the set
 * per pot and marks cup 4, the value onCreate checks to load saved custom parameters instead of
 * per-pot defaults. For the POT_AERO_PRESS pot, the ratio, coffee and water edits keep water at or
 * under 240 g.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

/**
 * 自定义冲煮参数
 */
public class CoffeeCustomParamActivity extends BaseActivity implements View.OnClickListener {

    private ConstraintLayout cons_top,cons_coffee,cons_water,cons_prop,cons_temp,cons_grind;
    private ImageView iv_back;
    private TextView tv_coffee,tv_water,tv_prop,tv_temp,tv_grind,tv_save,tv_water_tips;
    private EditText et_coffee,et_water,et_prop,et_temp,et_grind;
    private View view_coffee_click,view_water_click,view_prop_click,view_temp_click,view_grind_click;

    /**
     * Weights are in grams and temperature in Celsius. mProp is the water-to-coffee ratio, so
     * water is coffee times mProp.
     */
    private float mCoffee,mWater;
    private int mProp,mGrind;
    private float mTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coffee_custom_param);

        cons_top = findViewById(R.id.cons_top);
        iv_back = findViewById(R.id.iv_back);
        cons_coffee = findViewById(R.id.cons_coffee);
        cons_water = findViewById(R.id.cons_water);
        tv_water_tips = findViewById(R.id.tv_water_tips);
        cons_prop = findViewById(R.id.cons_prop);
        cons_temp = findViewById(R.id.cons_temp);
        cons_grind = findViewById(R.id.cons_grind);
        tv_coffee = findViewById(R.id.tv_coffee);
        tv_water = findViewById(R.id.tv_water);
        tv_prop = findViewById(R.id.tv_prop);
        tv_temp = findViewById(R.id.tv_temp);
        tv_grind = findViewById(R.id.tv_grind);
        et_coffee = findViewById(R.id.et_coffee);
        et_water = findViewById(R.id.et_water);
        et_prop = findViewById(R.id.et_prop);
        et_temp = findViewById(R.id.et_temp);
        et_grind = findViewById(R.id.et_grind);
        tv_save = findViewById(R.id.tv_save);
        view_coffee_click = findViewById(R.id.view_coffee_click);
        view_water_click = findViewById(R.id.view_water_click);
        view_prop_click = findViewById(R.id.view_prop_click);
        view_temp_click = findViewById(R.id.view_temp_click);
        view_grind_click = findViewById(R.id.view_grind_click);

        ScreenUtil.setViewTopMargin(cons_top);

        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        view_coffee_click.setOnClickListener(this);
        view_water_click.setOnClickListener(this);
        view_prop_click.setOnClickListener(this);
        view_temp_click.setOnClickListener(this);
        view_grind_click.setOnClickListener(this);

        int curPotType = SPCoffee.getCurPotId();
        int curCup = SPCoffee.getCurCup();
        // Cup value 4 means the custom set saved by save(). Any other value becomes a multiplier
        // by adding one, e.g. stored cup 1 doubles the pot's default coffee and water, while
        // ratio, temperature and grind keep their defaults.
        if (curCup == 4){
            mCoffee = SPCoffee.getCustomParamCoffee(curPotType);
            mWater = SPCoffee.getCustomParamWater(curPotType);
            mProp = SPCoffee.getCustomParamProp();
            mTemp = SPCoffee.getCustomParamTemp();
            mGrind = SPCoffee.getCustomParamGrind();
        } else {
            curCup += 1;
            mCoffee = CoffeeUtil.getDefaultParamCoffeeByPotId(curPotType) * curCup;
            mWater = CoffeeUtil.getDefaultParamWaterByPotId(curPotType) * curCup;
            mProp = CoffeeUtil.getDefaultParamPropByPotId(curPotType);
            mTemp = CoffeeUtil.getDefaultParamTempByPotId(curPotType);
            mGrind = CoffeeUtil.getDefaultParamGrindByPotId(curPotType);
        }

        int weightUnit = SPCoffee.getWeightUnit();
        int tempUnit = SPCoffee.getTempUnit();
        String weightUnitStr = CoffeeUtil.getWeightUnitStr(weightUnit);
        String tempUnitStr = CoffeeUtil.getTempUnitStr(tempUnit);

        tv_coffee.setText(getResources().getString(R.string.coffee_coffee) + "（" + weightUnitStr + "）");
        tv_water.setText(getResources().getString(R.string.coffee_water) + "（" + weightUnitStr + "）");
        // The 240 g limit is converted into the user's weight unit for the hint, which refresh
        // shows only for the POT_AERO_PRESS pot.
        tv_water_tips.setText(getResources().getString(R.string.coffee_water_cant_exceed) + " " + CoffeeUtil.getWeightStrNoDecimal(240.0f, CoffeeConfig.UNIT_G, weightUnit));
        tv_temp.setText(getResources().getString(R.string.coffee_temp) + "（" + tempUnitStr + "）");

        refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) { // 返回
            finish();
        } else if (id == R.id.view_prop_click) { // 弹出编辑配比弹窗
            showEditPropDialog();
        } else if (id == R.id.view_grind_click) { // 弹出编辑咖啡研磨弹窗
            showEditGrindDialog();
        } else if (id == R.id.view_coffee_click) { // 弹出输入咖啡量弹窗
            showInputCoffeeDialog();
        } else if (id == R.id.view_water_click) { // 弹出输入水量弹窗
            showInputWaterDialog();
        } else if (id == R.id.view_temp_click) { // 弹出输入温度弹窗
            showInputTempDialog();
        } else if (id == R.id.tv_save) { // 保存
            save();
        }
    }

    /**
     * 弹出编辑配比弹窗
     */
    private void showEditPropDialog(){
        closeKeyboard();
        DialogUtil.showCoffeeEditPropDialog(mActivity, mProp, new DialogUtil.DialogListener() {
            @Override
            public void onInteger(int prop) {
                mProp = prop;
                // Coffee stays fixed and water follows the new ratio. For example, 16 g at 1:16
                // gives 256 g; on the POT_AERO_PRESS pot that is cut to 240 g, and coffee becomes
                // 240 / 16 = 15 g.
                mWater = mCoffee * mProp;
                if (mWater > 240.0f && SPCoffee.getCurPotId() == CoffeeConfig.POT_AERO_PRESS){ // 如果水量大于 240ml，设置水量等于 240ml，设置咖啡量 = 水量/配比
                    mWater = 240.0f;
                    mCoffee = mWater / mProp;
                }
                refresh();
            }
        });
    }

    /**
     * 弹出编辑咖啡研磨度弹窗
     */
    private void showEditGrindDialog() {
        closeKeyboard();
        DialogUtil.showCoffeeEditGrindDialog(mActivity, mGrind, new DialogUtil.DialogListener() {
            @Override
            public void onInteger(int grind) {
                mGrind = grind;
                // Only the grind field is redrawn, since no other value depends on grind.
                et_grind.setText("" + mGrind);
            }
        });
    }

    private void showInputCoffeeDialog(){
        DialogUtil.DialogListener listener = new DialogUtil.DialogListener() {
            @Override
            public void onString(String val) {
                float value;
                try {
                    // Unparseable input returns before dismissAllDialog is reached, so no value
                    // changes.
                    value = Float.parseFloat(val);
                } catch (NumberFormatException e){
                    return;
                }
                // g/oz 换算
                value = CoffeeUtil.getWeightValue(value, SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G);
                // Coffee is clamped to the range 1 to 200 g after unit conversion.
                if (value < 1) {
                    value = 1;
                } else if (value > 200) {
                    value = 200;
                }
                // 如果水量大于 240ml，则 Toast 提示最大值
                if (value * mProp > 240.0f && SPCoffee.getCurPotId() == CoffeeConfig.POT_AERO_PRESS){
                    Toast.makeText(mContext, getString(R.string.coffee_aero_press_max), Toast.LENGTH_LONG).show();
                    return;
                }
                DialogUtil.dismissAllDialog();
                mCoffee = value;
                mWater = mCoffee * mProp;
                refresh();
            }

            @Override
            public void onFloat(float val) {
                // The lb:oz dialog reports its total ounces here.
                onString(String.valueOf(val));
            }
        };

        // Lb:oz users get a dedicated dialog seeded with the displayed text. Other units get the
        // current coffee weight converted and shown without decimals.
        if (SPCoffee.getWeightUnit() == CoffeeConfig.UNIT_LB_OZ){
            DialogUtil.showInputLbOzDialog(mActivity, tv_coffee.getText().toString(), et_coffee.getText().toString(), listener);
        } else {
            DialogUtil.showInputDialog(mActivity, tv_coffee.getText().toString(), CoffeeUtil.getWeightValueStrNoDecimal(mCoffee, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()), listener);
        }
    }

    /**
     * 弹出输入水量弹窗
     */
    private void showInputWaterDialog() {
        DialogUtil.showCoffeeEditWaterDialog(mActivity, mWater, mProp, new DialogUtil.DialogListener() {
            // The dialog reports a value in the user's weight unit, which is converted to grams
            // before snapping.
            @Override
            public void onFloat(float value) {
                // g/oz 换算后四舍五入成整数
                value = CoffeeUtil.getWeightValue(value, SPCoffee.getWeightUnit(), CoffeeConfig.UNIT_G);
                // The loop snaps the rounded water weight to the nearest multiple of mProp, with
                // ties going to the higher one. With mProp 15 and 100 g, the pass with start 90
                // and end 105 finds 100 between them and picks 105. An exact multiple such as 90
                // is left as is when the next pass sees it below end. Values at or above the last
                // multiple under 10000 leave the loop unchanged.
                int finalWater = Math.round(value);
                int start = 0, end = 0;
                for (int i = 0; i * mProp < 10000; i++) { // 在 mProp 的整数倍区间中查找
                    start = end;
                    end = i * mProp;
                    if (finalWater > start && finalWater < end){
                        if (Math.abs(finalWater - start) < Math.abs(finalWater - end)){
                            finalWater = start;
                        } else {
                            finalWater = end;
                        }
                        break;
                    }
                    if (finalWater < end){
                        break;
                    }
                }
                // Water is kept at no less than one ratio step (mProp) and no more than 10000, or
                // 240 for pot 4.
                if (finalWater < mProp) {
                    // Raising water to one ratio step keeps coffee at 1 g or more after the
                    // division below.
                    finalWater = mProp;
                } else if (finalWater > 240 && SPCoffee.getCurPotId() == CoffeeConfig.POT_AERO_PRESS){ // 不能大于 240ml
                    finalWater = 240;
                } else if (finalWater > 10000) {
                    finalWater = 10000;
                }
                DialogUtil.dismissAllDialog();
                mWater = finalWater;
                // Coffee is derived back from the snapped water, e.g. 105 / 15 = 7 g, so the two
                // stay consistent with the ratio.
                mCoffee = mWater / mProp;
                refresh();
            }
        });
    }

    private void showInputTempDialog(){
        // The dialog is seeded with the stored Celsius value, converted to the display unit and
        // rounded.
        DialogUtil.showCoffeeTempDialog(mActivity, Math.round(CoffeeUtil.getTempValue(mTemp, CoffeeConfig.UNIT_C, SPCoffee.getTempUnit())), new DialogUtil.DialogListener() {
            @Override
            public void onInteger(int temp) {
                // Keeping the field in Celsius means refresh and save need no unit check.
                if (SPCoffee.getTempUnit() == CoffeeConfig.UNIT_F){ // F 换成摄氏度
                    mTemp = CoffeeUtil.getTempValue(temp, CoffeeConfig.UNIT_F, CoffeeConfig.UNIT_C);
                } else {
                    mTemp = temp;
                }
                refresh();
            }
        });
    }

    private void save(){
        // Parameters are stored under the current pot id. Setting cup 4 makes the next onCreate
        // load them rather than the defaults.
        SPCoffee.setCustomParam(SPCoffee.getCurPotId(), mCoffee, mWater, mProp, mTemp, mGrind);
        SPCoffee.setCurCup(4);
        finish();
    }

    private void refresh(){
        // Every field is rebuilt from the gram and Celsius values in the user's current units, so
        // an edit that changes several values only needs to call this once.
        et_coffee.setText("" + CoffeeUtil.getWeightValueStrNoDecimal(mCoffee, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
        et_water.setText("" + CoffeeUtil.getWeightValueStrNoDecimal(mWater, CoffeeConfig.UNIT_G, SPCoffee.getWeightUnit()));
        et_prop.setText("1 : " + mProp);
        et_temp.setText("" + Math.round(CoffeeUtil.getTempValue(mTemp, CoffeeConfig.UNIT_C, SPCoffee.getTempUnit())));
        et_grind.setText("" + mGrind);

        if (SPCoffee.getCurPotId() == CoffeeConfig.POT_AERO_PRESS){
            tv_water_tips.setVisibility(View.VISIBLE);
        } else {
            tv_water_tips.setVisibility(View.GONE);
        }
    }
}
