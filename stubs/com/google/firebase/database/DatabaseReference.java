// Stand-in for the Firebase Realtime Database client's DatabaseReference
// (com.google.firebase.database.DatabaseReference): a location in the in-memory tree that can be
// written. Writes apply at once; the returned Task is already complete and successful.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, BY_KEY, null, false, null);
    }

    /** The location at this (slash-separated) path below this one. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    /**
     * Stores a String, number, Boolean, Map or bean (its getter and public-field properties, nested
     * beans too) here, replacing what was here; null properties and null are left out (null removes).
     */
    public Task<Void> setValue(Object value) {
        database.write(path, BeanMapper.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return Tasks.forResult(null);
    }

    static List<String> split(String pathString) {
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }
}
