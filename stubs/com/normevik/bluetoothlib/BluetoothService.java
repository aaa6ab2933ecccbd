// Stand-in for the scale maker's Bluetooth SDK service (the type of BleBaseActivity.mBluetoothService),
// which can't be had. It scans for and connects to the simulated scale (sim.SimScale).
package com.normevik.bluetoothlib;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.bluetoothlib.sim.SimScale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Scans, connects and reports through OnCallback, always on the main looper (so a paused
 * Robolectric looper controls time). "Bluetooth on" is the state of the default BluetoothAdapter;
 * BluetoothAdapter.ACTION_STATE_CHANGED (STATE_ON / STATE_OFF) gives bleOpen() / bleClose().
 */
public class BluetoothService {

    private static final long SCAN_INTERVAL_MS = 500;
    private static final long CONNECT_MS = 200;

    private static BluetoothService sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BleDevice> mDevices = new HashMap<>();
    private OnCallback mOnCallback;
    private OnScanFilterListener mOnScanFilterListener;
    private boolean mScanStatus;
    private UUID[] mScanUuids;

    private final Runnable mScanTick = this::scanTick;
    private final Runnable mScanTimeOut = () -> {
        if (mScanStatus) {
            stopScan();
            if (mOnCallback != null) {
                mOnCallback.onScanTimeOut();
            }
        }
    };

    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                post(() -> {
                    if (mOnCallback instanceof OnCallbackBle) {
                        ((OnCallbackBle) mOnCallback).bleOpen();
                    }
                });
            } else if (state == BluetoothAdapter.STATE_OFF) {
                // Every link goes down with the radio, then the adapter is reported off.
                stopScan();
                for (BleDevice device : new ArrayList<>(mDevices.values())) {
                    device.disconnect();
                }
                post(() -> {
                    if (mOnCallback instanceof OnCallbackBle) {
                        ((OnCallbackBle) mOnCallback).bleClose();
                    }
                });
            }
        }
    };

    /**
     * One service per application (a new application, as in each Robolectric test, gets a new one).
     */
    public static synchronized BluetoothService getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            if (sInstance != null) {
                sInstance.release();
            }
            sInstance = new BluetoothService(app);
        }
        return sInstance;
    }

    private BluetoothService(Context context) {
        mContext = context;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mStateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mStateReceiver, filter);
        }
    }

    private void release() {
        mScanStatus = false;
        mOnCallback = null;
        mOnScanFilterListener = null;
        // Frees the scale for the next application's service.
        for (BleDevice device : new ArrayList<>(mDevices.values())) {
            device.disconnect();
        }
        mHandler.removeCallbacksAndMessages(null);
        try {
            mContext.unregisterReceiver(mStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCallback(OnCallback onCallback) {
        mOnCallback = onCallback;
    }

    public void setOnScanFilterListener(OnScanFilterListener onScanFilterListener) {
        mOnScanFilterListener = onScanFilterListener;
    }

    /**
     * Drops the listeners that belong to a screen being destroyed.
     */
    public void removeListeners(Object owner) {
        if (mOnCallback == owner) {
            mOnCallback = null;
        }
        if (mOnScanFilterListener == owner) {
            mOnScanFilterListener = null;
        }
    }

    public boolean isScanStatus() {
        return mScanStatus;
    }

    /**
     * onStartScan, then every 500 ms each device in range advertising one of the uuids (any, if
     * none are given) goes to onFilter, and onScanning if accepted; onScanTimeOut after timeoutMs.
     * Does nothing while Bluetooth is off.
     */
    public void scanLeDevice(long timeoutMs, UUID... uuids) {
        if (!isBluetoothOn()) {
            return;
        }
        stopScan();
        mScanStatus = true;
        mScanUuids = uuids;
        post(() -> {
            if (mOnCallback != null) {
                mOnCallback.onStartScan();
            }
        });
        mHandler.postDelayed(mScanTick, SCAN_INTERVAL_MS);
        if (timeoutMs > 0) {
            mHandler.postDelayed(mScanTimeOut, timeoutMs);
        }
    }

    public void stopScan() {
        mScanStatus = false;
        mHandler.removeCallbacks(mScanTick);
        mHandler.removeCallbacks(mScanTimeOut);
    }

    private void scanTick() {
        if (!mScanStatus) {
            return;
        }
        SimScale scale = SimScale.get();
        if (scale.isAdvertising() && hasUuid(scale.getServiceUuid())) {
            BleValueBean bean = new BleValueBean(scale.getMac(), scale.getCid(), scale.getName());
            if (mOnScanFilterListener == null || mOnScanFilterListener.onFilter(bean)) {
                if (mOnCallback != null) {
                    mOnCallback.onScanning(bean);
                }
            }
        }
        if (mScanStatus) {
            mHandler.postDelayed(mScanTick, SCAN_INTERVAL_MS);
        }
    }

    private boolean hasUuid(UUID uuid) {
        if (mScanUuids == null || mScanUuids.length == 0) {
            return true;
        }
        for (UUID u : mScanUuids) {
            if (uuid.equals(u)) {
                return true;
            }
        }
        return false;
    }

    /**
     * onConnecting, then (200 ms later) onConnectionSuccess and onServicesDiscovered, or
     * onDisConnected(mac, 0) if the device can't be reached.
     */
    public void connectDevice(String mac) {
        post(() -> {
            if (mOnCallback != null) {
                mOnCallback.onConnecting(mac);
            }
        });
        mHandler.postDelayed(() -> {
            SimScale scale = SimScale.get();
            if (!isBluetoothOn() || !scale.getMac().equals(mac) || !scale.isAdvertising()) {
                if (mOnCallback != null) {
                    mOnCallback.onDisConnected(mac, 0);
                }
                return;
            }
            BleDevice device = new BleDevice(mac, this);
            device.setPeer(scale.connect(device));
            mDevices.put(mac, device);
            if (mOnCallback != null) {
                mOnCallback.onConnectionSuccess(mac);
            }
            if (mOnCallback != null) {
                mOnCallback.onServicesDiscovered(mac);
            }
        }, CONNECT_MS);
    }

    /**
     * The connected device with this MAC, or null.
     */
    public BleDevice getBleDevice(String mac) {
        return mDevices.get(mac);
    }

    /**
     * Called by BleDevice when its link closes, from either side.
     */
    public void onDeviceDisconnected(BleDevice device) {
        if (mDevices.get(device.getMac()) == device) {
            mDevices.remove(device.getMac());
        }
        post(() -> {
            if (mOnCallback != null) {
                mOnCallback.onDisConnected(device.getMac(), 0);
            }
        });
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    private static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
