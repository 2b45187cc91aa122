package auth.internal.operations;

import android.os.IInterface;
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
 * Remote auth service; every call reports back through {@link AuthCallbacks}.
 */
public interface FirebaseAuthService extends IInterface {

  void signInAnonymously(SignInAnonymouslyRequest request, AuthCallbacks callback) throws RemoteException;

  void setFirebaseUiVersion(SetFirebaseUiVersionRequest request, AuthCallbacks callback) throws RemoteException;

  void signInWithAssertion(SignInWithCredentialRequest request, AuthCallbacks callback) throws RemoteException;

  void sendVerificationCode(VerifyPhoneNumberRequest request, AuthCallbacks callback) throws RemoteException;

  void updateUserProfile(UpdateProfileRequest request, AuthCallbacks callback) throws RemoteException;

  void revokeToken(RevokeTokenRequest request, AuthCallbacks callback) throws RemoteException;

  void checkActionCode(CheckActionCodeRequest request, AuthCallbacks callback) throws RemoteException;

  void createUserWithEmailAndPassword(CreateUserRequest request, AuthCallbacks callback) throws RemoteException;

  void signInWithPhoneCredential(SignInWithPhoneCredentialRequest request, AuthCallbacks callback) throws RemoteException;

  /**
   * Calls marked deprecated take plain arguments in place of a request object.
   */
  @Deprecated
  void linkWithAssertionLegacy(String token, VerifyAssertionRequest credentialRequest, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void fetchProvidersLegacy(String email, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void confirmEmailLegacy(String email, String code, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void createUserLegacy(String email, String password, String tenantId, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void reauthenticateWithEmailLegacy(String email, String password, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void checkActionCodeLegacy(String code, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void deleteUserLegacy(String token, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void setFirebaseUiVersionLegacy(String version, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void sendVerificationCodeLegacy(PhoneVerificationRequest request, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void sendActionCodeEmailLegacy(String email, ActionCodeSettings settings, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void getUserInfoLegacy(AuthCallbacks callback) throws RemoteException;

  /**
   * Used by the legacy email link reauthentication path.
   */
  @Deprecated
  void signInWithCredentialLegacy(EmailAuthCredential credential, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void linkPhoneCredentialLegacy(String token, PhoneAuthCredential credential, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void updateUserProfileLegacy(String token, UserProfileChangeRequest profileChange, AuthCallbacks callback) throws RemoteException;

  /**
   * Used by the legacy phone reauthentication path.
   */
  @Deprecated
  void reauthenticateWithCredentialLegacy(PhoneAuthCredential credential, AuthCallbacks callback) throws RemoteException;

  void linkPhoneCredential(LinkPhoneCredentialRequest request, AuthCallbacks callback) throws RemoteException;

  void updateEmailAddress(UpdateEmailRequest request, AuthCallbacks callback) throws RemoteException;

  void sendActionCodeEmail(SendActionCodeRequest request, AuthCallbacks callback) throws RemoteException;

  @Deprecated
  void signInWithAssertionLegacy(VerifyAssertionRequest request, AuthCallbacks callback) throws RemoteException;

  void linkWithAssertion(LinkWithCredentialRequest request, AuthCallbacks callback) throws RemoteException;

  /**
   * Non-legacy phone reauthentication takes the whole request.
   */
  void reauthenticateWithPhoneCredential(ReauthenticateWithPhoneRequest request, AuthCallbacks callback) throws RemoteException;

  /**
   * Non-legacy email link reauthentication takes the whole request.
   */
  void reauthenticateEmailLink(SignInWithEmailLinkRequest request, AuthCallbacks callback) throws RemoteException;

  /**
   * Non-legacy email and password reauthentication takes the whole request.
   */
  void reauthenticateEmailPassword(SignInWithEmailPasswordRequest request, AuthCallbacks callback) throws RemoteException;

}
