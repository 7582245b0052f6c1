/*
 * Turns on the view model's loading state, optionally after waiting 300 ms first.
 */
package framework.base

import kotlinx.coroutines.delay
import viewmodel.BaseViewModel

suspend fun BaseViewModel.showLoading(withDelay: Boolean) {
    loadingActive = false
    if (withDelay) {
        delay(300)
    }
    // Skipped if loadingActive became true during the wait.
    if (!loadingActive) {
        loadingLiveData.value = true
    }
}
