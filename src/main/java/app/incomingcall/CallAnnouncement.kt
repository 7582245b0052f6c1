package app.incomingcall

import android.content.Context
import app.helpers.AppFeatureUtils
import app.helpers.PhoneFormatter
import np.NPFog
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getSecondaryLabel

/**
 * What is spoken for an incoming call (the same recipe as the non-dialer caller card): a contact's
 * name; else the lookup's label when AI recognition is on; else the number digit by digit, after the
 * place name when "place" is on.
 */
fun buildAnnouncement(context: Context, number: String, name: String?, info: CallBlockInfo?): String {
    val app = com.blankj.utilcode.util.AppUtils.getAppName()
    val ttsConfig = AppFeatureUtils.getTtsConfig()
    val label = info?.let { getSecondaryLabel(it, context) }
    return when {
        !name.isNullOrEmpty() -> context.getString(2131954186, app, name)
        !label.isNullOrEmpty() && ttsConfig.aiRecognize -> context.getString(2131954186, app, label)
        else -> {
            val digits = number.toCharArray().joinToString()
            val place = PhoneFormatter.getPlaceName(PhoneFormatter.getCountryIso(context, number))
            context.getString(NPFog.d(2147299874), app, if (ttsConfig.place) "$place $digits" else digits)
        }
    }
}
