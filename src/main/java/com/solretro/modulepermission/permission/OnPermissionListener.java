package com.solretro.modulepermission.permission;

/**
 * Called only when every requested permission is granted.
 */
public interface OnPermissionListener {

    void onPermissionsSuccess(String[] permissions);
}
