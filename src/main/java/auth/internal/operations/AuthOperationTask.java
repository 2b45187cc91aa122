package auth.internal.operations;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.AccountInfo;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

/**
 * An auth operation run through the auth service. The service answers through {@link #callbacks}:
 * with a token and the account (which {@link #execute()} turns into the result) or with a failure
 * status, which fails the caller's task.
 *
 * @param <ResultT>   the type being returned by the operation
 * @param <CallbackT> the type of the callback the caller sets with {@link #setResponse}
 */
public abstract class AuthOperationTask<ResultT, CallbackT> implements AuthTask<ServiceProvider, ResultT> {

    public final int actionType;
    public final AuthCallbacks callbacks = new AuthCallbacksStub() {
        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            if (code == 3) {
                completed = true;
                responseHolder.complete(null, data.readTypedObject(Status.CREATOR));
            } else {
                token = data.readString();
                userRecord = data.readTypedObject(AccountInfo.CREATOR);
                execute();
            }
            return true;
        }
    };
    public ResponseHolder<ResultT> responseHolder;
    /** Set by {@link TaskContinuation} to run the operation again through the legacy service calls. */
    public boolean useCopy;
    public boolean legacyMode;
    public boolean completed;
    public FirebaseApp firebaseApp;
    public CallbackT userCallback;
    /** The signed-in user an operation on the current user works on. */
    public DefaultFirebaseUser user;
    public String token;
    public AccountInfo userRecord;

    public AuthOperationTask(int actionType) {
        this.actionType = actionType;
    }

    /** Turns the service's answer into the result and completes the response holder. */
    public abstract void execute();

    public final void finish(ResultT result) {
        completed = true;
        responseHolder.complete(result, null);
    }

    public final void setFirebaseApp(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public final void setResponse(CallbackT userCallback) {
        this.userCallback = userCallback;
    }
}
