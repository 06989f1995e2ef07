// Stand-in for AppLovin's loaded ad (com.applovin.sdk.AppLovinAd). None is ever loaded here.
package com.applovin.sdk;

public interface AppLovinAd {
}
