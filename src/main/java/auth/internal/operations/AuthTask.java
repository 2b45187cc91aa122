package auth.internal.operations;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * An auth operation that builds its own API call.
 *
 * @param <ResultT> the type being returned by the operation
 */
public interface AuthTask<A extends Api.AnyClient, ResultT> {

  /** Builds the API call that runs this operation. */
  TaskApiCall<A, ResultT> createApiCall();

  /** Name of the operation. */
  String getOperationName();
}
