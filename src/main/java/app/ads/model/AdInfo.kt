package app.ads.model

import admodel.AdFormat
import admodel.AdImpressionData

/**
 * One ad source of a mediation layer, as AdConfigManager.parseConfig reads it from the ad
 * configuration: the network's unit [id], the network [type] (the provider AdProviderRegistry
 * initialises), the ad [format] code, how long a loaded ad stays valid, and its price. The bidding
 * and show code fill in the placement being served, the bid price and where it is shown.
 */
class AdInfo(
    @JvmField val id: String,
    @JvmField val expiryMillis: Long,
    @JvmField val type: Int,
    @JvmField val shouldRefresh: Boolean,
    @JvmField val isPaid: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField var format: Int,
    @JvmField val weight: Double,
    @JvmField val minRandomDelayMillis: Double
) {
    /** The group (mediation layer tag) this source belongs to, and the layer's ad format (AdRequest2.adType). */
    @JvmField var groupName: String = ""
    @JvmField var groupSort: Int = 0

    /** The configured price (eCPM) of this source. */
    @JvmField var price: Double = 0.0

    /** True for a bidding source, whose [bidPrice] replaces [price] once a bid is in. */
    @JvmField var isBidding: Boolean = false

    /** The price the last bid returned; 0 while there is none. */
    @JvmField var bidPrice: Double = 0.0

    /** The token the winning bid returned, handed to the network's load; null when not bidding. */
    @JvmField var bidToken: String? = null

    /** The network's app id this source loads under, reported with its events; empty if none. */
    @JvmField var appId: String = ""

    /** The placement this source is loading or showing for. */
    @JvmField var placementId: String = ""

    /** Where the ad is being shown from, set by the slot's show task. */
    @JvmField var position: AdFormat? = null

    /** Extra data of the source, whose type the ping-back reports (0 when null); nothing sets it yet. */
    @JvmField var extra: model.AdExtra? = null

    /** The network that filled the ad: [type] itself, or the one behind a mediation network. */
    @JvmField var adSourceId: Int = type

    /** True once an ad of this source has been handed out for a show. */
    @JvmField var used: Boolean = false

    /** The bid this source won or lost, with the network's listener to tell the outcome to; null before a bid. */
    @JvmField var bidResult: app.ads.AdValueHolder? = null

    /** The bidding code's name for [bidResult]. */
    var bidValue: app.ads.AdValueHolder?
        get() = bidResult
        set(value) { bidResult = value }

    /** The network's unit id: the bidding code's name for [id]. */
    val adUnitId: String get() = id
    val adId: String get() = id
    /** The bidding callbacks' name for [id]. */
    val aId: String get() = id
    /** The refresh launcher's name for [isBidding]. */
    val biddingEnabled: Boolean get() = isBidding
    /** The bid round's name for [bidResult]: the winning bid with its price. */
    val bid: app.ads.AdValueHolder? get() = bidResult
    /** The price refresh's names for [isEnabled] and the metric key ([id]). */
    val enabled: Boolean get() = isEnabled
    val key: String get() = id
    /**
     * The lifecycle observer's names in its "ad_error_click" event, by the event keys the click
     * report (BaseAdController.reportClick) writes: v2v9 [type], mfab [appId], c6s7 [format],
     * mqt3 [adSourceId].
     */
    val clickTime: Int get() = type
    val showTime: String get() = appId
    val errorCode: Int get() = format
    val retryCount: Int get() = adSourceId
    /** The bidding load task's name for [type]. */
    val adType: Int get() = type
    /** Type 6 is the interstitial slot (BidSession.reportBidding). */
    val isInterstitial: Boolean get() = type == 6

    /** The bidding strategies' names for [bidResult] (AdBidManager, BidSession). */
    val source: app.ads.AdValueHolder? get() = bidResult
    val adapter: app.ads.AdValueHolder? get() = bidResult
    val adValue: app.ads.AdValueHolder? get() = bidResult

    /** The bidding session's names for [isBidding]: the bidding type-4 and type-26 sources. */
    val isHighPriority: Boolean get() = isBidding
    val isNative: Boolean get() = isBidding

    /** The value this source is ranked by (the bid when there is one): the bidding code's name for [effectivePrice]. */
    val ecpm: Double get() = effectivePrice()

    /** The listeners' name for [type] (the network code the loaders' filters test, e.g. 22 and 26). */
    val code: Int get() = type

    fun hasBidPrice(): Boolean = bidPrice > 0.0

    /** The price this source is ranked and reported by: the bid when there is one. */
    fun effectivePrice(): Double = if (hasBidPrice()) bidPrice else price

    /** Marks whether the ad is being shown and copies the source's value and format into [data]. */
    fun updateState(shown: Boolean, data: AdImpressionData) {
        used = shown
        data.revenue = effectivePrice()
        data.adSourceId = adSourceId
    }

    /** Records the revenue the network reported for the ad in [data]. */
    fun updateRevenue(value: Double, data: AdImpressionData) {
        data.revenue = value
    }
}
