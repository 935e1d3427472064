package com.prilania.idphoto.android.base;

import android.app.Application;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Runs once the user has agreed to the privacy policy. The only third-party SDK, the ad
     * stand-in, needs no set-up.
     */
    public void initThirdSdk() {
    }
}
