/*
 * Picks the header-bid winner: the first loaded response wins and later ones get loss notices. The
 * winner is time-stamped into cacheState and reported, and it is passed to the callback after the
 * timer is rescheduled.
 */
package app.ads

import strategy.AdBidManager
import android.content.Context
import app.ads.model.AdInfo

internal suspend fun AdBidManager<*>.bidWinner(context: Context, callback: ((AdInfo?) -> Unit)?): AdInfo? {
    if (hbAds.isEmpty()) return null
    val winners = BidLoader.loadBidResponses(context, hbAds)
    if (winners.isNotEmpty()) {
        for (loser in winners.drop(1)) {
            loser.bidValue?.callback?.notifyLoss(loser, null, LossReason.LOST_TO_HIGHER_BIDDER)
        }
    }
    val finalWinner = winners.firstOrNull()
    if (finalWinner != null) {
        val resultEntity = cacheState
        resultEntity.wins.add(System.currentTimeMillis() to finalWinner)
        finalWinner.bidValue?.let { bid ->
            val hashCode = bid.hashCode()
            val str = hashCode.toString()
            val adId = finalWinner.adId
            val adPostId = bid.price
            reportEvent(adPostId, adId, str)
        }

        // The null paths (no hb ads or no responses) return without rescheduling or invoking the
        // callback.
        rescheduleTimer()
        callback?.invoke(finalWinner)
        return finalWinner
    }
    return null
}
