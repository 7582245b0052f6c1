package app.ads

import app.ads.model.AdInfo
import strategy.AdBidManager

/**
 * Picks the pending job of one ad source: the job the waterfall price fetch (BestBidFetcher)
 * registered under the source's placement id, completed by AdSourceCallback when the source ends.
 */
class AdFilter(private val placement: AdInfo) : (AdBidManager.JobDelegate<Unit>) -> Boolean {
    override fun invoke(job: AdBidManager.JobDelegate<Unit>): Boolean = job.placementId == placement.placementId
}
