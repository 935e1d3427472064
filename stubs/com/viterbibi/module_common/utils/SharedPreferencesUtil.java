/*
 * Stand-in for the maker's common module (no registry serves it): remembers in SharedPreferences
 * whether the user agreed to the privacy policy.
 */
package com.viterbibi.module_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("module_common", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context context) {
        return preferences(context).getBoolean("agree_privacy", false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        preferences(context).edit().putBoolean("agree_privacy", agree).apply();
    }
}
