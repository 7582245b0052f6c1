package app.starter

import com.anythink.core.api.ATSDK
import com.obvavo.contact.elbelio.MyApp

/** Ad settings applied at start-up before any ad SDK is set up. */
abstract class BaseAdsStrategy {
    companion object {
        /** Debuggable builds get the ad SDK's network log; release builds keep it off. */
        @JvmStatic
        fun applyImmediateTestConfig() {
            ATSDK.setNetworkLogDebug(MyApp.DEBUG)
        }
    }
}
