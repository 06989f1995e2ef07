// Stand-in for StartApp's native ad (com.startapp.android.publish.ads.nativead.NativeAdDetails):
// one loaded native ad. None is ever loaded here.
package com.startapp.android.publish.ads.nativead;

public interface NativeAdDetails {
}
