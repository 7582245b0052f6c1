/*
 * Sends a block or mark request for a list of phone numbers to the contact API and reports the
 * outcome through the view model's LiveData. The body is built as a map, turned into a Gson JSON
 * object and submitted. Any thrown error or non-zero response code becomes a failed Result.
 * actionType 1 answers through extras, and any other value answers through loadingState.
 */
package app.contact.detail

import app.helpers2.MessageTextUtils
import app.logging.KvStore
import app.net.ApiException
import app.api.ApiHolder
import app.network.model.MarkStats
import json.JsonUtils

private suspend fun ContactDetailViewModel.postBlockedTels(
    telephones: ArrayList<String>,
    markType: Int?,
    actionType: Int
) {
    val body = HashMap<String, Any>()
    // Each number is sent twice: converted by toE164 as country_code and normalized as tel_no.
    body["block_tels"] = telephones.map { tel ->
        mapOf(
            "country_code" to MessageTextUtils.toE164(tel),
            "tel_no" to MessageTextUtils.normalizeNumber(tel)
        )
    }
    // When markType is null, mark_type is left out of the body rather than sent as null.
    if (markType != null) {
        body["mark_type"] = markType
    }
    body["block"] = actionType
    val submit = ApiHolder.contactApi::submitBlockNumber
    val gsonBody = JsonUtils.gson().toJsonTree(body).asJsonObject
    // The outer catch covers errors thrown by the call itself, and the inner one covers errors
    // while reading the response.
    val result: Result<Any> = try {
        val response = submit(gsonBody)
        try {
            val payload = response.data
            // Success needs both code 0 and non-null data; code 0 with null data still fails, with
            // an ApiException carrying msg.
            if (response.code == 0 && payload != null) {
                Result.success(payload)
            } else {
                Result.failure(ApiException(response.msg, null))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
        .onSuccess { payload ->
            payload.toString()
            if (actionType == 1) {
                extras.postValue(mapOf("success" to true, "type" to markType))
                // The payload is cached as JSON under mark_status_data only for a mark, that is,
                // when markType is set.
                if (markType != null) {
                    val json = JsonUtils.gson().toJson(payload)
                    KvStore.putString("mark_status_data", json)
                }
            } else {
                // For other action types, loadingState carries true on success and false on
                // failure.
                loadingState.postValue(true)
            }
        }
        .onFailure { throwable ->
            throwable.toString()
            if (actionType == 1) {
                extras.postValue(mapOf("success" to false, "type" to markType))
            } else {
                loadingState.postValue(false)
            }
        }
}

/** Runs [postBlockedTels] in the view model's scope (see [ContactDetailViewModel.submitReport]). */
class PostBlockedTelsContinuation(
    private val telephones: ArrayList<String>,
    private val markType: Int?,
    private val actionType: Int,
    private val viewModel: ContactDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.postBlockedTels(telephones, markType, actionType)
}
