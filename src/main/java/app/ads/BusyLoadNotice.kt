package app.ads

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Posted on Main by AbstractAdLoader.runRefresh when a non-forced refresh finds a load already
 * running: the loader's event handler is told the load is still pending, and nothing else happens.
 */
class BusyLoadNotice(
    private val loader: AbstractAdLoader<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.config?.onLoadResult(OmState.OM_PENDING, null)
    }
}
