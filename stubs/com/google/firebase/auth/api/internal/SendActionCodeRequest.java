// Stand-in for Firebase Auth's send-action-code-email request (firebase-auth-api internals): the
// address, the action code settings and the signed-in user's token.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.ActionCodeSettings;

public final class SendActionCodeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SendActionCodeRequest> CREATOR = new Parcelable.Creator<SendActionCodeRequest>() {
        @Override
        public SendActionCodeRequest createFromParcel(Parcel in) {
            return new SendActionCodeRequest(in.readString(), in.readTypedObject(ActionCodeSettings.CREATOR), in.readString());
        }

        @Override
        public SendActionCodeRequest[] newArray(int size) {
            return new SendActionCodeRequest[size];
        }
    };
    public final String email;
    public final ActionCodeSettings settings;
    public final String idToken;

    public SendActionCodeRequest(String email, ActionCodeSettings settings, String idToken) {
        this.email = email;
        this.settings = settings;
        this.idToken = idToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeTypedObject(settings, flags);
        dest.writeString(idToken);
    }
}
