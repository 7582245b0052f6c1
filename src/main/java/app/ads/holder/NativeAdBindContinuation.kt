package app.ads.holder

import actions.AdAction
import app.tracking.AdRequestHelper

/**
 * Config is read from adLazy rather than the placement cache.
 */
suspend fun NativeAdHolder.bind(showAd: Boolean) {
    AdRequestHelper.runAdRequest(
        config = adLazy.value,
        loadAd = AdAction(this@bind, 7),
        onTaskFinished = ActivityCallback(this@bind, showAd)
    )
}
