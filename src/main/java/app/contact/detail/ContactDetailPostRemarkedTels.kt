/*
 * Reports phone numbers as marked from the contact detail screen. Each raw number becomes a
 * country code and normalized number pair, which is sent with an optional mark type to the contact
 * API's tellMark call. Success sets toastState to true and caches the response and a timestamp in
 * KvStore. Any failure sets it to false. ContactDetailPostRemarkedTels only forwards its stored
 * arguments to this function.
 */
package app.contact.detail

import app.api.ApiHolder
import app.helpers2.MessageTextUtils
import app.helpers2.MessageTextUtils.toE164
import app.helpers2.normalizeNumber
import app.logging.KvStore
import app.net.ApiException
import json.JsonUtils

/**
 * Submits marked-tel records: country code + normalized number for each entry.
 * @param remarkedTels Phone numbers to report as marked
 */
suspend fun ContactDetailViewModel.postRemarkedTels(
    remarkedTels: ArrayList<String>,
    markType: Int?
) {
    val data = HashMap<String, Any?>()

    val telMarkList = remarkedTels.map { raw ->
        mapOf(
            "country_code" to toE164(raw),
            "tel_no" to normalizeNumber(raw)
        )
    }
    data["mark_tels"] = telMarkList
    // When markType is null, mark_type is left out of the map entirely rather than stored as null.
    markType?.let { data["mark_type"] = it }

    val jsonRaw = JsonUtils.gson()
        .toJsonTree(data)
        .asJsonObject

    val result = runCatching {
        ApiHolder.contactApi.tellMark(jsonRaw).let { response ->
            if (response.code != 0 || response.data == null) {
                // A nonzero code or a missing body is raised as ApiException, so runCatching sends
                // it to onFailure along with network errors.
                throw ApiException(response.msg)
            }
            response.data
        }
    }

    result
        .onSuccess { markStats ->
            toastState.update(true)
            
            val currentTimeMillis = System.currentTimeMillis()
            KvStore.putLong(currentTimeMillis, "lastReportTime") // 存储当前时间戳
            
            val statusStr = JsonUtils.gson().toJson(markStats)
            KvStore.putString("mark_status_data", statusStr)
        }.onFailure { e ->
            toastState.update(false)
        }
}

/** Runs [postRemarkedTels] in the view model's scope (the detail screen's mark action). */
class ContactDetailPostRemarkedTels(
    private val remarkedTels: ArrayList<String>,
    private val markType: Int?,
    private val viewModel: ContactDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; invoke only passes the stored list and mark type to the view
     * model.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.postRemarkedTels(remarkedTels, markType)
}
