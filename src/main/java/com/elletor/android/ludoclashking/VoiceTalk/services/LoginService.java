/*
 * Runs a single chat login in a started service. start packs the user's login, password and, when
 * present, numeric id into intent extras. onStartCommand rebuilds a QBUser from those extras and
 * calls QBChatService login, which completes asynchronously. Whether the callback reports success
 * or error, the service stops itself with the startId it was given. Returning START_NOT_STICKY
 * means a killed service is not restarted with a null intent. Binding is not supported.
 */
package com.elletor.android.ludoclashking.VoiceTalk.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

/**
 * Logs the chat account in, then stops itself.
 */
public class LoginService extends Service {

    private static final String TAG = LoginService.class.getSimpleName();
    private static final String EXTRA_LOGIN = "qb_login";
    private static final String EXTRA_PASSWORD = "qb_password";
    private static final String EXTRA_ID = "qb_id";

    public static void start(Context context, QBUser qbUser) {
        Intent intent = new Intent(context, LoginService.class);
        intent.putExtra(EXTRA_LOGIN, qbUser.getLogin());
        intent.putExtra(EXTRA_PASSWORD, qbUser.getPassword());
        // The id is an Integer that may be null; leaving the extra out lets onStartCommand use
        // hasExtra to tell "no id" apart from id 0.
        if (qbUser.getId() != null) {
            intent.putExtra(EXTRA_ID, qbUser.getId().intValue());
        }
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Nothing to do when the intent is null, carries no login, or the chat is already logged
        // in.
        if (intent == null || !intent.hasExtra(EXTRA_LOGIN) || QBChatService.getInstance().isLoggedIn()) {
            // stopSelf(startId) stops the service only if this is the latest start request, so a
            // newer overlapping start keeps it alive.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        QBUser qbUser = new QBUser(intent.getStringExtra(EXTRA_LOGIN), intent.getStringExtra(EXTRA_PASSWORD));
        if (intent.hasExtra(EXTRA_ID)) {
            // The 0 default is never returned, because hasExtra was checked first.
            qbUser.setId(intent.getIntExtra(EXTRA_ID, 0));
        }
        // login returns at once, and stopSelf runs later from whichever callback fires.
        QBChatService.getInstance().login(qbUser, new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void result, Bundle bundle) {
                Log.d(TAG, "chat login done");
                stopSelf(startId);
            }

            @Override
            public void onError(QBResponseException e) {
                Log.e(TAG, "chat login failed: " + e);
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
