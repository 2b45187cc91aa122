package auth.internal.operations;

/**
 * An auth operation that builds its own API call.
 *
 * @param <ResultT> the type being returned by the operation
 */
public interface AuthTask<A extends d.k.b.b.e.m.a.b, ResultT> {

  /** Builds the API call that runs this operation. */
  d.k.b.b.e.m.l.s<A, ResultT> createApiCall();

  /** Name of the operation. */
  String getOperationName();
}
