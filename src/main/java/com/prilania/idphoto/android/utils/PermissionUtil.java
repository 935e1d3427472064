/*
 * Checks the camera and storage permissions and starts the platform's request for any that are not
 * held. The answer arrives later in the activity's onRequestPermissionsResult, where
 * hasAllPermissionGranted can read the grant array.
 */
package com.prilania.idphoto.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * True when the app holds every permission it uses; otherwise asks for the missing ones with
     * request code 1 and returns false.
     */
    public static boolean getAllPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        // Only missing permissions are requested, so the result arrays cover just those.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        // false means the answer is still pending, not that permission was refused.
        return false;
    }

    public static boolean hasAllPermissionGranted(int[] grantResults) {
        // An empty array passes as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
