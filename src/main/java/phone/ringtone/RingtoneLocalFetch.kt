/*
 * Shows a loading message, hands the picked uri and the path list, as an array, to AdHandler.query
 * with a PickerCallbackFunction bound to the view model, then hides loading and posts true to
 * loadingLive.
 */
package phone.ringtone

import android.content.Context
import android.net.Uri
import app.callbacks.PickerCallbackFunction
import app.helpers2.BlockListChecker as AdHandler
import np.NPFog

suspend fun RingtoneLocalFetch(
    viewModel: RingtoneSelectViewModel,
    context: Context,
    uri: Uri,
    paths: ArrayList<String>,
) {
    viewModel.showLoading(context.getString(NPFog.d(2147300495)))
    AdHandler.query(
        context, uri, paths.toTypedArray(), callbackFunction = PickerCallbackFunction(
            5, uri, viewModel
        )
    )
    viewModel.hideLoading()
    viewModel.loadingLive.postValue(true)
}
