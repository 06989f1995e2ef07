// Stand-in for the AppLovin ads SDK (com.applovin.sdk.AppLovinSdk). No ads are served here:
// starting it reaches no service.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }
}
