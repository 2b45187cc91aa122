package auth.internal.operations;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

/**
 * Options for including an apiKey with an api client
 */
public final class ApiKeyOptions extends BaseApiOptions implements Api.ApiOptions.HasOptions {

    public final String apiKey;

    /**
     * Constructs configuration options for an api client.
     *
     * @param apiKey the api key for the firebase application.
     */
    public ApiKeyOptions(String apiKey, AuthClientFactory authClientFactory) {
        // A null or empty key fails here, so a built instance always holds a non-empty key.
        Preconditions.checkNotEmpty(apiKey, "A valid API key must be provided");
        this.apiKey = apiKey;
    }

    @Override
    public final BaseApiOptions copy() {
        try {
            return ((ApiKeyOptions) clone());
        } catch (CloneNotSupportedException exception) {
           // Wraps the checked exception, so copy never declares it.
           throw new RuntimeException(exception);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        String apiKey = this.apiKey;
        // Checks the key again before building the copy; enabled is not carried into the new
        // instance.
        Preconditions.checkNotEmpty(apiKey);
        return new ApiKeyOptions(apiKey, null);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ApiKeyOptions)) {
            return false;
        } else {
            ApiKeyOptions apiKeyOptions = (ApiKeyOptions) object;
            // Equal only when both the key and the enabled flag match.
            return Objects.equal(apiKey, apiKeyOptions.apiKey)
                   && (enabled == apiKeyOptions.enabled);
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: for example enabled true adds 0 and false adds 1 to the key's
        // hash.
        return (Arrays.hashCode(new Object[] {apiKey})
                + ((enabled ? 1 : 0) ^ 1));
    }

}
