package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder for the calendar of fragment_main_record, a layout nothing in the app inflates.
 * It only has to be constructible from XML.
 */
public class CalendarView extends View {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
