package app.lifecycle

import android.app.Activity

/** Told by [app.tracking2.AppState] when the app comes to the foreground or leaves it from [activity]. */
interface AppStateListener {
    fun onForeground()

    fun onBackground(activity: Activity)
}
