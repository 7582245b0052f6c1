/*
 * Finds the highest stored price, skipping status 5 and any entry whose concatenated source,
 * unitId and format equal the concatenated country, region and carrier codes.
 */
package app.ads

import kotlin.jvm.internal.Ref

class BestCandidateTask(
    @JvmField val bestPrice: Ref.DoubleRef,
    @JvmField val countryCode: String?,
    @JvmField val regionCode: String?,
    @JvmField val carrierCode: String?,
    strategy: BiddingLoadStrategy<*>?
) : () -> Any? {
    override fun invoke(): Any? = DefaultValueCollection.INSTANCE.values.let { cacheKeys ->
        val combinedCode = countryCode!! + regionCode!! + carrierCode

        // Gives 0.0 when nothing qualifies.
        bestPrice.element = cacheKeys.toList()
            .filter { key -> key.source + key.unitId + key.format != combinedCode && key.status != 5 }
            .maxByOrNull { it.price }?.price ?: 0.0
        Unit
    }
}
