// Stand-in for the StartApp ads SDK's entry point (com.startapp.android.publish.adsCommon.StartAppSDK).
// No ads are served here: starting it and recording the user's consent reach no service.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
