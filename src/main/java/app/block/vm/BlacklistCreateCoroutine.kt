package app.block.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BlacklistViewModel.BlacklistCreateCoroutine() {
        // The repository call runs on the IO dispatcher, and only its result is posted afterwards.
        val localNumbers =
            withContext(Dispatchers.IO) {
                repository.attachMatches()
            }
        blockListLiveData.postValue(localNumbers)

    }
