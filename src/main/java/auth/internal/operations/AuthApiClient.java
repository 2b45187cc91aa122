package auth.internal.operations;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * API client for the auth service.
 */
public final class AuthApiClient<O extends Api.ApiOptions> extends GoogleApi<O> {
    /**
     * All arguments go to the superclass unchanged.
     */
    public AuthApiClient(Context context, Api<O> api, O options, StatusExceptionMapper settings) {
        super(context, api, options, settings);
    }
}
