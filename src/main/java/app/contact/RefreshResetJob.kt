/*
 * Waits one second, then stops the fragment's pull-to-refresh spinner if it is still showing.
 */
package app.contact

import kotlinx.coroutines.delay

class RefreshResetJob(private val fragment: ContactChildFragment) {
    suspend fun run() {
        delay(1000L)
        if (fragment.binding.refreshLayout.isRefreshing) {
            fragment.binding.refreshLayout.setRefreshing(false)
        }
    }
}
