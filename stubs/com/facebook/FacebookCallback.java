// Stand-in for the Facebook SDK's result callback (com.facebook.FacebookCallback): what
// LoginManager.registerCallback takes; the app implements it for the login result.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
