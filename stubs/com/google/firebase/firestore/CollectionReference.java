// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase.firestore): a
// collection of the in-process store, queried as a whole or opened by document id.
package com.google.firebase.firestore;

import java.util.TreeMap;

public class CollectionReference extends Query {
    CollectionReference(TreeMap<String, FirebaseFirestore.Node> documents) {
        super(documents, null, null, null);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath.isEmpty()) throw new IllegalArgumentException("Provided document path must not be empty.");
        FirebaseFirestore.Node node = documents.get(documentPath);
        if (node == null) documents.put(documentPath, node = new FirebaseFirestore.Node());
        return new DocumentReference(documentPath, node);
    }
}
