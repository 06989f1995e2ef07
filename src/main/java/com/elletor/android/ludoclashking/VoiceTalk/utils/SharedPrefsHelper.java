/*
 * Keeps the chat account's login, password and optional id in a "qb_chat" file, separate from
 * ludo_prefs. The helper is a lazily created singleton. Each prefs() call looks the file up
 * through App.getContext(), so App's context must exist before any method runs. saveQbUser writes
 * all three keys in one editor. getQbUser rebuilds a user only when both login and password are
 * present.
 */
package com.elletor.android.ludoclashking.VoiceTalk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elletor.android.ludoclashking.App;
import com.quickblox.users.model.QBUser;

/**
 * The chat account (login, password, id) kept in its own SharedPreferences file.
 */
public class SharedPrefsHelper {

    private static final String SHARED_PREFS_NAME = "qb_chat";
    private static final String QB_USER_ID = "qb_user_id";
    private static final String QB_USER_LOGIN = "qb_user_login";
    private static final String QB_USER_PASSWORD = "qb_user_password";

    private static SharedPrefsHelper instance;

    private SharedPrefsHelper() {
    }

    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveQbUser(QBUser qbUser) {
        SharedPreferences.Editor editor = prefs().edit();
        // Removing the id when it is null keeps a stale id from an earlier account from attaching
        // to the new login.
        if (qbUser.getId() != null) {
            editor.putInt(QB_USER_ID, qbUser.getId());
        } else {
            editor.remove(QB_USER_ID);
        }
        editor.putString(QB_USER_LOGIN, qbUser.getLogin());
        // putString with a null value removes the key, so a user saved without a password makes
        // hasQbUser return false.
        editor.putString(QB_USER_PASSWORD, qbUser.getPassword());
        editor.apply();
    }

    public boolean hasQbUser() {
        return prefs().contains(QB_USER_LOGIN) && prefs().contains(QB_USER_PASSWORD);
    }

    /**
     * The saved account, or null when there is none.
     */
    public QBUser getQbUser() {
        if (!hasQbUser()) {
            return null;
        }
        SharedPreferences prefs = prefs();
        QBUser user = new QBUser(prefs.getString(QB_USER_LOGIN, null), prefs.getString(QB_USER_PASSWORD, null));
        // Checking contains is needed because the 0 default cannot be told apart from a stored id
        // of 0.
        if (prefs.contains(QB_USER_ID)) {
            user.setId(prefs.getInt(QB_USER_ID, 0));
        }
        return user;
    }

    /**
     * Clears only the qb_chat file, not ludo_prefs.
     */
    public void clearAllData() {
        prefs().edit().clear().apply();
    }
}
