/*
 * Asks the shared coordinator whether its reminder is eligible and, only then, shows it on the
 * main thread.
 */
package app.replenish

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onTimeTickNext(context: Context) {
    if (ReplenishManager.coordinator.isEligible()) {
        withContext(Dispatchers.Main) {
            ReplenishManager.coordinator.shouldShow(context)
        }
    }
}
