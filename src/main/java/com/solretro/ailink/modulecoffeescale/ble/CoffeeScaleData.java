/*
 * Wraps one connected BleDevice as a process-wide singleton. init() replaces any earlier instance.
 * Each command method builds a frame in a 20-byte buffer that starts with the command code and
 * writes only the bytes put so far. Notifications are moved to the main thread, dispatched on
 * their first byte and fanned out to whichever of the five listener slots are set. Each slot holds
 * one listener, so a later setter replaces an earlier one; an Activity listener that is finishing
 * or destroyed is skipped. A frame that ends early raises BufferUnderflowException, which is
 * caught and logged without any callback.
 */
package com.solretro.ailink.modulecoffeescale.ble;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.device.BleDevice;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The connected scale: each command is written to it as a frame, and each notification frame
 * becomes a callback on the main thread.
 * <p>Frame: [code, payload...], numbers big-endian, weights as ints scaled by 10^decimals.
 * getInstance() is null while no scale is connected.
 */
public class CoffeeScaleData implements BleDevice.OnNotifyListener {

    // App → scale
    private static final int CMD_SUPPORT_UNIT = 0x01;
    private static final int CMD_TIMING = 0x02;
    private static final int CMD_MODE = 0x03;
    private static final int CMD_BREW_MODE = 0x04;
    private static final int CMD_ZERO = 0x05;
    private static final int CMD_ALERT = 0x06;
    private static final int CMD_WEIGHT_UNIT = 0x07;
    private static final int CMD_TEMP_UNIT = 0x08;
    private static final int CMD_AUTO_SHUTDOWN = 0x09;
    private static final int CMD_BREW = 0x0A;
    private static final int CMD_POWDER = 0x0B;
    // Scale → app
    private static final int MCU_WEIGHT = 0x81;
    private static final int MCU_SUPPORT_UNIT = 0x82;
    private static final int MCU_MODE = 0x83;
    private static final int MCU_TIMING = 0x84;
    private static final int MCU_BREW_STATUS = 0x85;
    private static final int MCU_BREW_INFO = 0x86;
    private static final int MCU_POWDER = 0x87;
    private static final int MCU_POWER = 0x88;
    private static final int MCU_BREW_MODE = 0x89;
    private static final int MCU_REPLY = 0x90;

    /**
     * The single current scale; init replaces it, and clear() on this instance resets it to null.
     */
    private static CoffeeScaleData sInstance;

    /**
     * Bound to the main looper; onNotify posts frames here, and clear() removes those not yet
     * parsed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BleDevice mBleDevice;
    private CoffeeScaleCallback mCoffeeScaleCallback;
    private OnBrewSettingListener mOnBrewSettingListener;
    private OnScaleDataListener mOnScaleDataListener;
    private OnBrewDataListener mOnBrewDataListener;
    private OnParamListener mOnParamListener;

    private CoffeeScaleData(BleDevice bleDevice) {
        mBleDevice = bleDevice;
        mBleDevice.setOnNotifyListener(this);
    }

    /**
     * The old instance is cleared first, which detaches it from its device and drops its
     * listeners, so each screen must set its listeners again on the returned instance.
     */
    public static CoffeeScaleData init(BleDevice bleDevice) {
        if (sInstance != null) {
            sInstance.clear();
        }
        sInstance = new CoffeeScaleData(bleDevice);
        return sInstance;
    }

    /**
     * @return null when no scale is connected (also when the link dropped before clear())
     */
    public static CoffeeScaleData getInstance() {
        // A device that is gone or no longer connected is reported as null, but sInstance keeps
        // the object until clear() or the next init.
        if (sInstance != null && (sInstance.mBleDevice == null || !sInstance.mBleDevice.isConnectSuccess())) {
            return null;
        }
        return sInstance;
    }

    /**
     * Drops the device and every listener; getInstance() returns null until the next init.
     */
    public void clear() {
        if (mBleDevice != null) {
            // Detached first, so the device stops calling onNotify on this object.
            mBleDevice.setOnNotifyListener(null);
        }
        mBleDevice = null;
        mCoffeeScaleCallback = null;
        mOnBrewSettingListener = null;
        mOnScaleDataListener = null;
        mOnBrewDataListener = null;
        mOnParamListener = null;
        // Drops frames posted from another thread that have not been parsed yet.
        mHandler.removeCallbacksAndMessages(null);
        // Guarded so that clearing an older object leaves a newer instance in place.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    public void setCoffeeScaleCallback(CoffeeScaleCallback coffeeScaleCallback) {
        mCoffeeScaleCallback = coffeeScaleCallback;
    }

    public void setOnBrewSettingListener(OnBrewSettingListener onBrewSettingListener) {
        mOnBrewSettingListener = onBrewSettingListener;
    }

    public void setOnScaleDataListener(OnScaleDataListener onScaleDataListener) {
        mOnScaleDataListener = onScaleDataListener;
    }

    public void setOnBrewDataListener(OnBrewDataListener onBrewDataListener) {
        mOnBrewDataListener = onBrewDataListener;
    }

    public void setOnParamListener(OnParamListener onParamListener) {
        mOnParamListener = onParamListener;
    }

    //MARK: - commands

    /**
     * Asks for the supported weight and temperature units → mcuSupportUnit
     */
    public void appRequestSupportUnit() {
        write(frame(CMD_SUPPORT_UNIT));
    }

    /**
     * Pushes the app's count-up timer → mcuCallbackSetTiming
     *
     * @param type 0 from the app
     * @param op   1 running, 2 paused, 3 reset
     */
    public void setTiming(int second, int type, int op) {
        // Frame: code, 2-byte big-endian second, type and op, 5 bytes in all. The short cast keeps
        // only the low 16 bits, so seconds above 65535 wrap.
        write(frame(CMD_TIMING).putShort((short) second).put((byte) type).put((byte) op));
    }

    /**
     * @param mode 1 weigh, 2 pour-over, 3 espresso; the scale reports currentMode on a change
     */
    public void setMode(int type, int mode) {
        write(frame(CMD_MODE).put((byte) type).put((byte) mode));
    }

    public void brewMode(int mode, int canTouch) {
        write(frame(CMD_BREW_MODE).put((byte) mode).put((byte) canTouch));
    }

    public void setZero() {
        // A one-byte frame; the scale's answer comes back as an MCU_REPLY for CMD_ZERO.
        write(frame(CMD_ZERO));
    }

    /**
     * @param type  3 key sound
     * @param value 1 on, 0 off
     */
    public void setAlert(int type, int value) {
        write(frame(CMD_ALERT).put((byte) type).put((byte) value));
    }

    public void setWeightUnit(int unit) {
        write(frame(CMD_WEIGHT_UNIT).put((byte) unit));
    }

    public void setTempUnit(int unit) {
        write(frame(CMD_TEMP_UNIT).put((byte) unit));
    }

    /**
     * @param second 0 = never
     */
    public void setAutoShutdown(int second) {
        // Two big-endian bytes, for example 300 becomes 0x01 0x2C.
        write(frame(CMD_AUTO_SHUTDOWN).putShort((short) second));
    }

    /**
     * @param mode 2 pour-over, 3 espresso
     * @param op   1 start, 2 complete; the scale answers onBrewStatus(mode, op)
     */
    public void startOrCompleteBrew(int mode, int op) {
        write(frame(CMD_BREW).put((byte) mode).put((byte) op));
    }

    /**
     * Records the weight on the scale as the dose → onPowderSet
     */
    public void setPowderWeight(int unit, int decimal, int source) {
        // source goes out as a 2-byte field after unit and decimals, 5 bytes in all.
        write(frame(CMD_POWDER).put((byte) unit).put((byte) decimal).putShort((short) source));
    }

    private static ByteBuffer frame(int code) {
        // 20 bytes is more than the longest command here needs (5 bytes). ByteBuffer is big-endian
        // by default, which sets the byte order of every multi-byte field.
        return ByteBuffer.allocate(20).put((byte) code);
    }

    private void write(ByteBuffer frame) {
        if (mBleDevice != null) {
            // Only the bytes up to the buffer position are sent, so a frame is as long as what was
            // put into it. Nothing is sent once the device is dropped.
            mBleDevice.write(Arrays.copyOf(frame.array(), frame.position()));
        }
    }

    //MARK: - notifications

    @Override
    public void onNotify(byte[] data) {
        // Frames already on the main thread are parsed at once; the others are posted, and the
        // Handler runs posts in the order they arrive.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            parse(data);
        } else {
            mHandler.post(() -> parse(data));
        }
    }

    private void parse(byte[] data) {
        // Checked on the main thread, so a frame posted just before clear() is ignored, as are
        // null and empty frames.
        if (mBleDevice == null || data == null || data.length == 0) {
            return;
        }
        try {
            ByteBuffer b = ByteBuffer.wrap(data);
            // Read unsigned so that 0x81..0x90 match the int constants; a signed byte would be
            // negative. A code not in the switch is ignored.
            int code = u8(b);
            switch (code) {
                case MCU_WEIGHT:
                    onWeight(b);
                    break;
                case MCU_SUPPORT_UNIT:
                    onSupportUnit(b);
                    break;
                case MCU_MODE: {
                    int mode = u8(b);
                    if (isAlive(mCoffeeScaleCallback)) {
                        mCoffeeScaleCallback.currentMode(mode);
                    }
                    if (isAlive(mOnScaleDataListener)) {
                        mOnScaleDataListener.currentMode(mode);
                    }
                    if (isAlive(mOnParamListener)) {
                        mOnParamListener.currentMode(mode);
                    }
                    break;
                }
                case MCU_TIMING: {
                    int second = u16(b);
                    int type = u8(b);
                    int op = u8(b);
                    if (isAlive(mCoffeeScaleCallback)) {
                        mCoffeeScaleCallback.mcuTiming(second, type, op);
                    }
                    if (isAlive(mOnScaleDataListener)) {
                        mOnScaleDataListener.onTiming(second, type, op);
                    }
                    break;
                }
                case MCU_BREW_STATUS: {
                    int mode = u8(b);
                    int status = u8(b);
                    if (isAlive(mOnBrewSettingListener)) {
                        mOnBrewSettingListener.onBrewStatus(mode, status);
                    }
                    if (isAlive(mOnParamListener)) {
                        mOnParamListener.onBrewStatus(mode, status);
                    }
                    if (isAlive(mOnBrewDataListener)) {
                        mOnBrewDataListener.onBrewStatus(mode, status);
                    }
                    break;
                }
                case MCU_BREW_INFO: {
                    int status = u8(b);
                    int decimal = u8(b);
                    // Passed on as a raw int still scaled by 10^decimal, unlike the weights of
                    // MCU_WEIGHT and MCU_POWDER.
                    int weight = b.getInt();
                    // Sent in tenths: a raw 25 becomes 2.5.
                    float lrr = u16(b) / 10f;
                    // Read unsigned, so the 0xFFFF no-value mark of cbr and speed arrives as
                    // 65535.
                    int cbrDivisor = u16(b);
                    int cbr = u16(b);
                    int speed = u16(b);
                    int brewTime = u16(b);
                    if (isAlive(mOnBrewDataListener)) {
                        mOnBrewDataListener.onBrewInfo(status, decimal, weight, lrr, cbrDivisor, cbr, speed, brewTime);
                    }
                    break;
                }
                case MCU_POWDER: {
                    int unit = u8(b);
                    int decimal = u8(b);
                    int source = u16(b);
                    // Example: decimal 1 and a raw 123 give 12.3.
                    float weight = b.getInt() / pow10(decimal);
                    if (isAlive(mOnBrewSettingListener)) {
                        mOnBrewSettingListener.onPowderSet(unit, decimal, source, weight);
                    }
                    break;
                }
                case MCU_POWER: {
                    int type = u8(b);
                    int value = u8(b);
                    if (isAlive(mCoffeeScaleCallback)) {
                        mCoffeeScaleCallback.mcuPower(type, value);
                    }
                    break;
                }
                case MCU_BREW_MODE: {
                    int mode = u8(b);
                    int state = u8(b);
                    if (isAlive(mCoffeeScaleCallback)) {
                        mCoffeeScaleCallback.mcuBrewMode(mode, state);
                    }
                    break;
                }
                case MCU_REPLY:
                    // Java evaluates arguments left to right, so the first byte is the command
                    // code and the second is the result.
                    onReply(u8(b), u8(b));
                    break;
            }
        } catch (BufferUnderflowException e) {
            // Every case reads all of its fields before calling any listener, so a short frame is
            // only logged and no listener sees half a frame.
            e.printStackTrace();
        }
    }

    /**
     * Weight frame: mode, unit, decimals, sign, weight, timer s, timer op, brew status, dose, err.
     * Both listeners get the same ten values.
     */
    private void onWeight(ByteBuffer b) {
        int scaleMode = u8(b);
        int unit = u8(b);
        int decimal = u8(b);
        // Read as 2 unsigned bytes and passed on unchanged; the weight after it is a signed 4-byte
        // int.
        int minus = u16(b);
        // Example: decimal 2 and a raw 1234 give 12.34; the dose below uses the same decimal
        // count.
        float weight = b.getInt() / pow10(decimal);
        int timing = u16(b);
        int timingOp = u8(b);
        int brewStatus = u8(b);
        float powder = b.getInt() / pow10(decimal);
        int err = u8(b);
        if (isAlive(mCoffeeScaleCallback)) {
            mCoffeeScaleCallback.mcuResult(scaleMode, unit, decimal, minus, weight, timing, timingOp, brewStatus, powder, err);
        }
        if (isAlive(mOnScaleDataListener)) {
            mOnScaleDataListener.onWeightResult(scaleMode, unit, decimal, minus, weight, timing, timingOp, brewStatus, powder, err);
        }
    }

    /**
     * [count, (type, n, unit x n) x count]
     */
    private void onSupportUnit(ByteBuffer b) {
        // Example: bytes [2, 0,2,1,2, 1,1,0] give two beans: type "0" with units 1 and 2, and type
        // "1" with unit 0.
        List<SupportUnitBean> list = new ArrayList<>();
        int count = u8(b);
        for (int i = 0; i < count; i++) {
            int type = u8(b);
            int n = u8(b);
            List<Integer> units = new ArrayList<>();
            for (int j = 0; j < n; j++) {
                units.add(u8(b));
            }
            // The type byte becomes its decimal string.
            list.add(new SupportUnitBean(String.valueOf(type), units));
        }
        if (isAlive(mCoffeeScaleCallback)) {
            mCoffeeScaleCallback.mcuSupportUnit(list);
        }
    }

    private void onReply(int cmd, int result) {
        // Every reply except zeroing goes only to the main-screen callback, so without a live one
        // it is dropped. Past this guard, the cases other than CMD_ZERO can call it without a
        // check. Replies to commands not listed below are ignored.
        if (!isAlive(mCoffeeScaleCallback) && cmd != CMD_ZERO) {
            return;
        }
        switch (cmd) {
            case CMD_ZERO:
                if (isAlive(mCoffeeScaleCallback)) {
                    mCoffeeScaleCallback.mcuCallbackSetZero(result);
                }
                if (isAlive(mOnScaleDataListener)) {
                    mOnScaleDataListener.onSetZero(result);
                }
                break;
            case CMD_TIMING:
                mCoffeeScaleCallback.mcuCallbackSetTiming(result);
                break;
            case CMD_ALERT:
                mCoffeeScaleCallback.mcuCallbackSetAlert(result);
                break;
            case CMD_WEIGHT_UNIT:
                mCoffeeScaleCallback.mcuCallbackSetWeightUnit(result);
                break;
            case CMD_TEMP_UNIT:
                mCoffeeScaleCallback.mcuCallbackSetTempUnit(result);
                break;
            case CMD_AUTO_SHUTDOWN:
                mCoffeeScaleCallback.mcuCallbackSetAutoShutdown(result);
                break;
        }
    }

    /**
     * A screen that is finishing or destroyed gets nothing, e.g. the parameter screen that
     * started a brew and closed, whose listener is never cleared.
     */
    private static boolean isAlive(Object listener) {
        if (listener == null) {
            return false;
        }
        if (listener instanceof Activity) {
            Activity activity = (Activity) listener;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any listener that is not an Activity counts as alive whenever it is set.
        return true;
    }

    private static int u8(ByteBuffer b) {
        // Masks to 0..255.
        return b.get() & 0xFF;
    }

    private static int u16(ByteBuffer b) {
        // Masks to 0..65535.
        return b.getShort() & 0xFFFF;
    }

    private static float pow10(int decimal) {
        // Float power of ten; for example decimal 3 gives 1000, and results such as 0.1 are not
        // exact in float.
        return (float) Math.pow(10, decimal);
    }

    //MARK: - listeners

    /**
     * Scale reports and command replies (main screen)
     */
    public interface CoffeeScaleCallback {
        /**
         * Weight frame, every 300 ms; err 1 = error (overload)
         */
        void mcuResult(int scaleMode, int weightUnit, int decimalPlaces, int minus, float weightData, int timingData, int timerCountOp, int brewStatus, float powder, int err);

        /**
         * Built by onSupportUnit, with one bean per unit type.
         */
        void mcuSupportUnit(List<SupportUnitBean> list);

        void currentMode(int mode);

        void mcuBrewMode(int mode, int state);

        void mcuPower(int type, int value);

        void mcuAlert(int type, int value);

        void mcuStopAlert();

        void mcuTiming(int timerCountValue, int type, int timerCountOp);

        void mcuCallbackSetZero(int op);

        /**
         * @param op 2 = count-up timing not supported
         */
        void mcuCallbackSetTiming(int op);

        void mcuCallbackSetAlert(int op);

        void mcuCallbackStopAlert(int op);

        void mcuCallbackSetWeightUnit(int op);

        void mcuCallbackSetTempUnit(int op);

        void mcuCallbackSetAutoShutdown(int op);
    }

    /**
     * Brew status and recorded dose (main screen)
     */
    public interface OnBrewSettingListener {
        /**
         * @param mode   scale mode 2/3
         * @param status 1 started, 2 stopped
         */
        void onBrewStatus(int mode, int status);

        /**
         * Positional: unit, decimals, sign, recorded dose
         */
        void onPowderSet(int unit, int decimal, int source, float weight);
    }

    /**
     * Weigh screens
     */
    public interface OnScaleDataListener {
        /**
         * The same ten values, in the same order, as CoffeeScaleCallback.mcuResult, with weight
         * and powder already scaled.
         */
        void onWeightResult(int weightType, int weightUnit, int weightDecimal, int weightSource, float weight, int timing, int timingOp, int brewStatus, float powder, int err);

        /**
         * @param type 0 = the scale's own timer
         * @param op   1 running, 2 paused, 3 reset
         */
        void onTiming(int seconds, int type, int op);

        /**
         * @param result 0 = done
         */
        void onSetZero(int result);

        /**
         * Default no-op, so only screens that follow mode changes override it.
         */
        default void currentMode(int mode) {
        }
    }

    /**
     * Live brew screen
     */
    public interface OnBrewDataListener {
        /**
         * @param status 1 started, 2 stopped
         */
        void onBrewStatus(int mode, int status);

        /**
         * @param cbr   ratio x cbrDivisor, 0xFFFF = none
         * @param speed flow x10 per second, 0xFFFF = none
         */
        void onBrewInfo(int brewStatus, int weightDecimal, int weight, float lrr, int cbrDivisor, int cbr, int speed, int brewTime);
    }

    /**
     * Parameter screen
     */
    public interface OnParamListener {
        /**
         * Receives the same mode and status as the other two brew status listeners.
         */
        void onBrewStatus(int mode, int status);

        void currentMode(int mode);
    }
}
