package app.tracking

import app.analytics.AppConfigManager
import analytics.AnalyticsLogger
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

    /**
     * Whether this install is in the test group of the reward/guide A/B test: the remote config's
     * feature flag ([AppConfigManager.isFeatureEnabled]). The screens ask under three names.
     */
    @JvmStatic
    fun isAbTestEnabled(): Boolean = AppConfigManager.isFeatureEnabled()

    @JvmStatic
    fun isGuideEnabled(): Boolean = isAbTestEnabled()

    @JvmStatic
    fun isEnabled(): Boolean = isAbTestEnabled()

    /** The test's count from the same remote config as its flag ([AppConfigManager.maxCount]); the report promo banner shows it. */
    @JvmStatic
    fun getCount(): Int = AppConfigManager.getMaxCount()

    /** The group's index: 1 in the test group, 0 otherwise. */
    @JvmStatic
    fun getVariant(): Int = if (isAbTestEnabled()) 1 else 0

    /** The group's name as shown to the user: "B" in the test group, "A" otherwise. */
    @JvmStatic
    fun getVariantName(): String = if (isAbTestEnabled()) "B" else "A"

    /** Logs that the test [name] was shown to this install, with its [group]. */
    @JvmStatic
    fun track(group: Int, name: String) {
        AnalyticsLogger.logEvent("abtest_$name", group.toString())
    }
}
