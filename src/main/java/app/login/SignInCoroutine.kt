package app.login

import kotlinx.coroutines.CoroutineScope

/** Starts one sign-in attempt with [launcher] and hands its outcome to [callback]. */
class SignInCoroutine(
    private val launcher: SignInLauncherWrapper,
    private val callback: SignInLauncherWrapper.Callback,
    private val autoSelect: Boolean,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launcher.execute(callback, autoSelect)
}
