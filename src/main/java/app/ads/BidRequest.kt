package app.ads

/**
 * Body of the bid call (BidService.fetchDbId, "/dbid") that [BidLoader] sends: the app's ad key,
 * and one [Imp] per ad source asking for a bid.
 */
class BidRequest(
    @JvmField val appKey: String,
    @JvmField val imps: List<Imp>
) {
    /**
     * One ad source in the bid call: [id] is the key the response names it by, [unitId] and
     * [type] the network's unit and network code, [floor] its configured price, [token] the
     * network's bidding token (null when the network has none).
     */
    class Imp(
        @JvmField val id: Long,
        @JvmField val unitId: String,
        @JvmField val type: Int,
        @JvmField val placement: String,
        @JvmField val floor: Double,
        @JvmField val token: String?
    )
}
