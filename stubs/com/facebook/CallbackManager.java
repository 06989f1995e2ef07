// Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager): holds the login
// callback LoginManager.registerCallback registers on it. The stand-in LoginManager reports to
// that callback directly; no Facebook activity is ever started, so no activity result is its.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {

    private FacebookCallback<LoginResult> loginCallback;

    private CallbackManager() {
    }

    /** A later registration replaces the earlier one. */
    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public FacebookCallback<LoginResult> getLoginCallback() {
        return loginCallback;
    }

    /** No sign-in activity is started here, so no result belongs to this manager: false. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
