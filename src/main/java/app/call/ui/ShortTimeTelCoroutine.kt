package app.call.ui

import app.api.ApiHolder
import app.helpers2.MessageTextUtils
import app.net.ApiException
import call.model.PhoneReportEntity
import call.model.toEncrypt
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity

/**
 * Reports a short call for the current number; with no number it returns at once, and any network
 * or API failure is swallowed by runCatching.
 */
private suspend fun EldCallEndActivity.shortTimeTel(duration: Int) {
    val number = phoneNumber ?: return
    runCatching {
        val data = PhoneReportEntity(number.toE164(), number.normalizeNumber(), duration)
        val response = ApiHolder.contactApi.shortTimeTel(toEncrypt(data))
        val result = response.data
        // Only a zero code with a body counts as success
        if (response.code == 0 && result != null) result else throw ApiException(response.message, null)
    }
}
