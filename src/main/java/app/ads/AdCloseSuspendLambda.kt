package app.ads

import app.coroutine.m_2
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import en.b_2
import fn.a_2
import gn.i_2
import zn.f0_2

/**
 * Coroutine body shared by three owners; [kind] selects which owner is handled.
 */
class AdCloseSuspendLambda(
    val owner: Any,
    completion: b_2<*>?,
    val kind: Int
) : i_2(2, completion), Function2<f0_2?, b_2<*>?, Any?> {

    /**
     * Each kind is rebuilt with its owner cast to the matching type, so a wrong owner fails here
     * with a ClassCastException rather than later in the body.
     */
    override fun b(completion: b_2<*>?, value: Any?): b_2<*> =
        when (kind) {
            0 -> AdCloseSuspendLambda(kind = 0, owner = owner as LoadQueue, completion = completion)
            1 -> AdCloseSuspendLambda(kind = 1, owner = owner as BannerAdapter2, completion = completion)
            else -> AdCloseSuspendLambda(kind = 2, owner = owner as BaseAdController, completion = completion)
        }

    /**
     * The scope argument is passed through as the value, but the rebuilt instance ignores it.
     */
    override fun invoke(scope: f0_2?, completion: b_2<*>?): Any? =
        (b(completion, scope) as AdCloseSuspendLambda).k(Unit)

    override fun k(result: Any?): Any? {
        val suspended = a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Runs first on the resumed result in every branch.
                m_2.a(result)
                (owner as LoadQueue).config.setEnabled(true)
            }

            1 -> {
                m_2.a(result)
                val listener = (owner as BannerAdapter2).listener
                if (listener is OMAdRenderShowListener) {
                    // The listener type is checked, but no callback is made.
                }
            }

            else -> {
                m_2.a(result)
                (owner as BaseAdController).listener?.onAdClose()
            }
        }
        // None of the branches suspends, so the suspension marker read above is never returned.
        return Unit
    }
}
