// Stand-in for Firebase Auth's check-action-code request (firebase-auth-api internals): an
// out-of-band code and its tenant.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CheckActionCodeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CheckActionCodeRequest> CREATOR = new Parcelable.Creator<CheckActionCodeRequest>() {
        @Override
        public CheckActionCodeRequest createFromParcel(Parcel in) {
            return new CheckActionCodeRequest(in.readString(), in.readString());
        }

        @Override
        public CheckActionCodeRequest[] newArray(int size) {
            return new CheckActionCodeRequest[size];
        }
    };
    public final String code;
    public final String tenantId;

    public CheckActionCodeRequest(String code, String tenantId) {
        this.code = code;
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(tenantId);
    }
}
