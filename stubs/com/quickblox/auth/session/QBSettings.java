// Stand-in for QuickBlox's QBSettings (com.quickblox.auth.session.QBSettings): the application's
// QuickBlox credentials. The chat/push service is not reachable here, so they are only kept.
package com.quickblox.auth.session;

import android.content.Context;

public class QBSettings {

    private static QBSettings instance;

    private Context context;
    private String applicationId;
    private String authorizationKey;
    private String authorizationSecret;
    private String accountKey;

    private QBSettings() {
    }

    public static synchronized QBSettings getInstance() {
        if (instance == null) {
            instance = new QBSettings();
        }
        return instance;
    }

    public void init(Context context, String applicationId, String authorizationKey, String authorizationSecret) {
        this.context = context;
        this.applicationId = applicationId;
        this.authorizationKey = authorizationKey;
        this.authorizationSecret = authorizationSecret;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }
}
