package app.starter

import app.tracking.RemoteConfigInit

/** Remote config at start-up: fetches and activates it; the fetched values are then injected into the store. */
object FirebaseConfig {
    @JvmStatic
    fun inject() {
        RemoteConfigInit.init(false)
    }
}
