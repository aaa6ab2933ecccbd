package com.solretro.ailink.modulecoffeescale.activity;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.solretro.ailink.modulecoffeescale.dialog.DisConnectTipDialog;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.view.GocofeWeighLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The weigh screen on the simulated scale: opening it, live weight and flow, the timer and its
 * curve, tare, leaving and a dropped link.
 */
@RunWith(RobolectricTestRunner.class)
public class WeighTest {

    private static final int CYAN = Color.parseColor("#4fd8c3");

    private final SimScale mScale = SimScale.get();
    private CoffeeMainActivity mMain;
    private ActivityController<GocofeWeighActivity> mWeigh;

    /** Main screen connected, then the home tab's weigh button. */
    private GocofeWeighActivity openWeigh() {
        mMain = AppRun.startMain();
        mMain.findViewById(R.id.tv_weigh).performClick();
        return nextWeigh();
    }

    /** Builds the weigh screen the main screen started, keeping its controller to destroy it. */
    private GocofeWeighActivity nextWeigh() {
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertNotNull("weigh screen not started", intent);
        assertEquals(GocofeWeighActivity.class.getName(), intent.getComponent().getClassName());
        AppRun.reportTop(GocofeWeighActivity.class);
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

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private SimScale scale() {
        return SimScale.get();
    }

    /** Commands the scale got after the first index. */
    private List<String> commandsFrom(int from) {
        List<String> all = scale().getCommands();
        return all.subList(from, all.size());
    }

    /** Strokes of the weight curve and texts drawn by the graph. */
    private static final class Recorder extends Canvas {
        int mCurves;
        final List<String> mTexts = new ArrayList<>();

        @Override
        public void drawPath(Path path, Paint paint) {
            if (paint.getColor() == CYAN && paint.getStyle() == Paint.Style.STROKE) {
                mCurves++;
            }
            super.drawPath(path, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            mTexts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    private static Recorder draw(GocofeWeighLineView graph) {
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
        while (scale().getMode() != 1) {
            scale().pressModeButton();
            idle(400);
        }
        GocofeWeighActivity weigh = nextWeigh();
        assertTrue(scale().getCommands().contains("setMode(1,1)"));
        assertEquals(View.INVISIBLE, weigh.findViewById(R.id.cons_ble_status).getVisibility());
        assertTrue(weigh.findViewById(R.id.line_peel).isEnabled());
    }
}
