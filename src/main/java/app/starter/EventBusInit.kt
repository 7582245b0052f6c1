package app.starter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusBuilder

/** Prepares EventBus before the app's default instance is installed. */
object EventBusInit {
    /** Whether this process has installed the default instance already (EventBus throws on a second install). */
    @Volatile
    private var installed = false

    /** Drops the subscriber method cache, so the default instance starts from its index. */
    @JvmStatic
    fun init() {
        EventBus.clearCaches()
    }

    /** Installs [builder]'s bus as the default instance, once per process; later calls keep the first. */
    @JvmStatic
    @Synchronized
    fun installDefaultOnce(builder: EventBusBuilder) {
        if (installed) return
        builder.installDefaultEventBus()
        installed = true
    }
}
