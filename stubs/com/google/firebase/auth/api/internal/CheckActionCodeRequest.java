// Stand-in for Firebase Auth's check-action-code request (firebase-auth-api internals): an
// out-of-band code and its tenant.
package com.google.firebase.auth.api.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CheckActionCodeRequest extends AbstractSafeParcelable {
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
