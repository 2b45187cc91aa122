// Stand-in for Firebase Auth's ActionCodeResult implementation (com.google.firebase.auth.internal):
// the email an out-of-band action code was for.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.api.internal.AccountInfo;

public final class DefaultActionCodeResult {
    public final String email;

    public DefaultActionCodeResult(AccountInfo account) {
        this.email = account.email;
    }
}
