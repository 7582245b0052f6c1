package app.tracking

/**
 * The app's own switches for its tracking: whether it may report at all, and whether the source
 * of this launch has been marked (the splash marks it on its first idle pass, after
 * SplashActivity.setLaunchSource may have named it).
 */
object TrackingHelper {

    /** False stops the app's tracking reports for the rest of the process. */
    @JvmStatic
    @Volatile
    var enabled = true

    /** True once this launch's source was marked. */
    @JvmStatic
    @Volatile
    var sourceMarked = false
        private set

    /** Marks (or clears, with false) the source of this launch as recorded. */
    @JvmStatic
    fun markSource(marked: Boolean) {
        sourceMarked = marked
    }
}
