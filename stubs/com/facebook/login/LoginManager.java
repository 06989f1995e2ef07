// Stand-in for the Facebook SDK's LoginManager (com.facebook.login.LoginManager): Facebook sign-in.
// There is no Facebook service here: a login attempt reports to the registered callback's onError
// that sign-in is not available, posted to the main looper (the app registers its callback right
// after asking to log in).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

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

    /** Answers, once the main looper runs, that sign-in is not available here. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbackManager != null && callbackManager.getLoginCallback() != null) {
                    callbackManager.getLoginCallback().onError(
                            new FacebookException("Facebook sign-in is not available here"));
                }
            }
        });
    }

    /** Nobody is signed in through this stand-in: nothing to clear. */
    public void logOut() {
    }
}
