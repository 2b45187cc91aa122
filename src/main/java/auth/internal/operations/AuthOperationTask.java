package auth.internal.operations;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;
import com.google.firebase.auth.api.internal.AccountInfo;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

/**
 * An auth operation run through the auth service. The service answers through {@link #callbacks}:
 * with the account and its token (which {@link #execute()} turns into the result), with a
 * failure status, which fails the caller's task, or with the code sent to a phone number.
 *
 * @param <ResultT>   the type being returned by the operation
 * @param <CallbackT> the type of the callback the caller sets with {@link #setResponse}
 */
public abstract class AuthOperationTask<ResultT, CallbackT> implements AuthTask<ServiceProvider, ResultT> {

    public final int actionType;
    /**
     * Every code other than 3 and 4 is read as an AccountInfo and passed to execute(). Every code
     * is reported as handled.
     */
    public final AuthCallbacks callbacks = new AuthCallbacksStub() {
        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            // Code 3 is a failure: the status fails the caller's task and no result is set.
            if (code == 3) {
                completed = true;
                responseHolder.complete(null, data.readTypedObject(Status.CREATOR));
            } else if (code == 4) {
                // A code was sent to the phone number being verified: the verification callbacks get it.
                ((OnVerificationStateChangedCallbacks) target).onCodeSent(data.readString());
                // The task completes with a null result once the code has been handed on.
                finish(null);
            } else {
                // userRecord must be set before execute(), which builds the user from it.
                userRecord = data.readTypedObject(AccountInfo.CREATOR);
                execute();
            }
            return true;
        }
    };
    public ResponseHolder<ResultT> responseHolder;
    /** Set by {@link TaskContinuation} to run the operation again through the legacy service calls. */
    public boolean useLegacyCalls;
    public boolean legacyMode;
    public boolean completed;
    public FirebaseApp firebaseApp;
    /** The callback the caller set with {@link #setResponse}, told of the user it gives. */
    public CallbackT target;
    /** The signed-in user an operation on the current user works on. */
    public DefaultFirebaseUser user;
    public AccountInfo userRecord;

    public AuthOperationTask(int actionType) {
        this.actionType = actionType;
    }

    /** Turns the service's answer into the result and completes the response holder. */
    public abstract void execute();

    /**
     * Marks the operation completed, then completes the task with the result and no failure
     * status.
     */
    public final void finish(ResultT result) {
        completed = true;
        responseHolder.complete(result, null);
    }

    public final void setFirebaseApp(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public final void setResponse(CallbackT target) {
        this.target = target;
    }
}
