// Stand-in for AdMob's native express ad view (com.google.android.gms.ads.NativeExpressAdView).
// The app only declares fields of this type; no ads are served here, so it is an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
