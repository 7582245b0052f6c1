package app.ads

import org.json.JSONObject

/**
 * What an ad parser reads out of a network's ad payload (AdParser.parseAdInfo): the text and the
 * identity of the advertised app. Fields not found in the payload stay "".
 */
class ParsedAd {
    var title: String = ""
    var country: String = ""
    var appId: String = ""
    @JvmField var packageName: String = ""
    var language: String = ""
    var bundle: String = ""
    var version: String = ""

    /**
     * The identifiers AnalyticsReporter tries in turn for the creative's md5_id: [appId], then
     * [bundle], then [version].
     */
    val primaryId: String get() = appId
    val secondaryId: String get() = bundle
    val fallbackId: String get() = version

    /** All fields, for the encrypted creative_content report. */
    fun toJson(): JSONObject = JSONObject()
        .put("title", title)
        .put("country", country)
        .put("appId", appId)
        .put("packageName", packageName)
        .put("language", language)
        .put("bundle", bundle)
        .put("version", version)
}
