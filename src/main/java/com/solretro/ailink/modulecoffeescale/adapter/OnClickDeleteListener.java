/*
 * Callback for delete and item taps, each given the view, a position and an index.
 */
package com.solretro.ailink.modulecoffeescale.adapter;

import android.view.View;

public interface OnClickDeleteListener {
    void onDeleteClick(View v, int position, int index);

    void onItemClick(View v, int position, int index);
}
