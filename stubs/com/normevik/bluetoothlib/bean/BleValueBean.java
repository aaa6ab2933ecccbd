// Stand-in for the scale maker's Bluetooth SDK advertisement bean (BleValueBean), which can't be had.
package com.normevik.bluetoothlib.bean;

/**
 * One advertisement seen while scanning.
 */
public class BleValueBean {

    private final String mMac;
    private final int mCid;
    private final String mName;

    public BleValueBean(String mac, int cid, String name) {
        mMac = mac;
        mCid = cid;
        mName = name;
    }

    public String getMac() {
        return mMac;
    }

    /**
     * Device type id from the advertisement's manufacturer data.
     */
    public int getCid() {
        return mCid;
    }

    public String getName() {
        return mName;
    }
}
