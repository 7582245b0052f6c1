/*
 * Loads the remote ringtone list into the view model. It clears the old entries, calls the
 * ringtone API with an empty JSON body and maps each returned item to a RingtoneEntity. It posts
 * true to loadingLive when tones were added, and to loading when the list is empty or the call
 * failed. Loading is hidden on every path.
 */
package phone.ringtone

import android.content.Context
import android.net.Uri
import app.api.ApiHolder
import app.analytics.AppConfigManager
import app.net.ApiException
import com.google.gson.JsonObject
import entity.RingtoneEntity
import np.NPFog

suspend fun RingtoneServerFetch(viewModel: RingtoneLoadingViewModel, context: Context) {
    viewModel.showLoading(context.getString(NPFog.d(2147300495)))
    viewModel.ringtones.clear()
    runCatching {
        val response = ApiHolder.ringtoneApi.getRingtones(JsonObject())
        val data = response.data
        // Only a zero code with data counts as success
        if (response.code == 0 && data != null) data else throw ApiException(response.message, null)
    }.onSuccess {
        // A missing name, url or pay status falls back to empty text or 0, and path joins the base
        // url and resource url with a slash, so base b and url a.mp3 give b/a.mp3.
        val tones = it.list?.map { d ->
            RingtoneEntity(
                uri = Uri.parse(d.resourceUrl ?: ""), title = d.name ?: "", path = "${AppConfigManager.baseUrl}/${d.resourceUrl ?: ""}", from = 3, payStatus = d.payStatus ?: 0
            )
        } ?: emptyList()
        if (tones.isEmpty()) {
            viewModel.loading.postValue(true)
        } else {
            viewModel.ringtones.addAll(tones)
            viewModel.loadingLive.postValue(true)
        }
        viewModel.hideLoading()
    }.onFailure {
        viewModel.loading.postValue(true)
        viewModel.hideLoading()
    }
}
