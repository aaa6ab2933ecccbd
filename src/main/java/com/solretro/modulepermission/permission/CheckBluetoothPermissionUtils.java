/*
 * Picks the runtime permission set a Bluetooth scan needs on the running Android version and hands
 * it, with a description text, to a CheckPermissionUtils built on an activity's or fragment's
 * fragment manager. checkPermissions passes the listener on to that helper. The static helpers
 * check the same permission set, the location services, the adapter state, and ask the system to
 * enable Bluetooth.
 */
package com.solretro.modulepermission.permission;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;

/**
 * 蓝牙权限的封装
 */
public class CheckBluetoothPermissionUtils {

    /**
     * Request code sent with the enable request; the caller's onActivityResult matches on it.
     */
    public static final int REQUEST_ENABLE_BT = 1001;

    /**
     * Below API 31 a BLE scan needs location; from API 31 the Bluetooth scan and connect
     * permissions.
     */
    private static final String[] BLUETOOTH_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * getPermissions picks this set from API 31 (S) on.
     */
    private static final String[] BLUETOOTH_PERMISSION_SDK31 = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT};

    /**
     * Stays null when the host was null or construction threw; checkPermissions then does nothing.
     */
    private CheckPermissionUtils mCheckPermissionUtils;

    private String mPermissionDescription = "";

    public CheckBluetoothPermissionUtils(AppCompatActivity appCompatActivity, String description) {
        // A null activity leaves the helper null, so later checkPermissions calls do nothing.
        if (appCompatActivity == null) {
            return;
        }
        initPermissionDesc(appCompatActivity, description);
        initPermissions(appCompatActivity.getSupportFragmentManager(), appCompatActivity);
    }

    public CheckBluetoothPermissionUtils(Fragment fragment, String description) {
        if (fragment == null) {
            return;
        }
        initPermissionDesc(fragment.getContext(), description);
        // The child fragment manager ties the helper's fragment transactions to this fragment.
        initPermissions(fragment.getChildFragmentManager(), fragment.getContext());
    }

    public CheckBluetoothPermissionUtils(AppCompatActivity appCompatActivity) {
        this(appCompatActivity, null);
    }

    public CheckBluetoothPermissionUtils(Fragment fragment) {
        this(fragment, null);
    }

    private void initPermissionDesc(Context context, String description) {
        // A null or empty description falls back to the module's string resource.
        mPermissionDescription = TextUtils.isEmpty(description)
                ? context.getString(R.string.permission_request_bluetooth)
                : description;
    }

    private void initPermissions(FragmentManager fragmentManager, Context context) {
        try {
            // The permission set is fixed here from the running SDK version.
            mCheckPermissionUtils = new CheckPermissionUtils(fragmentManager, context, getPermissions(), mPermissionDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is called only once everything is granted.
     */
    public void checkPermissions(OnPermissionListener listener) {
        try {
            if (mCheckPermissionUtils != null) {
                mCheckPermissionUtils.requestPermission(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String[] getPermissions() {
        // S is API 31, where the scan and connect permissions start.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? BLUETOOTH_PERMISSION_SDK31 : BLUETOOTH_PERMISSION;
    }

    public static boolean checkPermissionIsOk(Context context) {
        // Checks the same set that checkPermissions requests.
        return CheckPermissionUtils.checkPermissionIsOk(context, getPermissions());
    }

    /**
     * Is the location service on (GPS or network).
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as disabled.
        if (locationManager == null) {
            return false;
        }
        // Either provider is enough to report location as on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Is the phone's Bluetooth on.
     */
    public static boolean hasBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no default adapter and reports false.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the system to turn Bluetooth on; the adapter's state broadcast then reports it.
     */
    public static void requestBluetooth(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // The user's answer arrives in the activity's onActivityResult with REQUEST_ENABLE_BT.
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
