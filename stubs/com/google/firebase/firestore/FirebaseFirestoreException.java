// Stand-in for Cloud Firestore's FirebaseFirestoreException (com.google.firebase.firestore):
// the failure of a write the in-process store refuses.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * No error code, unlike Firestore.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
