/*
 * Suspends for delayMillis, then runs action, and cancellation during the delay skips it.
 */
package app.listeners

import kotlinx.coroutines.delay

suspend fun delayedInvoke(delayMillis: Long, action: () -> Unit) {
    delay(delayMillis)
    action.invoke()
}
