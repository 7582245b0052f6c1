package app.starter

import activitytracker.ForegroundAdTrigger
import app.lifecycle.AppLifecycleObserver
import app.tracking2.AppState
import com.obvavo.contact.elbelio.MyApp

/**
 * Installs the ad side of the app's lifecycle: the foreground ad on return from the background,
 * and the foreground/background listener of the ad loaders on the app state.
 */
object AdActivityObxZygote {
    @JvmStatic
    fun install() {
        val app = MyApp.instance
        app.registerActivityLifecycleCallbacks(ForegroundAdTrigger.instance.value)
        AppState.instance.listeners.add(AppLifecycleObserver())
        // The tracker's setup registers the app state too; unregistering first keeps it once.
        app.unregisterActivityLifecycleCallbacks(AppState.instance)
        app.registerActivityLifecycleCallbacks(AppState.instance)
    }
}
