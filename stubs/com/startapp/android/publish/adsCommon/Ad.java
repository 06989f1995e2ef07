// Stand-in for StartApp's ad base class (com.startapp.android.publish.adsCommon.Ad): the ad an
// AdEventListener is told about.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
