// Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk). The real SDK connects
// out to Facebook when it starts; this one has no service behind it, so starting it does nothing.
// Sign-in through LoginManager answers that it is not available here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Nothing to set up: no Facebook service is reached from here. */
    public static void sdkInitialize(Context applicationContext) {
    }
}
