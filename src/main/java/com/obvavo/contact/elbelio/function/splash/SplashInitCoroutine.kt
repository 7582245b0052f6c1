package com.obvavo.contact.elbelio.function.splash

import app.ads4.ForegroundConfig
import com.obvavo.contact.elbelio.MyApp

/**
 * Run by the splash beside its preload of the native and interstitial slots (when neither holds a
 * ready ad yet): preloads the third open-ad slot, the splash-format one (ForegroundConfig), with the
 * splash as requester. AdOpenDispatcher offers that slot only to users who are not ad-free, so
 * nothing is loaded for them.
 */
@Suppress("FunctionName", "RedundantSuspendModifier")
suspend fun SplashInitCoroutine(activity: SplashActivity) {
    if (!MyApp.instance.adFree) {
        ForegroundConfig.ad.loadAd(true, activity)
    }
}
