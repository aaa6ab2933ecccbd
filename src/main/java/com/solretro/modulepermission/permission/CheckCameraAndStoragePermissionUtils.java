/*
 * Picks a permission set and a rationale text by Android version, then hands both to a
 * CheckPermissionUtils that runs the actual request. On Android 10 (Q) and later only the camera
 * is requested; below that, the camera plus read and write external storage are requested. Each
 * constructor resolves the description first and then builds the helper on the activity's support
 * or the fragment's child FragmentManager. checkPermissions later delegates to that helper, and a
 * static method tests the same version-chosen set without any UI. A null activity or fragment
 * leaves the helper unset, so checkPermissions then does nothing.
 */
package com.solretro.modulepermission.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;

/**
 * 相机和存储权限的封装
 */
public class CheckCameraAndStoragePermissionUtils {

    /**
     * The set used below Android 10.
     */
    private static final String[] STORAGE_CAMERA_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The set used on Android 10 and later, where storage is not requested.
     */
    private static final String[] STORAGE_CAMERA_PERMISSION_SDK29 = {
            Manifest.permission.CAMERA};

    /**
     * Null when the host was null or helper construction threw; checkPermissions tests for this
     * before delegating.
     */
    private CheckPermissionUtils mCheckPermissionUtils;

    private String mPermissionDescription = "";


    /**
     * The description must be resolved before initPermissions runs, because that method passes
     * mPermissionDescription into the helper.
     */
    public CheckCameraAndStoragePermissionUtils(AppCompatActivity appCompatActivity, String sdk29Description, String description) {
        if (appCompatActivity == null) {
            return;
        }
        initPermissionDesc(appCompatActivity, sdk29Description, description);

        initPermissions(appCompatActivity.getSupportFragmentManager(), appCompatActivity);
    }

    /**
     * Uses the child FragmentManager, so the request fragment is nested under this fragment rather
     * than its activity.
     */
    public CheckCameraAndStoragePermissionUtils(Fragment fragment, String sdk29Description, String description) {
        if (fragment == null) {
            return;
        }
        initPermissionDesc(fragment.getContext(), sdk29Description, description);
        initPermissions(fragment.getChildFragmentManager(), fragment.getContext());
    }



    /**
     * Passing null for both texts makes initPermissionDesc fall back to the default string
     * resources.
     */
    public CheckCameraAndStoragePermissionUtils(AppCompatActivity appCompatActivity) {
        this(appCompatActivity,null,null);
    }

    public CheckCameraAndStoragePermissionUtils(Fragment fragment) {
       this(fragment,null,null);
    }




    /**
     * A null or empty custom text falls back to a string resource matching the version's
     * permission set. For example, on API 29 with sdk29Description null, the camera-only string is
     * used, and description is ignored entirely.
     */
    private void initPermissionDesc(Context context, String sdk29Description,String description) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionDescription = TextUtils.isEmpty(sdk29Description)
                            ? context.getString(R.string.permission_request_camera)
                            : sdk29Description;
        } else {
            mPermissionDescription = TextUtils.isEmpty(description)
                            ? context.getString(R.string.permission_request_camera_and_storage)
                            : description;
        }
    }

    /**
     * Uses the same version split as initPermissionDesc, so the text always matches the
     * permissions requested. A failure is printed and swallowed, leaving mCheckPermissionUtils
     * null.
     */
    private void initPermissions(FragmentManager fragmentManager, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mCheckPermissionUtils = new CheckPermissionUtils(fragmentManager, context, STORAGE_CAMERA_PERMISSION_SDK29, mPermissionDescription);
            } else {
                mCheckPermissionUtils = new CheckPermissionUtils(fragmentManager, context, STORAGE_CAMERA_PERMISSION, mPermissionDescription);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The listener is called only on success; denials and cancelled dialogs produce no callback.
     */
    public void checkPermissions(OnPermissionListener listener) {
        try {
            if (mCheckPermissionUtils != null) {
                mCheckPermissionUtils.requestPermission(listener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Chooses its set by version exactly as the constructors do, so a true result here means
     * checkPermissions would report success at once.
     */
    public static boolean checkPermissionIsOk(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return CheckPermissionUtils.checkPermissionIsOk(context, STORAGE_CAMERA_PERMISSION_SDK29);
        } else {
            return CheckPermissionUtils.checkPermissionIsOk(context, STORAGE_CAMERA_PERMISSION);
        }
    }
}
