package app.ads

import kotlin.jvm.internal.Ref

/**
 * [BidSession.queryPrice] with ids: the highest price reported to [DefaultValueCollection] for the
 * session's ad style under unit [unitId] and network [network]; an empty [extra] matches any
 * instance key. Nothing reported gives 0.0. [notDebug] is false in debuggable builds.
 */
class PriceQuery(
    private val session: BidSession,
    private val unitId: String?,
    private val network: String?,
    private val extra: String,
    private val result: Ref.DoubleRef,
    private val notDebug: Boolean,
) : () -> Unit {
    override fun invoke() {
        val style = session.adRequest.adStyle
        var best = 0.0
        synchronized(DefaultValueCollection.INSTANCE) {
            for (item in DefaultValueCollection.INSTANCE.values) {
                val key = item as CacheKey
                if (key.slot == style && key.unitId == unitId && key.network == network &&
                    (extra.isEmpty() || key.extra == extra) && key.value > best
                ) {
                    best = key.value
                }
            }
        }
        result.element = best
    }
}

/**
 * [BidSession.queryPrice] without ids: the highest price reported for the session's ad style
 * ([ValueCollection.maxValue]). [notDebug] is false in debuggable builds.
 */
class PriceFallback(
    private val notDebug: Boolean,
    private val session: BidSession,
    private val result: Ref.DoubleRef,
) : () -> Unit {
    override fun invoke() {
        result.element = DefaultValueCollection.INSTANCE.maxValue(session.adRequest.adStyle)
    }
}
