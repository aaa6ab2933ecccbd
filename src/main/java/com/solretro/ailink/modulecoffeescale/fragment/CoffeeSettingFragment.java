/*
 * Settings screen of the coffee scale module. onViewCreated binds the rows and loads the sound
 * switches, language label and unit selectors from SPCoffee. User changes are written back to
 * SPCoffee; coffee sound, auto-shutdown and both units also send a local broadcast so other
 * components can react, while app sound is only stored. The language and about rows open their own
 * activities. refreshUnit builds the weight and temperature choices from the supported-unit lists,
 * falling back to fixed defaults, and needs the views found in onViewCreated. onHiddenChanged
 * resyncs only the chosen weight unit without rebuilding the list.
 */
package com.solretro.ailink.modulecoffeescale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeAboutUsActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeLanguageActivity;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.LanguageUtils;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;
import com.solretro.ailink.modulecoffeescale.util.UnitSwitchView;

import java.util.ArrayList;
import java.util.List;

public class CoffeeSettingFragment extends BaseFragment implements View.OnClickListener {

    private ConstraintLayout cons_top;
    private ConstraintLayout cons_help;
    private ConstraintLayout cons_sound_coffee;
    private Switch sw_sound_coffee;
    private ConstraintLayout cons_sound_app;
    private Switch sw_sound_app;
    private ConstraintLayout cons_unit_weight;
    private UnitSwitchView unit_weight;
    private ConstraintLayout cons_unit_temp;
    private UnitSwitchView unit_temp;
    private TextView tv_language;
    private ConstraintLayout cons_shutdown;
    private ConstraintLayout cons_language;
    private ConstraintLayout cons_about;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_setting;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cons_top = view.findViewById(R.id.cons_top);
        cons_help = view.findViewById(R.id.cons_help);
        cons_sound_coffee = view.findViewById(R.id.cons_sound_coffee);
        sw_sound_coffee = view.findViewById(R.id.sw_sound_coffee);
        cons_sound_app = view.findViewById(R.id.cons_sound_app);
        sw_sound_app = view.findViewById(R.id.sw_sound_app);
        cons_unit_weight = view.findViewById(R.id.cons_unit_weight);
        unit_weight = view.findViewById(R.id.unit_weight);
        cons_unit_temp = view.findViewById(R.id.cons_unit_temp);
        unit_temp = view.findViewById(R.id.unit_temp);
        cons_shutdown = view.findViewById(R.id.cons_shutdown);
        cons_language = view.findViewById(R.id.cons_language);
        cons_about = view.findViewById(R.id.cons_about_us);
        tv_language = view.findViewById(R.id.tv_language);

        ScreenUtil.setViewTopMargin(cons_top);

        cons_help.setOnClickListener(this);
        cons_shutdown.setOnClickListener(this);
        cons_language.setOnClickListener(this);
        cons_about.setOnClickListener(this);


        // A click listener is used rather than a checked-change listener, so only user taps save
        // and broadcast, not the setChecked calls below.
        sw_sound_coffee.setOnClickListener(v -> {
            SPCoffee.setSoundCoffee(sw_sound_coffee.isChecked());
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_SET_ALERT"));
        });

        sw_sound_app.setOnClickListener(v -> {
            SPCoffee.setSoundApp(sw_sound_app.isChecked());
        });

        // Restores the stored states after the listeners are attached; because those are click
        // listeners, this restore writes nothing back and sends no broadcast.
        sw_sound_coffee.setChecked(SPCoffee.getSoundCoffee());
        sw_sound_app.setChecked(SPCoffee.getSoundApp());

        // The label comes from the stored language id; the language itself is changed in
        // CoffeeLanguageActivity.
        tv_language.setText(LanguageUtils.getLanguageStr(mContext,SPCoffee.getLanguageId()));

        // Runs after every view is found, because refreshUnit dereferences both unit selectors.
        refreshUnit();

    }



    @Override
    public void onClick(View v) {
        // The help row is registered as a click target but its branch does nothing.
        int id = v.getId();
        if (id == R.id.cons_shutdown) {
            showAutoShutdownDialog();
        } else if (id == R.id.cons_language) {
            startActivity(new Intent(mContext, CoffeeLanguageActivity.class));
        } else if (id == R.id.cons_help) {
            // no action for help
        } else if (id == R.id.cons_about_us) {
            startActivity(new Intent(mContext, CoffeeAboutUsActivity.class));
        }
    }

    // 关机时间
    private void showAutoShutdownDialog() {
        // The dialog opens on the stored shutdown value; onInteger saves the chosen value first,
        // then broadcasts, so receivers read the new setting.
        DialogUtil.showCoffeeAutoShutdownDialog(mActivity, SPCoffee.getAutoShutdown(), new DialogUtil.DialogListener() {
            @Override
            public void onInteger(int shutdown) {
                SPCoffee.setAutoShutdown(shutdown);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_SET_AUTO_SHUTDOWN"));
            }
        });

    }

    /**
     * Public so it can be called from outside this class; the guard only checks unit_weight, so a
     * call before onViewCreated returns without touching either selector.
     */
    public void refreshUnit() {
        if (unit_weight == null) {
            return;
        }

        List<Integer> weightUnitList = SPCoffee.getSupportWeightUnit();
        List<Integer> tempUnitList = SPCoffee.getSupportTempUnit();

        unit_weight.setColorBgSelect(getResources().getColor(R.color.coffeeColorCyan));
        // The anonymous ArrayList subclass fills itself in an instance initializer, pairing each
        // unit code with its display label in list order.
        unit_weight.setUnits(new ArrayList<Pair<Integer, String>>() {
            {
                // A null or empty supported list falls back to oz, g and ml in that order.
                if (weightUnitList != null && weightUnitList.size() > 0) {
                    for (int unit : weightUnitList) {
                        add(new Pair<>(unit, CoffeeUtil.getWeightUnitStr(unit)));
                    }

                } else {
                    add(new Pair<>(CoffeeConfig.UNIT_OZ, CoffeeUtil.getWeightUnitStr(CoffeeConfig.UNIT_OZ)));
                    add(new Pair<>(CoffeeConfig.UNIT_G, CoffeeUtil.getWeightUnitStr(CoffeeConfig.UNIT_G)));
                    add(new Pair<>(CoffeeConfig.UNIT_ML, CoffeeUtil.getWeightUnitStr(CoffeeConfig.UNIT_ML)));
                }

                // The weight selector width is fixed at 30 whatever the number of units.
                unit_weight.setWidth(30);
            }
        });
        unit_weight.requestLayout();

        unit_temp.setColorBgSelect(getResources().getColor(R.color.coffeeColorCyan));
        unit_temp.setUnits(new ArrayList<Pair<Integer, String>>() {
            {
                if (tempUnitList != null && tempUnitList.size() > 0) {
                    for (int unit : tempUnitList) {
                        add(new Pair<>(unit, CoffeeUtil.getTempUnitStr(unit)));
                    }

                } else {
                    add(new Pair<>(CoffeeConfig.UNIT_C, "℃"));
                    add(new Pair<>(CoffeeConfig.UNIT_F, "℉"));
                }

                // size() here counts the entries just added, so the width grows with the unit
                // count, e.g. the two defaults give 2 × 15 = 30.
                unit_temp.setWidth(size() * 15);
            }
        });
        unit_temp.requestLayout();

        unit_weight.setOnSwitchListener((i, unit) -> {
            SPCoffee.setWeightUnit(unit);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_SET_WEIGHT_UNIT"));
        });

        unit_temp.setOnSwitchListener((i, unit) -> {
            SPCoffee.setTempUnit(unit);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("BROADCAST_ACTION_SET_TEMP_UNIT"));
        });

        // The stored selection is applied last, after the units and listeners are set, so it is
        // matched against the freshly built lists.
        unit_weight.setSelectValue(SPCoffee.getWeightUnit());
        unit_temp.setSelectValue(SPCoffee.getTempUnit());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, so the weight selection is resynced each time
        // visibility changes.
        reFreshWeightUnit();
    }

    public void reFreshWeightUnit() {
        // Updates only the weight selector's chosen value from SPCoffee; the temperature selector
        // and the unit lists stay as they are.
        unit_weight.setSelectValueOnly(SPCoffee.getWeightUnit());
    }

}
