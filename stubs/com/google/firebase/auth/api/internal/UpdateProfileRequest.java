// Stand-in for Firebase Auth's update-profile request (firebase-auth-api internals): the profile
// change and the signed-in user's token.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.UserProfileChangeRequest;

public final class UpdateProfileRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = new Parcelable.Creator<UpdateProfileRequest>() {
        @Override
        public UpdateProfileRequest createFromParcel(Parcel in) {
            return new UpdateProfileRequest(in.readTypedObject(UserProfileChangeRequest.CREATOR), in.readString());
        }

        @Override
        public UpdateProfileRequest[] newArray(int size) {
            return new UpdateProfileRequest[size];
        }
    };
    public final UserProfileChangeRequest request;
    public final String idToken;

    public UpdateProfileRequest(UserProfileChangeRequest request, String idToken) {
        this.request = request;
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(request, flags);
        dest.writeString(idToken);
    }
}
