// Stand-in for Cloud Firestore's QueryDocumentSnapshot (com.google.firebase.firestore): a
// document found by a query of the in-process store.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> fields) {
        super(id, fields);
    }
}
