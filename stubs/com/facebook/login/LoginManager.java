// Stand-in for the Facebook SDK's LoginManager (com.facebook.login.LoginManager): Facebook sign-in.
// There is no Facebook service here: a login attempt signs in the device's account (the setting
// facebook.account, "ID,NAME"), setting the current token and profile, and reports it to the
// registered callback's onSuccess; without that setting it reports to onError that sign-in is not
// available. Either is posted to the main looper (the app registers its callback right after
// asking to log in).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    /** The manager the latest callback was registered on. */
    private CallbackManager callbackManager;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
        this.callbackManager = callbackManager;
    }

    /** Signs in the device's account once the main looper runs, or answers that sign-in is not available here. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String[] account = FacebookSdk.deviceAccount();
                if (account != null) {
                    AccessToken.setCurrentAccessToken(new AccessToken());
                    Profile.setCurrentProfile(new Profile(account[0]));
                }
                if (callbackManager != null && callbackManager.getLoginCallback() != null) {
                    if (account != null) {
                        callbackManager.getLoginCallback().onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
                    } else {
                        callbackManager.getLoginCallback().onError(
                                new FacebookException("Facebook sign-in is not available here"));
                    }
                }
            }
        });
    }

    /** Signs the account out: no current token or profile. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
