/*
 * Posts the given parameters to ContactApi.getNewBlockNum and returns the unchecked response,
 * leaving the caller to test its code and data.
 */
package app.block.vm

import app.api.ContactApi
import app.net.ApiResponse
import app.pricing.util.ResponseData
import com.google.gson.JsonObject

internal class NewBlockNumRequest(private val receiver: ContactApi) {
    suspend operator fun invoke(params: JsonObject): ApiResponse<ResponseData> {
        return receiver.getNewBlockNum(params)
    }
}
