package com.solretro.aicoffee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevik.bluetoothlib.BluetoothService;
import com.normevik.bluetoothlib.sim.SimScale;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/**
 * The host's part of starting the app, shared by the launcher and the tests: Bluetooth on, the
 * permissions a user grants, the app's own task as a device reports it, the launcher activity,
 * the one-second splash and Agree on the consent dialog.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Bluetooth on and the permissions granted, as on a phone where the user allowed them. */
    public static Application host() {
        Application app = RuntimeEnvironment.getApplication();
        // Screens of an earlier test in the same sandbox keep living: a fresh broadcast manager,
        // Bluetooth service and scale for this test's application leave them behind.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        BluetoothService.getInstance(app);
        DialogUtil.dismissAllDialog();
        SimScale.reset();
        reportTop(CoffeeMainActivity.class);
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return app;
    }

    /** The launcher activity; after its one-second splash the consent dialog shows if none is saved. */
    public static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** From the start to the main screen: splash, Agree, and the scale connected (status 5). */
    public static CoffeeMainActivity startMain() {
        host();
        ActivityController<MainActivity> splash = launch();
        idle(1100);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.tv_confirm).performClick();
        }
        CoffeeMainActivity main = next(splash.get(), CoffeeMainActivity.class);
        idle(2000);
        return main;
    }

    /** Builds the activity the given one started last, as Android would, and reports it on top. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        reportTop(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What a device reports for the app's own running task (Robolectric leaves it empty). */
    public static void reportTop(Class<? extends Activity> top) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top);
        shadowOf((ActivityManager) app.getSystemService(Activity.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** A sideways drag on the view that a scrolling parent takes over: Android then sends a cancel, no up. */
    public static void cancelledDrag(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, 300, 200, 0));
    }

    /** Lets ms of main-looper time pass (the scale's frames and the app's timers run on it). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
