// Stand-in for the scale maker's Bluetooth SDK entry point (AILinkSDK), which can't be had.
package com.normevik.bluetoothlib;

import android.content.Context;

/**
 * Holds the application context; the service itself is created when a BleBaseActivity binds.
 */
public class AILinkSDK {

    private static AILinkSDK sInstance;
    private Context mContext;

    public static synchronized AILinkSDK getInstance() {
        if (sInstance == null) {
            sInstance = new AILinkSDK();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
