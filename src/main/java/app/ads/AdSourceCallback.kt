/*
 * Turns bidding-strategy callbacks into one resumption of a suspended price request. The highest
 * value, the pending-response count and the started flag are held in shared references. Value and
 * message callbacks count responses down, and error callbacks count them up. Load and failure
 * results resume the request at once and release waiting jobs. Every resume is guarded by started,
 * so this listener resumes the continuation at most once.
 */
package app.ads

import strategy.AdBidManager
import app.ads.model.AdInfo as AdClickInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdSourceCallback(
    private val owner: AdBidManager<AdBean>,
    private val started: AtomicBoolean,
    private val filter: (AdBidManager.JobDelegate<Unit>) -> Boolean,
    private val callback: Continuation<Double>,
    private val maxEcpm: Ref.DoubleRef,
    private val adInfo: AdClickInfo,
    private val pendingCount: Ref.IntRef
) : AdBidManager.StrategyListener<AdBean>(owner) {
    /**
     * A null or empty source is ignored and does not count as a response. The running maximum only
     * grows, so a max of 1.5 followed by a value of 2.0 leaves 2.0.
     */
    override fun onValueWithSource(value: Double, source: String?) {
        if (source?.isNotEmpty() == true) {
            maxEcpm.element = max(maxEcpm.element, value)
            val incomingPrice = maxEcpm.element
            pendingCount.element--
            owner.reportEvent(incomingPrice, adInfo.placementId, "")
            // Resumes only when the last pending response arrives. getAndSet checks and claims the
            // flag in one step, so an earlier load or failure wins.
            if (pendingCount.element == 0 && !started.getAndSet(true)) {
                callback.resume(maxEcpm.element)
            }
        }
    }

    override fun onMessage(msg: String?) {
        if (msg?.isNotEmpty() == true) {
            pendingCount.element--
            if (pendingCount.element == 0 && !started.getAndSet(true)) {
                callback.resume(maxEcpm.element)
            }
        }
    }

    override fun onErrorWithMessage(errorCode: String?, errorMsg: String?) {
        if (errorCode?.isNotEmpty() == true) {
            // An error raises the count, so one more response is needed before it reaches zero.
            pendingCount.element++
        }
    }

    override fun onAdLoaded(ad: AdBean, click: AdClickInfo?) {
        super.onAdLoaded(ad, click)
        if (!started.getAndSet(true)) {
            // A non-null click's price takes precedence over the highest value seen.
            callback.resume(if (click != null) click.price else maxEcpm.element)
        }
        // Releases the first expired job matching the filter and the ready job for the same
        // placement.
        owner.expiredAds.firstOrNull(filter)?.job?.complete(Unit)
        owner.readyAds.firstOrNull { it.placementId == adInfo.placementId }?.job?.complete(Unit)
    }

    override fun onAdFailed(ad: AdBean, click: AdClickInfo?, code: Int, msg: String?) {
        super.onAdFailed(ad, click, code, msg)
        if (!started.getAndSet(true)) {
            callback.resume(maxEcpm.element)
        }
        owner.expiredAds.firstOrNull(filter)?.job?.complete(Unit)
        owner.readyAds.firstOrNull { it.placementId == adInfo.placementId }?.job?.complete(Unit)
    }

    override fun onAdShown(ad: AdBean, click: AdClickInfo?) {
        super.onAdShown(ad, click)
        val cs = owner.cacheState
        // The refresh is posted to the main thread only while the cache is enabled and running.
        if (cs.enabled && cs.running && click?.type == 22) {
            GlobalScope.launch(Dispatchers.Main) { owner.cacheState.refresh(true) }
        }
    }

    override fun setMuted(muted: Boolean) {
        // Unmuting does nothing.
        if (muted) {
            owner.expiredAds.firstOrNull(filter)?.job?.complete(Unit)
        }
    }
}
