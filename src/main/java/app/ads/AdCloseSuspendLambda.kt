package app.ads

import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by three owners; [kind] selects which owner is handled.
 */
class AdCloseSuspendLambda(
    val owner: Any,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The owner is cast to the type [kind] selects, so a wrong owner fails with a
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                (owner as LoadQueue).config.enabled = true
            }

            1 -> {
                val listener = (owner as BannerAdapter2).listener
                if (listener is OMAdRenderShowListener) {
                    // The listener type is checked, but no callback is made.
                }
            }

            else -> {
                (owner as BaseAdController).listener?.onAdClose()
            }
        }
    }
}
