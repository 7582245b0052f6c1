/*
 * Fetches the nuisance count with an empty JSON body and stores the result as JSON under a fixed
 * KvStore key. Every failure is swallowed: runCatching absorbs API errors with no failure handler,
 * and the try blocks only print stack traces.
 */
package app.block.vm

import app.logging.KvStore
import app.pricing.util.NuisanceCountEntity
import app.api.ApiHolder
import com.google.gson.JsonObject
import app.net.ApiException
import app.net.ApiResponse as Response
import json.JsonUtils

suspend fun BlockStatusViewModel.BlockCountCoroutine() {
        try {
            val params = JsonObject()
            val result = runCatching {
                val decResp: Response<NuisanceCountEntity> =
                    ApiHolder.contactApi.getNuisanceCount(params)
                // A nonzero code or null data becomes an ApiException with the server's message,
                // so nothing is stored.
                decResp.data?.takeIf { decResp.code == 0 } ?: throw ApiException(decResp.msg, null)
            }

            result.onSuccess {
                try {
                    val countData = it
                    val countJson = JsonUtils.toJson(countData)
                    KvStore.putString("26biBKSHI5", countJson)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
