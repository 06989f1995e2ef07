// Stand-in for StartApp's full-screen ad (com.startapp.android.publish.adsCommon.StartAppAd).
// No ads are served here, so there is no splash ad to turn off.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    public static void disableSplash() {
    }
}
