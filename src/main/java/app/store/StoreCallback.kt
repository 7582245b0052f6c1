/*
 * Dispatches on kind. Kind 0 wraps a store built from the owner, cast to Context. Kinds other than
 * 0 and 1 treat the owner as a StoreHolder: they record a non-null throwable as a failure in its
 * cache, then close the connection only if it was already initialized.
 */
package app.store

import android.content.Context
import ad.StoreFactory
import storage.FailureResult
import storage.StoreHandle
import storage.StoreHolder

class StoreCallback(private val owner: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0    -> StoreWrapper(StoreFactory.create(owner as Context))
        1    -> throw RuntimeException("Stub!")
        else -> {
            // A null argument skips the cache update, but the connection is still closed.
            val throwable = p1 as Throwable?
            val descriptor = owner as StoreHolder
            if (throwable != null) {
                descriptor.cache.update(FailureResult(throwable))
            }
            if (descriptor.connection.isInitialized()) {
                (descriptor.connection.value as StoreHandle).close()
            }
            Unit
        }
    }
}
