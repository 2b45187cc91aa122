package d.k.d.r.auth.internal;

/**
 * Unchecked wrapper around another throwable.
 */
public final class WrappedException extends RuntimeException {

  /**
   * The cause is kept as given; no message of its own is added.
   */
  public WrappedException(Throwable cause) {
    super(cause);
  }
}
