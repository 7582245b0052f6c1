/*
 * Identifies a cached ad by slot, unit id, network and extra. The mutable value is left out of
 * both equals and hashCode, so two keys that differ only in price are the same map key.
 */
package app.ads

internal class CacheKey(
    @JvmField val slot: Int,
    @JvmField val unitId: String,
    @JvmField val network: String,
    @JvmField var value: Double,
    @JvmField val extra: String,
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CacheKey) return false
        val other1 = other
        if (this.unitId != other1.unitId) return false
        if (this.network != other1.network) return false
        if (this.slot != other1.slot) return false
        if (this.extra != other1.extra) return false
        return true
    }

    override fun hashCode(): Int {
        return ((unitId.hashCode() * 31 + network.hashCode()) * 31 + extra.hashCode()) * 31 + slot
    }
}
