// Stand-in for Cloud Firestore's FieldValue (com.google.firebase.firestore): a sentinel that a
// write of the in-process store turns into the field's value plus the increment.
package com.google.firebase.firestore;

public final class FieldValue {
    final long increment;

    private FieldValue(long increment) {
        this.increment = increment;
    }

    /**
     * Firestore also offers increment(double), delete and serverTimestamp; only this one exists
     * here.
     */
    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }
}
