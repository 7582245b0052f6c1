package request.coordinator;

/**
 * A load request that can be begun, paused and cleared.
 */
public interface Request {
  /**
   * Returns <code>true</code> if this Request has a resource.
   */
  boolean isResourceSet();

  /**
   * Begins the load.
   */
  void begin();

  void clear();

  /**
   * Pauses the load; RequestCoordinator pauses only running requests.
   */
  void pause();

  /**
   * RequestCoordinator does not count a paused request as running.
   */
  boolean isRunning();

  /**
   * Returns <code>true</code> if this Request has completed.
   */
  boolean isComplete();

  /**
   * Returns <code>true</code> if this Request has been cleared.
   */
  boolean isCleared();

  /**
   * Returns <code>true</code> if <code>other</code> is a Request equivalent to 'this'.
   */
  boolean isEquivalentTo(Request other);
}
