/*
 * Tracks one bidding round for a single AdInfo request, and starts a TimeoutCoroutine on the IO
 * dispatcher as soon as it is created. Codes below 100 are counted: onCode raises pendingCount,
 * setCode lowers it, and reaching zero ends the round. A priced result from onValueWithCode ends
 * the round at once. The finished flag makes sure that only the first of these paths cancels the
 * job and calls notifyC2S. Load and fail events resume the matching waiting job in failedAds or
 * loadedAds.
 */
package app.ads

import app.ads.model.AdInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LoadCallback(
    private val owner: StrategyManager,
    private val request: AdInfo,
    private val ad: String
) : BidSession.StrategyListener(owner) {

    private var pendingCount = 0
    val finished = AtomicBoolean(false)

    /**
     * The job starts in the property initializer, before any callback can run on this instance.
     */
    private val job: Job = CoroutineScope(Dispatchers.IO).launch {
        TimeoutCoroutine(owner, this@LoadCallback, ad, request).invoke(this)
    }

    override fun setCode(code: Int) {
        // Codes of 100 or more skip the decrement entirely. For example, two onCode(5) calls set
        // the count to 2; the first setCode(5) brings it to 1, and the second brings it to 0 and
        // ends the round.
        if (code < 100 && --pendingCount == 0 && !finished.getAndSet(true)) {
            job.cancel()
            owner.notifyC2S(request, ad)
        }
    }

    override fun onValueWithCode(value: Double, code: Int) {
        if (code < 100) {
            // A priced result ends the round even while other counted codes are still pending. The
            // price is reported on every such call, even after the round has finished.
            pendingCount--
            if (!finished.getAndSet(true)) {
                job.cancel()
                owner.notifyC2S(request, ad)
            }
            owner.reportEvent(request.aId, price = value)
        }
    }

    override fun setVisible(visible: Boolean) {
        if (visible) {
            // When the request becomes visible, the waiting job of its failed entry, if any, is
            // resumed.
            owner.failedAds.firstOrNull {
                it.adId == request.aId
            }?.job?.resume(Unit)
        }
    }

    override fun onCode(code: Int) {
        if (code < 100) {
            pendingCount++
        }
    }

    override fun onAdLoaded(ctrl: BaseAdController, info: AdInfo?) {
        super.onAdLoaded(ctrl, info)
        val adInfo = ctrl.adInfo
        // Both lists are searched by the controller's own ad id, so whichever entry is waiting for
        // that ad is woken on load as well as on failure.
        owner.failedAds.firstOrNull {
            it.adId == adInfo.aId
        }?.job?.resume(Unit)
        owner.loadedAds.firstOrNull {
            it.adId == adInfo.aId
        }?.job?.resume(Unit)
    }

    override fun onAdFailed(ctrl: BaseAdController, info: AdInfo?, code: Int, msg: String?) {
        super.onAdFailed(ctrl, info, code, msg)
        val adInfo = ctrl.adInfo
        owner.failedAds.firstOrNull {
            it.adId == adInfo.aId
        }?.job?.resume(Unit)
        owner.loadedAds.firstOrNull {
            it.adId == adInfo.aId
        }?.job?.resume(Unit)
    }

}
