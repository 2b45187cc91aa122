// Stand-in for Firebase Auth's ActionCodeSettings (com.google.firebase.auth): the settings sent
// with an action code email.
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ActionCodeSettings extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
