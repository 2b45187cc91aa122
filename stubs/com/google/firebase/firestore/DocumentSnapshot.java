// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase.firestore): a copy of one
// document of the in-process store, taken when it was read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    @SuppressWarnings("unchecked")
    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = (Map<String, Object>) FirebaseFirestore.normalize(fields);
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) FirebaseFirestore.normalize(fields);
    }

    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String field, Class<T> valueType) {
        // Casts only, unlike Firestore, which maps the value to the class; a mismatch fails where
        // it is used.
        return (T) get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }
}
