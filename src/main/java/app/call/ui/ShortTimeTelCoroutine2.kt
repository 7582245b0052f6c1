/*
 * Sends an encrypted short-call report for the activity's stored phone number, combining its E.164
 * and normalized forms with the given duration.
 */
package app.call.ui

import app.api.ApiHolder as ApiProvider
import app.net.ApiException
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity
import call.model.PhoneReportEntity
import call.model.toEncrypt
import app.helpers2.MessageTextUtils
import kotlin.Result

// Reports a short call to the server; the outcome is not used.
internal suspend fun CallEndActivity.shortTimeTel(duration: Int) {
    // No request is made when no phone number is stored.
    val number = phoneNumber ?: return

    MessageTextUtils.toE164(number)
    MessageTextUtils.normalizeNumber(number)
    val entity = PhoneReportEntity(
        MessageTextUtils.toE164(number),
        MessageTextUtils.normalizeNumber(number),
        duration
    )
    val report = entity.toEncrypt()

    // Every throwable from the request or from reading the response is caught, so a failed report
    // never propagates to the launching coroutine.
    try {
        val response = ApiProvider.contactApi.shortTimeTel(report)
        try {
            val data = response.data
            // A response counts as success only when code is 0 and data is non-null.
            if (response.code == 0 && data != null) Result.success(data)
            else Result.failure(ApiException(response.message, null))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
