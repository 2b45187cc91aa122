package auth.internal.operations;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.AccountInfo;
import com.google.firebase.auth.api.internal.ProviderUserInfo;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.DefaultUserInfo;
import com.google.firebase.auth.internal.DefaultUserMetadata;
import com.google.firebase.auth.internal.UserUpdateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A loader that loads the auth client on a single threaded executor and runs auth operations with it.
 */
public final class UserLoader extends ClientLoader<ApiKeyOptions> {

    /**
     * Context used only to build the auth loader when the load task is submitted.
     */
    public final Context context;
    public final ApiKeyOptions apiOptions;
    public final Future<ClientPair<ApiKeyOptions>> pendingTask;

    /**
     * Creates an instance of {@link UserLoader} for the provided {@link ApiKeyOptions} and starts loading.
     *
     * @param context context used to load the client.
     */
    public UserLoader(Context context, ApiKeyOptions apiOptions) {
        this.context = context;
        this.apiOptions = apiOptions;
        // pendingTask is still null here, so this call always starts a new load; the early return
        // in submitLoad only matters for later calls.
        this.pendingTask = submitLoad();
    }

    /**
     * Builds a user from the provided app and account record. One user info is created for the
     * "firebase" provider and one more for each provider profile listed in the record; further
     * fields are copied from the record.
     *
     * @param firebaseApp the app the user belongs to
     * @param userRecord  the account record received from the service
     * @return the built user
     */
    public static DefaultFirebaseUser buildUser(FirebaseApp firebaseApp, AccountInfo userRecord) {
        // Both arguments are required; a null fails here with "null reference" before any user
        // info is built.
        Objects.requireNonNull(firebaseApp, "null reference");
        Objects.requireNonNull(userRecord, "null reference");

        // Order matters: the "firebase" entry is always first, followed by the record's provider
        // profiles in their listed order.
        List userInfos = new ArrayList<>();
        userInfos.add(new DefaultUserInfo(userRecord, "firebase"));

        List<ProviderUserInfo> providerProfiles = userRecord
                .providerUserInfo;
        // A null or empty profile list is allowed and leaves only the "firebase" entry, so the
        // user always has at least one info.
        if (providerProfiles != null && !providerProfiles.isEmpty()) {
            for (int i = 0; i < providerProfiles.size(); i++) {
                userInfos.add(new DefaultUserInfo(providerProfiles.get(i)));
            }
        }
        DefaultFirebaseUser userAccount = new DefaultFirebaseUser(firebaseApp, userInfos);
        // Built from the record's last sign-in and creation times, passed in that order.
        userAccount.metadata =
                new DefaultUserMetadata(userRecord.lastSignInAt, userRecord.createdAt);
        userAccount.tenantId = userRecord.tenantId;
        userAccount.newUser = userRecord.newUser;
        userAccount.setMultiFactorInfo(userRecord.mfaInfo);
        userAccount.idToken = userRecord.idToken;
        return userAccount;
    }

    /**
     * Submit the load task for this instance. If there is already a pending task return it
     * instead.
     *
     * @return {@link Future} containing the {@link ClientPair} produced by the load task
     */
    @Override
    public final Future<ClientPair<ApiKeyOptions>> submitLoad() {
        // Returns the existing load so that at most one load task is kept per instance.
        if (pendingTask != null) {
            return pendingTask;
        }

        FirebaseAuthLoader authLoader = new FirebaseAuthLoader(apiOptions, context);

        ThreadFactory threadFactory = Executors.defaultThreadFactory();

        // One core and one maximum thread with an unbounded queue, so loads run one at a time in
        // submission order and submission never rejects for lack of capacity.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                threadFactory);
        // Lets the single thread exit after 60 idle seconds so an idle loader holds no thread.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Wrapped so callers of the returned executor cannot change its pool configuration.
        return Executors
                .unconfigurableExecutorService(threadPoolExecutor).submit(authLoader);
    }

    /**
     * Runs an {@link EmailSignInCall} built from the provided strings for the given app and
     * response, continuing the resulting task with a {@link TaskContinuation} that may retry it.
     *
     * @param firebaseApp    app the call is made for.
     * @param response       response the call reports to.
     * @return a task which returns the result of the sign in call
     */
    public final Task<AuthResult> signIn(FirebaseApp firebaseApp,
                                        String email,
                                        String password,
                                        String tenantId,
                                        UserUpdateCallback response) {
        // The strings are passed in the order email, password, tenantId.
        AuthOperationTask emailSignInCall = new EmailSignInCall(
                email,
                password,
                tenantId
        );
        emailSignInCall.setFirebaseApp(firebaseApp);
        emailSignInCall.setResponse(response);

        Task authTask = runTask(emailSignInCall);
        // The continuation holds the same call object, so a retry reruns it with the app and
        // response set above.
        return authTask.continueWithTask(new TaskContinuation(this, emailSignInCall));
    }

}
