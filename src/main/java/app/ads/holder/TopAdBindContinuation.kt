package app.ads.holder

import app.alnolix.AlnoLixCache
import timers.TimerHandler
import app.tracking.AdRequestHelper
import ads.delegate.AdTaskRunner

suspend fun FragmentAdHolder.bind(showAd: Boolean) {
    // Cancel the pending timer first so an old reload cannot fire while this request is running.
    TimerHandler.remove(timer)

    // Strategy config comes from the placement cache, unlike native holders that use adLazy.
    AdRequestHelper.runAdRequest(
        config = AlnoLixCache.loadAd(placement),
        loadAd = AdTaskRunner(this@bind, 9),
        onTaskFinished = LoadTimeRecorder(0, this@bind, showAd))
}
