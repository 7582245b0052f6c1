package com.obvavo.contact.elbelio

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.logging.KvStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The Application. Reached through [instance] (Java: `MyApp.getInstance()`) and its context through
 * [context] (Java: `MyApp.getContext()`).
 */
class MyApp : Application() {

    /** Scope for work that outlives any screen; one failing child does not cancel the others. */
    @JvmField
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Set for users who bought the ad-free state: the splash then opens no ad. */
    var adFree = false

    /** True in the process's first launch: the app was started, not brought back from the background. */
    var coldStart = true

    /** True when this process is the first run after install. */
    var firstOpen = false

    /** The manifest's receivers read the app in their static parts and may be built before [onCreate]. */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DEBUG = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        // Start-up work: the libraries now, idle-time work when the main queue is empty.
        app.starter.StarterManager.init()
        firstOpen = KvStore.getBoolean("app_first_open", true)
        if (firstOpen) KvStore.putBoolean("app_first_open", false)
    }

    companion object {
        @JvmStatic
        lateinit var instance: MyApp
            private set

        @JvmStatic
        val context: Context
            get() = instance

        /** Written by [AppLifecycleObserver] when the app comes to or leaves the foreground. */
        @JvmField
        var isForeground = false

        /** True in debuggable builds. */
        @JvmField
        var DEBUG = false

        /** Foreground ads are armed on stop only while this is set. */
        @JvmField
        var adsEnabled = true
    }
}
