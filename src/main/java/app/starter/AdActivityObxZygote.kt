package app.starter

import activitytracker.ForegroundAdTrigger
import app.tracking2.AppState
import com.obvavo.contact.elbelio.MyApp

/**
 * Installs the ad side of the app's lifecycle: the foreground ad on return from the background, and
 * the app state the ad loaders' foreground/background listener (added by the ad SDK's setup,
 * InitTask) hears from.
 */
object AdActivityObxZygote {
    @JvmStatic
    fun install() {
        val app = MyApp.instance
        app.registerActivityLifecycleCallbacks(ForegroundAdTrigger.instance.value)
        // The tracker's setup registers the app state too; unregistering first keeps it once.
        app.unregisterActivityLifecycleCallbacks(AppState.instance)
        app.registerActivityLifecycleCallbacks(AppState.instance)
    }
}
