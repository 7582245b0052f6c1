/*
 * Starts remote config setup once per process unless forced. It builds the settings, applies them
 * through Tasks.call on config.c, and attaches a CallbackDispatcher to the task that config.a
 * returns.
 */
package app.tracking

import app.dispatch2.CallbackDispatcher
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicBoolean

object RemoteConfigInit {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmStatic
    fun init(force: Boolean) {
        try {
            // The flag stays true even if the setup below throws, so only a forced call retries.
            val firstCall = initialized.compareAndSet(false, true)
            if (!firstCall && !force) {
                return
            }

            val builder = bk.h_2.a_2()
            builder.a = 60
            val durations = com.google.firebase.remoteconfig.internal.c_2.k
            builder.b = 3600
            builder.a = 60
            val settings = bk.h_2(builder)

            val config = mi.e_2.c().b(bk.m_2::class.java).b()
            Tasks.call(
                config.c,
                bk.d_2(config, settings)
            )
            config.a().addOnCompleteListener(CallbackDispatcher(config, 1))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
