// Stand-in for Firebase Auth's UserProfileChangeRequest (com.google.firebase.auth): a change to the
// signed-in user's profile.
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserProfileChangeRequest extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
