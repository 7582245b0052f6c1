package app.tracking

import java.util.concurrent.atomic.AtomicBoolean

/** What the remote-config fetch's completion listener does with a fetched config. */
object RemoteConfigHelper {
    /** Set while a fetch started by [RemoteConfigInit.init] is under way; cleared when it completes. */
    @JvmStatic
    val isFetching: AtomicBoolean
        get() = RemoteConfigInit.initialized

    /** Writes the activated remote config's values into the store ([FirebaseConfigInjector]). */
    @JvmStatic
    fun applyConfig(config: Any) {
        FirebaseConfigInjector(config as bk.g_2)
    }
}
