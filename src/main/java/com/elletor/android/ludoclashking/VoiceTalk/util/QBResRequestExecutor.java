package com.elletor.android.ludoclashking.VoiceTalk.util;

/**
 * The chat service's request executor, kept by App for the process (App.getQbResRequestExecutor()).
 * Nothing in the app sends a request through it.
 */
public class QBResRequestExecutor {

    public QBResRequestExecutor() {
    }
}
