/*
 * Sends one block request for a list of phone numbers to the contact API and reports the outcome
 * through the view model. On success it launches UpdateBlockState in the view model's scope. On
 * failure it posts a failure flag to extras.
 */
package app.block

import androidx.lifecycle.viewModelScope
import com.obvavo.contact.elbelio.MyApp
import app.api.ApiHolder
import app.helpers.PhoneFormatter
import json.JsonUtils
import app.net.ApiException
import kotlinx.coroutines.launch

class PostBlockedTels(val blockedTels: ArrayList<String>, val markType: Int?, private val viewModel: MainViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a coroutine body (the thread screen's block action launches it on IO). */
    constructor(blockedTels: ArrayList<String>, markType: Int?, viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(blockedTels, markType, viewModel)

    /**
     * Ignores the given scope and runs the same request as the no-argument invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Pairs each raw number with the country code parsed from it.
        val blockedNums = blockedTels.map { tel ->
            mapOf("country_code" to PhoneFormatter.parsePhoneNumber(MyApp.instance, tel).countryCode.toString(), "tel_no" to tel)
        }
        var request = hashMapOf<String, Any>()
        request["block_tels"] = blockedNums
        // When markType is null, mark_type is left out of the request.
        markType?.let { request["mark_type"] = it }
        request["block"] = 1
        val body = JsonUtils.gson().toJsonTree(request).asJsonObject
        val result = runCatching {
            val response = ApiHolder.apiContact.submitBlockNumber(body)
            val data = response.data
            // Only code 0 with data counts as success
            if (response.code == 0 && data != null) data else throw ApiException(response.message, null)
        }
        result.onSuccess {
            it.toString()
            // A null markType is stored locally as -1, for example.
            val blockState = markType ?: -1
            viewModel.viewModelScope.launch {
                UpdateBlockState(viewModel, blockedTels, blockState)()
            }
        }
        result.onFailure {
            it.toString()
            // runCatching also routes network errors and the thrown ApiException here.
            viewModel.extras.postValue(mapOf("success" to false))
        }
    }
}
