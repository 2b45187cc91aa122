// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth): a credential of some
// sign-in provider, sent to the auth service.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Declares no getProvider or getSignInMethod, unlike Firebase Auth's class.
 */
public abstract class AuthCredential extends AbstractSafeParcelable {
}
