package app.splash

import com.obvavo.contact.elbelio.function.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The splash's reaction to a consent status change, run once the splash is started: it tries to
 * route on to the main screen; [permitDetectAuthorize] asks routing for its stricter gate.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SplashLaunchTask(
    activity: SplashActivity,
    permitDetectAuthorize: Boolean,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    activity.routeToMain(permitDetectAuthorize)
}
