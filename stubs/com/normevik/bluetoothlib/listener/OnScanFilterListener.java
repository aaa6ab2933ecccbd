// Stand-in for the scale maker's Bluetooth SDK scan filter (OnScanFilterListener), which can't be had.
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.BleValueBean;

public interface OnScanFilterListener {

    /**
     * @return true to report the advertisement through OnCallback.onScanning
     */
    boolean onFilter(BleValueBean bleValueBean);
}
