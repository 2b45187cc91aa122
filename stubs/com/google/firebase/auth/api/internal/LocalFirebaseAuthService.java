// Stand-in for the remote Firebase Auth service (the IFirebaseAuthService binder that Play
// services' firebase_auth module serves): answers the client's binder calls in this process.
// It signs in with an email and password (an email's first sign-in makes its account, later ones
// need the same password), makes email-and-password accounts and anonymous accounts, and serves
// no other call. It answers through the caller's IFirebaseAuthCallbacks binder: call 1 with the
// account and a new id token, or call 3 with the failure status.
package com.google.firebase.auth.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class LocalFirebaseAuthService extends BaseStub {
    private static final Map<String, AccountInfo> ACCOUNTS = new HashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>();

    public LocalFirebaseAuthService() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 108) {
            SignInWithEmailPasswordRequest request = data.readTypedObject(SignInWithEmailPasswordRequest.CREATOR);
            signIn(request.email, request.password, request.tenantId, data.readStrongBinder());
        } else if (code == 8) {
            signIn(data.readString(), data.readString(), null, data.readStrongBinder());
        } else if (code == 107) {
            CreateUserRequest request = data.readTypedObject(CreateUserRequest.CREATOR);
            createUser(request.email, request.password, request.tenantId, data.readStrongBinder());
        } else if (code == 11) {
            createUser(data.readString(), data.readString(), data.readString(), data.readStrongBinder());
        } else if (code == 116) {
            SignInAnonymouslyRequest request = data.readTypedObject(SignInAnonymouslyRequest.CREATOR);
            answer(data.readStrongBinder(), newAccount(null, request.tenantId), null);
        } else {
            reply.writeException(new UnsupportedOperationException("auth service call " + code + " is not served"));
            return true;
        }
        reply.writeNoException();
        return true;
    }

    private static synchronized void signIn(String email, String password, String tenantId, IBinder callbacks)
            throws RemoteException {
        AccountInfo account = ACCOUNTS.get(email);
        if (account == null) {
            createUser(email, password, tenantId, callbacks);
        } else if (!PASSWORDS.get(email).equals(password)) {
            answer(callbacks, null, new Status(17009, "The password is invalid"));
        } else {
            account.newUser = false;
            account.lastSignInAt = System.currentTimeMillis();
            answer(callbacks, account, null);
        }
    }

    private static synchronized void createUser(String email, String password, String tenantId, IBinder callbacks)
            throws RemoteException {
        if (ACCOUNTS.containsKey(email)) {
            answer(callbacks, null, new Status(17007, "The email address is already in use by another account"));
            return;
        }
        AccountInfo account = newAccount(email, tenantId);
        account.providerUserInfo.add(new ProviderUserInfo("password", email, email));
        ACCOUNTS.put(email, account);
        PASSWORDS.put(email, password);
        answer(callbacks, account, null);
    }

    private static AccountInfo newAccount(String email, String tenantId) {
        AccountInfo account = new AccountInfo(UUID.randomUUID().toString().replace("-", ""), email,
                System.currentTimeMillis());
        account.lastSignInAt = account.createdAt;
        account.tenantId = tenantId;
        account.newUser = true;
        return account;
    }

    private static void answer(IBinder callbacks, AccountInfo account, Status failure) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if (failure == null) {
                account.idToken = UUID.randomUUID().toString();
                data.writeTypedObject(account, 0);
            } else {
                data.writeTypedObject(failure, 0);
            }
            callbacks.transact(failure == null ? 1 : 3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
