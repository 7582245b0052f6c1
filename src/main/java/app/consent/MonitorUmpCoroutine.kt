package app.consent

import android.content.SharedPreferences
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

/** Runs [monitorUmp] for the splash screen, in the scope it is launched in. */
class MonitorUmpCoroutine(
    private val activity: SplashActivity,
    private val sp: SharedPreferences,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = monitorUmp(activity, sp)
}
