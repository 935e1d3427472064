/*
 * Shows a short toast on the instance from App.getInstance(), so callers need no Activity.
 */
package com.prilania.idphoto.android.utils;

import android.widget.Toast;

import com.prilania.idphoto.android.base.App;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
