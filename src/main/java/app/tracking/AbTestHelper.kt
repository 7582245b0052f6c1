package app.tracking

import app.analytics.AppConfigManager
import app.logging.KvStore

object AbTestHelper {

    // 功能开关
    @JvmStatic
    fun isAdShowEnabled(): Boolean {
        // Only "1" enables the feature; a missing key counts as "1".
        return KvStore.getString("ad_show_switch", "1") == "1"
    }

    @JvmStatic
    fun getMaxShowCount(): Int {
        // Falls back to 10 when there is no cached config or its value is null.
        return AppConfigManager.loadCachedConfig()?.maxShowCount ?: 10
    }

    @JvmStatic
    fun getConfigInt(i: Int, s: String): Int {
        // An unparsable stored string keeps the default: "abc" returns i.
        var result = i
        var stringValue = KvStore.getString(s,"$i")
        try {
            if (stringValue != null) {
                result = stringValue.toInt()
            }
        } catch (e: Throwable) {
        }
        return result
    }

    @JvmStatic
    fun isSingleShow(): Boolean {
        // True only for exactly 1. With no cached config the result is false.
        return AppConfigManager.loadCachedConfig()?.singleShow == 1
    }
}
