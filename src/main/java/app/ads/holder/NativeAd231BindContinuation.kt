package app.ads.holder

import ads.delegate.AdTaskRunner
import app.tracking.AdRequestHelper

/**
 * Config comes from adLazy; the request runs AdTaskRunner's Native231 holder branch.
 */
suspend fun Native231AdHolder.bind(showAd: Boolean) {
    AdRequestHelper.runAdRequest(
        adLazy.value,
        { showView() },
        { AdTaskRunner(this@bind, showAd, 1).invoke() })
}
