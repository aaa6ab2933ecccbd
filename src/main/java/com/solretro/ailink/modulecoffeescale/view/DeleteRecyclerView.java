package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain RecyclerView for the record list of fragment_main_record, a layout nothing in the app
 * inflates. It only has to be constructible from XML.
 */
public class DeleteRecyclerView extends RecyclerView {

    public DeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
