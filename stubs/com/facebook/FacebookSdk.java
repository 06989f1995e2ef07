// Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk). The real SDK connects
// out to Facebook when it starts; this one has no service behind it, so starting it does nothing.
// The account this device is signed in to Facebook with comes from the setting (system property)
// facebook.account, as "ID,NAME"; without it, sign-in through LoginManager answers that it is not
// available here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Nothing to set up: no Facebook service is reached from here. */
    public static void sdkInitialize(Context applicationContext) {
    }

    /** The device's Facebook account from the setting facebook.account: {id, name}, or null. */
    public static String[] deviceAccount() {
        String account = System.getProperty("facebook.account", "");
        return account.contains(",") ? account.split(",", 2) : null;
    }
}
