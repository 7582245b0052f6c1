/*
 * Caches loaded ad controllers per placement, with each list kept in descending price order. Ads
 * that share an adInfo.id are inserted into the list of every placement in that group.
 * placementMap links each id to its placements, and refPools holds soft references to waiting
 * callbacks, which addAd pops once a placement has ads. Expired ads are pruned lazily when lists
 * are read. removeExpired also drops ads whose provider is missing or has not succeeded. Methods
 * lock the Store, and list access also locks sortedAds.
 */
package app.ads

import adcallback.AdLoadCallback
import app.ads2.AdRevenueListener
import java.lang.ref.SoftReference
import java.util.concurrent.LinkedBlockingDeque

class Store<T : BaseAdController> {
    /**
     * Per-placement deques with the newest entry first, each capped at MAX_POOL_SIZE by
     * cacheReference.
     */
    val refPools: HashMap<String, LinkedBlockingDeque<SoftReference<Any>>> = HashMap()
    val filters = HashMap<String, CodeFilter>()
    /**
     * Maps adInfo.id to placement ids in first-seen order, with no duplicates.
     */
    var placementMap = HashMap<String, MutableList<String>>()
    /**
     * Each list is ordered by effective price, highest first: bidPrice when present, otherwise
     * price.
     */
    @JvmField
    val sortedAds = HashMap<String, MutableList<T>>()

    interface CodeFilter {
        fun matches(code: Int): Boolean
    }

    /** The strategies' name for [removeExpired], called after a load ends. */
    fun notifyChanged() = removeExpired()

    @Synchronized
    fun removeExpired() {
        synchronized(sortedAds) {
            sortedAds.forEach { (_, ads) ->
                val iterator = ads.iterator()
                while (iterator.hasNext()) {
                    val ad = iterator.next()
                    if (ad.isExpired()) {
                        iterator.remove()
                    } else {
                        // A non-expired ad is still removed when its type has no provider or the
                        // provider has not succeeded.
                        val slot = AdProviderRegistry.INSTANCE.getProvider(ad.adInfo.type)
                        if (slot == null || !slot.isSucceed()) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    fun checkPriority(ad: T) {
        val placementId = ad.adInfo.placementId
        val filter = filters[placementId]
        if (filter != null && !filter.matches(ad.adInfo.type)) {
            val group = placementMap[ad.adInfo.id]
            group?.forEach { pid ->
                if (pid != placementId) {
                    val otherFilter = filters[pid]
                    if (otherFilter != null && otherFilter.matches(ad.adInfo.type)) {
                        return
                    }
                }
            }
        } else if (filter == null) {
            val group = placementMap[ad.adInfo.id]
            group?.forEach { pid ->
                if(pid != placementId){
                    val otherFilter = filters[pid]
                    if(otherFilter != null && otherFilter.matches(ad.adInfo.type)) {
                        return
                    }
                }
            }
        }
    }

    @Synchronized
    fun addAd(placementId: String, ad: T) {
        runCatching {
            val group = ad.adInfo.id
            // The contains check also covers the empty list, so a placement joins its group at
            // most once.
            val relatedPlacements = placementMap.getOrPut(group) { mutableListOf() }
            if (relatedPlacements.isEmpty() || !relatedPlacements.contains(placementId)) {
                relatedPlacements.add(placementId)
            }

            // Insert the ad into each related placement's list, ordered by price descending
            relatedPlacements.forEach { pid ->
                val adList = sortedAds.getOrPut(pid) { mutableListOf() }
                synchronized(sortedAds) {
                    // The new ad goes in front of the first cheaper ad, or at the end. Example:
                    // inserting 4 into [5,3] gives [5,4,3], and inserting 3 gives [5,3,3], so
                    // equal prices go after existing ones.
                    if (adList.isNotEmpty()) {
                        var index = 0
                        val adPrice =
                            if (ad.adInfo.hasBidPrice()) ad.adInfo.bidPrice else ad.adInfo.price
                        for (item in adList) {
                            val price =
                                if (item.adInfo.hasBidPrice()) item.adInfo.bidPrice else item.adInfo.price
                            if (adPrice > price) {
                                adList.add(index, ad)
                                break
                            }
                            // The last item was reached without finding a cheaper one, so the ad
                            // is appended.
                            if (index == adList.size - 1) {
                                adList.add(ad)
                                break
                            }
                            index++
                        }
                    } else {
                        adList.add(ad)
                    }
                }
            }

            // Each related placement that holds ads wakes at most one waiting callback. A
            // reference that has already been cleared is dropped without a call.
            for (pid in relatedPlacements) {
                val size = sortedAds[pid]?.size ?: 0
                if (size > 0) {
                    // pollFirst takes the most recently cached callback, since cacheReference
                    // inserts at the front.
                    refPools[pid]?.pollFirst()?.get()?.let { callback ->
                        (callback as AdLoadCallback).onAdLoaded()
                    }
                }
            }
        }.onFailure { it.printStackTrace() }
    }

    private companion object {
        /**
         * Limit for each placement's callback deque.
         */
        private const val MAX_POOL_SIZE = 30
    }

    @Synchronized
    fun cacheReference(placementId: String, ref: AdRevenueListener) {
        val pool = refPools.getOrPut(placementId) {
            LinkedBlockingDeque(MAX_POOL_SIZE)
        }
        // When the deque is full, the oldest entry at the back is evicted. Example: the 31st
        // callback pushes out the first one.
        if (pool.remainingCapacity() <= 0) {
            pool.pollLast()
        }
        pool.offerFirst(SoftReference(ref))
    }

    /**
     * Counts only the expiry check and removes expired ads as a side effect, without checking
     * providers. A placement with no list counts 0.
     */
    @Synchronized
    fun countValid(placementId: String): Int {
        val adList = sortedAds[placementId] ?: return 0
        synchronized(sortedAds) {
            val iterator = adList.iterator()
            var count = 0
            while (iterator.hasNext()) {
                val ad = iterator.next()
                if (ad.isExpired()) {
                    iterator.remove()
                } else {
                    count++
                }
            }
            return count
        }
    }

    /**
     * Returns the first, and so highest-priced, ad that is unexpired and whose provider has
     * succeeded. Expired ads passed along the way are removed, while ads with a failed provider
     * are skipped but kept.
     */
    @Synchronized
    fun getValidAd(placementId: String): T? {
        val adList = sortedAds[placementId] ?: return null
        val iterator = adList.iterator()
        synchronized(sortedAds) {
            while (iterator.hasNext()) {
                val ad = iterator.next()
                if (ad.isExpired()) {
                    iterator.remove()
                } else {
                    val slot = AdProviderRegistry.INSTANCE.getProvider(ad.adInfo.type)
                    if (slot != null && slot.isSucceed()) {
                        return ad
                    }
                }
            }
            return null
        }
    }

    @Synchronized
    /** The bidding load task's name for [getAds]. */
    fun findByPlacement(placementId: String): List<T> = getAds(placementId)

    /**
     * Returns a copy, so callers can iterate while the store changes. An unknown placement gets an
     * empty list created.
     */
    @Synchronized
    fun getAds(placementId: String): List<T> {
        synchronized(sortedAds) {
            return sortedAds.getOrPut(placementId) { mutableListOf() }.toList()
        }
    }
}
