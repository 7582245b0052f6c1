package com.obvavo.contact.elbelio.function.splash

/**
 * Moves the splash on once the ad step is settled (ad shown, skipped or a direct jump): routing
 * itself, including the consent gate, is SplashActivity.routeToMain's.
 */
class SplashNavigator(private val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.routeToMain(false)
    }
}
