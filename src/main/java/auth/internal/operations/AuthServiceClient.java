package auth.internal.operations;

import android.content.Context;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.firebase.auth.api.internal.FirebaseAuthFeatures;
import com.google.firebase.auth.api.internal.LocalFirebaseAuthService;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Client of the auth API: reaches the auth service, run in this process, through
 * {@link AuthServiceProxy}.
 */
public final class AuthServiceClient implements ServiceProvider {

    public final Context context;
    public final ApiKeyOptions options;
    public final ConnectionCallbacks connectionCallbacks;
    public FirebaseAuthService service;

    /**
     * settings and connectionFailedListener are accepted but not kept; only context, options and
     * the connection callbacks are stored.
     */
    public AuthServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings,
                             ApiKeyOptions options, ConnectionCallbacks connectionCallbacks,
                             OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
    }

    @Override
    public FirebaseAuthService getService() throws DeadObjectException {
        // No service exists before connect() or after disconnect(), so the call fails with
        // DeadObjectException.
        if (service == null) throw new DeadObjectException();
        return service;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // Each connect builds a fresh in-process service and reports a successful binding at once,
        // so connecting never waits.
        service = new AuthServiceProxy(new LocalFirebaseAuthService());
        callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
    }

    /** Called once the binding is reported; the service needs nothing more, so the client is connected. */
    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        connectionCallbacks.onConnected(null);
    }

    @Override
    public void disconnect(String reason) {
        // The reason is ignored; both forms only drop the service.
        disconnect();
    }

    @Override
    public void disconnect() {
        service = null;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isConnecting() {
        // connect() finishes synchronously, so there is never a connecting state.
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        // No features are demanded of the service; getAvailableFeatures reports only the auth API.
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        // The endpoint is this app's own package, since the service runs in this process.
        return context.getPackageName();
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[] {FirebaseAuthFeatures.AUTH_API};
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }
}
