/*
 * Reports phone numbers as marked from the number report screen and records the outcome in
 * spamFlag. It builds the same request body as the detail-screen variant: a list of country code
 * and normalized number pairs plus an optional mark type. The body is converted to a Gson
 * JsonObject before the tellMark call. On success the serialized response and the current time are
 * cached in KvStore. NumberReportPostRemarkedTels is a suspend lambda that only forwards its
 * stored arguments.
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
suspend fun ContactListViewModel.postRemarkedTels(
    remarkedTels: ArrayList<String>,
    markType: Int?
) {
    val jsonRaw = HashMap<String, Any>().apply {
        put("mark_tels", remarkedTels.map { raw ->
            mapOf(
                "country_code" to toE164(raw),
                "tel_no" to normalizeNumber(raw)
            )
        })
        markType?.let {
            // The key is added only when markType is non-null.
            put("mark_type", markType)
        }
    }.let { hashMap ->
        JsonUtils.gson().toJsonTree(hashMap).asJsonObject
    }
    runCatching {
        ApiHolder
            .contactApi
            .tellMark(jsonRaw)
            .run {
                // Inside run, code, data and msg are the response's own fields. A nonzero code or
                // null data becomes an ApiException, which routes the call to onFailure.
                if (code != 0 || data == null) {
                    throw ApiException(msg)
                } else data
            }
    }.onSuccess {
        // spamFlag is set to true before the two KvStore writes. mark_status_data holds the
        // response as JSON text.
        spamFlag.update(true)
        val str = JsonUtils.gson().toJson(it)
        // 缓存到 KV 存储
        KvStore.putString("mark_status_data", str)
        // 保存当前时间戳
        val currentTimeMillis = System.currentTimeMillis()
        KvStore.putLong(currentTimeMillis, "lastReportTime") // 存储当前时间戳
    }.onFailure {
        // Any failure, including the ApiException above, only sets spamFlag to false, and nothing
        // is written to KvStore.
        spamFlag.update(false)
    }
}

/** Runs [postRemarkedTels] in the view model's scope (the report screen's "done" action). */
class NumberReportPostRemarkedTels(
    private val remarkedTels: ArrayList<String>,
    private val markType: Int?,
    private val viewModel: ContactListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.postRemarkedTels(remarkedTels, markType)
}
