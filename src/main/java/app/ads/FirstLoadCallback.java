package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.model.AdInfo;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Strategy listener that resumes the sink exactly once, on the first
 * load or failure, guarded by a shared AtomicBoolean.
 */
public final class FirstLoadCallback extends BidSession.StrategyListener {

    /**
     * Shared with the other listeners of the same wait, so at most one of them resumes the sink.
     */
    public final AtomicBoolean   triggered;
    public final Continuation sink;

    public FirstLoadCallback(BidSession   outer,
                             AtomicBoolean triggered,
                             Continuation sink) {
        super(outer);
        this.triggered = triggered;
        this.sink      = sink;
    }

    @Override
    public final void onAdLoaded(BaseAdController adBean, AdInfo adInfo) {
        // The superclass runs before the guard, so its handling happens on every call, not only
        // the first.
        super.onAdLoaded(adBean, adInfo);

        // Only the first caller gets through; later calls are no-ops
        if (!triggered.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            sink.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final void onAdFailed(BaseAdController adBean, AdInfo adInfo, int code, String message) {
        super.onAdFailed(adBean, adInfo, code, message);

        // Failure resumes the sink the same way as success, so the waiter only learns that loading
        // finished, not how.
        if (!triggered.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            sink.resumeWith(Unit.INSTANCE);
        }
    }
}
