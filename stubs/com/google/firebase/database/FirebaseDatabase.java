// Stand-in for the Firebase Realtime Database client (com.google.firebase.database.FirebaseDatabase):
// an in-memory JSON-like tree shared by everything in the process (so a second "device" in the same
// JVM sees the same data), with value listeners told of changes through the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * The whole tree: null, a String, Long, Double, Boolean, or a TreeMap (keys in key order) of such
     * values. It is never changed in place: a write copies the maps on its path, so a snapshot can keep
     * the values it was given.
     */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** The stored value at path, or null. */
    synchronized Object read(List<String> path) {
        return valueAt(root, path);
    }

    /** Replaces the value at path (null removes it), then tells every listener whose view changed. */
    synchronized void write(List<String> path, Object value) {
        root = replace(root, path, 0, value);
        for (Registration registration : registrations) {
            Object view = registration.query.view(root);
            if (!equal(view, registration.last)) {
                registration.last = view;
                if (!registration.firstPending) {
                    deliver(registration, view);
                }
            }
        }
    }

    /**
     * Registers the listener and posts it the query's view 1 ms later, as a new listener's first value
     * comes back from the server (so a listener that re-adds itself on each value polls, not spins);
     * it gets the newest view then.
     */
    synchronized void addListener(Query query, ValueEventListener listener) {
        final Registration registration = new Registration(query, listener);
        registration.last = query.view(root);
        registration.firstPending = true;
        registrations.add(registration);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    registration.firstPending = false;
                    deliver(registration, registration.last);
                }
            }
        }, 1);
    }

    /** Drops every registration of this listener; events already posted to it are not delivered. */
    synchronized void removeListener(ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    private static void deliver(final Registration registration, Object view) {
        final DataSnapshot snapshot = new DataSnapshot(view, registration.query);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    registration.listener.onDataChange(snapshot);
                }
            }
        });
    }

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with the value at path[index..] replaced; maps left empty are removed. */
    private static Object replace(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(Order.KEYS);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = replace(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;
        boolean firstPending;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
