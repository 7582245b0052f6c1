package app.starter

import app.ads.AdConfigManager
import app.ads.AdManager
import com.google.android.gms.ads.MobileAds
import com.obvavo.contact.elbelio.MyApp

/**
 * Starts the Google Mobile Ads SDK with the application context, and gives the mediation layer its configuration:
 * the bundled asset until the ad server answers. The app names no ad server: its address is the `elbelio.server`
 * setting, as NetworkModule reads the app's server's, else the same placeholder host. The app id and key stay unset:
 * nothing in the app gives them.
 */
object MobInject {
    @JvmStatic
    fun init() {
        MobileAds.initialize(MyApp.context)
        AdManager.countryCode = System.getProperty("elbelio.server", "https://api.backend.example")
        AdManager.cacheManager = AdConfigManager().apply { assetFile = "ad_config.json" }
    }
}
