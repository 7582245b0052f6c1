package app.ads;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base class for ad network adapters; callbacks queued while initializing
 * are notified once initialization finishes.
 */
public abstract class AdapterInitializer implements BiddingTokenProvider {

    public enum InitState {
        NONE,
        INITIALIZING,
        SUCCEED,
        FAILED
    }

    /**
     * Volatile so isSucceed on another thread sees the state written by finishInit.
     */
    public volatile InitState state = InitState.NONE;
    /**
     * Callbacks waiting for initialization to finish; finishInit drains the queue.
     */
    public final ConcurrentLinkedQueue pending
            = new ConcurrentLinkedQueue<>();

    /** Template method: start SDK initialization */
    public abstract void startInit(InitCallbackAdapter callback);

    public final void finishInit(boolean success, String errorMsg) {
        // The state is set before the queue is drained, so a caller checking isSucceed during the
        // callbacks already sees the outcome.
        state = success ? InitState.SUCCEED : InitState.FAILED;

        InitCallback cb = null;
        // poll removes each callback, so each is notified at most once, and a second finishInit
        // finds the queue empty.
        while ((cb = (InitCallback) pending.poll()) != null) {
            if (success) cb.onInitSuccess();
            else         cb.onInitError(errorMsg);
        }
    }

    /**
     * Whether this adapter has successfully initialized.
     */
    /** The AnyThink initializer's name for {@link #finishInit}. */
    public final void onInitResult(boolean success, String errorMsg) {
        finishInit(success, errorMsg);
    }

    public final boolean isSucceed() {
        return state == InitState.SUCCEED;
    }
}
