/*
 * Sends an encrypted phone report with a duration of -1 and wraps the outcome in a Result. A reply
 * succeeds only with code 0 and non-null data, which becomes the value. Any other reply, or any
 * exception from encryption or the call, becomes a failure.
 */
package app.elbelio.callrecord

import app.api.ApiHolder
import app.net.ApiException
import call.model.PhoneReportEntity
import call.model.toEncrypt

class SaveRemoteRecordContinuation(
    private val phoneNumber: String,
    private val recordType: String
)
 {
    suspend operator fun invoke(): Result<Any> = runCatching {
        val reportRequest = PhoneReportEntity(
            countryCode = phoneNumber,
            phone = recordType,
            duration = -1
        )

        val body = reportRequest.toEncrypt()
        val response = ApiHolder.contactApi.nuisanceTelMatch(body)

        if (response.code == 0 && response.data != null) {
            response.data!!
        } else {
            throw ApiException(response.msg)
        }
    }
}
