// Stand-in for the Facebook SDK's AccessToken (com.facebook.AccessToken): sign-in is not
// available here, so there is never a current token.
package com.facebook;

public final class AccessToken {

    private AccessToken() {
    }

    /** null: nobody is signed in to Facebook through this stand-in. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
