// Stand-in for the Facebook SDK's LoginResult (com.facebook.login.LoginResult): what a successful
// sign-in hands to FacebookCallback.onSuccess: the signed-in account's token.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
