/*
 * Registers the device, then initializes analytics flags, in that order.
 */
package app.starter

import app.analytics.AccountManager
import app.analytics.AnalyticsFlags

/**
 * Launched by BaseStarter.setUpUserConfig on MyApp's app scope.
 */
internal suspend fun syncUserConfig() {
    AccountManager.registerDevice()
    AnalyticsFlags.init(false)
}
