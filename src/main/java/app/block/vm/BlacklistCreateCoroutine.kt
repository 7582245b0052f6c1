package app.block.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun BlockSettingsViewModel.BlacklistCreateCoroutine() {
        // The repository call runs on the IO dispatcher, and only its result is posted afterwards.
        val localNumbers =
            withContext(Dispatchers.IO) {
                repository.attachMatches()
            }
        blockListLiveData.postValue(localNumbers)

    }

/** Loads the blacklist in the view model's scope; the list arrives through blockListLiveData. */
fun BlockSettingsViewModel.launchBlacklistLoad() = viewModelScope.launch { BlacklistCreateCoroutine() }
