package app.ads.holder

import callbacks.ShowAdCallback
import app.callback.ActionRunner
import app.tracking.AdRequestHelper

/**
 * Config comes from adLazy; the callback takes an extra argument of 1.
 */
suspend fun Native231AdHolder.bind(showAd: Boolean) {
    AdRequestHelper.runAdRequest(
        config = adLazy.value,
        loadAd = ActionRunner(this@bind, 8),
        onTaskFinished = ShowAdCallback(this@bind, showAd, 1))
}
