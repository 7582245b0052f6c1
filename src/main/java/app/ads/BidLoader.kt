package app.ads

import android.content.Context
import android.util.LongSparseArray
import app.ads.model.AdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Asks the bid server ("/dbid", [BidService]) for a price on the header-bidding sources (type 11)
 * of one round, as BidSettlementJob and AdBidManager.bidWinner use it.
 */
object BidLoader {

    private val service: BidService by lazy { BidService.DbIdServiceFactory.create() }

    /**
     * Sends one bid request for [ads] and returns the sources that got a positive bid, highest
     * first. Each returned source carries its bid: [AdInfo.bidPrice], [AdInfo.bidToken] (the
     * payload its network loads with) and [AdInfo.bidResult]. An empty list when nothing bid or
     * the call failed.
     */
    suspend fun loadBidResponses(context: Context?, ads: List<AdInfo>?): List<AdInfo> {
        if (context == null || ads.isNullOrEmpty()) return emptyList()
        val requested = ArrayList<BidRequest.Imp>()
        val byId = LongSparseArray<AdInfo>()
        ads.forEachIndexed { index, ad ->
            val id = index.toLong()
            byId.put(id, ad)
            val token = AdProviderRegistry.INSTANCE.getProvider(ad.type)?.getBiddingToken()
            requested.add(BidRequest.Imp(id, ad.id, ad.type, ad.placementId, ad.price, token))
        }
        val request = BidRequest(AdManager.appKey, requested)
        val response = withContext(Dispatchers.IO) {
            try {
                service.fetchDbId(request)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // The bids come as JSON text in the response's source: {"bids":[{"impid","price","adm"}]}.
        val bids = try {
            response?.source?.let { JSONObject(it).optJSONArray("bids") }
        } catch (e: Exception) {
            null
        } ?: return emptyList()
        val winners = ArrayList<AdInfo>()
        for (i in 0 until bids.length()) {
            val bid = bids.optJSONObject(i) ?: continue
            val ad = byId.get(bid.optLong("impid", -1L)) ?: continue
            val price = bid.optDouble("price", 0.0)
            if (price.isNaN() || price <= 0.0 || ad in winners) continue
            ad.bidPrice = price
            ad.bidToken = bid.optString("adm")
            ad.bidResult = AdValueHolder(price, ad.bidToken, null)
            winners.add(ad)
        }
        winners.sortByDescending { it.bidPrice }
        return winners
    }
}
