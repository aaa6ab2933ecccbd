/*
 * Requests a set of runtime permissions through a headless fragment attached to a caller-supplied
 * FragmentManager. The outer class only configures that fragment. On requestPermission it attaches
 * the fragment and starts the flow. The fragment registers a RequestMultiplePermissions launcher
 * in onCreate when something is missing and shows an explanatory dialog before launching. After a
 * denial it either asks again or opens the app's settings page. The listener only hears about
 * success, and a static helper reports whether every permission in a set is already granted.
 */
package com.solretro.modulepermission.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.ui.PermissionDialogFragment;

import java.util.Map;

public class CheckPermissionUtils {

    /**
     * The denial count at which jumpSettingOrCheckAgain stops asking and opens settings instead.
     */
    public static final int CONFIRM_COUNT = 2;

    /**
     * One fragment per instance, reused on every requestPermission call, so its state (listener,
     * denial count) carries over between calls.
     */
    private PermissionRequestFragment mPermissionRequestFragment = new PermissionRequestFragment();

    /**
     * The title defaults to a single space.
     */
    public CheckPermissionUtils(AppCompatActivity appCompatActivity, String[] permissions, String permissionDescription) {
        this(appCompatActivity, permissions, permissionDescription, " ");
    }

    public CheckPermissionUtils(AppCompatActivity appCompatActivity, String[] permissions, String permissionDescription, String permissionTitle) {
        this(appCompatActivity.getSupportFragmentManager(), permissions, permissionDescription, permissionTitle);
    }

    public CheckPermissionUtils(Fragment fragment, String[] permissions, String permissionDescription) {
        this(fragment.getChildFragmentManager(), permissions, permissionDescription, " ");
    }

    public CheckPermissionUtils(FragmentManager fragmentManager, Context context, String[] permissions, String permissionDescription) {
        this(fragmentManager, permissions, permissionDescription, " ");
    }


    /**
     * Only stores the configuration; nothing is attached to the FragmentManager until
     * requestPermission runs.
     */
    public CheckPermissionUtils(FragmentManager fragmentManager, String[] permissions, String permissionDescription, String permissionTitle) {
        mPermissionRequestFragment.setData(fragmentManager, permissions, permissionDescription, permissionTitle);
    }

    /**
     * Attaching must come first: onCreate sets mContext and registers the launcher, and
     * requestPermission depends on both.
     */
    public void requestPermission(OnPermissionListener listener) {
        if (mPermissionRequestFragment != null) {
            mPermissionRequestFragment.initPermissions();
            mPermissionRequestFragment.requestPermission(listener);
        }
    }


    /**
     * A view-less fragment that exists only to own the permission launcher and its result
     * callback.
     */
    public static class PermissionRequestFragment extends Fragment {

        private Context mContext;
        private String[] mPermission = null;
        private FragmentManager mFragmentManager;
        private OnPermissionListener mOnPermissionListener;
        private String mPermissionDescription = "";
        private String mPermissionTitle = " ";
        /**
         * Incremented on each denial handled by jumpSettingOrCheckAgain and never reset.
         */
        private int mErrNumber;
        /**
         * Stays null when every permission was already granted at onCreate; in that case
         * requestPermission takes the success path and never launches.
         */
        private ActivityResultLauncher<String[]> mActivityResultLauncher;

        public void setData(AppCompatActivity appCompatActivity, String[] permissions, String permissionDescription, String permissionTitle) {
            this.setData(appCompatActivity.getSupportFragmentManager(), permissions, permissionDescription, permissionTitle);
        }

        public void setData(@NonNull Fragment fragment, String[] permissions, String permissionDescription, String permissionTitle) {

            this.setData(fragment.getChildFragmentManager(), permissions, permissionDescription, permissionTitle);
        }

        public void setData(FragmentManager fragmentManager, String[] permission, String permissionDescription, String permissionTitle) {
            this.mFragmentManager = fragmentManager;
            this.mPermission = permission;
            this.mPermissionDescription = permissionDescription;
            this.mPermissionTitle = permissionTitle;
        }

        /**
         * Registration happens here because registerForActivityResult is only allowed before the
         * fragment reaches STARTED.
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            mContext = getContext();

            if (!checkPermissionIsOk(mContext, mPermission)) {
                initPermission(this);
            }
        }

        /**
         * The isAdded check makes repeat calls no-ops once attached. commitAllowingStateLoss lets
         * the add go through even after the host saved its state. executePendingTransactions runs
         * it immediately, so onCreate has already run when requestPermission continues. Container
         * id 0 means the fragment gets no view.
         */
        public void initPermissions() {
            try {
                if (!isAdded() && !mFragmentManager.isDestroyed()) {
                    mFragmentManager.beginTransaction().add(0, this).commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * The result is delivered to mActivityResultCallback on this fragment.
         */
        private void initPermission(Fragment fragment) {
            mActivityResultLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    mActivityResultCallback);
        }


        /**
         * Replaces any earlier listener. When everything is granted it reports success
         * immediately. Otherwise it shows the rationale dialog, and the system request starts only
         * when the user confirms; cancelling ends the flow with no callback.
         */
        public void requestPermission(OnPermissionListener listener) {
            mOnPermissionListener = listener;

            if (!checkPermissionIsOk(mContext, mPermission)) {
                PermissionDialogFragment.newInstance().
                        setContent(mPermissionDescription, true)
                        .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                            @Override
                            public void onSucceedListener(View view) {
                                if (mActivityResultLauncher != null) {
                                    mActivityResultLauncher.launch(mPermission);
                                }
                            }

                            @Override
                            public void onCancelListener(View view) {
                            }
                        })
                        .show(mFragmentManager);
            } else {
                onPermissionsOk(mPermission);
            }
        }

        /**
         * A permission counts as granted only when the map holds TRUE for it, and a missing key
         * counts as a denial. Example: request {CAMERA, READ_EXTERNAL_STORAGE} with result
         * {CAMERA=true} gives null for READ, so isAllOk becomes false.
         */
        private ActivityResultCallback<Map<String, Boolean>> mActivityResultCallback = new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                boolean isAllOk = true;
                for (String key : mPermission) {
                    Boolean value = result.get(key);
                    if (value == null || Boolean.FALSE.equals(value)) {
                        isAllOk = false;
                        break;
                    }
                }

                if (isAllOk) {
                    onPermissionsOk(mPermission);
                    return;
                }

                // With no description there is no second dialog, and the retry-or-settings
                // decision is made at once; otherwise the user has to confirm the dialog first.
                if (TextUtils.isEmpty(mPermissionDescription)) {
                    jumpSettingOrCheckAgain();
                } else {
                    PermissionDialogFragment.newInstance().
                            setContent(mPermissionDescription, true).setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                        @Override
                        public void onSucceedListener(View view) {
                            jumpSettingOrCheckAgain();
                        }

                        @Override
                        public void onCancelListener(View view) {

                        }
                    }).show(mFragmentManager);
                }
            }


            private void jumpSettingOrCheckAgain() {
                mErrNumber ++;
                boolean neverAskAgain = false;
                // After a denial, a false rationale flag for any permission still missing is
                // treated as "do not ask again", and settings is opened instead of a new request.
                // A granted permission has no rationale, so it is skipped.
                for (String permission : mPermission) {
                    boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission);
                    if (!shouldShowRationale && ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        neverAskAgain = true;
                        break;
                    }
                }
                // Opens settings on the CONFIRM_COUNT-th denial (the second, with the value 2) or
                // when a missing permission's rationale flag is false; otherwise asks again. The
                // outcome of the settings screen is not reported to the listener.
                if (mErrNumber >= CONFIRM_COUNT || neverAskAgain) {
                    startAppSettingsActivity(mContext);
                    return;
                }
                // A re-request whose result comes back into this same callback, so the denial path
                // can repeat until the count or the rationale check sends the user to settings.
                mActivityResultLauncher.launch(mPermission);
            }

        };


        /**
         * Passes the requested array back, not the result map.
         */
        private void onPermissionsOk(String[] permissions) {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionsSuccess(permissions);
            }
        }

        /**
         * The "package" URI targets this app's own details page, and FLAG_ACTIVITY_NEW_TASK lets
         * startActivity work even when the context is not an Activity.
         */
        private void startAppSettingsActivity(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
            context.startActivity(intent);
        }

    }


    /**
     * Below Android 6.0 (M) there are no runtime permissions, so the result is true even for a
     * null context. A null context on later versions gives false, and a null or empty array gives
     * true. Otherwise it returns false at the first entry not granted; for example, {CAMERA,
     * READ_EXTERNAL_STORAGE} with READ denied stops at READ.
     */
    public static boolean checkPermissionIsOk(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (context == null) {
            return false;
        }
        if (permissions == null || permissions.length == 0) {
            return true;
        } else {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

}
