/*
 * Listens to a BidSession's load events and, through the predicate, finds the first matching job
 * in the session's expiredAds and pausedAds lists and completes it with Unit, waking whatever
 * awaits it. An error without a session key triggers a price query and a delayed BidNotifyTask on
 * the IO dispatcher. A shown ad from type 22 schedules ShowCoroutine on the main dispatcher while
 * the session's loader is enabled and running. Values that carry a source are forwarded to the
 * session's reportEvent.
 */
package app.ads;

import kotlin.Unit;

import app.ads.model.AdInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.ui.actions.UiActionHandler;

/**
 * Strategy listener that completes the session's waiting jobs matching
 * the predicate, reports bid values and schedules follow-up work.
 */
public final class BiddingCallback extends BidSession.StrategyListener {
    /**
     * Last value returned by queryPrice in onErrorWithMessage.
     */
    public       double           lastDelay;
    public final     BidSession       outer;
    /**
     * Called with each job; its result is cast to Boolean, so it must return a non-null Boolean.
     */
    public final     UiActionHandler       predicate;
    public final     AdInfo          placement;

    public BiddingCallback(BidSession    outer,
                           UiActionHandler predicate,
                           AdInfo  placement) {
        super(outer);
        this.outer     = outer;
        this.predicate = predicate;
        this.placement = placement;
    }

    /**
     * Unlike the load callbacks, this searches expiredAds only and leaves pausedAds untouched.
     */
    @Override
    public final void setMuted(boolean value) {
        // only the first matching job in expiredAds is completed
        if (!value) return;

        Object match = null;
        for (Object d : outer.expiredAds) {
            if ((Boolean) predicate.invoke(d)) { match = d; break; }
        }
        // A matched element must be a JobDelegate or the cast throws.
        BidSession.JobDelegate jobDelegate = (BidSession.JobDelegate) match;

        if (jobDelegate != null) {
            Unit unit = Unit.INSTANCE;
            jobDelegate.complete(unit);
        }
    }

    @Override
    public final void onErrorWithMessage(String sessionKey, String message) {
        // Runs only when sessionKey is null or empty.
        if (sessionKey != null && sessionKey.length() != 0) return;

        // a positive delay value gives a short wait, otherwise 3 seconds
        double delay = this.outer.queryPrice(
                this.placement.placementId, this.outer.placementId, "");
        this.lastDelay = delay;
        long delayMs = delay > 0.0 ? 100L : 3000L;

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // BidNotifyTask gets the delay, the session, the message, this listener and the placement.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BidNotifyTask(
                        delayMs, this.outer, message, this, this.placement, null));
    }

    @Override
    public final void onValueWithSource(double value, String source) {
        // A null or empty source is ignored; otherwise the value is reported under the placement's
        // id with an empty second argument.
        if (source == null || source.length() == 0) return;

        String adProductId = this.placement.placementId;
        this.outer.reportEvent(adProductId, "", value);
    }

    @Override
    public final void onAdLoaded(BaseAdController adBean, AdInfo adInfo) {
        // The base handling runs before any job is completed.
        super.onAdLoaded(adBean, adInfo);

        // complete the first matching job in expiredAds, then in pausedAds
        Object match = null;
        for (Object d : this.outer.expiredAds) {
            if ((Boolean) this.predicate.invoke(d)) { match = d; break; }
        }
        BidSession.JobDelegate designatedAdItem = (BidSession.JobDelegate) match;

        if (designatedAdItem != null) {
            Unit unit = Unit.INSTANCE;
            designatedAdItem.complete(unit);
        }

        // Reset so a miss in pausedAds cannot complete the job already matched in expiredAds.
        match = null;
        for (Object d : this.outer.pausedAds) {
            if ((Boolean) this.predicate.invoke(d)) {
                match = d;
                break;
            }
        }
        BidSession.JobDelegate pausedItem = (BidSession.JobDelegate) match;

        if (pausedItem != null) {
            Unit unit = Unit.INSTANCE;
            pausedItem.complete(unit);
        }
    }

    @Override
    public final void onAdFailed(BaseAdController adBean, AdInfo adInfo, int errCode, String errMsg) {
        // same as onAdLoaded: complete the expiredAds match and the pausedAds match
        super.onAdFailed(adBean, adInfo, errCode, errMsg);

        Object match = null;
        for (Object d : this.outer.expiredAds) {
            if ((Boolean) this.predicate.invoke(d)) { match = d; break; }
        }
        BidSession.JobDelegate jobDelegate = (BidSession.JobDelegate) match;

        if (jobDelegate != null) {
            Unit unit = Unit.INSTANCE;
            jobDelegate.complete(unit);
        }

        // Reset for the same reason as in onAdLoaded.
        match = null;
        for (Object d : this.outer.pausedAds) {
            if ((Boolean) this.predicate.invoke(d)) {
                match = d;
                break;
            }
        }
        BidSession.JobDelegate jd2 = (BidSession.JobDelegate) match;
        if (jd2 != null) {
            Unit unit = Unit.INSTANCE;
            jd2.complete(unit);
        }
    }

    @Override
    public final void onAdShown(BaseAdController adBean, AdInfo adInfo) {
        // when the loader is enabled and running and the shown ad comes from
        // network 22, refresh the loader on the main dispatcher
        super.onAdShown(adBean, adInfo);
        // Both flags must be set; either one false skips the refresh.
        if (!outer.loader.enabled || !outer.loader.running) return;
        if (adInfo == null || adInfo.type != 22) return;

        // GlobalScope is not bound to this listener, so the launched work outlives the callback.
        GlobalScope scope = GlobalScope.INSTANCE;
        BuildersKt.launch(
                scope, Dispatchers.getMain(),
                CoroutineStart.DEFAULT,  new ShowCoroutine(this.outer, null));
    }
}
