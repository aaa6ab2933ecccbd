// Stand-in for the scale maker's Bluetooth SDK adapter-state listener (OnCallbackBle), which can't be had.
package com.normevik.bluetoothlib.listener;

/**
 * Phone Bluetooth switched on or off. Delivered to the object given to setOnCallback if it also
 * implements this interface.
 */
public interface OnCallbackBle {

    void bleOpen();

    void bleClose();
}
