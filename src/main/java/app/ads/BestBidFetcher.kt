/*
 * Runs one bid request for each fallback ad source that has no stored ad for this placement, all
 * in parallel in the caller's scope, and returns the highest price. Each request suspends until
 * the AdSourceCallback built around its continuation resumes it with a price.
 */
package app.ads

import strategy.AdBidManager
import app.ads.model.AdInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * Requests the highest-bidding ad among eligible sources.
 */
internal class BestBidFetcher(private val owner: AdBidManager<*>) {

    /**
     * Returns the highest bid among newly requested sources, or 0.0 if there is none.
     */
    suspend fun fetch(scope: CoroutineScope): Double {
        // A fallback source is skipped when the strategy repository already holds an ad with the
        // same placementId, so sources with stored ads are not requested again.
        val eligible = owner.fallbackAds.filter { spec ->
            owner.strategyRepo.getAds(owner.placementId).none {
                it.adInfo.placementId == spec.placementId
            }
        }

        val bids = eligible.map { spec ->
            scope.async { requestBid(spec) }
        }.awaitAll()

        // With no eligible sources the list is empty and 0.0 is returned; for example, bids of 1.2
        // and 0.8 return 1.2.
        return bids.maxOrNull() ?: 0.0
    }

    private suspend fun requestBid(spec: AdInfo): Double {
        // Stagger the requests by a short random delay
        delay(Random.nextLong(50L, 100L))
        // Before loading, the source is recorded in readyAds under its own placementId.
        owner.readyAds.add(AdBidManager.JobDelegate(spec.placementId))

        val maxBid = Ref.DoubleRef()
        val counter = Ref.IntRef()
        val delivered = AtomicBoolean(false)
        val filter = AdFilter(placement = spec)

        // The coroutine resumes only when the callback calls cont; if it never does, this request
        // and the awaitAll in fetch stay suspended.
        return suspendCoroutine { cont ->
            val loader = owner.cacheState.createAd(
                spec,
                -1.0,
                AdSourceCallback(owner as AdBidManager<AdBean>, delivered, filter, cont, maxBid, spec, counter)
            )
            loader.loadAd()
        }
    }
}
