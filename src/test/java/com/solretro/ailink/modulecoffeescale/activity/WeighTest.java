/*
 * Tests the live weigh screen against the simulated scale. They cover opening it from the home tab
 * or the scale's mode button, live weight, flow and unit changes, the timer and its curve, tare,
 * leaving, and losing the link. Each test starts the main screen with AppRun.startMain() and lets
 * nextWeigh() build the weigh screen the main screen started. It then drives the UI or the
 * SimScale buttons. It checks the commands the scale recorded, the scale's state, the texts on
 * screen, and what the graph draws into a Recorder canvas. CoffeeBrewUtil holds the logged points
 * that are shared between the screen and the checks.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevik.bluetoothlib.sim.SimScale;
import com.solretro.aicoffee.AppRun;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.dialog.DisConnectTipDialog;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.view.GocofeWeighLineView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The weigh screen on the simulated scale: opening it, live weight and flow, the timer and its
 * curve, tare, leaving and a dropped link.
 */
@RunWith(RobolectricTestRunner.class)
// The app's timer counts from System.currentTimeMillis(); instrumenting the app's classes makes
// that clock follow the looper time that idle() advances, as a phone's clock follows real time.
@Config(instrumentedPackages = "com.solretro.ailink.modulecoffeescale")
public class WeighTest {

    /**
     * Colour of the weight curve's stroke, used by Recorder to pick out curve strokes from other
     * paths.
     */
    private static final int CYAN = Color.parseColor("#4fd8c3");

    private CoffeeMainActivity mMain;
    /**
     * Kept so closeWeigh() can run pause, stop and destroy on the same screen.
     */
    private ActivityController<GocofeWeighActivity> mWeigh;

    /**
     * Drops the link while this test's looper is still the one that gets the disconnect, so the
     * old application's service does not reconnect the next test's scale.
     */
    @After
    public void tearDown() {
        SimScale.reset();
    }

    /** Main screen connected, then the home tab's weigh button. */
    private GocofeWeighActivity openWeigh() {
        mMain = AppRun.startMain();
        mMain.findViewById(R.id.tv_weigh).performClick();
        return nextWeigh();
    }

    /** Builds the weigh screen the main screen started, keeping its controller to destroy it. */
    private GocofeWeighActivity nextWeigh() {
        // Fails unless the main screen has just started the weigh screen, so a test sees when the
        // expected trigger did nothing.
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertNotNull("weigh screen not started", intent);
        assertEquals(GocofeWeighActivity.class.getName(), intent.getComponent().getClassName());
        // Reported as the top screen before it is built, as it would be once it came to the front.
        AppRun.reportTop(GocofeWeighActivity.class);
        // setup() takes the screen through create, start and resume; idle lets its connect and
        // mode commands reach the scale.
        mWeigh = Robolectric.buildActivity(GocofeWeighActivity.class, intent).setup();
        idle(600);
        return mWeigh.get();
    }

    /** What Android does once a finishing screen goes away. */
    private void closeWeigh() {
        assertTrue(mWeigh.get().isFinishing());
        mWeigh.pause().stop().destroy();
        AppRun.reportTop(CoffeeMainActivity.class);
        idle(600);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private SimScale scale() {
        return SimScale.get();
    }

    /** Commands the scale got after the first index. */
    private List<String> commandsFrom(int from) {
        List<String> all = scale().getCommands();
        // A view on the scale's command list from index from onwards. Callers record size() before
        // acting so that only the new commands are checked.
        return all.subList(from, all.size());
    }

    /** Strokes of the weight curve and texts drawn by the graph. */
    private static final class Recorder extends Canvas {
        int mCurves;
        final List<String> mTexts = new ArrayList<>();

        @Override
        public void drawPath(Path path, Paint paint) {
            // Counts only cyan strokes, so fills and axes in other colours do not count as curve.
            if (paint.getColor() == CYAN && paint.getStyle() == Paint.Style.STROKE) {
                mCurves++;
            }
            // Still draws, so the graph behaves as it would on a real canvas.
            super.drawPath(path, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            mTexts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    private static Recorder draw(GocofeWeighLineView graph) {
        // A view that was never laid out has zero size; it is given 800×500 so its drawing code
        // has room to draw.
        if (graph.getWidth() == 0) {
            graph.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
            graph.layout(0, 0, 800, 500);
        }
        Recorder canvas = new Recorder();
        graph.draw(canvas);
        return canvas;
    }

    @Test
    public void openFromHomeTab() {
        GocofeWeighActivity weigh = openWeigh();
        List<String> cmds = scale().getCommands();
        // The weigh screen puts the scale into mode 1 and opens brew session 1 through these two
        // commands.
        assertTrue(cmds.toString(), cmds.contains("setMode(1,1)"));
        assertTrue(cmds.toString(), cmds.contains("brewMode(1,1)"));
        assertEquals(1, scale().getMode());
        assertEquals(1, scale().getBrewSession());
        // Connected: no status banner, tare usable.
        assertEquals(View.INVISIBLE, weigh.findViewById(R.id.cons_ble_status).getVisibility());
        assertTrue(weigh.findViewById(R.id.line_peel).isEnabled());
        assertFalse(weigh.isFinishing());
    }

    @Test
    public void openFromScaleModeButton() {
        mMain = AppRun.startMain();
        AppRun.reportTop(CoffeeMainActivity.class);
        // Each press moves the scale to its next mode. The loop stops at mode 1, which makes the
        // main screen start the weigh screen.
        while (scale().getMode() != 1) {
            scale().pressModeButton();
            idle(400);
        }
        GocofeWeighActivity weigh = nextWeigh();
        assertTrue(scale().getCommands().contains("setMode(1,1)"));
        assertTrue(scale().getCommands().contains("brewMode(1,1)"));
        assertEquals(View.INVISIBLE, weigh.findViewById(R.id.cons_ble_status).getVisibility());
        assertTrue(weigh.findViewById(R.id.line_peel).isEnabled());
    }

    @Test
    public void weighLiveWeightFlowAndError() {
        GocofeWeighActivity weigh = openWeigh();
        scale().putWeight(120);
        idle(700);
        assertEquals("120.0", text(weigh, R.id.tv_weight));
        assertEquals("Weight (g)", text(weigh, R.id.tv_weight_tag));
        // Flow shows once the timer runs.
        weigh.findViewById(R.id.line_time).performClick();
        // Pouring runs at 10 per second, and the flow readout only shows while the timer runs.
        scale().pour(10);
        idle(2000);
        assertEquals(10f, Float.parseFloat(text(weigh, R.id.tv_speed)), 0.1f);
        scale().stopPour();
        // The user picks oz in the settings.
        SPCoffee.setWeightUnit(3);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("BROADCAST_ACTION_SET_WEIGHT_UNIT"));
        idle(700);
        assertEquals(3, scale().getWeightUnit());
        assertEquals("Weight (oz)", text(weigh, R.id.tv_weight_tag));
        assertEquals("oz/s", text(weigh, R.id.tv_speed_unit));
        // 120 g plus two seconds at 10 g/s is 140 g, and 140 / 28.35 ≈ 4.94 oz. The unit also
        // changes on the scale itself (unit 3).
        assertEquals("4.94", text(weigh, R.id.tv_weight));
        scale().setError(true);
        idle(400);
        assertEquals("Error", text(weigh, R.id.tv_weight));
        // In the error state the weight text turns red, and it leaves "Error" once the fault
        // clears.
        assertEquals(weigh.getColor(R.color.coffeeColorRed), ((TextView) weigh.findViewById(R.id.tv_weight)).getCurrentTextColor());
        scale().setError(false);
        idle(400);
        assertFalse("Error".equals(text(weigh, R.id.tv_weight)));
    }

    @Test
    public void timeAPour() {
        GocofeWeighActivity weigh = openWeigh();
        assertEquals(1, SPCoffee.getSupportPositiveTiming(SimScale.MAC));
        View time = weigh.findViewById(R.id.line_time);
        assertTrue(time.isEnabled());
        int n = scale().getCommands().size();
        time.performClick();
        scale().pour(10);
        // Three seconds and a little: the timer reads 3, and one point was logged per second.
        idle(3050);
        // Starting from the app sends setTiming with op 1. The scale's timer op is then 1, and
        // after pausing it is 2.
        assertTrue(commandsFrom(n).toString(), commandsFrom(n).contains("setTiming(0,0,1)"));
        assertEquals(1, scale().getTimerOp());
        assertEquals(3, scale().getTimerSeconds());
        assertEquals("00:03", text(weigh, R.id.tv_time));
        assertEquals(3, CoffeeBrewUtil.getBrewList().size());
        Recorder drawn = draw(weigh.findViewById(R.id.graph_weigh));
        assertTrue(drawn.mCurves > 0);
        // The graph draws at least one cyan stroke and labels the current time.
        assertTrue(drawn.mTexts.toString(), drawn.mTexts.contains("00:03"));
        // The app pauses: the scale pauses too.
        n = scale().getCommands().size();
        time.performClick();
        idle(100);
        assertTrue(commandsFrom(n).toString(), commandsFrom(n).contains("setTiming(3,0,2)"));
        assertEquals(2, scale().getTimerOp());
        assertEquals("Paused", text(weigh, R.id.tv_weigh_timing));
        // The scale's own button runs and pauses the screen's timer.
        scale().pressTimerButton();
        idle(1100);
        assertEquals("Timer", text(weigh, R.id.tv_weigh_timing));
        // The scale's button resumes from 00:03. After about 1.1 s it shows 00:04, and pausing
        // keeps 00:04.
        assertEquals("00:04", text(weigh, R.id.tv_time));
        scale().pressTimerButton();
        idle(1100);
        assertEquals("Paused", text(weigh, R.id.tv_weigh_timing));
        assertEquals("00:04", text(weigh, R.id.tv_time));
        // Reset clears the timer, the log and the curve.
        n = scale().getCommands().size();
        weigh.findViewById(R.id.line_reset).performClick();
        idle(100);
        // Reset sends op 3 with zero time. It empties the shared brew log, and the graph draws no
        // curve.
        assertTrue(commandsFrom(n).toString(), commandsFrom(n).contains("setTiming(0,0,3)"));
        assertEquals(3, scale().getTimerOp());
        assertEquals("00:00", text(weigh, R.id.tv_time));
        assertTrue(CoffeeBrewUtil.getBrewList().isEmpty());
        assertEquals(0, draw(weigh.findViewById(R.id.graph_weigh)).mCurves);
    }

    @Test
    public void tare() {
        GocofeWeighActivity weigh = openWeigh();
        scale().putWeight(200);
        idle(700);
        assertEquals("200.0", text(weigh, R.id.tv_weight));
        weigh.findViewById(R.id.line_peel).performClick();
        idle(700);
        assertTrue(scale().getCommands().contains("setZero()"));
        assertEquals(0f, scale().getWeight(), 0.001f);
        assertEquals("0.0", text(weigh, R.id.tv_weight));
    }

    @Test
    public void leaveByBackWhileTiming() {
        GocofeWeighActivity weigh = openWeigh();
        weigh.findViewById(R.id.line_time).performClick();
        idle(1500);
        int n = scale().getCommands().size();
        // While the timer runs, back first asks for confirmation instead of finishing.
        weigh.onBackPressed();
        assertFalse(weigh.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_confirm).performClick();
        closeWeigh();
        List<String> sent = commandsFrom(n);
        assertTrue(sent.toString(), sent.contains("setTiming(0,0,3)"));
        assertTrue(sent.toString(), sent.indexOf("brewMode(0,1)") >= 0);
        // On leaving, the brew session is closed with brewMode(0,1) before the last setMode(1,2).
        // The scale ends in mode 2 with session 0 and the timer reset.
        assertTrue(sent.toString(), sent.lastIndexOf("setMode(1,2)") > sent.indexOf("brewMode(0,1)"));
        assertEquals(2, scale().getMode());
        assertEquals(3, scale().getTimerOp());
        assertEquals(0, scale().getBrewSession());
        assertTrue(CoffeeBrewUtil.getBrewList().isEmpty());
    }

    @Test
    public void leaveByScaleModeButton() {
        openWeigh();
        int n = scale().getCommands().size();
        // The scale's mode button closes the screen, which sends the same reset, session close and
        // mode change as leaving by back.
        scale().pressModeButton();
        idle(400);
        closeWeigh();
        List<String> sent = commandsFrom(n);
        assertTrue(sent.toString(), sent.contains("setTiming(0,0,3)"));
        assertTrue(sent.toString(), sent.contains("brewMode(0,1)"));
        assertTrue(sent.toString(), sent.contains("setMode(1,2)"));
        assertEquals(2, scale().getMode());
        assertEquals(0, scale().getBrewSession());
    }

    @Test
    public void linkLost() {
        GocofeWeighActivity weigh = openWeigh();
        // Out of range, the scale drops the link. Both the banner and the disconnect dialog
        // appear.
        scale().setInRange(false);
        idle(100);
        // The status bar tells of it until the link is back.
        assertEquals(View.VISIBLE, weigh.findViewById(R.id.cons_ble_status).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DisConnectTipDialog);
        assertTrue(dialog.isShowing());
        // It stays up after the automatic reconnect, until the user quits.
        scale().setInRange(true);
        idle(1500);
        assertTrue(scale().isConnected());
        // After the reconnect the banner hides again, but the dialog stays until tv_quit is
        // clicked, which closes the screen and the dialog.
        assertEquals(View.INVISIBLE, weigh.findViewById(R.id.cons_ble_status).getVisibility());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_quit).performClick();
        assertTrue(weigh.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ozCurveAxisStepsByTenths() {
        GocofeWeighActivity weigh = openWeigh();
        SPCoffee.setWeightUnit(3);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("BROADCAST_ACTION_SET_WEIGHT_UNIT"));
        idle(700);
        List<String> texts = draw(weigh.findViewById(R.id.graph_weigh)).mTexts;
        // Axis labels are drawn in order. The nine labels from "0.0" onward must step by 0.1 in
        // ounces.
        int at = texts.indexOf("0.0");
        assertTrue(texts.toString(), at >= 0);
        assertEquals(Arrays.asList("0.0", "0.1", "0.2", "0.3", "0.4", "0.5", "0.6", "0.7", "0.8"),
                texts.subList(at, at + 9));
    }

    @Test
    public void curveFollowsAfterADragItsParentTookOver() {
        GocofeWeighActivity weigh = openWeigh();
        weigh.findViewById(R.id.line_time).performClick();
        idle(1100);
        View graph = weigh.findViewById(R.id.graph_weigh);
        // AppRun.cancelledDrag acts out on the graph the drag its parent took over, as the test
        // name puts it. The graph must still follow the new flow points afterwards.
        AppRun.cancelledDrag(graph);
        idle(2000);
        assertTrue(CoffeeBrewUtil.getSpeedList().size() >= 3);
        // After two more seconds, at least three speed points exist and the graph holds the same
        // list as the shared speed log.
        assertEquals(CoffeeBrewUtil.getSpeedList(), ReflectionHelpers.getField(graph, "mLeftList"));
    }

    @Test
    public void resetAfterAScrolledMinuteDrawsTheNewCurveFromTheStart() {
        GocofeWeighActivity weigh = openWeigh();
        GocofeWeighLineView graph = weigh.findViewById(R.id.graph_weigh);
        View time = weigh.findViewById(R.id.line_time);
        time.performClick();
        idle(1100);
        // A minute and more of points, as the screen passes them: past 60 the curve runs left.
        List<CoffeeBrewLineBean> minute = new ArrayList<>();
        // 62 points, one per second at 5. Past 60 the curve scrolls left, so move goes negative
        // once computeScroll() runs.
        for (int i = 0; i < 62; i++) {
            minute.add(new CoffeeBrewLineBean(i, 5));
        }
        graph.setLeftList(minute);
        idle(300);
        graph.computeScroll();
        assertTrue((int) ReflectionHelpers.getField(graph, "move") < 0);
        // Pause, reset and start again. After about 3 s of the new curve, move is back to 0 and
        // the curve is drawn from its start.
        time.performClick();
        weigh.findViewById(R.id.line_reset).performClick();
        time.performClick();
        idle(3100);
        graph.computeScroll();
        assertEquals(0, (int) ReflectionHelpers.getField(graph, "move"));
    }

    @Test
    public void scaleTimerLogsOnePointPerSecondAndResetIsEchoedOnce() {
        GocofeWeighActivity weigh = openWeigh();
        // The timer is run from the scale's button for about 2.5 s, paused for 0.7 s and run again
        // for 2.6 s while pouring.
        scale().pour(5);
        scale().pressTimerButton();
        idle(2500);
        scale().pressTimerButton();
        idle(700);
        scale().pressTimerButton();
        idle(2600);
        List<CoffeeBrewLineBean> log = CoffeeBrewUtil.getBrewList();
        assertTrue(log.size() >= 4);
        // Each logged point is exactly one second after the previous one, so the pause leaves no
        // gap or duplicate. The last second matches the on-screen time.
        for (int i = 1; i < log.size(); i++) {
            assertEquals(log.get(i - 1).getSecond() + 1, log.get(i).getSecond());
        }
        assertEquals(text(weigh, R.id.tv_time), String.format(Locale.US, "00:%02d", log.get(log.size() - 1).getSecond()));
        int n = scale().getCommands().size();
        // Two holds of the timer button, each of which resets the timer.
        scale().holdTimerButton();
        idle(500);
        scale().holdTimerButton();
        idle(500);
        List<String> sent = commandsFrom(n);
        // The first and last index of the reset command match, so exactly one reset was sent
        // across both holds.
        assertEquals(sent.toString(), sent.indexOf("setTiming(0,0,3)"), sent.lastIndexOf("setTiming(0,0,3)"));
        assertTrue(sent.toString(), sent.contains("setTiming(0,0,3)"));
        assertEquals("00:00", text(weigh, R.id.tv_time));
        assertTrue(CoffeeBrewUtil.getBrewList().isEmpty());
        assertEquals(0, draw(weigh.findViewById(R.id.graph_weigh)).mCurves);
    }
}
