// Stand-in for the scale maker's Bluetooth SDK connected device (BleDevice), which can't be had.
package com.normevik.bluetoothlib.device;

import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.BluetoothService;

/**
 * One connected device. The app writes bytes with write() and gets the device's notifications
 * through its OnNotifyListener; both directions are delivered on the main looper, one message
 * each, like a GATT write and a characteristic notification.
 */
public class BleDevice {

    /**
     * Notifications from the device, on the main thread.
     */
    public interface OnNotifyListener {
        void onNotify(byte[] data);
    }

    /**
     * The far end of the link: the device itself.
     */
    public interface Peer {
        void onWrite(byte[] data);

        void onDisconnect();
    }

    private final String mMac;
    private final BluetoothService mService;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Peer mPeer;
    private boolean mConnected;
    private OnNotifyListener mOnNotifyListener;

    public BleDevice(String mac, BluetoothService service) {
        mMac = mac;
        mService = service;
    }

    /**
     * Called by the service once the link is up.
     */
    public void setPeer(Peer peer) {
        mPeer = peer;
        mConnected = peer != null;
    }

    public String getMac() {
        return mMac;
    }

    public boolean isConnectSuccess() {
        return mConnected;
    }

    public void setOnNotifyListener(OnNotifyListener listener) {
        mOnNotifyListener = listener;
    }

    public void write(byte[] data) {
        if (!mConnected || data == null) {
            return;
        }
        byte[] copy = data.clone();
        Peer peer = mPeer;
        mHandler.post(() -> {
            if (mConnected && mPeer == peer) {
                peer.onWrite(copy);
            }
        });
    }

    /**
     * Called by the device: sends a notification to the phone.
     */
    public void sendNotify(byte[] data) {
        if (!mConnected) {
            return;
        }
        byte[] copy = data.clone();
        mHandler.post(() -> {
            if (mConnected && mOnNotifyListener != null) {
                mOnNotifyListener.onNotify(copy);
            }
        });
    }

    /**
     * The phone closes the link.
     */
    public void disconnect() {
        if (!mConnected) {
            return;
        }
        Peer peer = mPeer;
        close();
        if (peer != null) {
            peer.onDisconnect();
        }
    }

    /**
     * Called by the device: the radio link is gone (out of range, powered off).
     */
    public void linkLost() {
        if (mConnected) {
            close();
        }
    }

    private void close() {
        mConnected = false;
        mPeer = null;
        mService.onDeviceDisconnected(this);
    }
}
