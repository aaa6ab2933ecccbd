// Stand-in for the scale maker's Bluetooth SDK scan/connection listener (OnCallback), which can't be had.
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.BleValueBean;

/**
 * Scan and connection events, always on the main thread.
 */
public interface OnCallback {

    void onStartScan();

    /**
     * An advertisement that passed the filter.
     */
    void onScanning(BleValueBean bleValue);

    void onScanTimeOut();

    void onConnecting(String mac);

    void onConnectionSuccess(String mac);

    /**
     * @param errorCode 0 for a normal disconnect or a lost link
     */
    void onDisConnected(String mac, int errorCode);

    /**
     * The device is ready: BluetoothService.getBleDevice(mac) returns it, connected.
     */
    void onServicesDiscovered(String mac);
}
