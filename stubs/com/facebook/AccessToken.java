// Stand-in for the Facebook SDK's AccessToken (com.facebook.AccessToken): the token of the signed-in
// Facebook account. LoginManager sets it when a login succeeds and clears it on logOut; until then
// there is no current token.
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    public AccessToken() {
    }

    /** The signed-in account's token, or null when nobody is signed in. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
