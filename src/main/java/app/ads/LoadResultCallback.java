/*
 * Turns the strategy listener's load events into a one-shot boolean result: the first success
 * resumes the continuation with true and the first failure with false. Both handlers share the
 * done flag, so later events still reach the parent listener but never resume the caller again.
 */
package app.ads;

import app.analytics.BooleanCallback;
import kotlin.Result;
import app.ads.model.AdInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class LoadResultCallback extends strategy.AdBidManager.StrategyListener {

    public final AtomicBoolean done;
    public final BooleanCallback continuation;

    public LoadResultCallback(strategy.AdBidManager owner, AtomicBoolean done, BooleanCallback continuation) {
        super(owner);
        this.done = done;
        this.continuation = continuation;
    }

    @Override
    public void onAdLoaded(BaseAdController adVariant, AdInfo adInfo) {
        // The parent handler runs first, so the owner's bookkeeping happens even after the result
        // has already been delivered.
        super.onAdLoaded(adVariant, adInfo);
        // only the first outcome resumes the waiting caller
        boolean prev = done.getAndSet(true);
        BooleanCallback callback = continuation;
        if (!prev) {
            Result.Companion companion = Result.Companion;
            callback.onResult(Boolean.TRUE);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onAdFailed(BaseAdController adVariant, AdInfo adInfo, int error, String message) {
        super.onAdFailed(adVariant, adInfo, error, message);
        // Uses the same flag as onAdLoaded, so whichever event comes first decides the result; a
        // failure followed by a load yields only false.
        boolean prev = done.getAndSet(true);
        BooleanCallback callback = continuation;
        if (!prev) {
            Result.Companion companion = Result.Companion;
            callback.onResult(Boolean.FALSE);
            Unit unit = Unit.INSTANCE;
        }
    }
}
