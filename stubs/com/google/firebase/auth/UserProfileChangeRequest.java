// Stand-in for Firebase Auth's UserProfileChangeRequest (com.google.firebase.auth): a change to the
// signed-in user's profile: the display name and photo to store (null leaves one as it is).
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserProfileChangeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new Parcelable.Creator<UserProfileChangeRequest>() {
        @Override
        public UserProfileChangeRequest createFromParcel(Parcel in) {
            String displayName = in.readString();
            String photoUri = in.readString();
            return new UserProfileChangeRequest(displayName, photoUri == null ? null : Uri.parse(photoUri));
        }

        @Override
        public UserProfileChangeRequest[] newArray(int size) {
            return new UserProfileChangeRequest[size];
        }
    };
    public final String displayName;
    public final Uri photoUri;

    public UserProfileChangeRequest(String displayName, Uri photoUri) {
        this.displayName = displayName;
        this.photoUri = photoUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(photoUri == null ? null : photoUri.toString());
    }
}
