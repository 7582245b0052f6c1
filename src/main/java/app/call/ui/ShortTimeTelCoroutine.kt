/*
 * Sends the activity's phoneNumber, in E.164 and normalized forms, with the duration, as an
 * encrypted short-call report, and returns early when there is no number.
 */
package app.call.ui

import app.api.ApiHolder
import app.helpers2.MessageTextUtils
import app.net.ApiException
import call.model.PhoneReportEntity
import call.model.toEncrypt
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity

internal suspend fun EldCallEndActivity.shortTimeTel(duration: Int) {
    val number = phoneNumber ?: return
    // runCatching absorbs network errors and the thrown ApiException alike, so a failed report is
    // silently dropped.
    runCatching {
        val data = PhoneReportEntity(MessageTextUtils.toE164(number), MessageTextUtils.normalizeNumber(number), duration)
        val response = ApiHolder.contactApi.shortTimeTel(data.toEncrypt())
        val result = response.data
        // Only a zero code with a body counts as success
        if (response.code == 0 && result != null) result else throw ApiException(response.message, null)
    }
}
