package auth.internal.operations;

import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

public interface ResultDispatcher {
    /**
     * Receives an alert for the verification callbacks along with any arguments for it.
     */
    void dispatch(OnVerificationStateChangedCallbacks alert, Object... args);
}
