/*
 * Tests a brew chart view under Robolectric. Each test builds a chart measured and laid out at 800
 * by 500, feeds it lists with one point per index, and reads its fields by reflection. One test
 * checks that the chart still takes new lists after AppRun.cancelledDrag. The other checks that
 * clearData followed by a short series puts the scroll offset "move" back to zero.
 */
package com.solretro.ailink.modulecoffeescale.view;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solretro.aicoffee.AppRun;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * GocofeBrewLineView, the brew chart no screen shows yet: fed and dragged as the weigh and brew
 * screens do with their charts.
 */
@RunWith(RobolectricTestRunner.class)
public class LineViewTest {

    private static GocofeBrewLineView chart() {
        GocofeBrewLineView chart = new GocofeBrewLineView(RuntimeEnvironment.getApplication());
        // Exact measure and layout give the chart a real size before data arrives; an unlaid view
        // would be 0 by 0.
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 500);
        return chart;
    }

    /** One point a second for n seconds. */
    private static List<CoffeeBrewLineBean> points(int n) {
        List<CoffeeBrewLineBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new CoffeeBrewLineBean(i, 5));
        }
        return list;
    }

    @Test
    public void takesDataAfterADragItsParentTookOver() {
        GocofeBrewLineView chart = chart();
        chart.setLeftList(points(1));
        AppRun.cancelledDrag(chart);
        chart.setLeftList(points(2));
        chart.setRightList(points(2));
        // Both sizes must be 2, the second feed, showing the cancelled drag did not make the chart
        // drop later lists.
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(chart, "mLeftList")).size());
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(chart, "mRightList")).size());
    }

    @Test
    public void clearedAfterAScrolledMinuteDrawsTheNewSeriesFromTheStart() {
        GocofeBrewLineView chart = chart();
        chart.setLeftList(points(62));
        idle(300);
        // A frame moves the curve by its scroll: past 60 points it runs left.
        chart.computeScroll();
        assertTrue((int) ReflectionHelpers.getField(chart, "move") < 0);
        chart.clearData();
        chart.setLeftList(points(3));
        idle(300);
        chart.computeScroll();
        // Three points fit inside the first minute, so a non-zero offset here would mean the
        // scroll from the 62-point series survived clearData.
        assertEquals(0, (int) ReflectionHelpers.getField(chart, "move"));
    }
}
