package com.prilania.idphoto.android.utils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

public class PermissionManager {

    public interface PermissionListener {
        void requestResult(boolean isPermissionGranted);
    }

    private static final AtomicInteger nextKey = new AtomicInteger();

    /**
     * Asks for the permissions that are not held yet and tells the listener whether all of them
     * are granted; when all are held already it answers without asking.
     */
    @SuppressWarnings("unchecked")
    public static void requestPermissions(ComponentActivity activity, PermissionListener listener, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    listener.requestResult(result.size() == permissions.length && !result.containsValue(false));
                });
        launcher[0].launch(permissions);
    }
}
