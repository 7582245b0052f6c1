package app.ads

import android.content.Context

/**
 * The ad-parse service ([AdServiceProvider]; InitTask kind 0 builds a proxy of it that forwards
 * every call there): started once with the app's context, then reads what an ad network's
 * payload advertises ([ParsedAd]) for the report events.
 */
interface AdProvider {
    /** Keeps the application context and starts the ad config load. */
    fun init(context: Context)

    fun setTestMode(testMode: Boolean)

    fun onInitError(msg: String)

    /** What [rawData], an ad of [platform] in [format], advertises; null when it cannot be read. */
    fun resolveAd(rawData: Any, platform: AdPlatform, format: AdFormat): ParsedAd?

    /** The mediation parser's name for [resolveAd]. */
    fun resolve(rawData: Any, platform: AdPlatform, format: AdFormat): ParsedAd? =
        resolveAd(rawData, platform, format)

    /** The ad resolver's name for [resolveAd]. */
    fun buildAdInfo(rawData: Any, platform: AdPlatform, format: AdFormat): ParsedAd? =
        resolveAd(rawData, platform, format)
}
