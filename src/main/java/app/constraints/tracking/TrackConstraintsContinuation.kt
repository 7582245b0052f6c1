/*
 * Bridges a tracker's callbacks into a coroutine channel. A listener turns each value into a b_2
 * through the controller. It is registered under the tracker's lock and unregistered, under the
 * same lock, when the producer closes.
 */
package app.constraints.tracking

import app.work.o_2
import k5.a_2
import k5.b_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a listener on the controller's tracker that sends every
 * [b_2] to this channel, and removes it again once the channel closes.
 */
internal suspend fun <T> ProducerScope<b_2>.track(
    controller: BaseConstraintController<T>
) {
    val tracker = controller.a
    val listener = object : a_2<T> {
        override fun a(newValue: T) {
            channel.trySend(
                when {
                    // When controller.e accepts the value, the item sent wraps controller.d();
                    // otherwise the fixed b_2.a_2 is sent.
                    controller.e(newValue) -> b_2.b_3(controller.d())
                    else -> b_2.a_2
                }
            )
        }
    }
    synchronized(tracker.c) {
        if (tracker.d.add(listener)) {
            // Only the first listener refreshes tracker.e from tracker.a() and calls tracker.c();
            // later listeners just get the stored tracker.e replayed.
            if (tracker.d.size == 1) {
                tracker.e = tracker.a()
                o_2.e().a(
                    m5.h_2.a,
                    "${tracker::class.java.simpleName}: initial state = ${tracker.e}"
                )
                tracker.c()
            }
            listener.a(tracker.e)
        }
    }
    awaitClose {
        synchronized(tracker.c) {
            // tracker.d() runs only when this removal leaves the collection empty, mirroring the
            // first-listener start above.
            if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                tracker.d()
            }
        }
    }
}
