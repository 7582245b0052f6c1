package app.ads

import com.obvavo.contact.elbelio.MyApp

/**
 * Last known eCPM per ad unit, kept in memory and stored as JSON under "i0YVjrds" + ad unit id,
 * so a unit whose SDK reports no price can still be priced from what it earned before.
 */
object PriceCalculator {

    private const val KEY_PREFIX = "i0YVjrds"

    @JvmField
    val cache = HashMap<String, PriceEntry>()

    /** The same map as [cache], read under this name by the rewarded callers. */
    @JvmField
    val prices = cache

    class PriceEntry(val adId: String) {
        var price = 0.0
        var count = 0

        /** Records a positive value as the unit's price and returns it; otherwise the last known price. */
        fun adjust(value: Double): Double {
            if (value > 1e-9) {
                price = value
                count++
                save(adId, this)
                return value
            }
            return price
        }
    }

    @JvmStatic
    fun save(adId: String, entry: PriceEntry) {
        if (MyApp.context != null) {
            MmkvStore.putString(KEY_PREFIX + adId, GsonHolder.GSON.toJson(entry))
        }
    }

    /** The entry for [adId]: from memory, else from storage, else a new one. */
    @JvmStatic
    fun entryFor(adId: String): PriceEntry {
        cache[adId]?.let { return it }
        var entry: PriceEntry? = null
        if (MyApp.context != null) {
            val json = MmkvStore.getString(KEY_PREFIX + adId) ?: ""
            entry = try { GsonHolder.GSON.fromJson(json, PriceEntry::class.java) } catch (t: Throwable) { null }
        }
        val result = entry ?: PriceEntry(adId)
        cache[adId] = result
        return result
    }

    /** Last known price of [adUnitId], 0.0 when it has none. */
    @JvmStatic
    fun getPrice(adUnitId: String): Double = entryFor(adUnitId).price

    @JvmStatic
    fun calculatePrice(adUnitId: String): Double = getPrice(adUnitId)

    @JvmStatic
    fun calculate(adUnitId: String): Double = getPrice(adUnitId)

    @JvmStatic
    fun priceFor(adUnitId: String): Double = getPrice(adUnitId)
}
