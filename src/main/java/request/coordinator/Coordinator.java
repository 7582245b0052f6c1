package request.coordinator;

/**
 * Parent of requests: it decides whether a child may set an image or notify, and receives its
 * success and failure.
 */
public interface Coordinator {
    boolean isResourceSet();

    boolean canSetImage(Request request);

    boolean canNotifyStatusChanged(Request request);

    /**
     * Indicates that the {@link Request} has successfully completed.
     *
     * @param request The {@link Request} that has finished.
     */
    void onRequestSuccess(Request request);

    boolean canNotifyCleared(Request request);

    /**
     * RequestCoordinator returns itself when it has no parent.
     */
    Coordinator getRoot();

    /**
     * Indicates that this {@link Request} has failed.
     *
     * @param request The request that failed.
     */
    void onRequestFailed(Request request);
}
