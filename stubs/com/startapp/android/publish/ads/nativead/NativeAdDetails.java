// Stand-in for StartApp's native ad (com.startapp.android.publish.ads.nativead.NativeAdDetails):
// one loaded native ad: its image. None is ever loaded here.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;

public interface NativeAdDetails {

    Bitmap getImageBitmap();
}
