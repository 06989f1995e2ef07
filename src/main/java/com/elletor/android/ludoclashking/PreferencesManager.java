/*
 * Keeps the app's settings in one private SharedPreferences file behind a process-wide singleton.
 * initializeInstance must run before getInstance, which otherwise throws IllegalStateException.
 * Each typed getter reads one key and falls back to a default. Each setter opens an editor, writes
 * one key and calls apply(), so a read straight afterwards already sees the new value in memory
 * while the disk write finishes in the background.
 */
package com.elletor.android.ludoclashking;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and stored records (user, coins, counters) in one SharedPreferences file.
 */
public class PreferencesManager {

    private static final String PREF_NAME = "ludo_prefs";
    private static PreferencesManager sInstance;
    /**
     * Held only so initializeInstance can tell whether the instance belongs to the same
     * application context.
     */
    private final Context mContext;
    private final SharedPreferences mPref;

    private PreferencesManager(Context context) {
        mContext = context;
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Safe to call again: the instance is only rebuilt for a different application.
     */
    public static synchronized void initializeInstance(Context context) {
        // Normalising to the application context keeps the static instance from holding an
        // Activity, and makes calls from different components compare equal.
        Context appContext = context.getApplicationContext();
        // Reference comparison: the same application context keeps the existing instance and its
        // SharedPreferences.
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new PreferencesManager(appContext);
        }
    }

    public static synchronized PreferencesManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(PreferencesManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) first");
        }
        return sInstance;
    }

    /**
     * null when nothing is stored under key.
     */
    public String getValue(String key) {
        return mPref.getString(key, null);
    }

    public void setString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as false, the same as getBoolean(key, false).
     */
    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in this file only; the chat account lives in a separate file and is
     * untouched.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }
}
