package com.elletor.android.ludoclashking;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it for each test (it picks "Test" + the manifest's application
 * class). A device starts App once a process; here every test starts it again in one JVM, where
 * Glide's static "tag used" flag from an earlier test would make App's ViewTarget.setTagId throw.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
