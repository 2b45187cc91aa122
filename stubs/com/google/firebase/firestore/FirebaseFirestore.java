// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase.firestore): one
// in-process document store per app, with collections, documents and sub-collections. Writes
// take effect at once; every result comes back as a real gms Task completed on the main looper.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final FirebaseApp app;
    private final Node root = new Node();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseFirestore(app);
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // The whole path is taken as one collection id, so "a/b/c" names a collection here, while
        // Firestore splits it at slashes.
        return root.collection(collectionPath);
    }

    /** A document: its fields (null while it does not exist) and its sub-collections by name. */
    static final class Node {
        Map<String, Object> fields;
        private final Map<String, TreeMap<String, Node>> collections = new HashMap<>();

        CollectionReference collection(String id) {
            if (id.isEmpty()) throw new IllegalArgumentException("Provided collection path must not be empty.");
            TreeMap<String, Node> documents = collections.get(id);
            if (documents == null) collections.put(id, documents = new TreeMap<>());
            return new CollectionReference(documents);
        }
    }

    /** Copies a value into the forms the store keeps: Long, Double, Timestamp, lists and maps. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) copy.put((String) entry.getKey(), normalize(entry.getValue()));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) copy.add(normalize(item));
            return copy;
        }
        return value;
    }
}
