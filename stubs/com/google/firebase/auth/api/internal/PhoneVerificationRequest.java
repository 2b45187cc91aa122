// Stand-in for Firebase Auth's phone verification parameters (firebase-auth-api internals).
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PhoneVerificationRequest extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
