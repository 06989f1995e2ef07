// Stand-in for QuickBlox's QBChatService (com.quickblox.chat.QBChatService): the chat connection.
// Logging in checks the account against QBUsers' in-memory accounts (the service is not reachable
// here); once that succeeds the service counts as logged in.
package com.quickblox.chat;

import android.os.Bundle;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

public class QBChatService {

    private static QBChatService instance;

    private volatile boolean loggedIn;

    private QBChatService() {
    }

    public static synchronized QBChatService getInstance() {
        if (instance == null) {
            instance = new QBChatService();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** Logs in when the user's login and password match a registered account; answers on the main thread. */
    public void login(QBUser user, final QBEntityCallback<Void> callback) {
        QBUsers.signIn(user).performAsync(new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser account, Bundle params) {
                loggedIn = true;
                callback.onSuccess(null, params);
            }

            @Override
            public void onError(QBResponseException e) {
                callback.onError(e);
            }
        });
    }
}
