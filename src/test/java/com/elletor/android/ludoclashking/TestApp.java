package com.elletor.android.ludoclashking;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it for each test (it picks "Test" + the manifest's application
 * class). A device starts App once a process; here every test starts it again in one JVM, whose
 * statics outlive the test: Glide's "tag used" flag would make App's ViewTarget.setTagId throw, and
 * the backend stand-in would keep the tree and the listeners of earlier tests' activities. Each test
 * gets a fresh backend.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            Field backend = FirebaseDatabase.class.getDeclaredField("instance");
            backend.setAccessible(true);
            backend.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ref = null;
        super.onCreate();
    }
}
