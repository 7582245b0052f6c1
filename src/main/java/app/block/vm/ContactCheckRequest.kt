/*
 * Sends encrypted lookup parameters to ContactApi.contactCheck and returns the raw response,
 * leaving the caller to check code and data.
 */
package app.block.vm

import app.api.ContactApi
import app.net.ApiResponse
import app.pricing.util.EncryptedPayload
import com.google.gson.JsonObject

//号码查询接口调用
internal class ContactCheckRequest(private val receiver: ContactApi) {
    suspend operator fun invoke(params: JsonObject): ApiResponse<EncryptedPayload> {
        return receiver.contactCheck(params)
    }
}
