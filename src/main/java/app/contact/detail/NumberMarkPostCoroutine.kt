/*
 * Builds one mark entry per requested mark type for a single phone number and posts them all in
 * one request. On success it caches the returned stats as JSON under "mark_status_data". Thrown
 * errors and non-zero response codes are wrapped in a Result and then dropped, so nothing is
 * rethrown.
 */
package app.contact.detail

import json.JsonUtils
import app.logging.KvStore
import app.net.ApiException
import app.network.model.MarkStats
import app.helpers2.MessageTextUtils
import app.api.ApiHolder

class NumberMarkPostCoroutine(
    private val markTypes: ArrayList<Int>,
    private val telNo: String,
){
    suspend fun invokeSuspend() {
        // Every entry repeats the same country code and normalized number and differs only in
        // mark_type. An empty markTypes still posts an empty list.
        val list = mutableListOf<MutableMap<String, Any>>().apply {
            markTypes.forEach {
                this.add(
                    mutableMapOf(
                        "country_code" to MessageTextUtils.toE164(telNo).orEmpty(),
                        "tel_no" to MessageTextUtils.normalizeNumber(telNo),
                        "mark_type" to it,
                    )
                )

            }

        }

        // The request body has the shape {"list": [ ...entries ]}.
        val body = JsonUtils.gson().toJsonTree(mapOf("list" to list)).asJsonObject
        // Only a response with code 0 and data counts as success
        val telNoMarkMultiType: Result<MarkStats> = try {
            val response = ApiHolder.api.telNoMarkMultiType(body)
            try {
                val data = response.data
                if (response.code == 0 && data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiException(response.message, null))
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On failure the value cached earlier under the same key is left unchanged.
        if (telNoMarkMultiType.isSuccess) {
            val data2 = telNoMarkMultiType.getOrThrow()
            val json = JsonUtils.gson().toJson(data2)
            KvStore.putString("mark_status_data", json)

        }
        

    }

}
