/*
 * Gives one upper-case country code per instance and caches it after the first call. It tries the
 * SIM country, then the network country on GSM phones, then the default locale, then US.
 */
package app.helpers

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.Locale

class SimCountryProvider private constructor(context: Context) {
    private var cachedCountry: String? = null
    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    fun getCountryCode(): String? {
        // After the first call this always returns the cache, because the fallbacks end at a
        // non-empty US.
        if (!TextUtils.isEmpty(cachedCountry)) return cachedCountry

        var simCountry = telephonyManager.simCountryIso
        val phoneType = telephonyManager.phoneType
        val isMobile = phoneType == TelephonyManager.PHONE_TYPE_GSM

        if (TextUtils.isEmpty(simCountry) && isMobile) { // 只有 GSM 手机才回退到网络国家码
            simCountry = telephonyManager.networkCountryIso
        }

        if (TextUtils.isEmpty(simCountry)) {
            simCountry = Locale.getDefault().country
        }

        if (TextUtils.isEmpty(simCountry)) {
            simCountry = "US" // 默认国家是美国
        }

        // For example, a SIM ISO of de becomes DE.
        cachedCountry = simCountry!!.uppercase()
        return cachedCountry
    }

    companion object {
        private var instance: SimCountryProvider? = null

        /**
         * Synchronized so that concurrent first calls create one instance. It keeps the
         * application context, so passing an Activity does not tie the singleton to it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SimCountryProvider =
            instance ?: SimCountryProvider(context.applicationContext).also { instance = it }

    }
}
