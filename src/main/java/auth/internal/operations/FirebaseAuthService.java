package auth.internal.operations;

import android.os.IInterface;
import android.os.RemoteException;

import d.k.b.b.i.i.f2;
import d.k.b.b.i.i.z1;

/**
 * Remote auth service; every call reports back through {@link AuthCallbacks}.
 */
public interface FirebaseAuthService extends IInterface {

  void createUserWithEmailPassword(d.k.b.b.i.i.w0 request, AuthCallbacks callback) throws RemoteException;

  void setPasswordResetLink(d.k.b.b.i.i.u0 request, AuthCallbacks callback) throws RemoteException;

  void signInWithEmailLink(d.k.b.b.i.i.y0 request, AuthCallbacks callback) throws RemoteException;

  void sendPasswordReset(d.k.b.b.i.i.s0 request, AuthCallbacks callback) throws RemoteException;

  void sendEmailVerification(d.k.b.b.i.i.h1 request, AuthCallbacks callback) throws RemoteException;

  void revokeToken(d.k.b.b.i.i.h0_2 request, AuthCallbacks callback) throws RemoteException;

  void linkWithEmailCredential(d.k.b.b.i.i.b0_2 request, AuthCallbacks callback) throws RemoteException;

  void sendPhoneVerificationCode(d.k.b.b.i.i.d0_2 request, AuthCallbacks callback) throws RemoteException;

  void signInWithPhoneCredential(d.k.b.b.i.i.f0_2 request, AuthCallbacks callback) throws RemoteException;

  /**
   * Calls marked deprecated take plain arguments in place of a request object.
   */
  @Deprecated
  void sendSignInLinkLegacy(String email, f2 credentialRequest, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void fetchProvidersLegacy(String email, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void confirmEmailLegacy(String email, String code, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void createUserLegacy(String email, String password, String tenantId, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void reauthenticateWithEmailLegacy(String email, String password, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void signOutLegacy(String token, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void deleteUserLegacy(String token, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void getTokenLegacy(String token, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void updatePasswordLegacy(z1 request, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void getCustomTokenLegacy(String token, d.k.d.r.a options, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void getUserInfoLegacy(AuthCallbacks callback) throws RemoteException;

  /**
   * Used by the legacy email link reauthentication path.
   */
  @Deprecated
  void signInWithCredentialLegacy(d.k.d.r.f credential, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void linkWithCredentialLegacy(String token, d.k.d.r.b0_2 credential, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void linkWithProviderLegacy(String token, d.k.d.r.i0 provider, AuthCallbacks callback) throws RemoteException;

  /**
   * Used by the legacy phone reauthentication path.
   */
  @Deprecated
  void reauthenticateWithCredentialLegacy(d.k.d.r.b0_2 credential, AuthCallbacks callback) throws RemoteException;

  void updateProfile(d.k.b.b.i.i.n0 request, AuthCallbacks callback) throws RemoteException;

  void updateEmailAddress(d.k.b.b.i.i.j0 request, AuthCallbacks callback) throws RemoteException;

  void deleteAccount(d.k.b.b.i.i.q0 request, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void fetchSignInMethodsForEmail(f2 request, AuthCallbacks callback) throws RemoteException;

  void verifyPhoneNumber(d.k.b.b.i.i.l0 request, AuthCallbacks callback) throws RemoteException;

  /**
   * Non-legacy phone reauthentication takes the whole request.
   */
  void reauthenticateWithPhoneCredential(d.k.b.b.i.i.e1 request, AuthCallbacks callback) throws RemoteException;

  /**
   * Non-legacy email link reauthentication takes the whole request.
   */
  void reauthenticateEmailLink(d.k.b.b.i.i.c1 request, AuthCallbacks callback) throws RemoteException;

  /**
   * Non-legacy email and password reauthentication takes the whole request.
   */
  void reauthenticateEmailPassword(d.k.b.b.i.i.a1 request, AuthCallbacks callback) throws RemoteException;

}
