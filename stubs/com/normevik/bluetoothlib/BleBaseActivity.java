// Stand-in for the scale maker's Bluetooth SDK base activity (BleBaseActivity), which can't be had.
package com.normevik.bluetoothlib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Binds the Bluetooth service when created. The service is an in-process object: binding is one
 * main-looper turn, after which mBluetoothService is set and onServiceSuccess() is called.
 */
public abstract class BleBaseActivity extends AppCompatActivity {

    /**
     * Null until the service is bound.
     */
    protected BluetoothService mBluetoothService;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler.post(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            mBluetoothService = BluetoothService.getInstance(getApplicationContext());
            if (mBluetoothService != null) {
                onServiceSuccess();
            } else {
                onServiceErr();
            }
        });
    }

    public void onServiceSuccess() {
    }

    public void onServiceErr() {
    }

    public void unbindServices() {
        mBluetoothService = null;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mBluetoothService != null) {
            // A destroyed screen gets no more callbacks.
            mBluetoothService.removeListeners(this);
        }
        unbindServices();
        super.onDestroy();
    }
}
