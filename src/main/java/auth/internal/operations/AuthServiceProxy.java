package auth.internal.operations;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.internal.CheckActionCodeRequest;
import com.google.firebase.auth.api.internal.CreateUserRequest;
import com.google.firebase.auth.api.internal.LinkPhoneCredentialRequest;
import com.google.firebase.auth.api.internal.LinkWithCredentialRequest;
import com.google.firebase.auth.api.internal.PhoneVerificationRequest;
import com.google.firebase.auth.api.internal.ReauthenticateWithPhoneRequest;
import com.google.firebase.auth.api.internal.RevokeTokenRequest;
import com.google.firebase.auth.api.internal.SendActionCodeRequest;
import com.google.firebase.auth.api.internal.SetFirebaseUiVersionRequest;
import com.google.firebase.auth.api.internal.SignInAnonymouslyRequest;
import com.google.firebase.auth.api.internal.SignInWithCredentialRequest;
import com.google.firebase.auth.api.internal.SignInWithEmailLinkRequest;
import com.google.firebase.auth.api.internal.SignInWithEmailPasswordRequest;
import com.google.firebase.auth.api.internal.SignInWithPhoneCredentialRequest;
import com.google.firebase.auth.api.internal.UpdateEmailRequest;
import com.google.firebase.auth.api.internal.UpdateProfileRequest;
import com.google.firebase.auth.api.internal.VerifyAssertionRequest;
import com.google.firebase.auth.api.internal.VerifyPhoneNumberRequest;

/**
 * Binder client for the auth service: each method writes the interface token, then its arguments,
 * then the callbacks, and sends one transaction code.
 */
public final class AuthServiceProxy implements FirebaseAuthService, IInterface {

	public final IBinder binder;
	public final String descriptor;

	public AuthServiceProxy(IBinder binder) {
		this.binder = binder;
		// Written first into every request parcel by newParcel, so it must match the descriptor
		// the service checks.
		this.descriptor = "com.google.firebase.auth.api.internal.IFirebaseAuthService";
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}

	@Override
	public final void sendVerificationCode(VerifyPhoneNumberRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		// Arguments are read back by position on the service side, so the write order here and the
		// transaction code must stay paired with it.
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(122, data);
	}

	@Override
	public final void fetchProvidersLegacy(String email, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// Legacy calls send plain strings instead of a request object.
		data.writeString(email);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(9, data);
	}

	@Override
	public final void createUserLegacy(String email, String password, String tenant, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// Three strings in fixed order: email, password, then tenant.
		data.writeString(email);
		data.writeString(password);
		data.writeString(tenant);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(11, data);
	}

	@Override
	public final void sendActionCodeEmailLegacy(String email, ActionCodeSettings settings, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(email);
		data.writeTypedObject(settings, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(28, data);
	}

	@Override
	public final void updateUserProfile(UpdateProfileRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(104, data);
	}

	@Override
	public final void reauthenticateWithCredentialLegacy(PhoneAuthCredential credential, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(credential, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(23, data);
	}

	@Override
	public final void checkActionCodeLegacy(String code, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(code);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(19, data);
	}

	@Override
	public final void linkWithAssertionLegacy(String userToken, VerifyAssertionRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// The credential string goes before the request object.
		data.writeString(userToken);
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(12, data);
	}

	@Override
	public final void deleteUserLegacy(String userToken, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(userToken);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(1, data);
	}

	@Override
	public final void sendVerificationCodeLegacy(PhoneVerificationRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(22, data);
	}

	@Override
	public final void signInWithPhoneCredential(SignInWithPhoneCredentialRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(101, data);
	}

	@Override
	public final void setFirebaseUiVersionLegacy(String version, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(version);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(27, data);
	}

	@Override
	public final void createUserWithEmailAndPassword(CreateUserRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(107, data);
	}

	@Override
	public final void updateEmailAddress(UpdateEmailRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(111, data);
	}

	@Override
	public final void getUserInfoLegacy(AuthCallbacks callbacks)
			throws RemoteException {
		// Only the interface token and callbacks are sent.
		Parcel data = newParcel();
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(16, data);
	}

	@Override
	public final void signInWithCredentialLegacy(EmailAuthCredential credential, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(credential, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(29, data);
	}

	@Override
	public final void linkPhoneCredentialLegacy(String userToken, PhoneAuthCredential credential, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// The credential string is written before the credential object.
		data.writeString(userToken);
		data.writeTypedObject(credential, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(24, data);
	}

	@Override
	public final void confirmEmailLegacy(String oobCode, String newEmail, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// oobCode first, then the new email.
		data.writeString(oobCode);
		data.writeString(newEmail);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(7, data);
	}

	@Override
	public final void reauthenticateEmailLink(SignInWithEmailLinkRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(129, data);
	}

	@Override
	public final void reauthenticateEmailPassword(SignInWithEmailPasswordRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(108, data);
	}

	@Override
	public final void linkPhoneCredential(LinkPhoneCredentialRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(124, data);
	}

	@Override
	public final void setFirebaseUiVersion(SetFirebaseUiVersionRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(127, data);
	}

	@Override
	public final void reauthenticateWithEmailLegacy(String email, String password, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// Email is written before password.
		data.writeString(email);
		data.writeString(password);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(8, data);
	}

	@Override
	public final void reauthenticateWithPhoneCredential(ReauthenticateWithPhoneRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(123, data);
	}

	@Override
	public final void sendActionCodeEmail(SendActionCodeRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(128, data);
	}

	@Override
	public final void signInWithAssertionLegacy(VerifyAssertionRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(3, data);
	}

	@Override
	public final void signInAnonymously(SignInAnonymouslyRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(116, data);
	}

	@Override
	public final void updateUserProfileLegacy(String userToken, UserProfileChangeRequest data, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel parcel = newParcel();
		// This method names its parcel "parcel" because the argument already uses "data".
		parcel.writeString(userToken);
		parcel.writeTypedObject(data, 0);
		parcel.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(4, parcel);
	}

	@Override
	public final void signInWithAssertion(SignInWithCredentialRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(103, data);
	}

	@Override
	public final void linkWithAssertion(LinkWithCredentialRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(112, data);
	}

	@Override
	public final void checkActionCode(CheckActionCodeRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(119, data);
	}

	@Override
	public final void revokeToken(RevokeTokenRequest request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeTypedObject(request, 0);
		data.writeStrongBinder(callbacks.asBinder());
		transactAndRecycle(109, data);
	}

	/**
	 * Every outgoing parcel starts with the interface token; skipping it would change the position
	 * of each following field.
	 */
	public final Parcel newParcel() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	/**
	 * The data parcel is recycled here, so callers must not touch it after this call.
	 */
	public final void transactAndRecycle(int code, Parcel data) throws RemoteException {
		Parcel parcel = Parcel.obtain();
		try {
			// Flag 0 makes the call wait for the reply parcel instead of being one-way.
			binder.transact(code, data, parcel, 0);
			// Rethrows an exception written by the service into the reply.
			parcel.readException();
		} finally {
			// Both parcels are recycled even when transact or readException throws.
			data.recycle();
			parcel.recycle();
		}
	}

}
