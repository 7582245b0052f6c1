/*
 * Runs the request with adLazy's config, showing the view or relaunching through RelaunchAdTask.
 */
package app.ads.holder

import app.tracking.AdRequestHelper

suspend fun NativeAdHolder.bind(showAd: Boolean) {
    AdRequestHelper.runAdRequest(
        adLazy.value,
        { showView() },
        { RelaunchAdTask(this@bind, showAd).invoke() }
    )
}
