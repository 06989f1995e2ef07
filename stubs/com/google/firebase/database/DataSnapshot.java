// Stand-in for the Firebase Realtime Database client's DataSnapshot
// (com.google.firebase.database.DataSnapshot): a fixed copy of what a query saw in the in-memory
// tree, read back as plain values or as beans.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;
    /** Orders this snapshot's children; null: key order. */
    private final Query query;

    DataSnapshot(Object value, Query query) {
        this.value = value;
        this.query = query;
    }

    public boolean exists() {
        return value != null;
    }

    /** The children, in the query's order (key order when it has none). */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            List<Map.Entry<String, Object>> entries = query != null
                    ? query.ordered(map) : new ArrayList<>(map.entrySet());
            for (Map.Entry<String, Object> entry : entries) {
                children.add(new DataSnapshot(entry.getValue(), null));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /**
     * The value as valueType: String, Boolean, a number type, Map or Object (plain values, maps as
     * HashMaps), or a bean filled through its setters and public fields; null when nothing is here.
     */
    public <T> T getValue(Class<T> valueType) {
        return BeanMapper.fromTree(value, valueType);
    }
}
