/*
 * Stores in bestPrice the highest value among the cached keys, skipping slot 5 and any key whose
 * unitId, network and extra concatenate to the country, region and carrier codes; if no key is
 * left, it stores 0.0.
 */
package app.ads

import kotlin.jvm.internal.Ref

class BestCandidateTask(
    @JvmField val bestPrice: Ref.DoubleRef,
    @JvmField val countryCode: String?,
    @JvmField val regionCode: String?,
    @JvmField val carrierCode: String?,
    strategy: BiddingLoadStrategy?
) : () -> Any? {
    override fun invoke(): Any? = DefaultValueCollection.INSTANCE.values.let { cacheKeys ->
        val combinedCode = countryCode!! + regionCode!! + carrierCode

        bestPrice.element = cacheKeys.toList().map { it as CacheKey }
            .filter { key -> key.unitId + key.network + key.extra != combinedCode && key.slot != 5 }
            .maxByOrNull { it.value }?.value ?: 0.0
        Unit
    }
}
