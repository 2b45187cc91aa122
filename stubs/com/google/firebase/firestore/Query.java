// Stand-in for Cloud Firestore's Query (com.google.firebase.firestore): equality filters and an
// ascending order over one collection of the in-process store, in document-id order otherwise.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.internal.MainTasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final TreeMap<String, FirebaseFirestore.Node> documents;
    private final Query previous;
    private final String field;
    private final Object equalTo;

    Query(TreeMap<String, FirebaseFirestore.Node> documents, Query previous, String field, Object equalTo) {
        this.documents = documents;
        this.previous = previous;
        this.field = field;
        this.equalTo = equalTo;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(documents, this, field, FirebaseFirestore.normalize(value));
    }

    /** Like Firestore, leaves out the documents that lack the field. */
    public Query orderBy(String field) {
        return new OrderedQuery(documents, this, field);
    }

    public Task<QuerySnapshot> get() {
        return MainTasks.run(() -> {
            List<QueryDocumentSnapshot> found = new ArrayList<>();
            for (Map.Entry<String, FirebaseFirestore.Node> entry : documents.entrySet()) {
                Map<String, Object> fields = entry.getValue().fields;
                if (fields != null && matches(fields)) found.add(new QueryDocumentSnapshot(entry.getKey(), fields));
            }
            sort(found);
            return new QuerySnapshot(found);
        });
    }

    boolean matches(Map<String, Object> fields) {
        return (previous == null || previous.matches(fields))
                && (field == null || fields.containsKey(field) && compare(fields.get(field), equalTo) == 0);
    }

    void sort(List<QueryDocumentSnapshot> found) {
        if (previous != null) previous.sort(found);
    }

    private static final class OrderedQuery extends Query {
        private final String orderField;

        OrderedQuery(TreeMap<String, FirebaseFirestore.Node> documents, Query previous, String orderField) {
            super(documents, previous, null, null);
            this.orderField = orderField;
        }

        @Override
        boolean matches(Map<String, Object> fields) {
            return super.matches(fields) && fields.containsKey(orderField);
        }

        @Override
        void sort(List<QueryDocumentSnapshot> found) {
            found.sort((a, b) -> compare(a.get(orderField), b.get(orderField)));
            super.sort(found);
        }
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, then the rest. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int rank = rank(a) - rank(b);
        if (rank != 0) return rank;
        // NaN sorts after every number here, while Firestore puts it before them.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).toDate().compareTo(((Timestamp) b).toDate());
        if (a instanceof Boolean || a instanceof String) return ((Comparable<Object>) a).compareTo(b);
        // Lists and maps are only equal or unequal here; Firestore also orders them.
        return Objects.equals(a, b) ? 0 : 1;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        return value instanceof String ? 4 : 5;
    }
}
