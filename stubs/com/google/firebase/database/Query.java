// Stand-in for the Firebase Realtime Database client's Query (com.google.firebase.database.Query):
// a location in the in-memory tree, with the order its children come in and an equalTo filter.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    static final int BY_KEY = 0;
    static final int BY_CHILD = 1;
    static final int BY_VALUE = 2;

    final FirebaseDatabase database;
    final List<String> path;
    private final int orderBy;
    private final List<String> orderChild;
    private final boolean filtered;
    private final String equalValue;

    Query(FirebaseDatabase database, List<String> path, int orderBy, List<String> orderChild,
          boolean filtered, String equalValue) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.orderChild = orderChild;
        this.filtered = filtered;
        this.equalValue = equalValue;
    }

    public Query orderByKey() {
        return new Query(database, path, BY_KEY, null, false, null);
    }

    /** Children ordered by the value at this (slash) path under each child. */
    public Query orderByChild(String path) {
        return new Query(database, this.path, BY_CHILD, DatabaseReference.split(path), false, null);
    }

    public Query orderByValue() {
        return new Query(database, path, BY_VALUE, null, false, null);
    }

    /** Only the children whose key, child value or value (as ordered) is this text. */
    public Query equalTo(String value) {
        return new Query(database, path, orderBy, orderChild, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    /** Everything is held in memory, so there is nothing to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    /** What this query sees of the tree: the value at its location, with equalTo's filter applied. */
    Object view(Object root) {
        Object value = FirebaseDatabase.valueAt(root, path);
        if (!filtered) {
            return value;
        }
        if (!(value instanceof Map)) {
            return null;
        }
        TreeMap<String, Object> matches = new TreeMap<>(Order.KEYS);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String key = (String) entry.getKey();
            if (Order.compareValues(orderValue(key, entry.getValue()), equalValue) == 0) {
                matches.put(key, entry.getValue());
            }
        }
        return matches.isEmpty() ? null : matches;
    }

    /** The children of a value this query saw, in the query's order. */
    List<Map.Entry<String, Object>> ordered(Map<String, Object> children) {
        List<Map.Entry<String, Object>> entries = new ArrayList<>(children.entrySet());
        if (orderBy != BY_KEY) {
            // The map is in key order already and the sort is stable: equal values stay in key order.
            Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    return Order.compareValues(orderValue(a.getKey(), a.getValue()),
                            orderValue(b.getKey(), b.getValue()));
                }
            });
        }
        return entries;
    }

    private Object orderValue(String key, Object child) {
        switch (orderBy) {
            case BY_CHILD:
                return FirebaseDatabase.valueAt(child, orderChild);
            case BY_VALUE:
                return child;
            default:
                return key;
        }
    }
}
