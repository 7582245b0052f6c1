/*
 * Marks a match and completes the pending job for the target ad.
 */
package app.ads

import strategy.AdBidManager
import app.ads.model.AdInfo
import kotlin.jvm.internal.Ref

class MarkLoadedAction(
    private val matched: Ref.BooleanRef,
    private val adList: AdBidManager<*>,
    private val targetAd: AdInfo
) : () -> Unit {
    override fun invoke() {
        matched.element = true
        // Finds the first pending job whose placementId equals targetAd.id. If none is found, the
        // flag stays set anyway.
        adList.pendingAds.find { job ->
            job.placementId == targetAd.id
        }?.job?.complete(Unit)
    }
}
