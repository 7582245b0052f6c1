package app.consent

import android.content.Context

object SmsHelper {
    /** Opens the SMS app with a new message to [number] (see [sendSms]). */
    @JvmStatic
    fun openSms(context: Context, number: String) = context.sendSms(number)
}
