package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.model.AdInfo;
import kotlin.Result;
import app.coroutine.callback.BooleanCallback;
import kotlin.Unit;

/**
 * Strategy listener that resumes the sink exactly once, on the first
 * load or failure, guarded by a shared AtomicBoolean.
 */
public final class FirstLoadCallback extends BidSession<AdBean>.StrategyListener {

    /**
     * Shared with the other listeners of the same wait, so at most one of them resumes the sink.
     */
    public final AtomicBoolean   triggered;
    public final BooleanCallback sink;

    public FirstLoadCallback(BidSession   outer,
                             AtomicBoolean triggered,
                             BooleanCallback sink) {
        outer.super();
        this.triggered = triggered;
        this.sink      = sink;
    }

    @Override
    public final void onAdLoaded(AdBean adBean, AdInfo adInfo) {
        // The superclass runs before the guard, so its handling happens on every call, not only
        // the first.
        super.onAdLoaded(adBean, adInfo);

        // Only the first caller gets through; later calls are no-ops
        if (!triggered.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            sink.onResult(Unit.INSTANCE);
        }
    }

    @Override
    public final void onAdFailed(AdBean adBean, AdInfo adInfo, int code, String message) {
        super.onAdFailed(adBean, adInfo, code, message);

        // Failure resumes the sink the same way as success, so the waiter only learns that loading
        // finished, not how.
        if (!triggered.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            sink.onResult(Unit.INSTANCE);
        }
    }
}
