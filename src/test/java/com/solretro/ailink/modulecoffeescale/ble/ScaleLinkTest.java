/*
 * Drives the coffee app through Robolectric from its launch to the main screen, and checks how
 * that screen finds, connects, sets up and reads the simulated scale from SimScale. Nearly every
 * test either hosts the app with AppRun.host and then calls open, which walks the splash and the
 * consent dialog, or takes a connected main screen from AppRun.startMain. The looper is advanced
 * with idle so that timed searches, commands and weight frames land before the assertions run.
 * Assertions read both sides of the link: views such as the scale icon and the weight text, and
 * the sim's recorded command strings, its state and the units saved in SPCoffee. tearDown resets
 * the shared SimScale after each test.
 */
package com.solretro.ailink.modulecoffeescale.ble;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.sim.SimScale;
import com.solretro.aicoffee.AppRun;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.UnitSwitchView;
import com.solretro.ailink.modulecoffeescale.view.TextScrollView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The scale link: the main screen scanning, connecting and talking to the simulated
 * scale, driven from the app's start and its views.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleLinkTest {

    /**
     * Filled in arrival order by the receiver from recordStatuses, one entry per status broadcast,
     * with -1 when the extra is absent. Only tests that call recordStatuses read it, and JUnit
     * builds a fresh instance, so a fresh list, for each test.
     */
    private final List<Integer> mStatuses = new ArrayList<>();

    /**
     * Ends the link while this test's looper still gets the disconnect, so no screen of this
     * test reconnects the next test's scale.
     */
    @After
    public void tearDown() {
        SimScale.reset();
    }

    // ---- jobs ----

    @Test
    public void connectShowsSearchingThenConnectedAndSetsUpTheScale() {
        // The host is set up and the units are seeded before open, so the saved kg and °F are
        // already there when the main screen syncs with the scale.
        AppRun.host();
        // The user's units before this scale: kg (the scale has no kg) and °F.
        SPCoffee.setWeightUnit(0);
        SPCoffee.setTempUnit(1);
        // The scale is switched on a moment after the app starts searching.
        SimScale.get().setInRange(false);
        // The first search runs with the scale out of range, so after one second the icon must
        // still show searching, with the spinner visible.
        CoffeeMainActivity main = open();
        idle(1000);
        assertIndicator(main, R.drawable.ble_status_scale_searching, true);
        // Bringing the scale into range lets the search that is already running find it. Two
        // seconds cover the connect and the setup commands that follow it.
        SimScale.get().setInRange(true);
        idle(2000);
        assertIndicator(main, R.drawable.ble_status_scale_connected, false);
        assertTrue(main.findViewById(R.id.tv_new_home_go).isSelected());
        // CoffeeScaleData has an instance only while a scale is linked; the timeout and link-lost
        // tests expect null once there is no link.
        assertNotNull(CoffeeScaleData.getInstance());

        SimScale scale = SimScale.get();
        assertTrue(scale.isConnected());
        // Type "1" g/oz, then type "7" value 0 adds ml; type "3" °C/°F.
        assertEquals(Arrays.asList(5, 3, 16), SPCoffee.getSupportWeightUnit());
        assertEquals(Arrays.asList(0, 1), SPCoffee.getSupportTempUnit());
        // kg is reset to g; the supported °F stays.
        assertEquals(5, SPCoffee.getWeightUnit());
        assertEquals(1, SPCoffee.getTempUnit());
        // The reset unit is sent to the scale as a command, not only saved in SPCoffee.
        assertTrue(scale.getCommands().contains("setWeightUnit(5)"));
        assertEquals(1, scale.getTempUnit());
        // Support for positive timing is stored against the scale's MAC. The timing probe and
        // setMode(1,2) must both appear among the commands, and the sim then reports mode 2.
        assertEquals(1, SPCoffee.getSupportPositiveTiming(SimScale.MAC));
        assertTrue(scale.getCommands().contains("setTiming(0,0,2)"));
        assertTrue(scale.getCommands().contains("setMode(1,2)"));
        assertEquals(2, scale.getMode());
    }

    @Test
    public void missingPermissionAsksAndScansOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // This test skips AppRun.host, resets the scale and enables the adapter itself, and the
        // permission dialog checked below shows that the screen finds the permissions missing.
        SimScale.reset();
        BluetoothAdapter.getDefaultAdapter().enable();
        // The receiver is registered before open, so the very first status broadcast is captured.
        recordStatuses();
        CoffeeMainActivity main = open();
        idle(500);
        // The first status must be 0. The second may be 1 or 2, and either is accepted. Later
        // statuses are checked after the grant.
        assertEquals(0, (int) mStatuses.get(0));
        assertTrue(mStatuses.get(1) == 1 || mStatuses.get(1) == 2);
        assertIndicator(main, R.drawable.ble_status_scale_off, false);
        assertFalse(SimScale.get().isConnected());

        // The dialog is found by its fragment tag, and tapping its confirm button leads on to the
        // system permission request.
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment");
        assertNotNull(ask);
        assertTrue(ask.getDialog().isShowing());
        ask.getDialog().findViewById(com.solretro.modulepermission.R.id.tv_permission_confirm).performClick();
        idle(100);
        // The system request: the user allows it.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.BLUETOOTH_SCAN));
        // Granting in the shadow application does not deliver a result by itself.
        // onRequestPermissionsResult is called by hand with the same request code and an
        // all-granted array of the same length as the request.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle(2000);
        // Only the statuses after the first two are compared: the scan and connect after the grant
        // must add exactly 3 and then 5.
        assertEquals(Arrays.asList(3, 5), mStatuses.subList(2, mStatuses.size()));
        assertIndicator(main, R.drawable.ble_status_scale_connected, false);
        assertTrue(SimScale.get().isConnected());
    }

    @Test
    public void onePermissionDeniedAsksAgainRatherThanOpeningSettings() {
        Application app = AppRun.host();
        // host is called first so that its permission state can be overridden: both scan and
        // connect are denied before the screen opens.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        CoffeeMainActivity main = open();
        idle(500);
        confirmPermissionDialog(main);
        // The user allows scanning and denies connecting; Android now offers a rationale for the denied one.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        // The rationale flag for CONNECT is set before the result is delivered, so it is already
        // in place when the screen handles the denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT, true);
        int[] results = new int[request.requestedPermissions.length];
        // The results follow the order of requestedPermissions, so each entry is matched by name:
        // SCAN is granted and every other requested permission is denied.
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.BLUETOOTH_SCAN.equals(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(100);
        // A second permission dialog must be showing here. confirmPermissionDialog would throw if
        // the fragment or its dialog were missing.
        confirmPermissionDialog(main);
        // Asked again, not sent to the settings page.
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());
        // Drains every activity started so far; none of them may be the app-details settings
        // screen.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        }
    }

    /**
     * Taps confirm on the tagged permission dialog and gives the screen 100 ms to act. It assumes
     * the dialog fragment is present.
     */
    private static void confirmPermissionDialog(CoffeeMainActivity main) {
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment");
        ask.getDialog().findViewById(com.solretro.modulepermission.R.id.tv_permission_confirm).performClick();
        idle(100);
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndSwitchingOnResumesTheScan() {
        Application app = AppRun.host();
        BluetoothAdapter.getDefaultAdapter().disable();
        recordStatuses();
        CoffeeMainActivity main = open();
        idle(1000);
        // With the adapter off, the screen must ask the system to enable it. Nothing else is
        // broadcast after the first status, 0.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        assertEquals(Collections.singletonList(0), mStatuses);
        assertIndicator(main, R.drawable.ble_status_scale_off, false);

        BluetoothAdapter.getDefaultAdapter().enable();
        // After the adapter is enabled, the STATE_ON change is broadcast by hand. The screen must
        // resume from it, adding statuses 3 and then 5.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(2000);
        assertEquals(Arrays.asList(0, 3, 5), mStatuses);
        assertIndicator(main, R.drawable.ble_status_scale_connected, false);
        assertTrue(SimScale.get().isConnected());
    }

    @Test
    public void noScaleInRangeTimesOutAndTheIndicatorScansAgain() {
        AppRun.host();
        SimScale.get().setInRange(false);
        CoffeeMainActivity main = open();
        // With the scale out of range the search is still running at two seconds. The further 30
        // seconds pass its time limit, after which the icon shows off, the go button is deselected
        // and no CoffeeScaleData exists.
        idle(2000);
        assertIndicator(main, R.drawable.ble_status_scale_searching, true);
        idle(30000);
        assertIndicator(main, R.drawable.ble_status_scale_off, false);
        assertFalse(main.findViewById(R.id.tv_new_home_go).isSelected());
        assertNull(CoffeeScaleData.getInstance());

        // Tapping the scale icon starts a new search. The scale comes into range during it and
        // must connect within 1.5 seconds.
        main.findViewById(R.id.iv_ble_scale).performClick();
        idle(1000);
        assertIndicator(main, R.drawable.ble_status_scale_searching, true);
        SimScale.get().setInRange(true);
        idle(1500);
        assertIndicator(main, R.drawable.ble_status_scale_connected, false);
        assertTrue(SimScale.get().isConnected());
    }

    @Test
    public void liveWeightShowsInTheChosenUnitAndAnErrorBlocksRecordingTheDose() {
        AppRun.host();
        SPCoffee.setWeightUnit(3); // oz, chosen before
        CoffeeMainActivity main = open();
        idle(2000);
        SimScale scale = SimScale.get();
        // putWeight feeds grams into the sim, and 400 ms lets the frame reach the home tab.
        scale.putWeight(18.5f);
        idle(400);
        // 18.5 g = 0.6526 oz, sent with the scale's 2 decimals for oz.
        assertEquals(3, scale.getWeightUnit());
        assertEquals("0.65", text(main, R.id.tv_new_home_powder));
        assertEquals("oz", text(main, R.id.tv_new_home_unit));

        // With the scale's error flag set, tapping record must send no setPowderWeight command and
        // leave getDose at -1.
        scale.setError(true);
        idle(400);
        main.findViewById(R.id.line_new_home_record).performClick();
        idle(300);
        assertFalse(scale.getCommands().toString().contains("setPowderWeight"));
        assertEquals(-1f, scale.getDose(), 0f);

        // Once the error is cleared, the same tap records the current 18.5 g, within 0.01.
        scale.setError(false);
        idle(400);
        main.findViewById(R.id.line_new_home_record).performClick();
        idle(300);
        assertEquals(18.5f, scale.getDose(), 0.01f);
    }

    @Test
    public void tareFromHomeZeroesTheScale() {
        // startMain returns a main screen already linked to the sim, so no open call or wait for
        // the search is needed here.
        CoffeeMainActivity main = AppRun.startMain();
        SimScale scale = SimScale.get();
        scale.putWeight(250f);
        idle(400);
        assertEquals("250.0", text(main, R.id.tv_new_home_powder));
        // The zero line sends setZero(). The sim keeps the 250 g as tare and reports a net weight
        // of 0, which the home text shows as 0.0.
        main.findViewById(R.id.line_new_home_zero).performClick();
        idle(400);
        assertTrue(scale.getCommands().contains("setZero()"));
        assertEquals(250f, scale.getTare(), 0.01f);
        assertEquals(0f, scale.getWeight(), 0.01f);
        assertEquals("0.0", text(main, R.id.tv_new_home_powder));
    }

    @Test
    public void settingsReachTheScale() {
        CoffeeMainActivity main = AppRun.startMain();
        SimScale scale = SimScale.get();
        // Tab 3 holds the settings views used below.
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).select();
        idle(500);

        // Each click toggles the alert. last picks the newest setAlert command, so the on send and
        // the off send can be told apart.
        Switch sound = main.findViewById(R.id.sw_sound_coffee);
        sound.performClick();
        idle(300);
        assertTrue(scale.isAlertOn());
        assertEquals("setAlert(3,1)", last(scale, "setAlert"));
        sound.performClick();
        idle(300);
        assertFalse(scale.isAlertOn());
        assertEquals("setAlert(3,0)", last(scale, "setAlert"));

        // Segments follow the scale's units: g, oz, ml and °C, °F.
        tap(main.findViewById(R.id.unit_weight), 1, 3);
        idle(300);
        // Both the saved choice and the scale's own unit must change, so a tap has to be sent to
        // the scale as a command, not only stored.
        assertEquals(3, SPCoffee.getWeightUnit());
        assertEquals(3, scale.getWeightUnit());
        tap(main.findViewById(R.id.unit_temp), 1, 2);
        idle(300);
        assertEquals(1, SPCoffee.getTempUnit());
        assertEquals(1, scale.getTempUnit());

        // Maps a wheel index to the shutdown time the scale must receive; for example, index 2
        // gives 300 seconds.
        int[] seconds = {0, 180, 300, 600};
        // The order 3, 1, 2, 0 moves the wheel both down and up from the previous choice. Each
        // round opens a new dialog and works on the latest one.
        for (int index : new int[]{3, 1, 2, 0}) {
            main.findViewById(R.id.cons_shutdown).performClick();
            idle(300);
            Dialog dialog = ShadowDialog.getLatestDialog();
            spinTo(dialog.findViewById(R.id.text_scroll_view), index);
            dialog.findViewById(R.id.tv_confirm).performClick();
            idle(300);
            assertEquals(index, SPCoffee.getAutoShutdown());
            assertEquals(seconds[index], scale.getAutoShutdown());
        }
    }

    @Test
    public void linkLostShowsNotConnectedAndReconnectsWhenTheScaleIsBack() {
        CoffeeMainActivity main = AppRun.startMain();
        SimScale scale = SimScale.get();
        // dropLink clears the CoffeeScaleData instance at once, while the app's disconnect
        // callback is still queued on the main looper.
        scale.dropLink();
        // Null at once, before the app hears of the drop.
        assertNull(CoffeeScaleData.getInstance());
        shadowOf(Looper.getMainLooper()).runOneTask(); // onDisConnected
        assertIndicator(main, R.drawable.ble_status_scale_off, false);
        assertFalse(main.findViewById(R.id.tv_new_home_go).isSelected());

        // While the scale is out of range, the automatic reconnect keeps searching for five
        // seconds without connecting.
        scale.setInRange(false);
        idle(5000);
        assertIndicator(main, R.drawable.ble_status_scale_searching, true);
        assertFalse(scale.isConnected());
        scale.setInRange(true);
        idle(1500);
        assertIndicator(main, R.drawable.ble_status_scale_connected, false);
        assertNotNull(CoffeeScaleData.getInstance());
        // Two unit requests in all, one per connection, show that the setup runs again on the
        // reconnect.
        assertEquals(2, count(scale, "appRequestSupportUnit()"));
        // The timer probe is answered once per scale and not sent again; ml is not added twice.
        assertEquals(1, count(scale, "setTiming(0,0,2)"));
        assertEquals(Arrays.asList(5, 3, 16), SPCoffee.getSupportWeightUnit());
        // Frames reach the home tab again.
        scale.putWeight(42f);
        idle(400);
        assertEquals("42.0", text(main, R.id.tv_new_home_powder));
    }

    // ---- rules ----

    /**
     * ml comes only from the type "7" entry, added after type "1" set the list: a user on ml keeps it.
     */
    @Test
    public void mlChosenBeforeSurvivesTheUnitSync() {
        AppRun.host();
        SPCoffee.setWeightUnit(16);
        CoffeeMainActivity main = open();
        idle(2000);
        assertEquals(16, SPCoffee.getWeightUnit());
        assertEquals(16, SimScale.get().getWeightUnit());
        // No setWeightUnit(5) was sent, so ml, which is in the final list, was never replaced by
        // g.
        assertFalse(SimScale.get().getCommands().contains("setWeightUnit(5)"));
        assertEquals("ml", text(main, R.id.tv_new_home_unit));
    }

    /**
     * Weights are signed: lifting a tared cup shows a negative weight, not a huge one.
     */
    @Test
    public void weightBelowTareShowsNegative() {
        CoffeeMainActivity main = AppRun.startMain();
        SimScale scale = SimScale.get();
        // The tare is taken with 100 g on the scale and the 100 g is then removed, which leaves a
        // net weight of -100.
        scale.putWeight(100f);
        scale.pressTareButton();
        scale.removeWeight(100f);
        idle(400);
        assertEquals("-100.0", text(main, R.id.tv_new_home_powder));
    }

    /**
     * A short or unknown frame is dropped without breaking the link.
     */
    @Test
    public void malformedFramesAreIgnored() {
        CoffeeMainActivity main = AppRun.startMain();
        // The frames are passed straight to the live CoffeeScaleData instance, not through the
        // sim. Afterwards a normal weight frame must still show and the link must stay up.
        CoffeeScaleData data = CoffeeScaleData.getInstance();
        data.onNotify(new byte[]{(byte) 0x81, 2, 5});
        data.onNotify(new byte[]{(byte) 0x7F, 1});
        data.onNotify(new byte[0]);
        SimScale.get().putWeight(12f);
        idle(400);
        assertEquals("12.0", text(main, R.id.tv_new_home_powder));
        assertIndicator(main, R.drawable.ble_status_scale_connected, false);
    }

    // ---- helpers ----

    /**
     * Splash, Agree and the main screen, without changing the host.
     */
    private static CoffeeMainActivity open() {
        // launch starts the splash, and 1.1 s lets it show the consent dialog. The dialog is
        // confirmed only if it is showing, so a run that gets no dialog goes straight on.
        ActivityController<?> splash = AppRun.launch();
        idle(1100);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.tv_confirm).performClick();
        }
        return AppRun.next(splash.get(), CoffeeMainActivity.class);
    }

    /**
     * Every BLE status the main screen broadcasts.
     */
    private void recordStatuses() {
        // The receiver is registered on the application's LocalBroadcastManager and is never
        // unregistered. It filters on the status action and appends to this instance's list.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mStatuses.add(intent.getIntExtra("BROADCAST_BLE_STATUS", -1));
            }
        }, new IntentFilter("BROADCAST_ACTION_BLE_STATUS"));
    }

    /**
     * The home tab's scale icon and its spinner.
     */
    private static void assertIndicator(CoffeeMainActivity main, int drawable, boolean spinning) {
        ImageView icon = main.findViewById(R.id.iv_ble_scale);
        // Compares the resource the drawable was created from. The spinner must be VISIBLE exactly
        // when spinning is true, and GONE otherwise.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(spinning ? View.VISIBLE : View.GONE, main.findViewById(R.id.iv_ble_connecting).getVisibility());
    }

    private static String text(CoffeeMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * A finger tap on segment index of a unit switch with count segments.
     */
    private static void tap(UnitSwitchView view, int index, int count) {
        assertTrue(view.getWidth() > 0);
        // x is the centre of the chosen segment; for a 300 px view, index 1 of 3 gives 300 × 1.5 /
        // 3 = 150.
        float x = view.getWidth() * (index + 0.5f) / count;
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Taps the row above or below the centre of the wheel until key is centred.
     */
    private static void spinTo(TextScrollView wheel, int key) {
        assertTrue(wheel.getHeight() > 0);
        // The height is taken as three rows, so a tap one row height off the centre moves the
        // wheel one step. At most four taps are tried before the final check.
        float rowHeight = wheel.getHeight() / 3f;
        for (int i = 0; i < 4 && wheel.getCurValue() != key; i++) {
            // The tap goes below the centre when the current value is lower than key, and above it
            // otherwise.
            float y = wheel.getHeight() / 2f + (wheel.getCurValue() < key ? rowHeight : -rowHeight);
            touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y);
            touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y);
        }
        assertEquals(key, wheel.getCurValue());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String last(SimScale scale, String command) {
        // Scans every command and keeps the last one that starts with the prefix, or null if none
        // does.
        String found = null;
        for (String c : scale.getCommands()) {
            if (c.startsWith(command)) {
                found = c;
            }
        }
        return found;
    }

    private static int count(SimScale scale, String command) {
        // Counts exact matches only, so the argument must be the full command string, parentheses
        // included.
        return Collections.frequency(scale.getCommands(), command);
    }
}
