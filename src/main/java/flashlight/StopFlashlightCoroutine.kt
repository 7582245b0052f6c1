package flashlight

/**
 * Turns the torch off but does not cancel a running blink job.
 */
suspend fun stopFlashlight() {
    TorchManager.getInstance().setTorchMode(false)
}

/**
 * stopFlashlight as a coroutine body (launched after a preview job was cancelled). The arguments are
 * the lambda's arity and its completion, unused.
 */
class StopFlashlightCoroutine(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = stopFlashlight()
}
