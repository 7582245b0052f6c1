/*
 * Turns an ad object into a ParsedAd using rules from ConfigManager. resolveAd checks the format's
 * type id against the config and follows a configured chain of field names by reflection to reach
 * a string. For banners it first pulls markup out of that string's JSON and runs extractFields
 * over it. extractFields matches each configured regex against the markup and builds a JSON object
 * whose keys parseAdInfo reads, so the two must agree on the ParamKeys used.
 */
package app.ads

import android.text.Html
import com.selravan.cj.internal.config.ConfigManager
import org.json.JSONObject
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

internal object AdParser {

    // 解析广告
    @JvmStatic
    fun resolveAd(obj: Any, type: AdFormat): ParsedAd? = runCatching {
        val config = ConfigManager.config ?: return@runCatching null
        if (type.typeId !in (config.units?.typeIds ?: return@runCatching null)) {
            return@runCatching null
        }

        val rule = config.units?.bidders?.find { it.priority == type.typeId }
        // Follow the configured field chain, searching each object's class hierarchy
        val data: String? = rule?.rules?.fold(obj as Any?) { current, step ->
            if (current == null) return@fold null
            val fieldName = step.fieldName
            val typeDesc = step.typeDesc
            var value: Any? = null
            var cls: Class<*>? = current::class.java
            while (cls != null) {
                try {
                    val field = cls.getDeclaredField(fieldName)
                    // A field whose type name does not end with typeDesc is treated as absent, so
                    // the search goes on in the superclass.
                    if (typeDesc != null && !field.type.name.endsWith(typeDesc)) {
                        throw NoSuchFieldException("Field type mismatch")
                    }
                    field.isAccessible = true
                    value = field.get(current)
                    break
                } catch (_: NoSuchFieldException) {
                    cls = cls.superclass
                }
            }
            value
        } as? String

        if (data != null) {
            if (type == AdFormat.TYPE_BANNER) {
                val html = JSONObject(data).optString(ParamKeys.filterHr)
                parseAdInfo(extractFields(html).toString())
            } else {
                parseAdInfo(data)
            }
        } else {
            null
        }
    }.getOrNull()

    // Pulls the configured fields out of the markup with each unit's regex
    fun extractFields(html: String): JSONObject {
        val result = JSONObject()

        // Only group 1 of the first match is used, so each regex needs a capture group; without
        // one, group(1) throws, and resolveAd turns that into null. Blank captures are skipped,
        // and a later key overwrites an earlier equal one.
        ConfigManager.config?.units?.units?.forEach { (key, value) ->
            Pattern.compile(value)
                .matcher(html)
                .takeIf { it.find() }
                ?.group(1)
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    when (key) {
                        ParamKeys.unitId,
                        ParamKeys.className -> {
                            // Wrapped under packageName because parseAdInfo reads these two keys
                            // as objects.
                            result.put(key, JSONObject().put(ParamKeys.packageName, it))
                        }

                        ParamKeys.desc -> {
                            // Converting from HTML turns entities into plain text, for example
                            // "&amp;" becomes "&".
                            result.put(key, Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString())
                        }

                        else -> {
                            result.put(key, it)
                        }
                    }
                }
        }
        return result
    }

    fun parseAdInfo(json: String): ParsedAd = ParsedAd().apply {
        // Errors are swallowed, so a ParsedAd is always returned; fields after a failing line,
        // such as a malformed percent sequence in the desc value, keep their defaults.
        runCatching {
            val root = JSONObject(json)
            title = root.optString(ParamKeys.title).takeIf { it.isNotBlank() } ?: root.optString(ParamKeys.altTitle)
            country = root.optString(ParamKeys.country)
            appId = root.optString(ParamKeys.appId)
            packageName = root.optJSONObject(ParamKeys.className)?.optString(ParamKeys.packageName) ?: ""
            language = URLDecoder.decode(root.optString(ParamKeys.desc), StandardCharsets.UTF_8.name())
            bundle = root.optJSONObject(ParamKeys.unitId)?.optString(ParamKeys.packageName) ?: ""
            // Takes the first of version, type and hasMap that is non-blank after normalizing; the
            // last fallback is used as it comes.
            version = AdPriceUtils2.normalizeNullString(root.optString(ParamKeys.version))
                ?.takeIf { it.isNotBlank() }
                ?: AdPriceUtils2.normalizeNullString(root.optString(ParamKeys.type))
                    ?.takeIf { it.isNotBlank() }
                    ?: AdPriceUtils2.normalizeNullString(root.optString(ParamKeys.hasMap))
        }
    }
}

/** A unit's output key and its regex, as AdParser.extractFields destructures them. */
internal operator fun TrackingInfo.component1(): String = first
internal operator fun TrackingInfo.component2(): String = second
