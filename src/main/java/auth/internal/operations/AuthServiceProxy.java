package auth.internal.operations;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import d.k.b.b.i.i.f2;
import d.k.b.b.i.i.z1;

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
	public final void sendPasswordReset(d.k.b.b.i.i.s0 request, AuthCallbacks callbacks)
			throws RemoteException {
		// Arguments are read back by position on the service side, so the write order here and the
		// transaction code must stay paired with it.
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(122, data);
	}

	@Override
	public final void fetchProvidersLegacy(String email, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// Legacy calls send plain strings instead of a request object.
		data.writeString(email);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(9, data);
	}

	@Override
	public final void createUserLegacy(String email, String password, String fullname, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// Three strings in fixed order: email, password, then fullname.
		data.writeString(email);
		data.writeString(password);
		data.writeString(fullname);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(11, data);
	}

	@Override
	public final void sendActionCodeEmailLegacy(String email, d.k.d.r.a settings, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(email);
		d.k.b.b.i.i.o0.c(data, settings);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(28, data);
	}

	@Override
	public final void sendEmailVerification(d.k.b.b.i.i.h1 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(104, data);
	}

	@Override
	public final void reauthenticateWithCredentialLegacy(d.k.d.r.b0_2 credential, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, credential);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(23, data);
	}

	@Override
	public final void checkActionCodeLegacy(String code, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(code);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(19, data);
	}

	@Override
	public final void sendSignInLinkLegacy(String authCredential, f2 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// The credential string goes before the request object.
		data.writeString(authCredential);
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(12, data);
	}

	@Override
	public final void deleteUserLegacy(String authCredential, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(authCredential);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(1, data);
	}

	@Override
	public final void updatePasswordLegacy(z1 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(22, data);
	}

	@Override
	public final void signInWithPhoneCredential(d.k.b.b.i.i.f0_2 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(101, data);
	}

	@Override
	public final void setFirebaseUiVersionLegacy(String version, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		data.writeString(version);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(27, data);
	}

	@Override
	public final void createUserWithEmailAndPassword(d.k.b.b.i.i.d0_2 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(107, data);
	}

	@Override
	public final void updateEmailAddress(d.k.b.b.i.i.j0 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(111, data);
	}

	@Override
	public final void getUserInfoLegacy(AuthCallbacks callbacks)
			throws RemoteException {
		// Only the interface token and callbacks are sent.
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(16, data);
	}

	@Override
	public final void signInWithCredentialLegacy(d.k.d.r.f credential, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, credential);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(29, data);
	}

	@Override
	public final void linkWithCredentialLegacy(String authCredential, d.k.d.r.b0_2 credential, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// The credential string is written before the credential object.
		data.writeString(authCredential);
		d.k.b.b.i.i.o0.c(data, credential);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(24, data);
	}

	@Override
	public final void confirmEmailLegacy(String oobCode, String newEmail, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// oobCode first, then the new email.
		data.writeString(oobCode);
		data.writeString(newEmail);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(7, data);
	}

	@Override
	public final void reauthenticateEmailLink(d.k.b.b.i.i.c1 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(129, data);
	}

	@Override
	public final void reauthenticateEmailPassword(d.k.b.b.i.i.a1 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(108, data);
	}

	@Override
	public final void updateProfile(d.k.b.b.i.i.n0 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(124, data);
	}

	@Override
	public final void setFirebaseUiVersion(d.k.b.b.i.i.u0 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(127, data);
	}

	@Override
	public final void reauthenticateWithEmailLegacy(String email, String password, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		// Email is written before password.
		data.writeString(email);
		data.writeString(password);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(8, data);
	}

	@Override
	public final void reauthenticateWithPhoneCredential(d.k.b.b.i.i.e1 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(123, data);
	}

	@Override
	public final void sendActionCodeEmail(d.k.b.b.i.i.q0 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(128, data);
	}

	@Override
	public final void fetchSignInMethodsForEmail(f2 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(3, data);
	}

	@Override
	public final void signInAnonymously(d.k.b.b.i.i.w0 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(116, data);
	}

	@Override
	public final void linkWithProviderLegacy(String authCredential, d.k.d.r.i0 data, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel parcel = newParcel();
		// This method names its parcel "parcel" because the argument already uses "data".
		parcel.writeString(authCredential);
		d.k.b.b.i.i.o0.c(parcel, data);
		d.k.b.b.i.i.o0.b(parcel, callbacks);
		transactAndRecycle(4, parcel);
	}

	@Override
	public final void signInWithEmailLink(d.k.b.b.i.i.y0 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(103, data);
	}

	@Override
	public final void verifyPhoneNumber(d.k.b.b.i.i.l0 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(112, data);
	}

	@Override
	public final void checkActionCode(d.k.b.b.i.i.b0_2 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
		transactAndRecycle(119, data);
	}

	@Override
	public final void revokeToken(d.k.b.b.i.i.h0_2 request, AuthCallbacks callbacks)
			throws RemoteException {
		Parcel data = newParcel();
		d.k.b.b.i.i.o0.c(data, request);
		d.k.b.b.i.i.o0.b(data, callbacks);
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
