// Stand-in for the Facebook SDK's GraphRequest (com.facebook.GraphRequest): a request to the
// Facebook Graph service. No Graph service is reached from here: the "me" request of a signed-in
// token answers, posted to the main looper, the id and name of the device's account (the setting
// facebook.account); without a token or that setting the callback gets no object (null), as the
// real one does on failure.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A request for the signed-in user ("me") of the given token. */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers the callback with the device account's id and name, or with no object. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String[] account = FacebookSdk.deviceAccount();
                JSONObject me = null;
                if (accessToken != null && account != null) {
                    try {
                        me = new JSONObject().put("id", account[0]).put("name", account[1]);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                if (callback != null) {
                    callback.onCompleted(me, new GraphResponse());
                }
            }
        });
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
