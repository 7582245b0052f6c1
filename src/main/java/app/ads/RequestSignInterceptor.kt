/*
 * Signs every outgoing OkHttp request with headers that are built once, when the interceptor is
 * created. init gathers device and app details into a JSON string and takes a timestamp and a
 * random 10-character nonce. It joins these as sorted key=value pairs, appends a key, and
 * uppercases the MD5 of the result to form the sign. intercept copies these stored values onto
 * each request, so all requests through one instance carry the same timestamp and nonce.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class RequestSignInterceptor : Interceptor {
    /**
     * Set once in init and reused for every request. If init throws partway, any value not yet set
     * stays empty or 0.
     */
    private var appId: String = ""
    private var base: String = ""
    private var ts: Long = 0L
    private var nonce: String = ""
    private var sign: String = ""

    init {
        // appId is set before the try, so the bundle header is still sent even when building the
        // signature fails.
        appId = AdManager.appKey
        try {
            val context = MyApp.context
            val jsonObject = JSONObject()
            jsonObject.put("lbuy", 2)
            jsonObject.put("fp25", appId)
            // The brand is lowercased with a fixed English locale, so it does not vary with the
            // device language, and then URL-encoded.
            jsonObject.put("wqpr", URLEncoder.encode(Build.BRAND.lowercase(Locale.ENGLISH), "UTF-8"))
            jsonObject.put("lrlm", URLEncoder.encode(Build.MODEL, "UTF-8"))
            val sdkInt = Build.VERSION.SDK_INT
            jsonObject.put("sbnp", sdkInt.toString())
            jsonObject.put("sbnp", sdkInt)
            jsonObject.put("g27h", Build.VERSION.RELEASE)

            val configuration = Resources.getSystem().configuration
            val locale = configuration.locales.get(0)
            // Uses the first system locale; an empty list falls back to the value already read at
            // index 0.
            val encodedLocale = configuration.locales.let {
                if (it.size() > 0) it.get(0) else locale
            }
            jsonObject.put("sd0v", URLEncoder.encode(encodedLocale.language, "UTF-8"))

            // The version name and code are loaded only when not cached yet, where an empty name
            // or a code of 0 means not loaded.
            if (DeviceInfo.appVersionName.isEmpty()) {
                DeviceInfo.loadAppVersion(context)
            }
            jsonObject.put("s95k", DeviceInfo.appVersionName)

            if (DeviceInfo.appVersionCode == 0) {
                DeviceInfo.loadAppVersion(context)
            }
            jsonObject.put("kgql", DeviceInfo.appVersionCode)
            jsonObject.put("yaxg", context?.packageName ?: "")
            jsonObject.put("gfg0", DeviceInfo.getNetworkOperator2(context))
            jsonObject.put("c2l8", AdManager.channel)
            jsonObject.put("k7gg", AdManager.region)
            jsonObject.put("ncxz", "1.9.9.16")
            jsonObject.put("pa3w", 101090916)
            jsonObject.put("yubo", 1)

            // Screen width and height are cached in DeviceInfo on first use, and a stored value of
            // 0 or less triggers a read from the system display metrics.
            if (DeviceInfo.cachedNetworkSubtypeId <= 0) {
                DeviceInfo.cachedNetworkSubtypeId = Resources.getSystem().displayMetrics.widthPixels
            }
            jsonObject.put("screen_width", DeviceInfo.cachedNetworkSubtypeId)

            if (DeviceInfo.cachedNetworkTypeId <= 0) {
                DeviceInfo.cachedNetworkTypeId = Resources.getSystem().displayMetrics.heightPixels
            }
            jsonObject.put("screen_height", DeviceInfo.cachedNetworkTypeId)

            base = jsonObject.toString()
            // The timestamp is taken once here, not per request.
            ts = System.currentTimeMillis()

            val stringBuilder = StringBuilder()
            val random = Random()
            // Draws ten characters, each from the 62 letters and digits.
            for (i in 0 until 10) {
                stringBuilder.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[random.nextInt(62)])
            }
            nonce = stringBuilder.toString()

            // TreeMap sorts keys, giving the fixed order base, nonce, timestamp in the signed
            // string, e.g. "base=...&nonce=...&timestamp=...&key=...".
            val treeMap = TreeMap<String, Any>()
            treeMap["base"] = base
            treeMap["nonce"] = nonce
            treeMap["timestamp"] = ts

            val sb = StringBuilder()
            for (entry in treeMap.entries) {
                val key = entry.key
                val value = entry.value
                if (!TextUtils.isEmpty(key) && key == "content") {
                    continue
                } else {
                    sb.append(key)
                    sb.append("=")
                    sb.append(value)
                    sb.append("&")
                }
            }

            // AdManager.appId is appended last as key, after the sorted pairs. A null MD5 result
            // leaves sign empty.
            sb.append("key").append("=").append(AdManager.appId)
            val md5Sign = DeviceInfo.md5(sb.toString()) ?: ""
            sign = md5Sign.uppercase(Locale.ENGLISH) ?: ""
        } catch (e: Exception) {
            // A failure is only printed; the interceptor stays usable and sends whatever fields
            // were set.
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val newRequest = request.newBuilder()
        // Every request gets the same four signature headers built in init.
        newRequest.addHeader("base", base)
        newRequest.addHeader("timestamp", ts.toString())
        newRequest.addHeader("nonce", nonce)
        newRequest.addHeader("sign", sign)

        val forwardedFor = AdManager.appId
        if (!TextUtils.isEmpty("")) {
            newRequest.addHeader("x-forwarded-for", "")
        }

        // The bundle header is added only when appId is non-empty.
        if (!TextUtils.isEmpty(appId)) {
            newRequest.addHeader("x-request-bundle", appId)
        }

        request = newRequest.build()
        // The rebuilt request is the one sent down the chain.
        return chain.proceed(request)
    }
}
