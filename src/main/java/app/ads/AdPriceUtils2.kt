/*
 * Derives an ad's eCPM and network code from AnyThink ad info, and pulls a matching line-item
 * price out of a loader object by reading its private fields through reflection. findBidPrice
 * walks the map held in field "c" and hands each candidate to readPriceIfMatch, which compares the
 * candidate's "W" string with info.adsourceId and returns its "M" double on a match.
 * searchPriceThreshold keeps submitting a two-element content list to
 * ATSDKGlobalSetting.customContentReviewResult and narrows a price range from the
 * customContentDouble replies. toAdPrice maps the network firm id and, for mapped id 4, replaces
 * the ecpm with value_micros divided by 1000.
 */
package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATCustomContentInfo
import com.anythink.core.api.ATSDKGlobalSetting
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap

/**
 * Price helpers for AnyThink ads.
 *
 * Reads line item prices from SDK internals by reflection and probes the
 * custom content review result to find a price threshold.
 */
object AdPriceUtils2 {

    /**
     * Returns the first matching price, checked in this order: each entry's "P" value, then the
     * "l" list, then the "g" list of its "I" object. It returns 0.0 when nothing matches or when
     * any outer lookup throws; fieldName names the field read from mAdLoadManager.
     */
    @JvmStatic fun findBidPrice(target: Any, info: ATAdInfo, fieldName: String): Double {
        try {
            val adLoadManagerField = target.javaClass.getDeclaredField("mAdLoadManager").apply {
                isAccessible = true
            }
            val adLoadManager = adLoadManagerField.get(target) ?: return 0.0

            val inner = adLoadManager.javaClass.getDeclaredField(fieldName).apply {
                isAccessible = true
            }.get(adLoadManager) ?: return 0.0

            val lineItemListField = inner.javaClass.getDeclaredField("c").apply {
                isAccessible = true
            }.get(inner)

            // A value that is not a ConcurrentHashMap becomes null here and is handled like an
            // empty map.
            val lineItemMap = lineItemListField as? ConcurrentHashMap<*, *>
            if (lineItemMap.isNullOrEmpty()) {
                return 0.0
            }

            for (lineItem in lineItemMap.values) {
                // Exceptions from this lookup and from the "P" match are outside the inner try, so
                // they reach the outer catch and end the whole search with 0.0.
                val lineItemPriceField = lineItem!!.javaClass.getDeclaredField("P").apply {
                    isAccessible = true
                }
                val directPrice = lineItemPriceField.get(lineItem)
                if (directPrice != null) {
                    readPriceIfMatch(directPrice, info)?.let { return it }
                }

                // A failure while reading "I", "l" or "g" of one entry is printed, and the loop
                // moves on to the next entry.
                try {
                    val facadeField = lineItem.javaClass.getDeclaredField("I").apply {
                        isAccessible = true
                    }
                    // A null "I" skips this entry's lists.
                    val facade = facadeField.get(lineItem) ?: continue

                    val priceCandidates = facade.javaClass.getDeclaredField("l").apply {
                        isAccessible = true
                    }.get(facade)
                    if (priceCandidates != null) {
                        for (candidate in priceCandidates as List<*>) {
                            readPriceIfMatch(candidate!!, info)?.let { return it }
                        }
                    }

                    val bidderCandidates = facade.javaClass.getDeclaredField("g").apply {
                        isAccessible = true
                    }.get(facade)
                    if (bidderCandidates != null) {
                        for (candidate in bidderCandidates as List<*>) {
                            readPriceIfMatch(candidate!!, info)?.let { return it }
                        }
                    }
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                }
            }
            return 0.0
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
            return 0.0
        }
    }

    /**
     * Each probe sends the base content plus one priced entry. The first phase divides lowerBound
     * by 5 while the reply echoes the probe, and firstHigh keeps the last echoed value. For
     * example, with priceLow 10 echoed and 2 not echoed, firstHigh becomes 10 and lowerBound
     * becomes 2.
     */
    @JvmStatic fun searchPriceThreshold(content: String, priceLow: Double, priceHigh: Double): Double {
        try {
            val baseContentInfo = ATCustomContentInfo(content, null)
            val contentList = ArrayList<ATCustomContentInfo>()
            contentList.add(baseContentInfo)

            var lowerBound = priceLow
            var upperBound = priceHigh
            var firstHigh = -1.0

            // Lower the probe until the review result no longer echoes it back.
            while (true) {
                val probe = ATCustomContentInfo(lowerBound, null)
                contentList.clear()
                contentList.add(baseContentInfo)
                contentList.add(probe)

                if (ATSDKGlobalSetting
                        .customContentReviewResult(contentList)
                        .customContentDouble != lowerBound
                ) {
                    break
                }

                firstHigh = lowerBound
                lowerBound /= 5.0
            }

            // This phase runs only when priceLow itself was not echoed. It doubles upperBound
            // until the reply is something other than -1.0, raising lowerBound to each rejected
            // upperBound that exceeds it.
            if (firstHigh == -1.0) {
                while (true) {
                    val probe = ATCustomContentInfo(upperBound, null)
                    contentList.clear()
                    contentList.add(baseContentInfo)
                    contentList.add(probe)

                    if (ATSDKGlobalSetting
                            .customContentReviewResult(contentList)
                            .customContentDouble != -1.0
                    ) {
                        break
                    }

                    if (upperBound > lowerBound) {
                        lowerBound = upperBound
                    }
                    upperBound *= 2.0
                }
                firstHigh = upperBound
            }

            // This returns early when the second phase stops on its first probe with priceHigh at
            // or below priceLow.
            if (lowerBound >= firstHigh) {
                return lowerBound
            }

            // The stop width is 1.0 from 25 upward, 0.3 from 7 to below 25, and 0.1 below 7. It is
            // recomputed after each halving as firstHigh shrinks.
            var domain = if (firstHigh < 25.0) 0.3 else 1.0
            if (firstHigh < 7.0) {
                domain = 0.1
            }

            while (firstHigh - lowerBound >= domain) {
                val probeValue = (firstHigh + lowerBound) / 2
                val probe = ATCustomContentInfo(probeValue, null)
                contentList.clear()
                contentList.add(baseContentInfo)
                contentList.add(probe)

                // A -1.0 reply moves lowerBound up to the midpoint; any other reply moves
                // firstHigh down. For example, a bracket of 2 to 10 probes 6 first.
                if (ATSDKGlobalSetting
                        .customContentReviewResult(contentList)
                        .customContentDouble == -1.0
                ) {
                    lowerBound = probeValue
                } else {
                    firstHigh = probeValue
                }

                if (firstHigh < 25.0) {
                    domain = 0.3
                }
                if (firstHigh < 7.0) {
                    domain = 0.1
                }
            }

            // The result is the midpoint of the final bracket, or 0.0 when either end is not
            // positive. Any exception also ends in 0.0.
            return if (lowerBound > 0.0 && firstHigh > 0.0) (lowerBound + firstHigh) / 2 else 0.0
        } catch (ignored: Throwable) {
        }
        return 0.0
    }

    /**
     * Ids above 100 pass through unchanged. The listed ids map to fixed codes, and every other id
     * up to 100, including zero and negative ids, becomes 26.
     */
    @JvmStatic fun mapNetworkFirmId(networkFirmId: Int): Int {
        if (networkFirmId > 100) {
            return networkFirmId
        }
        return when (networkFirmId) {
            1 -> 11
            2 -> 4
            3 -> 13
            6 -> 14
            13 -> 12
            28 -> 30
            33 -> 29
            48 -> 28
            50 -> 6
            57 -> 32
            59 -> 19
            else -> 26
        }
    }

    /**
     * Starts from info.ecpm. The precision strings and precision_type are examined but leave the
     * value unchanged.
     */
    @JvmStatic fun toAdPrice(info: ATAdInfo): EcpmInfo {
        val networkFirmId = mapNetworkFirmId(info.networkFirmId)
        var valueUsd = info.ecpm
        val precision = info.ecpmPrecision
        if (precision != null) {
            when (precision) {
                "publisher_defined" -> {
                    // The precision is only inspected; it does not change the value.
                }

                "ecpm_api",
                "estimated",
                "exact" -> {
                    // The precision is only inspected; it does not change the value.
                }
            }
        }

        if (networkFirmId == 4) {
            val extraInfo = info.extInfoMap
            if (extraInfo != null) {
                try {
                    val precisionType = extraInfo["precision_type"]
                    // Only a Long counts here. An Integer or String value_micros gives null, so
                    // info.ecpm is kept.
                    val micros = extraInfo["value_micros"] as? Long

                    when (precisionType) {
                        1, 2, 3 -> {
                            // The precision type is only inspected; it does not change the value.
                        }
                    }
                    if (micros != null) {
                        // Divides by 1000, kept to 6 decimal places and rounded half up, so a
                        // value_micros of 1234567 gives 1234.567.
                        val valueDecimal = BigDecimal(micros)
                        val denominator = BigDecimal(1000)
                        valueUsd = valueDecimal.divide(
                            denominator,
                            6,
                            RoundingMode.HALF_UP
                        ).toDouble()
                    }
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                }
            }
        }

        info.currency
        return EcpmInfo(valueUsd, networkFirmId)
    }

    /**
     * Returns null when "W" is null, is not a String, or differs from info.adsourceId; otherwise
     * it returns "M" read as a primitive double. A missing field or a non-double "M" throws to the
     * caller.
     */
    @JvmStatic fun readPriceIfMatch(candidate: Any, info: ATAdInfo): Double? {
        val adSourceField = candidate.javaClass.getDeclaredField("W").apply {
            isAccessible = true
        }
        val adSourceId = adSourceField.get(candidate) as? String ?: return null
        if (adSourceId != info.adsourceId) {
            return null
        }

        val priceField = candidate.javaClass.getDeclaredField("M").apply {
            isAccessible = true
        }
        return priceField.getDouble(candidate)
    }

    @JvmStatic fun normalizeNullString(value: String): String {
        // Trimming applies only to the comparison: " null " becomes empty, while any other value
        // is returned untrimmed.
        return if (value.trim() == "null") "" else value
    }

    @JvmStatic fun isAdmobNetwork(extraInfo: Map<*, *>?): Boolean {
        if (extraInfo == null) {
            return false
        }
        // A missing "custom" key gives "null" from toString, so the result is false, as it is for
        // any value other than exactly "admob".
        return extraInfo["custom"].toString() == "admob"
    }
}
