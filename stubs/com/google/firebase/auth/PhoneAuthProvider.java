// Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase.auth): the callbacks of a
// phone number verification, told of the code sent to the number.
package com.google.firebase.auth;

public class PhoneAuthProvider {
    public abstract static class OnVerificationStateChangedCallbacks {
        /**
         * Gets the code itself, unlike Firebase Auth, which passes a verification id and a resend
         * token.
         */
        public abstract void onCodeSent(String code);
    }
}
