/*
 * Sends a batch of numbers to the server with block set to 0 and reports the outcome for one list
 * position. Each number is parsed for its country code and paired with it in a map, and the list
 * goes out as block_tels. The outcome is posted to statusLiveData as a map of success and
 * position, and launchPostBlockedTels starts this on viewModelScope.
 */
package app.block.vm

import app.helpers.PhoneFormatter
import com.obvavo.contact.elbelio.MyApp
import app.api.ApiHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.net.ApiException
import json.JsonUtils

private suspend fun BlockSettingsViewModel.PostBlockedTelsCoroutine(
        tels: ArrayList<String>,
        position: Int
    ) {
        val result = runCatching {
            val params = HashMap<String, Any>()
            val list = tels.map {
                val region = PhoneFormatter.parse(MyApp.context, it).countryCode.toString()
                mapOf<String, String>("country_code" to region, "tel_no" to it)
            }
            params["block_tels"] = list
            params["block"] = 0

            val decResp =
                ApiHolder.contactApi.submitBlockNumber(JsonUtils.gson().toJsonTree(params).asJsonObject)
            // Only code 0 with data counts as success. Any other response throws inside
            // runCatching, so phone parsing errors and server errors both end in the failure
            // branch with success false.
            decResp.data?.takeIf { decResp.code == 0 } ?: throw ApiException(decResp.msg, null)
        }

        result.onSuccess {
            it.toString()
            statusLiveData.postValue(mapOf("success" to true, "position" to position))
        }

        result.exceptionOrNull()?.let {
            it.toString()
            statusLiveData.postValue(mapOf("success" to false, "position" to position))
        }

    }

/** Sends [tels] to the server as no longer blocked; the outcome for [position] arrives through statusLiveData. */
fun BlockSettingsViewModel.launchPostBlockedTels(tels: ArrayList<String>, position: Int) =
    viewModelScope.launch { PostBlockedTelsCoroutine(tels, position) }
