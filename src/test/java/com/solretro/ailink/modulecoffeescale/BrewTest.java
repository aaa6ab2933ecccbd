/*
 * Drives the coffee scale module's home tab, parameter, brew and result screens under Robolectric
 * against SimScale. Checks cover SimScale's recorded command strings, read through last and count,
 * and its mode, dose and brewing state. They also cover views, SPCoffee's saved values and the
 * coffee database. start runs the splash and consent, then builds CoffeeMainActivity; openOverMain
 * and next build each later screen from the intent the previous one started. Every controller is
 * kept in mOpen so closeScreens can close them newest first. A MediaPlayer create listener
 * collects every player for the sound checks, and the rules tests call GocofeUtil's brew maths
 * directly.
 */
package com.solretro.ailink.modulecoffeescale;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.sim.SimScale;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.aicoffee.AppRun;
import com.solretro.aicoffee.MainActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeDoneActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeNewBrewActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeParamActivity;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home tab and brewing: brew modes, typed and recorded values, the parameter screen,
 * the live brew, its completion into a record, and abandoning it, on the simulated scale.
 */
@RunWith(RobolectricTestRunner.class)
public class BrewTest {

    /**
     * Every MediaPlayer created during the test, in creation order, for the ding and alarm checks.
     */
    private final List<MediaPlayer> mPlayers = new ArrayList<>();
    /**
     * Controllers of every screen built, oldest first. closeScreens walks the list backwards, and
     * editAndSaveParameters removes the last entry to close the parameter screen itself.
     */
    private final List<ActivityController<?>> mOpen = new ArrayList<>();
    private CoffeeMainActivity mMain;
    /**
     * Set by start. openOverMain pauses and stops the main screen through this controller, and
     * backToMain restarts and resumes it.
     */
    private ActivityController<CoffeeMainActivity> mMainCtl;

    /**
     * Screens left open would keep their receivers and scale callbacks into the next test (the
     * broadcast manager and the scale link outlive a test's application).
     */
    @After
    public void closeScreens() {
        // Newest first, so each screen closes before the one it was opened over.
        for (int i = mOpen.size() - 1; i >= 0; i--) {
            mOpen.get(i).close();
        }
        // The 100 ms idle runs whatever the closes post before the next test begins.
        idle(100);
    }

    @Before
    public void sound() {
        // Any asset the brew screen opens plays as a 1 s clip; every player made is kept.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(player));
    }

    // ---- jobs ----

    @Test
    public void chooseBrewMode() {
        // 1.2 starts below the espresso floor of 3, so the mode changes must move it: up to 3 on
        // espresso, then down to the 1.7 cap on soak.
        SPCoffee.setCurrentTds(1.2f);
        start();
        click(R.id.tv_espresso);
        // The 400 ms idle lets the mode command reach the simulated scale's log before it is read.
        idle(400);
        assertTrue(view(R.id.tv_espresso).isSelected());
        assertEquals(View.VISIBLE, view(R.id.cons_new_home_liquid).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.cons_new_home_tds).getVisibility());
        assertEquals(View.GONE, view(R.id.cons_new_home_water).getVisibility());
        assertEquals(View.GONE, view(R.id.line_new_home_set_powder).getVisibility());
        // Home mode numbers differ from scale mode numbers. Espresso is 2 here but 3 on the scale,
        // sent as setMode(1,3); soak below is 1 here and 2 on the scale.
        assertEquals(2, SPCoffee.getCurrentHomeMode());
        assertEquals(3, SimScale.get().getMode());
        assertEquals("setMode(1,3)", last("setMode("));

        click(R.id.tv_soak);
        idle(400);
        assertTrue(view(R.id.tv_soak).isSelected());
        assertFalse(view(R.id.tv_espresso).isSelected());
        assertEquals(View.VISIBLE, view(R.id.cons_new_home_water).getVisibility());
        assertEquals(View.GONE, view(R.id.cons_new_home_tds).getVisibility());
        assertEquals(1, SPCoffee.getCurrentHomeMode());
        assertEquals(2, SimScale.get().getMode());
        assertEquals("setMode(1,2)", last("setMode("));
        // The espresso TDS floor (3) then the drip/soak cap (1.7) reach the saved parameters.
        click(R.id.iv_tds_value);
        assertEquals(1.7f, SPCoffee.getCurrentTds(), 1e-4);
    }

    @Test
    public void typeInHomeValues() {
        start();
        // Dose: out of range, empty and a lone dot are refused, the dialog stays.
        click(R.id.cons_home_powder);
        Dialog dose = ShadowDialog.getLatestDialog();
        // 150 g is over the home tab's 100 g limit, so it is refused with a toast.
        type(dose, R.id.et_dialog_input_weight, "150");
        assertEquals(str(R.string.coffee_out_of_input_range), ShadowToast.getTextOfLatestToast());
        // An empty entry and a lone dot get no toast check; they must only leave the dialog open
        // and the dose unset, shown as --.
        type(dose, R.id.et_dialog_input_weight, "");
        type(dose, R.id.et_dialog_input_weight, ".");
        assertTrue(dose.isShowing());
        assertEquals("--", text(R.id.tv_powder_value));
        // A valid 15 closes the dialog, and the water, ratio and beverage below are computed from
        // it.
        type(dose, R.id.et_dialog_input_weight, "15");
        assertFalse(dose.isShowing());
        assertEquals("15", text(R.id.tv_powder_value));

        click(R.id.cons_new_home_water);
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_weight, "250");
        assertEquals("250", text(R.id.tv_new_home_water_value));
        // 250 / 15 = 16.67, shown to one decimal as 1:16.7.
        assertEquals("1:16.7", text(R.id.tv_new_home_cbr));
        // 250 - 2.1 * 15 (kept as 31 whole grams) = 219 g of beverage.
        assertEquals("219", text(R.id.tv_new_home_liquid));

        click(R.id.cons_new_home_cbr);
        Dialog cbr = ShadowDialog.getLatestDialog();
        // 60 and a lone dot both leave the dialog open. 16 is then accepted and sets the water to
        // 15 * 16 = 240 g.
        type(cbr, R.id.et_dialog_input_cbr, "60");
        type(cbr, R.id.et_dialog_input_cbr, ".");
        assertTrue(cbr.isShowing());
        type(cbr, R.id.et_dialog_input_cbr, "16");
        assertEquals("1:16.0", text(R.id.tv_new_home_cbr));
        assertEquals("240", text(R.id.tv_new_home_water_value));

        // Espresso: beverage and TDS; EBF and extraction go to the parameter screen's gold cup.
        click(R.id.tv_espresso);
        click(R.id.cons_new_home_liquid);
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_weight, "36");
        assertEquals("36", text(R.id.tv_new_home_liquid));
        click(R.id.cons_new_home_tds);
        Dialog tds = ShadowDialog.getLatestDialog();
        // Neither 2, which is below the espresso floor of 3, nor a lone dot closes the dialog; 9
        // is accepted and shown to two decimals.
        type(tds, R.id.et_dialog_input_weight, "2");
        type(tds, R.id.et_dialog_input_weight, ".");
        assertTrue(tds.isShowing());
        type(tds, R.id.et_dialog_input_weight, "9");
        assertEquals("9.00", text(R.id.tv_new_home_tds));

        // Clicking the TDS icon saves the current values and opens the parameter screen, checked
        // next.
        click(R.id.iv_tds_value);
        // EBF here is dose over beverage in percent: 15 / 36 = 41.67, saved and shown as 41.7.
        assertEquals(41.7f, SPCoffee.getCurrentEbf(), 1e-4);
        // 9 * 36 / (15 * 0.96) = 324 / 14.4 = 22.5, which the screen shows as 22.50.
        float ext = 9f * 36f / (15f * 0.96f);
        assertEquals(ext, SPCoffee.getCurrentExt(), 1e-3);
        GocofeParamActivity param = next(mMain, GocofeParamActivity.class);
        assertEquals("22.50", ((TextView) param.findViewById(R.id.tv_param_ext_value)).getText().toString());
        assertEquals("41.7", ((TextView) param.findViewById(R.id.tv_param_ebf_value)).getText().toString());
        View cup = param.findViewById(R.id.gcv_param);
        // The gold cup's private fields are read by reflection, so renaming them breaks this test.
        assertEquals(9f, (float) ReflectionHelpers.getField(cup, "mCurrentTds"), 1e-4);
        assertEquals(ext, (float) ReflectionHelpers.getField(cup, "mCurrentExt"), 1e-3);
        assertTrue((boolean) ReflectionHelpers.getField(cup, "isEspresso"));
    }

    @Test
    public void dialogConfirmIsNotAlsoACancel() {
        start();
        List<String> calls = new ArrayList<>();
        DialogUtil.DialogListener listener = new DialogUtil.DialogListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onFloat(float value) {
                calls.add("" + value);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        // Each dialog kind is confirmed once. The tips dialog must report onConfirm, and the three
        // input dialogs must report the typed number through onFloat, so 15 arrives as 15.0. None
        // may also call onCancel.
        DialogUtil.showTipsDialog(mMain, "title", "text", listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle(100);
        DialogUtil.showInputWeightDialog(mMain, 1, "dose", "g", listener);
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_weight, "15");
        idle(100);
        DialogUtil.showInputTdsDialog(mMain, 1, "tds", "%", listener);
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_weight, "1.5");
        idle(100);
        DialogUtil.showInputCbrDialog(mMain, 8, "cbr", "", listener);
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_cbr, "16");
        idle(100);
        // Back still cancels.
        DialogUtil.showInputWeightDialog(mMain, 1, "dose", "g", listener);
        ShadowDialog.getLatestDialog().onBackPressed();
        idle(100);
        assertEquals(Arrays.asList("confirm", "15.0", "1.5", "16.0", "cancel"), calls);
    }

    @Test
    public void recordDoseFromScale() {
        // With a 15 g target saved and 18 g on the scale, the dose shows as 18/15: the recorded
        // dose, then the target.
        SPCoffee.setCurrentPowderWeight(15f);
        start();
        SimScale.get().putWeight(18f);
        // The 700 ms idle lets the scale's weight reach the home tab before Record is clicked.
        idle(700);
        click(R.id.line_new_home_record);
        idle(300);
        // Recording sends this command and stores 18 g both on the scale and as SPCoffee's set
        // dose. The record control then drops to half opacity.
        assertEquals("setPowderWeight(5,1,0)", last("setPowderWeight("));
        assertEquals(18f, SimScale.get().getDose(), 1e-3);
        assertEquals(18f, SPCoffee.getCurrentSetPowder(), 1e-3);
        assertEquals("18/15", text(R.id.tv_powder_value));
        assertEquals(0.5f, view(R.id.line_new_home_record).getAlpha(), 1e-4);
        // The live reading shows while connected, and its link takes it as the dose.
        assertEquals(View.VISIBLE, view(R.id.tv_new_home_real_powder).getVisibility());
        click(R.id.tv_powder_input);
        // Taking the live 18 g as the dose makes both sides of the display 18.
        assertEquals("18/18", text(R.id.tv_powder_value));
    }

    @Test
    public void editAndSaveParameters() {
        // 15 g at 1:16.5 on the home tab
        SPCoffee.setCurrentPowderWeight(15f);
        // 247.5 / 15 = 16.5, the starting ratio.
        SPCoffee.setCurrentWaterWeight(247.5f);
        start();
        click(R.id.iv_powder_value);
        GocofeParamActivity param = openOverMain(GocofeParamActivity.class);
        // Dose by slider: the beverage follows, the water stays as it was.
        ((SeekBar) param.findViewById(R.id.seekbar_powder)).setProgress(155);
        // With the water held at 247.5 g, 1:16.0 matches a 15.5 g dose (247.5 / 15.5 = 15.97), so
        // progress 155 reads as tenths of a gram.
        assertEquals("1:16.0", ((TextView) param.findViewById(R.id.tv_param_cbr_value)).getText().toString());
        // Each enter opens a row's input dialog and confirms a value; the powder row sets the dose
        // back to 15 after the slider change.
        enter(param, R.id.line_param_item_tds, "1.35");
        enter(param, R.id.line_param_item_powder, "15");
        enter(param, R.id.line_param_item_water, "250");
        enter(param, R.id.line_param_item_time, "95");
        enter(param, R.id.line_param_item_co2, "2");
        enter(param, R.id.line_param_item_lbr, "2");
        ((SeekBar) param.findViewById(R.id.seekbar_moist)).setProgress(40);
        // Water by slider: the beverage bar follows (300 - 2 * 15) and bounces back unchanged.
        ((SeekBar) param.findViewById(R.id.seekbar_water)).setProgress(300);
        // The water slider's own progress must stay at 300 after the beverage slider is updated
        // from it.
        assertEquals(270, ((SeekBar) param.findViewById(R.id.seekbar_liquid)).getProgress());
        assertEquals(300, ((SeekBar) param.findViewById(R.id.seekbar_water)).getProgress());
        // 1.35 * 270 / (15 * 0.94) = 364.5 / 14.1, about 25.85 after rounding.
        float ext = 1.35f * 270f / (15f * 0.94f);
        assertEquals(GocofeUtil.getDecPlacesStr(ext, 2), ((TextView) param.findViewById(R.id.tv_param_ext_value)).getText().toString());
        assertEquals(ext, (float) ReflectionHelpers.getField(param.findViewById(R.id.gcv_param), "mCurrentExt"), 1e-3);

        // Save stores every edited value, shows the success toast and closes the screen.
        param.findViewById(R.id.tv_param_save).performClick();
        assertEquals(str(R.string.coffee_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(param.isFinishing());
        assertEquals(1.35f, SPCoffee.getCurrentTds(), 1e-4);
        assertEquals(15f, SPCoffee.getCurrentPowderWeight(), 1e-4);
        assertEquals(300f, SPCoffee.getCurrentWaterWeight(), 1e-4);
        assertEquals(270f, SPCoffee.getCurrentLiquidWeight(), 1e-4);
        assertEquals(95, SPCoffee.getCurrentTime());
        // The moist slider's progress of 40 is saved as 4, a tenth of the progress.
        assertEquals(4f, SPCoffee.getCurrentMoist(), 1e-4);
        assertEquals(2f, SPCoffee.getCurrentCo2(), 1e-4);
        assertEquals(2f, SPCoffee.getCurrentLrr(), 1e-4);
        // The saved ratio follows the final water and dose: 300 / 15 = 20.
        assertEquals(20f, SPCoffee.getCurrentCbr(), 1e-4);
        // Closed, the screen no longer hangs on the scale link.
        mOpen.remove(mOpen.size() - 1).pause().stop().destroy();
        // Read by reflection: destroying the parameter screen must set the scale data's parameter
        // listener back to null.
        assertNull(ReflectionHelpers.getField(CoffeeScaleData.getInstance(), "mOnParamListener"));

        // The main screen is restarted and resumed, and must show the saved 15 g, 300 g and
        // 1:20.0.
        backToMain();
        assertEquals("15", text(R.id.tv_powder_value));
        assertEquals("300", text(R.id.tv_new_home_water_value));
        assertEquals("1:20.0", text(R.id.tv_new_home_cbr));
    }

    @Test
    public void startBrewFromHomeGo() {
        // The target is 100 g of water with a 2 s setting. Pouring 40 g/s for about 3 s passes 100
        // g, so both the 2 s ding and the over-target alarm should fire.
        SPCoffee.setCurrentPowderWeight(15f);
        SPCoffee.setCurrentWaterWeight(100f);
        SPCoffee.setCurrentTime(2);
        start();
        GocofeNewBrewActivity brew = goWithDose();
        SimScale.get().pour(40f);
        idle(3100);
        String time = text(brew, R.id.tv_brew_count_time);
        // Either 00:02 or 00:03 is accepted within the 3.1 s idled.
        assertTrue(time, time.equals("00:02") || time.equals("00:03"));
        assertTrue(Float.parseFloat(text(brew, R.id.tv_brew_water_weight_value)) > 100f);
        assertTrue(text(brew, R.id.tv_brew_ratio_value).matches("1:\\d+\\.\\d"));
        assertEquals(40f, Float.parseFloat(text(brew, R.id.tv_brew_speed_value)), 2f);
        View ring = brew.findViewById(R.id.cbcv_brew);
        // The ring's maximum is the 100 g target, and its current value has already passed it.
        assertEquals(100f, (float) ReflectionHelpers.getField(ring, "mMax"), 1e-3);
        assertTrue((float) ReflectionHelpers.getField(ring, "mCur") > 100f);
        assertTrue(CoffeeBrewUtil.getBrewList().size() >= 3);
        // The brew graph's right-hand list must equal the points CoffeeBrewUtil holds.
        assertEquals(CoffeeBrewUtil.getBrewList(), ReflectionHelpers.getField(brew.findViewById(R.id.graph_brew), "mRightList"));

        // Simple and expert views toggle: the chosen one becomes VISIBLE, and the other INVISIBLE
        // rather than GONE.
        brew.findViewById(R.id.tv_gocofe_brew_simple).performClick();
        assertEquals(View.VISIBLE, brew.findViewById(R.id.cons_gocofe_brew_simple).getVisibility());
        assertEquals(View.INVISIBLE, brew.findViewById(R.id.cons_gocofe_brew_expert).getVisibility());
        brew.findViewById(R.id.tv_gocofe_brew_expert).performClick();
        assertEquals(View.VISIBLE, brew.findViewById(R.id.cons_gocofe_brew_expert).getVisibility());

        // The ding at 2 s (one shot, released once played) and the looping alarm above 100 g.
        assertEquals(2, mPlayers.size());
        // Each of the two players is either still STARTED or at END after release; exactly one
        // loops, and that one is the alarm.
        int looping = 0;
        for (MediaPlayer player : mPlayers) {
            ShadowMediaPlayer.State state = shadowOf(player).getState();
            assertTrue(state.toString(), state == ShadowMediaPlayer.State.STARTED
                    || state == ShadowMediaPlayer.State.END);
            looping += player.isLooping() ? 1 : 0;
        }
        assertEquals(1, looping);
    }

    @Test
    public void startEspressoFromHomeGo() {
        // 16 g of dose to 36 g of beverage, so the result screen's EBF should be 16 / 36 = 44.4 %.
        SPCoffee.setCurrentPowderWeight(16f);
        SPCoffee.setCurrentLiquidWeight(36f);
        SPCoffee.setCurrentTds(9f);
        start();
        click(R.id.tv_espresso);
        idle(400);
        click(R.id.tv_new_home_go);
        idle(300);
        // The first argument matches the scale mode (3 for espresso, 2 in the drip starts
        // elsewhere in this class). The second is 1 to start and 2 to complete, as in
        // completeBrewSavesRecord.
        assertEquals("startOrCompleteBrew(3,1)", last("startOrCompleteBrew("));
        assertTrue(SimScale.get().isBrewing());
        GocofeNewBrewActivity brew = openOverMain(GocofeNewBrewActivity.class);
        idle(700);
        assertTrue(brew.findViewById(R.id.tv_brew_complete).isSelected());
        assertTrue(text(brew, R.id.tv_brew_count_time).matches("00:0\\d"));
        // Stopped on the scale: the result screen shows and saves EBF, dose / beverage in percent.
        SimScale.get().pressBrewButton();
        // The brew screen must open the result screen itself once the scale reports the stop.
        idle(300);
        GocofeDoneActivity done = next(brew, GocofeDoneActivity.class);
        assertEquals("44.4", text(done, R.id.et_done_ebf));
        done.findViewById(R.id.tv_done_save).performClick();
        // Saving writes the EBF string into the newest row for this device.
        assertEquals("44.4", DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId()).get(0).getEbfStr());
    }

    @Test
    public void startBrewFromParameterScreen() {
        SPCoffee.setCurrentPowderWeight(15f);
        start();
        // A 15 g dose recorded from the scale is what makes the parameter screen's brew button
        // selected.
        SimScale.get().putWeight(15f);
        idle(700);
        click(R.id.line_new_home_record);
        idle(300);
        click(R.id.iv_powder_value);
        GocofeParamActivity param = openOverMain(GocofeParamActivity.class);
        idle(300);
        assertTrue(param.findViewById(R.id.tv_param_brew).isSelected());
        // Brew closes the parameter screen and opens the brew screen from it, not from the main
        // screen.
        param.findViewById(R.id.tv_param_brew).performClick();
        assertTrue(param.isFinishing());
        GocofeNewBrewActivity brew = next(param, GocofeNewBrewActivity.class);
        idle(700);
        assertEquals("startOrCompleteBrew(2,1)", last("startOrCompleteBrew("));
        assertTrue(SimScale.get().isBrewing());
        assertEquals("15", text(brew, R.id.tv_brew_powder_weight_value));
        // The scale's "started" echo opens no second brew screen.
        assertNull(shadowOf(param).getNextStartedActivity());
        assertNull(shadowOf(mMain).getNextStartedActivity());
    }

    @Test
    public void startBrewFromScaleButton() {
        start();
        SimScale.get().putWeight(15f);
        idle(700);
        click(R.id.line_new_home_record);
        idle(300);
        // With a dose recorded, the scale's own brew button opens the brew screen from the main
        // screen and passes the dose as the SetPowder extra.
        SimScale.get().pressBrewButton();
        idle(300);
        GocofeNewBrewActivity brew = openOverMain(GocofeNewBrewActivity.class);
        assertEquals(15f, brew.getIntent().getFloatExtra("SetPowder", -1), 1e-3);
        idle(700);
        assertTrue(text(brew, R.id.tv_brew_count_time).matches("00:0\\d"));
    }

    @Test
    public void completeBrewSavesRecord() {
        SPCoffee.setCurrentTds(1.35f);
        SPCoffee.setCurrentPowderWeight(15f);
        SPCoffee.setCurrentWaterWeight(250f);
        start();
        // The records tab, looked at once (empty), stays behind the home tab.
        TabLayout tabs = mMain.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        idle(300);
        RecyclerView list = mMain.findViewById(R.id.rv_new_record);
        assertEquals(0, list.getAdapter().getItemCount());
        tabs.getTabAt(0).select();
        idle(300);
        GocofeNewBrewActivity brew = goWithDose();
        SimScale.get().pour(50f);
        idle(3100);
        SimScale.get().stopPour();
        // Complete sends startOrCompleteBrew(2,2), ends brewing on the scale, and replaces the
        // brew screen with the result screen.
        brew.findViewById(R.id.tv_brew_complete).performClick();
        idle(100);
        assertEquals("startOrCompleteBrew(2,2)", last("startOrCompleteBrew("));
        assertFalse(SimScale.get().isBrewing());
        assertTrue(brew.isFinishing());
        GocofeDoneActivity done = next(brew, GocofeDoneActivity.class);
        assertEquals(21, SPCoffee.getCurPotId());
        String brewTime = ((TextView) done.findViewById(R.id.et_done_brew_time)).getText().toString();
        assertTrue(brewTime, brewTime.matches("00:0[23]"));
        assertEquals("1.35", text(done, R.id.tv_done_tds_value));
        View cup = done.findViewById(R.id.gcv_done);
        // The result screen's extraction uses the drip formula with the same arguments as the
        // first brewMathsAgree case.
        float ext = GocofeUtil.getDropExt(250f, 15f, 3f, 1f, 2.1f, 1.35f);
        assertEquals(ext, (float) ReflectionHelpers.getField(cup, "mCurrentExt"), 1e-3);
        List<?> curve = ReflectionHelpers.getField(done.findViewById(R.id.graph_done), "mRightList");
        assertTrue(curve.size() >= 3);

        // A row already exists before Save; Save updates it, so the count stays at one.
        List<CoffeeData> rows = DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId());
        assertEquals(1, rows.size());
        done.findViewById(R.id.tv_done_save).performClick();
        assertEquals(str(R.string.coffee_save_success), ShadowToast.getTextOfLatestToast());
        rows = DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId());
        assertEquals(1, rows.size());
        CoffeeData row = rows.get(0);
        assertEquals(21, (int) row.getPotId());
        assertEquals(250f, row.getWater(), 1e-3);
        assertEquals(1.35f, row.getTds(), 1e-4);
        assertNotNull(row.getRecordName());

        // The 100 ms idle lets the add-record broadcast reach the records tab before its list is
        // counted.
        idle(100);
        // One month header and the record, through BROADCAST_ACTION_ADD_RECORD.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void abandonBrew() {
        start();
        GocofeNewBrewActivity brew = goWithDose();
        idle(1000);
        // Counted before leaving so the reset sent on abandon shows as exactly one more
        // setMode(1,2).
        int modes = count("setMode(1,2)");
        // Back needs both the down and up events to raise the confirm dialog. Confirming finishes
        // the brew screen, sends one more setMode(1,2), and clears the set dose to -1.
        brew.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        brew.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_confirm).performClick();
        idle(100);
        assertTrue(brew.isFinishing());
        assertEquals(modes + 1, count("setMode(1,2)"));
        assertEquals(-1f, SPCoffee.getCurrentSetPowder(), 1e-4);
    }

    // ---- rules ----

    @Test
    public void brewMathsAgree() {
        // Each row holds water, dose, then four values passed in the same positions to every
        // formula, with TDS last.
        float[][] cases = {{250, 15, 3, 1, 2.1f, 1.35f}, {320, 20, 0, 0, 2, 1.2f}, {500, 30, 5, 2, 1.5f, 1.5f}};
        for (float[] c : cases) {
            float liquid = GocofeUtil.getLiquidWeightByWater(c[0], c[1], c[2], c[3], c[4], c[5]);
            // Turning water into beverage and back must return the starting water within 0.001 g.
            assertEquals(c[0], GocofeUtil.getWaterWeightByLiquid(liquid, c[1], c[2], c[3], c[4], c[5]), 1e-3);
            float real = GocofeUtil.getRealPowderWeight(c[1], c[2], c[3]);
            // The gold cup dot (ext, tds) lies on its ratio line tds = powder / coffee * ext.
            float drip = GocofeUtil.getDropExt(c[0], c[1], c[2], c[3], c[4], c[5]);
            assertEquals(c[5], real / liquid * drip, 1e-4);
            float steep = GocofeUtil.getSteepExt(c[0], c[1], c[2], c[3], c[5]);
            assertEquals(c[5], real / GocofeUtil.getCoffeeWeightBySteep(c[0], c[1], c[2], c[5]) * steep, 1e-4);
        }
        // The param screen's whole-gram water and beverage bars set each other and must settle.
        for (int water = 40; water <= 1000; water += 7) {
            // Water runs from 40 to 1000 in steps of 7, truncated to whole grams as the sliders
            // are. The round trip must return the same whole gram, or the two bars would keep
            // moving each other.
            int liquid = (int) GocofeUtil.getLiquidWeightByWater(water, 15, 3, 1, 2.1f, 1.35f);
            assertEquals(water, (int) GocofeUtil.getWaterWeightByLiquid(liquid, 15, 3, 1, 2.1f, 1.35f));
        }
        // Unset inputs (-1) give no result, even in pairs.
        assertTrue(GocofeUtil.getLiquidWeightByWater(-1, -1, 3, 1, 2.1f, -1) <= 0);
        // Every formula must also give zero or less when more than one input is -1.
        assertTrue(GocofeUtil.getWaterWeightByLiquid(-1, -1, 3, 1, 2.1f, -1) <= 0);
        assertTrue(GocofeUtil.getDropExt(250, -1, 3, 1, 2.1f, -1) <= 0);
        assertTrue(GocofeUtil.getSteepExt(-1, 15, 3, 1, 1.3f) <= 0);
        assertTrue(GocofeUtil.getEspressoExt(36, -1, 3, 1, -1) <= 0);
        assertTrue(GocofeUtil.getCoffeeWeightBySteep(-1, -1, 3, -1) <= 0);
        assertTrue(GocofeUtil.getRealPowderWeight(-1, 3, 1) <= 0);
    }

    @Test
    public void homeInputsInOunces() {
        start();
        // Unit 3 means ounces here: after the unit broadcast, the simulated scale reports the same
        // unit.
        SPCoffee.setWeightUnit(3);
        LocalBroadcastManager.getInstance(mMain).sendBroadcast(new Intent("BROADCAST_ACTION_SET_WEIGHT_UNIT"));
        idle(700);
        assertEquals(3, SimScale.get().getWeightUnit());
        click(R.id.cons_home_powder);
        Dialog dose = ShadowDialog.getLatestDialog();
        // 3.6 oz is 102 g: refused by the home tab's 100 g limit.
        type(dose, R.id.et_dialog_input_weight, "3.6");
        assertEquals(str(R.string.coffee_out_of_input_range), ShadowToast.getTextOfLatestToast());
        assertEquals("--", text(R.id.tv_powder_value));
        click(R.id.cons_home_powder);
        // 0.53 oz is about 15.03 g, inside the limit, so the dialog accepts it.
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_weight, "0.53");
        // Kept as whole grams (15 g) and shown back in ounces.
        click(R.id.iv_powder_value);
        assertEquals(15f, SPCoffee.getCurrentPowderWeight(), 1e-4);
        assertEquals("0.53", text(R.id.tv_powder_value));
    }

    @Test
    public void ounceFlowAxisStepsByTenths() {
        start();
        SPCoffee.setWeightUnit(3);
        LocalBroadcastManager.getInstance(mMain).sendBroadcast(new Intent("BROADCAST_ACTION_SET_WEIGHT_UNIT"));
        idle(700);
        GocofeNewBrewActivity brew = goWithDose();
        // 30 g/s is 1.1 oz/s: the flow axis rises from 0.8 to 1.6, still in steps of 0.2.
        SimScale.get().pour(30f);
        idle(2100);
        assertEquals("1.1", text(brew, R.id.tv_brew_speed_value));
        // The flow axis top is read from the graph's private field by reflection.
        assertEquals(1.6f, (float) ReflectionHelpers.getField(brew.findViewById(R.id.graph_brew), "mLMaxValue"), 1e-6);
    }

    @Test
    public void homeRefusesGoWithoutDoseAndOversizedRatio() {
        // A saved 25 g target is not enough for Go: no dose has been recorded from the scale, so
        // no brew command is sent and last returns "".
        SPCoffee.setCurrentPowderWeight(25f);
        start();
        click(R.id.tv_new_home_go);
        idle(300);
        assertEquals(str(R.string.coffee_dose_weight_not_recorded), ShadowToast.getTextOfLatestToast());
        assertEquals("", last("startOrCompleteBrew("));
        assertFalse(SimScale.get().isBrewing());
        // 25 g at 1:50 would need 1250 g of water.
        click(R.id.cons_new_home_cbr);
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_cbr, "50");
        assertEquals(str(R.string.coffee_out_of_input_range), ShadowToast.getTextOfLatestToast());
        // A refused ratio leaves the ratio unset, shown as 1:--.
        assertEquals("1:--", text(R.id.tv_new_home_cbr));
    }

    @Test
    public void noAlarmWithAppSoundOff() {
        SPCoffee.setSoundApp(false);
        // A 50 g target with 40 g/s for 2.5 s ends far over target. With app sound off no player
        // may loop, though other players may still be made.
        SPCoffee.setCurrentWaterWeight(50f);
        SPCoffee.setCurrentTime(1);
        start();
        GocofeNewBrewActivity brew = goWithDose();
        SimScale.get().pour(40f);
        idle(2500);
        assertTrue(Float.parseFloat(text(brew, R.id.tv_brew_water_weight_value)) > 50f);
        // The looping alarm above the target stays silent.
        for (MediaPlayer player : mPlayers) {
            // An empty player list also passes this check.
            assertFalse(player.isLooping());
        }
    }

    @Test
    public void brewBackBeforeDataLeavesWithoutAsking() {
        start();
        SimScale.get().putWeight(15f);
        idle(700);
        click(R.id.line_new_home_record);
        idle(300);
        // The screen is opened before the scale has sent any brew figure.
        mMain.findViewById(R.id.tv_new_home_go).performClick();
        // Only 20 ms pass, so the brew screen opens before any brew figure arrives; mLastSecond
        // still at -1 shows this.
        idle(20);
        GocofeNewBrewActivity brew = openOverMain(GocofeNewBrewActivity.class);
        int modes = count("setMode(");
        Dialog before = ShadowDialog.getLatestDialog();
        assertEquals(-1, (int) ReflectionHelpers.getField(brew, "mLastSecond"));
        // Back then finishes at once, with no new dialog (the latest stays the same) and no
        // setMode sent, unlike abandonBrew.
        brew.findViewById(R.id.iv_gocofe_brew_back).performClick();
        assertTrue(brew.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
        idle(100);
        assertEquals(modes, count("setMode("));
    }

    // ---- helpers ----

    /** As AppRun.startMain, keeping the main activity's controller for its lifecycle. */
    private void start() {
        // The host is fetched here because this class's @Before only sets up the media players.
        AppRun.host();
        ActivityController<MainActivity> splash = AppRun.launch();
        mOpen.add(splash);
        // The consent dialog shows only while consent is unsaved, so it is agreed to only when it
        // is showing.
        idle(1100);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.tv_confirm).performClick();
        }
        // The main screen is built from the splash's started intent. The 2000 ms idle lets its
        // startup work run before the test acts.
        mMainCtl = open(splash.get(), CoffeeMainActivity.class);
        mMain = mMainCtl.get();
        idle(2000);
    }

    /** As AppRun.next, keeping the controller so the screen is closed after the test. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // The intent is consumed, so each started screen can be opened only once; its component
        // must name the expected class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("expected " + type.getSimpleName() + " to start", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // AppRun is told the new top screen before the activity is built and set up.
        AppRun.reportTop(type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mOpen.add(controller);
        return controller;
    }

    /**
     * Like open, the controller still goes into mOpen for closing after the test; only the
     * activity is returned.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    /** Records 15 g from the scale, tares, and starts the brew with Go. */
    private GocofeNewBrewActivity goWithDose() {
        SimScale scale = SimScale.get();
        scale.putWeight(15f);
        idle(700);
        click(R.id.line_new_home_record);
        idle(300);
        // Tare follows the recorded dose, and Go must then start a drip brew, checked as
        // startOrCompleteBrew(2,1).
        scale.pressTareButton();
        click(R.id.tv_new_home_go);
        idle(300);
        assertEquals("startOrCompleteBrew(2,1)", last("startOrCompleteBrew("));
        return openOverMain(GocofeNewBrewActivity.class);
    }

    /** The screen the main activity started, with the main activity paused and stopped under it. */
    private <T extends Activity> T openOverMain(Class<T> type) {
        // Pausing before and stopping after the new screen is built follows Android's order when
        // one activity opens over another.
        mMainCtl.pause();
        T next = next(mMain, type);
        mMainCtl.stop();
        return next;
    }

    private void backToMain() {
        // The reverse of openOverMain: the main screen is reported on top again, then restarted
        // and resumed.
        AppRun.reportTop(CoffeeMainActivity.class);
        mMainCtl.restart().resume();
        idle(300);
    }

    private void click(int id) {
        mMain.findViewById(id).performClick();
    }

    private View view(int id) {
        return mMain.findViewById(id);
    }

    private String text(int id) {
        return text(mMain, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Types into the dialog's field and presses Done on the keyboard. */
    private static void type(Dialog dialog, int field, String value) {
        // The dialogs act on the Done editor action, so setText alone would not submit. An invalid
        // value leaves the dialog open for another try.
        EditText et = dialog.findViewById(field);
        et.setText(value);
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Every parameter row is read through et_dialog_input_weight, whatever the value means.
     */
    private static void enter(Activity activity, int row, String value) {
        activity.findViewById(row).performClick();
        type(ShadowDialog.getLatestDialog(), R.id.et_dialog_input_weight, value);
    }

    /** The scale's last command starting with prefix, "" if none. */
    private static String last(String prefix) {
        // Scans the whole command log and overwrites on each match, so the newest match wins.
        String found = "";
        for (String c : SimScale.get().getCommands()) {
            if (c.startsWith(prefix)) {
                found = c;
            }
        }
        return found;
    }

    private static int count(String prefix) {
        // Counts every command starting with prefix, so setMode( counts all mode commands whatever
        // their arguments.
        int n = 0;
        for (String c : SimScale.get().getCommands()) {
            if (c.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }
}
