/*
 * Robolectric tests that drive the novice screens of the coffee app as a user would, against the
 * shared simulated scale returned by SimScale.get(). Each test opens the main screen with
 * AppRun.startMain, selects the novice tab, clicks rows and buttons, follows each newly started
 * screen with AppRun.next, and calls idle(ms) so timers and scale traffic can run. The assertions
 * then read view text, the simulator's mode, timer and command log, the SPCoffee settings and the
 * stored coffee records. Shared state crosses screens through SPCoffee, the simulator and the
 * static dialog that the @After method closes. The private helpers lay out RecyclerViews so their
 * rows exist, operate picker dialogs, and find the last mode command.
 */
package com.solretro.ailink.modulecoffeescale;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.sim.SimScale;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.aicoffee.AppRun;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeCustomParamActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeePotActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeScaleNewActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeBrewActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeDoneActivity;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.dialog.BrewSetDialog;
import com.solretro.ailink.modulecoffeescale.dialog.BrewTipsDialog;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeHomeFragment;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.view.NewGocofeBrewLineView;
import com.solretro.ailink.modulecoffeescale.view.TextScrollView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The novice tab: the ways, the plain scale, the pot recipe, custom parameters and the
 * timed brew, driven as a user does on the simulated scale.
 */
@RunWith(RobolectricTestRunner.class)
// The screens time with System.currentTimeMillis: instrumented, it follows the looper's clock
@Config(instrumentedPackages = "com.solretro.ailink.modulecoffeescale.activity")
public class NoviceTest {

    /**
     * Used both as a pot id and as a row position in the pot list, as row(pots, V60) shows, so the
     * tests rely on row n holding pot n.
     */
    private static final int V60 = 3;
    /**
     * The pot whose custom water the parameter screen caps at 240.
     */
    private static final int AEROPRESS = 4;

    /** DialogUtil keeps its last dialog in a static field: close it within this test. */
    @After
    public void closeDialog() {
        // JUnit runs @After even when a test fails, so a dialog left open by a failing test cannot
        // become the latest dialog seen by the next test.
        DialogUtil.dismissAllDialog();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void noviceTab_showsWaysAndLink_weighModeWhileShown() {
        // The pot list is on tab index 2, which noviceTab selects.
        CoffeeMainActivity main = AppRun.startMain();
        View tab = noviceTab(main);

        RecyclerView pots = tab.findViewById(R.id.rv_pot);
        // Every pot from CoffeeUtil.getPotList gets a row, and row V60 shows that pot's name.
        assertEquals(CoffeeUtil.getPotList().size(), pots.getAdapter().getItemCount());
        assertEquals(CoffeeUtil.getCoffeePotBeanById(V60).getPotName(), text(row(pots, V60), R.id.tv_text));
        // Connected: no status strip; plain weighing on the scale
        assertEquals(View.GONE, tab.findViewById(R.id.cons_ble_status).getVisibility());
        // The scale is in mode 1, and the last setMode command recorded by the simulator is
        // "setMode(1,1)".
        assertEquals(1, SimScale.get().getMode());
        assertEquals("setMode(1,1)", lastMode());

        // Leaving the novice tab for tab 3 sends "setMode(1,2)". The 300 ms idle lets the command
        // reach the simulator before it is checked.
        tabs(main).getTabAt(3).select();
        idle(300);
        assertEquals("setMode(1,2)", lastMode());
        assertEquals(2, SimScale.get().getMode());
    }

    @Test
    public void plainScale_weightFlowTimerTareAndWayPicker() {
        CoffeeMainActivity main = AppRun.startMain();
        View tab = noviceTab(main);
        // Row 0 is the plain scale: it opens CoffeeScaleNewActivity rather than the pot recipe
        // screen.
        row(tab.findViewById(R.id.rv_pot), 0).performClick();
        CoffeeScaleNewActivity scale = AppRun.next(main, CoffeeScaleNewActivity.class);
        idle(600);
        SimScale sim = SimScale.get();

        // A weight of 100 shows as "100.0" with one decimal in the scale field, while tv_weight
        // only has to start with that value.
        sim.putWeight(100);
        idle(600);
        assertEquals("100.0", text(scale, R.id.tv_scale_weight));
        assertTrue(text(scale, R.id.tv_weight).startsWith("100.0"));
        // Pouring at 10 for 900 ms shows a speed of "10.0", so the field shows the pour rate, not
        // the weight gained.
        sim.pour(10);
        idle(900);
        assertEquals("10.0", text(scale, R.id.tv_scale_speed));
        sim.stopPour();

        // Start, pause and reset on the phone reach the scale's timer
        scale.findViewById(R.id.iv_play).performClick();
        // After 3000 ms the phone shows "00:03". The simulator's timer op then reads 1 for start,
        // 2 for pause and 3 for reset, as the following checks show.
        idle(3000);
        assertEquals("00:03", text(scale, R.id.tv_time));
        assertEquals(1, sim.getTimerOp());
        scale.findViewById(R.id.iv_play).performClick();
        idle(300);
        assertEquals(2, sim.getTimerOp());
        // After the pause the scale's timer holds the same 3 seconds that the phone shows.
        assertEquals(3, sim.getTimerSeconds());
        scale.findViewById(R.id.iv_reset).performClick();
        idle(300);
        assertEquals("00:00", text(scale, R.id.tv_time));
        assertEquals(3, sim.getTimerOp());
        // ... and the scale's timer button reaches the phone
        sim.pressTimerButton();
        // A press on the scale's own button starts the phone timer (2000 ms gives "00:02"), and a
        // hold resets it to "00:00".
        idle(2000);
        assertEquals("00:02", text(scale, R.id.tv_time));
        sim.holdTimerButton();
        idle(600);
        assertEquals("00:00", text(scale, R.id.tv_time));

        // Tare sends "setZero()", and both the simulator weight and the display drop to 0.
        scale.findViewById(R.id.iv_zero).performClick();
        idle(600);
        assertTrue(sim.getCommands().contains("setZero()"));
        assertEquals(0f, sim.getWeight(), 0.01f);
        assertEquals("0.0", text(scale, R.id.tv_scale_weight));

        // The way picker on the plain scale saves the chosen pot, finishes this screen and opens
        // the pot recipe screen for that pot.
        scale.findViewById(R.id.tv_scale).performClick();
        pick(R.id.text_scroll_view, V60, R.id.tv_confirm);
        assertEquals(V60, SPCoffee.getCurPotId());
        assertTrue(scale.isFinishing());
        CoffeePotActivity pot = AppRun.next(scale, CoffeePotActivity.class);
        assertEquals(CoffeeUtil.getCoffeePotBeanById(V60).getPotName(), text(pot, R.id.tv_pot_name));
    }

    @Test
    public void potRecipe_cupsAndPotPicker() {
        CoffeeMainActivity main = AppRun.startMain();
        // Opening a pot makes it the current pot and puts it at the head of the pot history.
        CoffeePotActivity pot = openPot(main, V60);
        assertEquals(V60, SPCoffee.getCurPotId());
        assertEquals(V60, SPCoffee.getHistoryPot().get(0).getPotId());
        assertEquals(CoffeeUtil.getCoffeePotBeanById(V60).getPotName(), text(pot, R.id.tv_pot_name));
        // The V60 defaults are 15 g of coffee at 1:15, giving 15 × 15 = 225 g of water, with grind
        // 4.
        assertEquals("15g", text(pot, R.id.tv_coffee));
        assertEquals("225g", text(pot, R.id.tv_water));
        assertEquals("1:15", text(pot, R.id.tv_prop));
        assertEquals("4", text(pot, R.id.tv_grind));

        RecyclerView cups = pot.findViewById(R.id.rv_cup);
        assertEquals(5, cups.getAdapter().getItemCount());
        // Position 2 triples the single-cup amounts: 15 × 3 = 45 g of coffee and 45 × 15 = 675 g
        // of water. So positions count cups from zero, and position 4 is the custom cup used
        // further down.
        row(cups, 2).performClick();
        assertEquals(2, SPCoffee.getCurCup());
        assertEquals("45g", text(pot, R.id.tv_coffee));
        assertEquals("675g", text(pot, R.id.tv_water));

        // The pot picker on this screen changes the pot in place, without finishing the screen,
        // and the cup choice of 2 carries over to the new pot.
        pot.findViewById(R.id.cons_pot).performClick();
        pick(R.id.text_scroll_view, 9, R.id.tv_confirm);
        assertEquals(9, SPCoffee.getCurPotId());
        assertEquals(CoffeeUtil.getCoffeePotBeanById(9).getPotName(), text(pot, R.id.tv_pot_name));
        // Chemex: 20 g at 1:15, three cups
        assertEquals("60g", text(pot, R.id.tv_coffee));
        assertEquals("900g", text(pot, R.id.tv_water));
        assertFalse(pot.isFinishing());
    }

    @Test
    public void customParams_editedWithPickers_becomeTheCustomCup() {
        CoffeeMainActivity main = AppRun.startMain();
        // Keeps the controller, so the test can later pause and resume the pot screen.
        ActivityController<CoffeePotActivity> potCtl = openPotCtl(main, V60);
        CoffeePotActivity pot = potCtl.get();
        pot.findViewById(R.id.tv_edit_param).performClick();
        CoffeeCustomParamActivity param = AppRun.next(pot, CoffeeCustomParamActivity.class);
        assertEquals("15", text(param, R.id.et_coffee));

        // Typing 20 g into the input dialog closes it and recomputes the water at the current 1:15
        // ratio: 20 × 15 = 300.
        param.findViewById(R.id.view_coffee_click).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_text)).setText("20");
        input.findViewById(R.id.tv_confirm).performClick();
        assertFalse(input.isShowing());
        assertEquals("20", text(param, R.id.et_coffee));
        assertEquals("300", text(param, R.id.et_water));

        param.findViewById(R.id.view_prop_click).performClick();
        // The ratio picker sets the right-hand number. The field shows it with spaces, "1 : 16",
        // and the water becomes 20 × 16 = 320.
        pick(R.id.text_scroll_right, "16", R.id.iv_confirm);
        assertEquals("1 : 16", text(param, R.id.et_prop));
        assertEquals("320", text(param, R.id.et_water));

        param.findViewById(R.id.view_water_click).performClick();
        // Setting the water works the coffee back from the ratio: 288 / 16 = 18.
        pick(R.id.text_scroll_view, "288", R.id.iv_confirm);
        assertEquals("288", text(param, R.id.et_water));
        assertEquals("18", text(param, R.id.et_coffee));

        param.findViewById(R.id.view_temp_click).performClick();
        pick(R.id.text_scroll_view, "90", R.id.iv_confirm);
        assertEquals("90", text(param, R.id.et_temp));
        param.findViewById(R.id.view_grind_click).performClick();
        pick(R.id.text_scroll_view, "7", R.id.iv_confirm);
        assertEquals("7", text(param, R.id.et_grind));

        // Saving finishes the screen and selects cup 4, the custom cup. Coffee and water are
        // stored per pot id, while ratio, temperature and grind are read back without a pot.
        param.findViewById(R.id.tv_save).performClick();
        assertTrue(param.isFinishing());
        assertEquals(4, SPCoffee.getCurCup());
        assertEquals(18f, SPCoffee.getCustomParamCoffee(V60), 0.01f);
        assertEquals(288f, SPCoffee.getCustomParamWater(V60), 0.01f);
        assertEquals(16, SPCoffee.getCustomParamProp());
        assertEquals(90f, SPCoffee.getCustomParamTemp(), 0.01f);
        assertEquals(7, SPCoffee.getCustomParamGrind());

        // Pausing and resuming the pot screen is how the test gets it to show the saved custom
        // cup. The ratio appears as "1:16", without the spaces the parameter screen uses.
        potCtl.pause().resume();
        assertEquals("18g", text(pot, R.id.tv_coffee));
        assertEquals("288g", text(pot, R.id.tv_water));
        assertEquals("1:16", text(pot, R.id.tv_prop));
        assertTrue(text(pot, R.id.tv_temp).startsWith("90"));
        assertEquals("7", text(pot, R.id.tv_grind));
        assertTrue(row(pot.findViewById(R.id.rv_cup), 4).isSelected());
    }

    @Test
    public void timedBrew_timerAutoStartStop_doneSavesNoviceRecord() {
        CoffeeMainActivity main = AppRun.startMain();
        CoffeePotActivity pot = openPot(main, V60);
        // Start opens the timed brew screen for the current pot.
        pot.findViewById(R.id.tv_start).performClick();
        GocofeBrewActivity brew = AppRun.next(pot, GocofeBrewActivity.class);
        idle(600);
        SimScale sim = SimScale.get();

        // App timer: start, pause, reset (the scale's timer follows)
        brew.findViewById(R.id.iv_brew_start).performClick();
        // 2100 ms of running shows "00:02". The second click pauses, so another 1000 ms leaves
        // "00:02", and reset returns to "00:00" with timer op 3.
        idle(2100);
        assertEquals("00:02", text(brew, R.id.tv_brew_count_time));
        assertEquals(1, sim.getTimerOp());
        brew.findViewById(R.id.iv_brew_start).performClick();
        idle(1000);
        assertEquals("00:02", text(brew, R.id.tv_brew_count_time));
        assertEquals(2, sim.getTimerOp());
        brew.findViewById(R.id.iv_brew_reset).performClick();
        idle(300);
        assertEquals("00:00", text(brew, R.id.tv_brew_count_time));
        assertEquals(3, sim.getTimerOp());

        // Settings: auto start and auto pause, with the tips
        brew.findViewById(R.id.iv_gocofe_brew_setting).performClick();
        // The settings button opens a BrewSetDialog. Tapping tv_auto_open and checking the switch
        // turn on the two SPCoffee auto-timing flags.
        Dialog set = ShadowDialog.getLatestDialog();
        assertTrue(set instanceof BrewSetDialog);
        set.findViewById(R.id.tv_auto_open).performClick();
        ((CompoundButton) set.findViewById(R.id.sw_auto_stop)).setChecked(true);
        assertTrue(SPCoffee.getAutoWaterInjectionTiming());
        assertTrue(SPCoffee.getAutoStopTiming());
        // The tip link inside settings opens a BrewTipsDialog above it.
        set.findViewById(R.id.tv_auto_water_tips).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof BrewTipsDialog);
        assertTrue(tips.isShowing());
        tips.dismiss();
        // A text that holds its phrase mid-sentence shows whole.
        BrewTipsDialog mid = new BrewTipsDialog(brew, "slowly", "Pour slowly, then wait.");
        // A content text that contains the phrase mid-sentence is shown exactly as given.
        assertEquals("Pour slowly, then wait.", ((TextView) mid.findViewById(R.id.tv_brew_tips_content)).getText().toString());
        // Settings are closed before the pour so the brew screen gets the scale data.
        set.cancel();

        // With auto start on, pouring alone starts the timer (op 1). The "mm:ss" text has a fixed
        // width, so compareTo orders it as time.
        sim.pour(10);
        idle(3000);
        assertTrue(text(brew, R.id.tv_brew_count_time).compareTo("00:01") >= 0);
        assertEquals(1, sim.getTimerOp());
        assertEquals(10f, Float.parseFloat(text(brew, R.id.tv_brew_speed_value)), 0.01f);
        // After 3000 ms at 10 the water weight is past 20 and the brew line has points.
        assertTrue(Float.parseFloat(text(brew, R.id.tv_brew_water_weight_value)) > 20f);
        assertFalse(CoffeeBrewUtil.getBrewList().isEmpty());
        // When the pour stops, auto pause sends timer op 2 within 900 ms, and the shown time then
        // stays frozen through 2000 ms more.
        sim.stopPour();
        idle(900);
        String paused = text(brew, R.id.tv_brew_count_time);
        assertEquals(2, sim.getTimerOp());
        idle(2000);
        assertEquals(paused, text(brew, R.id.tv_brew_count_time));

        // Done: tare, result screen, save back to the main screen
        brew.findViewById(R.id.iv_brew_ok).performClick();
        // Done tares the scale, keeps the current pot and opens the result screen.
        idle(300);
        assertTrue(sim.getCommands().contains("setZero()"));
        assertEquals(0f, sim.getWeight(), 0.01f);
        assertEquals(V60, SPCoffee.getCurPotId());
        GocofeDoneActivity done = AppRun.next(brew, GocofeDoneActivity.class);
        // Saving on the result screen finishes it and starts the main screen again.
        done.findViewById(R.id.tv_done_save).performClick();
        assertTrue(done.isFinishing());
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals(CoffeeMainActivity.class.getName(), back.getComponent().getClassName());

        // Exactly one record is stored for the current device id, and it carries pot V60.
        List<CoffeeData> records = DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId());
        assertEquals(1, records.size());
        assertEquals(V60, (int) records.get(0).getPotId());
        // The main screen is reported as the top screen again before its tabs are used.
        AppRun.reportTop(CoffeeMainActivity.class);
        // Tab 1 holds the record list. Row 0 is the month header, so the record is row 1.
        tabs(main).getTabAt(1).select();
        idle(300);
        RecyclerView list = main.findViewById(R.id.rv_new_record);
        // one month header and its record row, marked novice
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_item_record_novice).getVisibility());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void noviceTab_reconnectWhileShown_keepsPlainWeighing() {
        CoffeeMainActivity main = AppRun.startMain();
        View tab = noviceTab(main);
        // Taking the scale out of range shows the status strip with the text of
        // CoffeeUtil.getBleBean(3).
        SimScale.get().setInRange(false);
        idle(300);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cons_ble_status).getVisibility());
        assertEquals(CoffeeUtil.getBleBean(3).getText(), text(tab, R.id.tv_ble_status));

        // On connect the main screen sends the home mode; the tab sends plain weighing after it
        SimScale.get().setInRange(true);
        // 3000 ms gives the simulator time to reconnect. lastMode returns only the newest setMode,
        // so this checks which mode command came last.
        idle(3000);
        assertTrue(SimScale.get().isConnected());
        assertEquals(View.GONE, tab.findViewById(R.id.cons_ble_status).getVisibility());
        assertEquals("setMode(1,1)", lastMode());
        assertEquals(1, SimScale.get().getMode());
    }

    @Test
    public void customParams_doseInLbOz_isStoredInGrams() {
        CoffeeMainActivity main = AppRun.startMain();
        CoffeePotActivity pot = openPot(main, V60);
        // Weight unit 2 shows the 15 g dose as "0:1", and the input dialog then has two fields,
        // et_text_1 and et_text_2, instead of et_text.
        SPCoffee.setWeightUnit(2);
        pot.findViewById(R.id.tv_edit_param).performClick();
        CoffeeCustomParamActivity param = AppRun.next(pot, CoffeeCustomParamActivity.class);

        assertEquals("0:1", text(param, R.id.et_coffee));
        param.findViewById(R.id.view_coffee_click).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_text_1)).setText("0");
        ((EditText) input.findViewById(R.id.et_text_2)).setText("1");
        input.findViewById(R.id.tv_confirm).performClick();
        assertFalse(input.isShowing());
        param.findViewById(R.id.tv_save).performClick();
        // 1 oz = 28.35 g, water at 1:15
        assertEquals(28.35f, SPCoffee.getCustomParamCoffee(V60), 0.01f);
        assertEquals(425.2f, SPCoffee.getCustomParamWater(V60), 0.1f);
    }

    @Test
    public void customParams_aeroPressWaterCappedAt240() {
        CoffeeMainActivity main = AppRun.startMain();
        CoffeePotActivity pot = openPot(main, AEROPRESS);
        pot.findViewById(R.id.tv_edit_param).performClick();
        CoffeeCustomParamActivity param = AppRun.next(pot, CoffeeCustomParamActivity.class);
        // Only this pot shows the water tip on the parameter screen.
        assertEquals(View.VISIBLE, param.findViewById(R.id.tv_water_tips).getVisibility());

        // 20 g at 1:15 would be 300 ml: refused with a toast, the dialog stays
        param.findViewById(R.id.view_coffee_click).performClick();
        // 20 g at 1:15 is 300, over the 240 cap. The dialog stays open, a toast shows
        // coffee_aero_press_max and the coffee field keeps 15.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_text)).setText("20");
        input.findViewById(R.id.tv_confirm).performClick();
        assertTrue(input.isShowing());
        assertEquals(param.getString(R.string.coffee_aero_press_max), ShadowToast.getTextOfLatestToast());
        assertEquals("15", text(param, R.id.et_coffee));
        // Cancel closes the refused input, leaving 15 g in place for the ratio step.
        input.findViewById(R.id.tv_cancel).performClick();

        // A ratio of 1:20 caps water at 240 and works the coffee back
        param.findViewById(R.id.view_prop_click).performClick();
        // 15 × 20 = 300 is over the cap, so the water is set to 240 and the coffee to 240 / 20 =
        // 12.
        pick(R.id.text_scroll_right, "20", R.id.iv_confirm);
        assertEquals("240", text(param, R.id.et_water));
        assertEquals("12", text(param, R.id.et_coffee));
    }

    @Test
    public void potPicker_plainScaleReplacesPotScreen() {
        CoffeeMainActivity main = AppRun.startMain();
        CoffeePotActivity pot = openPot(main, V60);
        pot.findViewById(R.id.cons_pot).performClick();
        // Choosing row 0, the plain scale, from the pot screen finishes that screen. The current
        // pot id stays V60.
        pick(R.id.text_scroll_view, 0, R.id.tv_confirm);
        assertTrue(pot.isFinishing());
        assertEquals(V60, SPCoffee.getCurPotId());
        // The next started screen must be the plain scale.
        AppRun.next(pot, CoffeeScaleNewActivity.class);
    }

    @Test
    public void timedBrew_backDuringSessionAsksAndResetsScaleTimer() {
        CoffeeMainActivity main = AppRun.startMain();
        CoffeePotActivity pot = openPot(main, V60);
        pot.findViewById(R.id.tv_start).performClick();
        GocofeBrewActivity brew = AppRun.next(pot, GocofeBrewActivity.class);
        // The timer is running (op 1) when back is pressed.
        brew.findViewById(R.id.iv_brew_start).performClick();
        idle(1100);
        assertEquals(1, SimScale.get().getTimerOp());

        // During a session, back opens a confirmation dialog instead of finishing. Confirming
        // finishes the screen and sends timer reset, op 3.
        brew.findViewById(R.id.iv_gocofe_brew_back).performClick();
        assertFalse(brew.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_confirm).performClick();
        idle(300);
        assertTrue(brew.isFinishing());
        assertEquals(3, SimScale.get().getTimerOp());
    }

    @Test
    public void timedBrew_chartFollowsAfterADragItsParentTookOver() {
        CoffeePotActivity pot = openPot(AppRun.startMain(), V60);
        pot.findViewById(R.id.tv_start).performClick();
        GocofeBrewActivity brew = AppRun.next(pot, GocofeBrewActivity.class);
        brew.findViewById(R.id.iv_brew_start).performClick();
        idle(1100);
        View graph = brew.findViewById(R.id.graph_brew);
        // Simulates a drag on the chart that its parent took over.
        AppRun.cancelledDrag(graph);
        idle(2000);
        // After 2000 ms more, the chart's right-hand list is the same list as
        // CoffeeBrewUtil.getBrewList(), so the chart still follows the brew.
        assertTrue(CoffeeBrewUtil.getBrewList().size() >= 3);
        assertEquals(CoffeeBrewUtil.getBrewList(), ReflectionHelpers.getField(graph, "mRightList"));
    }

    @Test
    public void timedBrew_resetAfterAScrolledMinuteDrawsTheNewBrewFromTheStart() {
        CoffeePotActivity pot = openPot(AppRun.startMain(), V60);
        pot.findViewById(R.id.tv_start).performClick();
        GocofeBrewActivity brew = AppRun.next(pot, GocofeBrewActivity.class);
        NewGocofeBrewLineView graph = brew.findViewById(R.id.graph_brew);
        View start = brew.findViewById(R.id.iv_brew_start);
        start.performClick();
        idle(1100);
        // A minute and more of points, as the screen passes them: past 60 the chart runs left.
        List<CoffeeBrewLineBean> minute = new ArrayList<>();
        // 62 points at value 5, one per second index 0 to 61, are enough to pass the 60 mark.
        for (int i = 0; i < 62; i++) {
            minute.add(new CoffeeBrewLineBean(i, 5));
        }
        graph.setLeftList(minute);
        idle(300);
        // computeScroll applies the scroll, so the private move field turns negative once the
        // chart runs left.
        graph.computeScroll();
        assertTrue((int) ReflectionHelpers.getField(graph, "move") < 0);
        // This click pauses the running timer, then reset and start begin a new brew. After 3100
        // ms the chart's move is back to 0.
        start.performClick();
        brew.findViewById(R.id.iv_brew_reset).performClick();
        start.performClick();
        idle(3100);
        graph.computeScroll();
        assertEquals(0, (int) ReflectionHelpers.getField(graph, "move"));
    }

    // ---------------------------------------------------------------- helpers

    private static TabLayout tabs(Activity main) {
        // Tab indices used here: 1 records, 2 novice, 3 another screen that sends mode 2.
        return main.findViewById(R.id.tab_layout);
    }

    /** Selects the novice tab and returns its view. */
    private static View noviceTab(CoffeeMainActivity main) {
        // The 600 ms idle lets the fragment switch finish. The tabs hide and show fragments, so
        // the novice fragment must be found and must not be hidden.
        tabs(main).getTabAt(2).select();
        idle(600);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoffeeHomeFragment) {
                assertFalse(f.isHidden());
                return f.getView();
            }
        }
        throw new AssertionError("no novice tab");
    }

    private static ActivityController<CoffeePotActivity> openPotCtl(CoffeeMainActivity main, int potId) {
        View tab = noviceTab(main);
        row(tab.findViewById(R.id.rv_pot), potId).performClick();
        // Checks the intent's target, then builds the pot screen from it through a controller, so
        // callers can drive its lifecycle.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CoffeePotActivity.class.getName(), intent.getComponent().getClassName());
        AppRun.reportTop(CoffeePotActivity.class);
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<CoffeePotActivity> ctl = Robolectric.buildActivity(CoffeePotActivity.class, intent).setup();
        idle(300);
        return ctl;
    }

    private static CoffeePotActivity openPot(CoffeeMainActivity main, int potId) {
        return openPotCtl(main, potId).get();
    }

    /** The laid-out row view at position. */
    private static View row(RecyclerView rv, int position) {
        // Rows only exist after a measure and layout pass. A width of exactly 1080 and a height of
        // up to 20000 make room for every row, for example cup row 4.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // assert names the missing position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static View row(View rv, int position) {
        // Casts a findViewById result, which fails with ClassCastException when the view is not a
        // RecyclerView.
        return row((RecyclerView) rv, position);
    }

    /** In the open picker dialog: scroll to key and confirm. */
    private static void pick(int scrollId, int key, int confirmId) {
        // Works on the most recent dialog. The first idle lets it lay out, and moveTo selects by
        // integer key, such as a pot id in the way pickers.
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(100);
        TextScrollView scroll = dialog.findViewById(scrollId);
        scroll.moveTo(key);
        dialog.findViewById(confirmId).performClick();
        idle(100);
    }

    /** In the open picker dialog: scroll to label and confirm. */
    private static void pick(int scrollId, String label, int confirmId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(100);
        TextScrollView scroll = dialog.findViewById(scrollId);
        // Also checks that the picker really landed on the label, so a value missing from the list
        // fails here and not at a later assertion.
        scroll.moveTo(label);
        assertEquals(label, scroll.getCurText());
        dialog.findViewById(confirmId).performClick();
        idle(100);
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // not found.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String lastMode() {
        // Scans the whole command log and keeps the last setMode. It returns null when there is
        // none, which then fails the string comparison.
        String last = null;
        for (String c : SimScale.get().getCommands()) {
            if (c.startsWith("setMode(")) {
                last = c;
            }
        }
        return last;
    }
}
