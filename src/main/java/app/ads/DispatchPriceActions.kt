package app.ads

import kotlin.jvm.internal.Ref

/**
 * AdDispatchAction's step for a release build with a style-2 session: the highest bid reported
 * for unit [adUnitId] and network [adSourceId], leaving out the style-5 entries as TaskRunner kind
 * 0 does for the id-less lookup; an empty [placement] (instance key) matches any. Nothing found
 * gives 0.0.
 */
class AllowedDispatchAction(
    val state: Ref.DoubleRef,
    val adUnitId: String,
    val adSourceId: String,
    val placement: String,
    val config: BidSession
) : () -> Unit {
    override fun invoke() {
        state.element = bestReportedPrice(adUnitId, adSourceId, placement) { it.slot != 5 }
    }
}

/**
 * AdDispatchAction's other step (debug build, or a session of another style): the highest bid
 * reported for the same unit, network and instance key over all styles, as the id-less lookup
 * takes DefaultValueCollection.create(null) there.
 */
class BlockedDispatchAction(
    val config: BidSession,
    val adUnitId: String,
    val adSourceId: String,
    val placement: String,
    val state: Ref.DoubleRef,
    val allowDispatch: Boolean
) : () -> Unit {
    override fun invoke() {
        state.element = bestReportedPrice(adUnitId, adSourceId, placement) { true }
    }
}

private inline fun bestReportedPrice(
    unitId: String,
    network: String,
    extra: String,
    slotFilter: (CacheKey) -> Boolean
): Double = synchronized(DefaultValueCollection.INSTANCE) {
    DefaultValueCollection.INSTANCE.values.map { it as CacheKey }
        .filter {
            slotFilter(it) && it.unitId == unitId && it.network == network &&
                (extra.isEmpty() || it.extra == extra)
        }
        .maxOfOrNull { it.value } ?: 0.0
}
