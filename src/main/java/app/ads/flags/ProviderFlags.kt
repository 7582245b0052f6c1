package app.ads.flags

import app.ads.MmkvStore
import app.util.HourUtil

/** Flags about the install channel, read from the stored "data3" value. */
internal object ProviderFlags {

    /**
     * True on the preinstall (One Digital Turbine / Aura) channel. Worked out once from "data3"
     * and cached in HourUtil.cachedRestriction, as TradPlusAdapter and AnythinkSdkInitializer do.
     */
    @JvmStatic
    fun isPreinstallChannel(): Boolean = HourUtil.cachedRestriction ?: run {
        val data = MmkvStore.getString("data3").orEmpty()
        ("onedigitalturbine_int" in data || "aura_int" in data).also { HourUtil.cachedRestriction = it }
    }
}
