// Stand-in for AppLovin's interstitial dialog (com.applovin.adview.AppLovinInterstitialAdDialog).
// No ads are served here: show() loads an ad first, and the load reports a failure (no fill) to
// the load listener, posted to the main looper; nothing is shown.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinInterstitialAdDialog {

    /** No ad was available. */
    private static final int NO_FILL = 204;

    private AppLovinAdLoadListener adLoadListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adLoadListener != null) {
                    adLoadListener.failedToReceiveAd(NO_FILL);
                }
            }
        });
    }
}
