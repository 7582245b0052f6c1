/*
 * Reports numbers to the server, each tagged with the country code parsed from it, with an
 * optional mark type and a block value. The outcome goes to one of two LiveData: when vip is 1,
 * typeLiveData gets a map of success and the mark type; otherwise blockLiveData gets true or
 * false. PostBlockedTelsCoroutine wraps the call so it can be launched in the view model's scope.
 */
package elbelio.thread.vm

import app.api.ContactApi
import app.net.ApiException
import app.helpers.PhoneFormatter
import json.JsonUtils
import app.api.ApiHolder
import com.obvavo.contact.elbelio.MyApp

internal suspend fun ThreadViewModel.postBlockedTels(
        telNumbers : ArrayList<String>,
        markType: Int?,
        vip: Int
    ) {
        val body = hashMapOf<String, Any>().apply {
            // Each entry keeps the raw number as tel_no and takes only the country code from
            // parsing, so two numbers give two maps.
            put("block_tels", telNumbers.map {
                val c = PhoneFormatter.parse(MyApp.instance, it)
                mapOf("country_code" to c.countryCode.toString(), "tel_no" to it)
            })

            // When markType is null, mark_type is left out of the body entirely rather than sent
            // as null.
            markType?.let {
                put("mark_type", it)
            }

            put("block", vip)
        }

        // The API expects the request body as a JsonObject
        val json = JsonUtils.gson().toJsonTree(body).asJsonObject

        val result = runCatching {
            val resp =
                ApiHolder.contactApi.submitBlockNumber(json)

            val data = resp.data
            // A non-zero code or missing data is turned into an ApiException, so both cases reach
            // onFailure.
            if (resp.code == 0 && data != null) {
                data
            } else {
                throw ApiException(resp.msg, null)
            }
        }

        result.onSuccess {
            it.toString()
            // Because vip picks the channel, observers of blockLiveData never see the outcome of a
            // vip 1 call.
            if (vip == 1)
                typeLiveData.value = buildMap {
                    put("success", true)
                    put("type",markType)
                }
            else
                blockLiveData.value = true

        }
        result.onFailure {
            it.toString()
            if (vip == 1)
                typeLiveData.value = buildMap {
                    put("success", false)
                    put("type",markType)
                }
            else
                blockLiveData.value = false
        }
    }

/** The outcome of a report with a mark type: "success" and "type". */
internal val ThreadViewModel.typeLiveData get() = extrasLiveData

/** The outcome of a plain block report. */
internal val ThreadViewModel.blockLiveData get() = errorLiveData

/** Posts the blocked numbers to the server in the view model's scope. */
class PostBlockedTelsCoroutine(
    private val telNumbers: ArrayList<String>,
    private val markType: Int?,
    private val vip: Int,
    private val viewModel: ThreadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.postBlockedTels(telNumbers, markType, vip)
}
