// Stand-in for AdMob's AdListener (com.google.android.gms.ads.AdListener): the callbacks an ad
// reports to. No ads are served here: a load reports onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
