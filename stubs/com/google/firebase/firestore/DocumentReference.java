// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore): reads and
// writes one document of the in-process store and opens its sub-collections.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.internal.MainTasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final String id;
    private final FirebaseFirestore.Node node;

    DocumentReference(String id, FirebaseFirestore.Node node) {
        this.id = id;
        this.node = node;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return node.collection(collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return MainTasks.run(() -> new DocumentSnapshot(id, node.fields));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, ?> data) {
        return MainTasks.run(() -> {
            node.fields = write(new HashMap<>(), data);
            return null;
        });
    }

    /** Fails, like Firestore, when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        return MainTasks.run(() -> {
            if (node.fields == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + id);
            write(node.fields, Collections.singletonMap(field, value));
            return null;
        });
    }

    /** Deletes the fields; like Firestore, the sub-collections stay. */
    public Task<Void> delete() {
        return MainTasks.run(() -> {
            node.fields = null;
            return null;
        });
    }

    private static Map<String, Object> write(Map<String, Object> fields, Map<String, ?> changes) {
        for (Map.Entry<String, ?> change : changes.entrySet()) {
            Object value = change.getValue();
            if (value instanceof FieldValue) {
                Object old = fields.get(change.getKey());
                // A double field loses its fraction here (1.5 plus 1 gives 2), unlike Firestore,
                // which keeps the double.
                value = (old instanceof Number ? ((Number) old).longValue() : 0L) + ((FieldValue) value).increment;
            }
            fields.put(change.getKey(), FirebaseFirestore.normalize(value));
        }
        return fields;
    }
}
