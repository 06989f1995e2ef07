// Stand-in for QuickBlox's QBUsers (com.quickblox.users.QBUsers): sign-up and sign-in against an
// in-memory list of accounts (the service is not reachable here). Sign-up registers a login once and
// gives it the next id; sign-in needs a registered login and its password. Answers are posted to the
// main looper.
package com.quickblox.users;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class QBUsers {

    /** Registered accounts by login. */
    private static final Map<String, QBUser> accounts = new HashMap<>();
    private static int lastId;

    private QBUsers() {
    }

    /** The account (login and id; no password) if the login is registered with this password. */
    public static Performer<QBUser> signIn(final QBUser user) {
        return new Performer<QBUser>() {
            @Override
            public void performAsync(QBEntityCallback<QBUser> callback) {
                QBUser account;
                synchronized (accounts) {
                    account = accounts.get(user.getLogin());
                }
                if (account == null || !Objects.equals(account.getPassword(), user.getPassword())) {
                    answer(callback, null, new QBResponseException("Unauthorized"));
                } else {
                    answer(callback, publicCopy(account), null);
                }
            }
        };
    }

    /** Registers the login with its password and a new id; a login registered before is refused. */
    public static Performer<QBUser> signUp(final QBUser user) {
        return new Performer<QBUser>() {
            @Override
            public void performAsync(QBEntityCallback<QBUser> callback) {
                QBUser account = null;
                synchronized (accounts) {
                    if (!accounts.containsKey(user.getLogin())) {
                        account = new QBUser(user.getLogin(), user.getPassword());
                        account.setId(++lastId);
                        accounts.put(account.getLogin(), account);
                    }
                }
                if (account == null) {
                    answer(callback, null, new QBResponseException("login has already been taken"));
                } else {
                    answer(callback, publicCopy(account), null);
                }
            }
        };
    }

    private static QBUser publicCopy(QBUser account) {
        QBUser copy = new QBUser(account.getLogin(), null);
        copy.setId(account.getId());
        return copy;
    }

    private static void answer(final QBEntityCallback<QBUser> callback, final QBUser result,
                               final QBResponseException error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(result, new Bundle());
                }
            }
        });
    }
}
