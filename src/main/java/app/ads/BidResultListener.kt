/*
 * Counts the bids a loader has open for one placement and hands a single result back to a
 * suspended caller through a continuation. onCode with a code below 100 opens a bid, while setCode
 * and onValueWithCode below 100 close one, and onValueWithCode also raises the running maximum
 * price. When the count returns to zero, or an ad loads or fails first, the caller gets the
 * maximum price paired with the ad's source name. Load and failure events also complete the
 * matching delegates in pendingAds and tempAds.
 */
package app.ads

import strategy.AdBidManager
import app.ads.model.AdInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Listener receiving loader lifecycle events.
 */
class BidResultListener(
    private val loader: AdBidManager<*>,
    private val state: Ref.BooleanRef,
    private val callback: () -> Unit,
    private val placement: AdInfo,
    private val eventSink: Continuation<Pair<Double, String>>,
    private val adBeanRef: Ref.ObjectRef<AdBean?>
) : AdBidManager.StrategyListener<AdBean>(loader as AdBidManager<AdBean>) {

    /**
     * A Continuation may be resumed only once, so the first path that finishes flips this flag and
     * every later path skips its resume.
     */
    private val reported = AtomicBoolean(false)
    /**
     * For example, two opens followed by one value and one setCode bring the count back to zero
     * and finish the bidding.
     */
    private var pendingCount = 0
    private var maxPrice = 0.0

    override fun setCode(progress: Int) {
        if (progress < 100) {
            pendingCount--
            if (pendingCount == 0) {
                onAllBidsDone()
            }
        }
        state.element.runIfTrue(callback)
    }

    override fun onValueWithCode(value: Double, code: Int) {
        if (code < 100) {
            // Keeps the highest value seen, so 0.5, 0.9 and 0.7 leave 0.9; because it starts at
            // 0.0, negative values never lower it.
            maxPrice = max(maxPrice, value)
            pendingCount--
            loader.reportEvent(value, placement.placementId, "")
            if (pendingCount == 0) {
                onAllBidsDone()
            }
        }
        state.element.runIfTrue(callback)
    }

    override fun setVisible(visible: Boolean) {
        visible.runIfTrue(MarkLoadedAction(state, loader, placement))
    }

    override fun onCode(code: Int) {
        if (code < 100) {
            pendingCount++
            val existing = loader.pendingAds.any { it.placementId == placement.placementId }
            if (!existing) {
                loader.pendingAds.add(
                    AdBidManager.JobDelegate(placement.placementId)
                )
            }
        }
        state.element.runIfTrue(callback)
    }

    override fun onAdLoaded(ad: AdBean, info: AdInfo?) {
        super.onAdLoaded(ad, info)
        // A load can arrive before any value, in which case the caller is resumed with a price of
        // 0.0.
        reportBid(ad)
        complete(loader.pendingAds, ad.adInfo.placementId)
        complete(loader.tempAds, ad.adInfo.placementId)
    }

    override fun onAdFailed(ad: AdBean, info: AdInfo?, error: Int, msg: String?) {
        super.onAdFailed(ad, info, error, msg)
        if (!reported.getAndSet(true)) {
            eventSink.resume(maxPrice to ad.source.toString())
        }
        complete(loader.pendingAds, ad.adInfo.placementId)
        complete(loader.tempAds, ad.adInfo.placementId)
    }

    private fun onAllBidsDone() {
        // The pending delegate is marked active before the caller is resumed, and the source name
        // is read from adBeanRef, which must hold an ad by this point.
        loader.pendingAds
            .find { it.placementId == placement.placementId }
            ?.let { it.active = true }

        if (!reported.getAndSet(true)) {
            val result = maxPrice to adBeanRef.element!!.source.toString()
            eventSink.resume(result)
        }
    }

    private fun reportBid(ad: AdBean) {
        if (!reported.getAndSet(true)) {
            val result = maxPrice to ad.source.toString()
            eventSink.resume(result)
        }
    }

    /**
     * Only the first delegate with a matching id is completed; if none matches, nothing happens.
     */
    private fun complete(collection: List<AdBidManager.JobDelegate<Unit>>, id: String) {
        collection.find { it.placementId == id }
            ?.let { d -> d.complete(Unit) }
    }
}
