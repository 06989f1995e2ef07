// Stand-in for StartApp's native ad loader (com.startapp.android.publish.ads.nativead.StartAppNativeAd).
// No ads are served here: a load reports a failed load to its listener, posted to the main looper,
// and the list of loaded ads stays empty.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd(StartAppNativeAd.this);
                }
            }
        });
    }

    /** The ads loaded so far: none here. */
    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
