package app.analytics

/**
 * Switches of the app's event log, set at start-up once the device is registered and refreshed as
 * screens open. [leaveLog] also writes each logged event to logcat.
 */
object AnalyticsFlags {
    @Volatile
    @JvmStatic
    var leaveLog = false
        private set

    /** True once the start-up has set the flags. */
    @Volatile
    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    fun init(leaveLog: Boolean) {
        update(leaveLog)
        initialized = true
    }

    @JvmStatic
    fun update(leaveLog: Boolean) {
        this.leaveLog = leaveLog
    }
}
