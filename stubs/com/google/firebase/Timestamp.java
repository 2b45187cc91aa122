// Stand-in for Firebase's Timestamp (com.google.firebase): the form the Firestore stand-in keeps
// dates in.
package com.google.firebase;

import java.util.Date;

public final class Timestamp {
    private final long millis;

    public Timestamp(Date date) {
        millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }
}
