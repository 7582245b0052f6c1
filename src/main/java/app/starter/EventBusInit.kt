package app.starter

import org.greenrobot.eventbus.EventBus

/** Prepares EventBus before the app's default instance is installed. */
object EventBusInit {
    /** Drops the subscriber method cache, so the default instance starts from its index. */
    @JvmStatic
    fun init() {
        EventBus.clearCaches()
    }
}
