// Stand-in for the Bluetooth coffee scale itself: a simulated device that the stand-in SDK finds
// when it scans (cid 36) and that answers the bytes the app writes.
package com.normevik.bluetoothlib.sim;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BleDevice;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * A coffee scale. It keeps weight and tare, units, timer, mode, brew state, battery, sound and
 * auto-off, and while connected sends a weight frame every 300 ms (plus live brew figures while
 * brewing). Time is the main looper's clock. Call everything on the main thread.
 * <p>Frames are [code, payload...], numbers big-endian; weights are ints scaled by 10^decimals.
 * Phone to scale: 0x01 units?, 0x02 timing(u16 s, type, op), 0x03 mode(type, mode),
 * 0x04 brew mode(mode, canTouch), 0x05 zero, 0x06 alert(type, value), 0x07 weight unit,
 * 0x08 temp unit, 0x09 auto-off(u16 s), 0x0A brew(mode, op), 0x0B dose(unit, decimals, u16 sign).
 * Scale to phone: 0x81 weight, 0x82 units, 0x83 mode, 0x84 timing, 0x85 brew status,
 * 0x86 brew info, 0x87 dose set, 0x88 battery, 0x89 brew mode, 0x90 reply(code, result).
 */
public class SimScale {

    public static final String MAC = "C0:FF:EE:00:00:36";
    public static final int CID = 36;
    /**
     * Above this load (g) the scale shows an error.
     */
    public static final float CAPACITY = 3000f;
    private static final int FRAME_MS = 300;
    private static final float OZ = 28.3495f;

    private static SimScale sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private final List<String> mCommands = new ArrayList<>();
    private BleDevice mDevice;
    private boolean mInRange = true;
    private boolean mError;
    private float mLoad;
    private float mPourRate;
    private long mPourStart;
    private float mTare;
    private int mWeightUnit = 5;
    private int mTempUnit = 0;
    private int mMode = 2;
    private int mTimerOp = 3;
    private int mTimerBase;
    private long mTimerStart;
    private boolean mBrewing;
    private int mBrewMode;
    private long mBrewStart;
    private int mBrewSession;
    private float mDose = -1;
    private int mBattery = 80;
    private boolean mAlert = true;
    private int mAutoShutdown;
    private float mLastNet;
    private long mLastTime;

    /**
     * The one scale.
     */
    public static SimScale get() {
        if (sInstance == null) {
            sInstance = new SimScale();
        }
        return sInstance;
    }

    /**
     * A fresh scale (drops the link of the old one). Tests call it first.
     */
    public static void reset() {
        if (sInstance != null) {
            sInstance.dropLink();
            sInstance.mHandler.removeCallbacksAndMessages(null);
        }
        sInstance = null;
    }

    // ---- what the stand-in SDK sees ----

    public String getMac() {
        return MAC;
    }

    public int getCid() {
        return CID;
    }

    public String getName() {
        return "Coffee Scale";
    }

    public UUID getServiceUuid() {
        return BleConfig.UUID_SERVER_AILINK;
    }

    /**
     * In range and not connected.
     */
    public boolean isAdvertising() {
        return mInRange && mDevice == null;
    }

    /**
     * The SDK opened a link to this scale: frames start 300 ms later.
     */
    public BleDevice.Peer connect(BleDevice device) {
        mDevice = device;
        mLastNet = net();
        mLastTime = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, FRAME_MS);
        return new BleDevice.Peer() {
            @Override
            public void onWrite(byte[] data) {
                if (mDevice == device) {
                    onCommand(data);
                }
            }

            @Override
            public void onDisconnect() {
                if (mDevice == device) {
                    closeLink();
                }
            }
        };
    }

    // ---- control surface: a person at the scale ----

    public void putWeight(float grams) {
        mLoad += grams;
    }

    public void removeWeight(float grams) {
        mLoad -= grams;
    }

    /**
     * Pours at a steady rate until stopPour().
     */
    public void pour(float gramsPerSecond) {
        stopPour();
        mPourRate = gramsPerSecond;
        mPourStart = SystemClock.uptimeMillis();
    }

    public void stopPour() {
        mLoad = gross();
        mPourRate = 0;
    }

    public void pressTareButton() {
        mTare = gross();
    }

    /**
     * Starts or pauses the scale's timer and reports it.
     */
    public void pressTimerButton() {
        setTimer(getTimerSeconds(), mTimerOp == 1 ? 2 : 1);
        send(frame(0x84).putShort((short) getTimerSeconds()).put((byte) 0).put((byte) mTimerOp));
    }

    /**
     * Long press: resets the timer and reports it.
     */
    public void holdTimerButton() {
        setTimer(0, 3);
        send(frame(0x84).putShort((short) 0).put((byte) 0).put((byte) 3));
    }

    /**
     * Next mode: weigh 1, pour-over 2, espresso 3.
     */
    public void pressModeButton() {
        changeMode(mMode % 3 + 1);
    }

    /**
     * Starts a brew, or stops the running one (ignored in weigh mode).
     */
    public void pressBrewButton() {
        if (mBrewing) {
            stopBrew(mBrewMode);
        } else if (mMode != 1) {
            startBrew(mMode);
        }
    }

    public void setInRange(boolean inRange) {
        mInRange = inRange;
        if (!inRange) {
            dropLink();
        }
    }

    /**
     * The link breaks (the phone sees onDisConnected(mac, 0)); the scale stays in range.
     */
    public void dropLink() {
        BleDevice device = mDevice;
        if (device != null) {
            closeLink();
            device.linkLost();
        }
    }

    /**
     * Error frames (err = 1) while set, as when overloaded.
     */
    public void setError(boolean error) {
        mError = error;
    }

    public void setBattery(int percent) {
        mBattery = percent;
        send(frame(0x88).put((byte) 0).put((byte) percent));
    }

    // ---- state, for tests ----

    public boolean isConnected() {
        return mDevice != null;
    }

    /**
     * Net weight in grams.
     */
    public float getWeight() {
        return net();
    }

    public float getTare() {
        return mTare;
    }

    public int getWeightUnit() {
        return mWeightUnit;
    }

    public int getTempUnit() {
        return mTempUnit;
    }

    public boolean isAlertOn() {
        return mAlert;
    }

    public int getAutoShutdown() {
        return mAutoShutdown;
    }

    public int getMode() {
        return mMode;
    }

    public boolean isBrewing() {
        return mBrewing;
    }

    /**
     * Brew mode last set by the phone (1 = app weighing session, 0 = none).
     */
    public int getBrewSession() {
        return mBrewSession;
    }

    /**
     * Recorded dose in grams, -1 if none.
     */
    public float getDose() {
        return mDose;
    }

    public int getTimerSeconds() {
        if (mTimerOp == 1) {
            return mTimerBase + (int) ((SystemClock.uptimeMillis() - mTimerStart) / 1000);
        }
        return mTimerBase;
    }

    /**
     * 1 running, 2 paused, 3 reset.
     */
    public int getTimerOp() {
        return mTimerOp;
    }

    /**
     * Commands received, as calls, e.g. "setMode(1,2)", "setZero()".
     */
    public List<String> getCommands() {
        return new ArrayList<>(mCommands);
    }

    // ---- the firmware ----

    private void onCommand(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);
        int code = u8(b);
        switch (code) {
            case 0x01:
                log("appRequestSupportUnit()");
                // type "1" weight g/oz, "3" temperature C/F, "7" extra: 0 = ml.
                send(frame(0x82).put((byte) 3)
                        .put((byte) 1).put((byte) 2).put((byte) 5).put((byte) 3)
                        .put((byte) 3).put((byte) 2).put((byte) 0).put((byte) 1)
                        .put((byte) 7).put((byte) 1).put((byte) 0));
                send(frame(0x88).put((byte) 0).put((byte) mBattery));
                break;
            case 0x02: {
                int second = u16(b);
                int type = u8(b);
                int op = u8(b);
                log("setTiming(" + second + "," + type + "," + op + ")");
                if (op >= 1 && op <= 3) {
                    setTimer(second, op);
                }
                reply(code, 0);
                break;
            }
            case 0x03: {
                int type = u8(b);
                int mode = u8(b);
                log("setMode(" + type + "," + mode + ")");
                // The same mode again changes nothing, even during a brew.
                if (mode >= 1 && mode <= 3 && mode != mMode) {
                    changeMode(mode);
                }
                break;
            }
            case 0x04: {
                int mode = u8(b);
                int canTouch = u8(b);
                log("brewMode(" + mode + "," + canTouch + ")");
                mBrewSession = mode;
                send(frame(0x89).put((byte) mode).put((byte) 0));
                break;
            }
            case 0x05:
                log("setZero()");
                mTare = gross();
                reply(code, 0);
                break;
            case 0x06: {
                int type = u8(b);
                int value = u8(b);
                log("setAlert(" + type + "," + value + ")");
                if (type == 3) {
                    mAlert = value == 1;
                }
                reply(code, 0);
                break;
            }
            case 0x07: {
                int unit = u8(b);
                log("setWeightUnit(" + unit + ")");
                boolean ok = unit == 5 || unit == 3 || unit == 16;
                if (ok) {
                    mWeightUnit = unit;
                }
                reply(code, ok ? 0 : 1);
                break;
            }
            case 0x08: {
                int unit = u8(b);
                log("setTempUnit(" + unit + ")");
                boolean ok = unit == 0 || unit == 1;
                if (ok) {
                    mTempUnit = unit;
                }
                reply(code, ok ? 0 : 1);
                break;
            }
            case 0x09:
                mAutoShutdown = u16(b);
                log("setAutoShutdown(" + mAutoShutdown + ")");
                reply(code, 0);
                break;
            case 0x0A: {
                int mode = u8(b);
                int op = u8(b);
                log("startOrCompleteBrew(" + mode + "," + op + ")");
                if (op == 1 && (mode == 2 || mode == 3)) {
                    startBrew(mode);
                } else if (op == 2) {
                    stopBrew(mode);
                }
                break;
            }
            case 0x0B: {
                int unit = u8(b);
                int decimal = u8(b);
                int sign = u16(b);
                log("setPowderWeight(" + unit + "," + decimal + "," + sign + ")");
                mDose = net();
                send(frame(0x87).put((byte) unit).put((byte) decimal).putShort((short) sign)
                        .putInt(scaled(toUnit(mDose, unit), decimal)));
                break;
            }
            default:
                log(String.format(Locale.US, "unknown(0x%02X)", code));
                break;
        }
    }

    private void tick() {
        if (mDevice == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float net = net();
        float speed = now > mLastTime ? Math.max(0, (net - mLastNet) * 1000f / (now - mLastTime)) : 0;
        mLastNet = net;
        mLastTime = now;
        int dec = decimals(mWeightUnit);
        float weight = toUnit(net, mWeightUnit);
        boolean err = mError || gross() > CAPACITY;
        send(frame(0x81).put((byte) mMode).put((byte) mWeightUnit).put((byte) dec)
                .putShort((short) (weight < 0 ? 1 : 0)).putInt(scaled(weight, dec))
                .putShort((short) getTimerSeconds()).put((byte) mTimerOp).put((byte) (mBrewing ? 1 : 0))
                .putInt(scaled(mDose > 0 ? toUnit(mDose, mWeightUnit) : 0, dec)).put((byte) (err ? 1 : 0)));
        if (mBrewing) {
            // Ratio 1:x as cbr / 10 when a dose is recorded (pour-over), speed x10 per second.
            int cbr = mBrewMode == 2 && mDose > 0 && net > 0 ? Math.round(net / mDose * 10) : 0xFFFF;
            send(frame(0x86).put((byte) 1).put((byte) dec).putInt(scaled(weight, dec))
                    .putShort((short) 0).putShort((short) 10).putShort((short) cbr)
                    .putShort((short) Math.round(toUnit(speed, mWeightUnit) * 10))
                    .putShort((short) ((now - mBrewStart) / 1000)));
        }
        mHandler.postDelayed(mTick, FRAME_MS);
    }

    private void changeMode(int mode) {
        if (mBrewing) {
            stopBrew(mBrewMode);
        }
        mMode = mode;
        send(frame(0x83).put((byte) mode));
    }

    /**
     * A start while brewing starts again from 0 s.
     */
    private void startBrew(int mode) {
        if (mMode != mode) {
            mMode = mode;
            send(frame(0x83).put((byte) mode));
        }
        mBrewing = true;
        mBrewMode = mode;
        mBrewStart = SystemClock.uptimeMillis();
        send(frame(0x85).put((byte) mode).put((byte) 1));
    }

    /**
     * Always answered, so the phone can finish even if the scale was not brewing.
     */
    private void stopBrew(int mode) {
        mBrewing = false;
        send(frame(0x85).put((byte) mode).put((byte) 2));
    }

    private void setTimer(int second, int op) {
        mTimerOp = op;
        mTimerBase = op == 3 ? 0 : second;
        mTimerStart = SystemClock.uptimeMillis();
    }

    private void closeLink() {
        mDevice = null;
        mHandler.removeCallbacks(mTick);
    }

    private float gross() {
        if (mPourRate > 0) {
            return mLoad + mPourRate * (SystemClock.uptimeMillis() - mPourStart) / 1000f;
        }
        return mLoad;
    }

    private float net() {
        return gross() - mTare;
    }

    private void reply(int code, int result) {
        send(frame(0x90).put((byte) code).put((byte) result));
    }

    private void send(ByteBuffer frame) {
        if (mDevice != null) {
            mDevice.sendNotify(Arrays.copyOf(frame.array(), frame.position()));
        }
    }

    private void log(String command) {
        mCommands.add(command);
    }

    private static ByteBuffer frame(int code) {
        return ByteBuffer.allocate(32).put((byte) code);
    }

    private static int u8(ByteBuffer b) {
        return b.get() & 0xFF;
    }

    private static int u16(ByteBuffer b) {
        return b.getShort() & 0xFFFF;
    }

    /**
     * Grams in unit: 0 kg, 2 lb:oz (as total ounces), 3 oz, 5 g, 16 ml (water, 1:1).
     */
    private static float toUnit(float grams, int unit) {
        switch (unit) {
            case 0:
                return grams / 1000f;
            case 2:
            case 3:
                return grams / OZ;
            default:
                return grams;
        }
    }

    private static int decimals(int unit) {
        return unit == 0 ? 3 : (unit == 2 || unit == 3) ? 2 : 1;
    }

    private static int scaled(float value, int decimals) {
        return Math.round(value * (float) Math.pow(10, decimals));
    }
}
