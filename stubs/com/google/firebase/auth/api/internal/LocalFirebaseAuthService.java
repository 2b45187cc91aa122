// Stand-in for the remote Firebase Auth service (the IFirebaseAuthService binder that Play
// services' firebase_auth module serves): answers, in this process, every call the client's
// operations send, each in its request form and its legacy form, from the accounts it holds:
// sign-up with an email and password, sign-in (an email with no account is refused, a wrong
// password too), anonymous sign-in, reauthentication with a password or with a code it sent,
// linking an email and password, an email or phone credential to the signed-in account (found by
// its id token), profile updates (display name and photo), action codes (it sends no mail: it
// makes a code for the email, remembers it and writes it to logcat; checking answers with the
// email of a code it made), phone verification (it makes a code for the number; the code goes back
// to the verification callbacks in place of a text message, and only that code is then accepted
// for the number) and the FirebaseUI version. It answers through the caller's
// IFirebaseAuthCallbacks binder: call 1 with the account (none for a call that returns nothing),
// 3 with the failure status, 4 with the code sent to a phone number.
package com.google.firebase.auth.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class LocalFirebaseAuthService extends BaseStub {
    /** Accounts by id token (one token an account, made with it). */
    private static final Map<String, AccountInfo> ACCOUNTS = new HashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    /** The email each action code was made for. */
    private static final Map<String, String> ACTION_CODES = new HashMap<>();
    /** The last code made for each phone number. */
    private static final Map<String, String> PHONE_CODES = new HashMap<>();

    public LocalFirebaseAuthService() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 108: {
                SignInWithEmailPasswordRequest request = data.readTypedObject(SignInWithEmailPasswordRequest.CREATOR);
                signIn(new EmailAuthCredential(request.email, request.password, null), data.readStrongBinder());
                break;
            }
            case 8:
                signIn(new EmailAuthCredential(data.readString(), data.readString(), null), data.readStrongBinder());
                break;
            case 107: {
                CreateUserRequest request = data.readTypedObject(CreateUserRequest.CREATOR);
                createUser(request.email, request.password, request.tenantId, data.readStrongBinder());
                break;
            }
            case 11:
                createUser(data.readString(), data.readString(), data.readString(), data.readStrongBinder());
                break;
            case 116: {
                SignInAnonymouslyRequest request = data.readTypedObject(SignInAnonymouslyRequest.CREATOR);
                answer(data.readStrongBinder(), newAccount(null, request.tenantId), null);
                break;
            }
            case 103:
                signIn(data.readTypedObject(SignInWithCredentialRequest.CREATOR).request.credential, data.readStrongBinder());
                break;
            case 3:
                signIn(data.readTypedObject(VerifyAssertionRequest.CREATOR).credential, data.readStrongBinder());
                break;
            case 123:
                signIn(data.readTypedObject(ReauthenticateWithPhoneRequest.CREATOR).credential, data.readStrongBinder());
                break;
            case 23:
                signIn(data.readTypedObject(PhoneAuthCredential.CREATOR), data.readStrongBinder());
                break;
            case 129:
                signInOrLink(data.readTypedObject(SignInWithEmailLinkRequest.CREATOR).credential, data.readStrongBinder());
                break;
            case 29:
                signInOrLink(data.readTypedObject(EmailAuthCredential.CREATOR), data.readStrongBinder());
                break;
            case 112: {
                LinkWithCredentialRequest request = data.readTypedObject(LinkWithCredentialRequest.CREATOR);
                link(request.idToken, request.request.credential, data.readStrongBinder());
                break;
            }
            case 12:
                link(data.readString(), data.readTypedObject(VerifyAssertionRequest.CREATOR).credential, data.readStrongBinder());
                break;
            case 124: {
                LinkPhoneCredentialRequest request = data.readTypedObject(LinkPhoneCredentialRequest.CREATOR);
                link(request.idToken, request.credential, data.readStrongBinder());
                break;
            }
            case 24:
                link(data.readString(), data.readTypedObject(PhoneAuthCredential.CREATOR), data.readStrongBinder());
                break;
            case 104: {
                UpdateProfileRequest request = data.readTypedObject(UpdateProfileRequest.CREATOR);
                updateProfile(request.idToken, request.request, data.readStrongBinder());
                break;
            }
            case 4:
                updateProfile(data.readString(), data.readTypedObject(UserProfileChangeRequest.CREATOR), data.readStrongBinder());
                break;
            case 128:
                sendActionCode(data.readTypedObject(SendActionCodeRequest.CREATOR).email, data.readStrongBinder());
                break;
            case 28: {
                String email = data.readString();
                data.readTypedObject(ActionCodeSettings.CREATOR);
                sendActionCode(email, data.readStrongBinder());
                break;
            }
            case 119:
                checkActionCode(data.readTypedObject(CheckActionCodeRequest.CREATOR).code, data.readStrongBinder());
                break;
            case 19:
                checkActionCode(data.readString(), data.readStrongBinder());
                break;
            case 122:
                verifyPhoneNumber(data.readTypedObject(VerifyPhoneNumberRequest.CREATOR).request.phoneNumber, data.readStrongBinder());
                break;
            case 22:
                verifyPhoneNumber(data.readTypedObject(PhoneVerificationRequest.CREATOR).phoneNumber, data.readStrongBinder());
                break;
            case 127:
                data.readTypedObject(SetFirebaseUiVersionRequest.CREATOR);
                answer(data.readStrongBinder(), null, null);
                break;
            case 27:
                data.readString();
                answer(data.readStrongBinder(), null, null);
                break;
            default:
                reply.writeException(new UnsupportedOperationException("auth service call " + code + " is not served"));
                return true;
        }
        reply.writeNoException();
        return true;
    }

    /** Signs in to the account the credential names, if it proves it (password or code). */
    private static synchronized void signIn(AuthCredential credential, IBinder callbacks) throws RemoteException {
        AccountInfo account = owner(credential);
        // An unknown email or phone number is refused even with an email link or a phone code,
        // where Firebase Auth makes a new account; autoCreate is never read.
        Status failure = account == null
                ? new Status(17011, "There is no user record corresponding to this identifier")
                : refusal(credential);
        if (failure == null) {
            account.newUser = false;
            account.lastSignInAt = System.currentTimeMillis();
        }
        answer(callbacks, account, failure);
    }

    private static void signInOrLink(EmailAuthCredential credential, IBinder callbacks) throws RemoteException {
        if (credential.forLinking) {
            link(credential.idToken, credential, callbacks);
        } else {
            signIn(credential, callbacks);
        }
    }

    /**
     * Attaches the credential's email (and password) or phone number to the signed-in account; a
     * credential with a code must carry one this service made for it.
     */
    private static synchronized void link(String idToken, AuthCredential credential, IBinder callbacks)
            throws RemoteException {
        AccountInfo account = ACCOUNTS.get(idToken);
        EmailAuthCredential email = credential instanceof EmailAuthCredential ? (EmailAuthCredential) credential : null;
        Status failure = account == null ? new Status(17017, "The user's credential is no longer valid")
                : owner(credential) != null ? new Status(17025, "This credential is already associated with a different user account")
                : email != null && email.password != null ? null : refusal(credential);
        if (failure == null && email != null) {
            account.email = email.email;
            if (email.password != null) PASSWORDS.put(email.email, email.password);
            account.providerUserInfo.add(new ProviderUserInfo("password", email.email, email.email));
        } else if (failure == null) {
            account.phoneNumber = ((PhoneAuthCredential) credential).phoneNumber;
            account.providerUserInfo.add(new ProviderUserInfo("phone", account.phoneNumber, null));
        }
        answer(callbacks, account, failure);
    }

    private static synchronized void updateProfile(String idToken, UserProfileChangeRequest change, IBinder callbacks)
            throws RemoteException {
        AccountInfo account = ACCOUNTS.get(idToken);
        if (account != null && change.displayName != null) account.displayName = change.displayName;
        if (account != null && change.photoUri != null) account.photoUrl = change.photoUri.toString();
        answer(callbacks, account, account == null ? new Status(17017, "The user's credential is no longer valid") : null);
    }

    private static synchronized void sendActionCode(String email, IBinder callbacks) throws RemoteException {
        String code = UUID.randomUUID().toString();
        // A code stays valid for good, even after use, unlike Firebase Auth's action codes, which
        // expire and work once.
        ACTION_CODES.put(code, email);
        Log.i("LocalFirebaseAuth", "Mail to " + email + ": action code " + code);
        answer(callbacks, null, null);
    }

    private static synchronized void checkActionCode(String code, IBinder callbacks) throws RemoteException {
        String email = ACTION_CODES.get(code);
        answer(callbacks, new AccountInfo(null, email, 0L),
                email == null ? new Status(17030, "The action code is invalid") : null);
    }

    private static synchronized void verifyPhoneNumber(String phoneNumber, IBinder callbacks) throws RemoteException {
        String code = String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        // The code stays valid until the number is verified again, unlike a Firebase Auth SMS
        // code, which expires.
        PHONE_CODES.put(phoneNumber, code);
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            data.writeString(code);
            callbacks.transact(4, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    private static synchronized void createUser(String email, String password, String tenantId, IBinder callbacks)
            throws RemoteException {
        // Any password and any email text are taken, unlike Firebase Auth, which refuses a
        // password under six characters or a malformed email.
        if (owner(new EmailAuthCredential(email, password, null)) != null) {
            answer(callbacks, null, new Status(17007, "The email address is already in use by another account"));
            return;
        }
        AccountInfo account = newAccount(email, tenantId);
        account.providerUserInfo.add(new ProviderUserInfo("password", email, email));
        PASSWORDS.put(email, password);
        answer(callbacks, account, null);
    }

    /** A new account, kept under its id token. */
    private static AccountInfo newAccount(String email, String tenantId) {
        AccountInfo account = new AccountInfo(UUID.randomUUID().toString().replace("-", ""), email,
                System.currentTimeMillis());
        account.lastSignInAt = account.createdAt;
        account.tenantId = tenantId;
        account.newUser = true;
        // This token never expires, unlike a Firebase id token, which lasts an hour.
        account.idToken = UUID.randomUUID().toString();
        ACCOUNTS.put(account.idToken, account);
        return account;
    }

    /** The account with the credential's email or phone number, or null. */
    private static AccountInfo owner(AuthCredential credential) {
        for (AccountInfo account : ACCOUNTS.values()) {
            if (credential instanceof PhoneAuthCredential
                    ? ((PhoneAuthCredential) credential).phoneNumber.equals(account.phoneNumber)
                    : ((EmailAuthCredential) credential).email.equals(account.email)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Why the credential does not prove its email or number: a password that is not the account's,
     * or a code this service did not make for it; null when it does.
     */
    private static Status refusal(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            return phone.code.equals(PHONE_CODES.get(phone.phoneNumber)) ? null
                    : new Status(17044, "The sms verification code is invalid");
        }
        EmailAuthCredential email = (EmailAuthCredential) credential;
        if (email.password == null) {
            return email.email.equals(ACTION_CODES.get(email.code)) ? null
                    : new Status(17030, "The action code is invalid");
        }
        return email.password.equals(PASSWORDS.get(email.email)) ? null
                : new Status(17009, "The password is invalid");
    }

    private static void answer(IBinder callbacks, AccountInfo account, Status failure) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if (failure == null) {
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
