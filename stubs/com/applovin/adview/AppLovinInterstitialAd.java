// Stand-in for AppLovin's interstitial entry point (com.applovin.adview.AppLovinInterstitialAd).
// No ads are served here: none is ever ready, and nothing is shown.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    /** false: no ad is ever loaded here. */
    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }

    /** No ad is loaded, so nothing is shown. */
    public static void show(Context context) {
    }
}
