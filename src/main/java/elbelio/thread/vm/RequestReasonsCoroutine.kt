/*
 * Fills reasonsLiveData with the report reasons, first from the locally cached caller list, then
 * from the server's mark types. A successful reply replaces the list in the LiveData and is stored
 * in the key-value store together with the saved language code; a failure leaves any cached list
 * in place.
 */
package elbelio.thread.vm

import app.helpers.AppFeatureUtils
import app.net.ApiException
import app.analytics.LocaleManager
import json.JsonUtils
import app.logging.KvStore
import app.api.ApiHolder
import com.obvavo.contact.elbelio.MyApp
import com.google.gson.JsonObject

internal suspend fun ThreadViewModel.requestReasons() {
    // Posting the cache first gives observers a list before the network call returns; a null cache
    // posts nothing.
    val cached = AppFeatureUtils.loadCallerList(true)
    cached?.let {
        reasonsLiveData.value = it.list
    }

    val result = runCatching {
        val resp = ApiHolder.contactApi.markTypes(JsonObject())
        val data = resp.data
        if (resp.code == 0 && data != null) data else throw ApiException(resp.msg, null)
    }

    result.onSuccess { resp ->
        reasonsLiveData.value = resp.list
        KvStore.putString("s7UMu8RVHDWHPgSW", JsonUtils.gson().toJson(resp))
        KvStore.putString("28eUh4NpZfH4mZXM", LocaleManager.getSavedLanguageCode(MyApp.instance))
    }

    result.onFailure {
        it.toString()
    }
}

/** The report reasons (mark types) offered when blocking the thread's number. */
internal val ThreadViewModel.reasonsLiveData get() = conversationsLiveData

/** Loads the report reasons in the view model's scope (see [ThreadViewModel.loadData]). */
class RequestReasonsCoroutine(
    private val viewModel: ThreadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.requestReasons()
}
