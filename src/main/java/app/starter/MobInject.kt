package app.starter

import com.google.android.gms.ads.MobileAds
import com.obvavo.contact.elbelio.MyApp

/** Starts the Google Mobile Ads SDK with the application context. */
object MobInject {
    @JvmStatic
    fun init() {
        MobileAds.initialize(MyApp.context)
    }
}
