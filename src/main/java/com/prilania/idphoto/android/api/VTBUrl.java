package com.prilania.idphoto.android.api;

import android.preference.PreferenceManager;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.App;

public class VTBUrl {

    /**
     * The ID-photo server's address is the "server_url" preference, by default the string
     * id_photo_server.
     */
    public static String getCardBgUrl() {
        App app = App.getInstance();
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString("server_url", app.getString(R.string.id_photo_server)) + "idphoto";
    }
}
