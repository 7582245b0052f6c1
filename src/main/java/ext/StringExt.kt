package ext

import android.graphics.drawable.Drawable
import app.helpers2.MessageTextUtils

/** Text helpers of the call screen. */
object StringExt {
    /** The round initial-letter picture drawn for a name without a photo. */
    @JvmStatic
    fun letterDrawable(name: String, isDark: Boolean): Drawable = MessageTextUtils.buildColoredText(name, isDark)

    /** The number in the form it is stored and looked up under (empty for none). */
    @JvmStatic
    fun normalizeNumber(number: String?): String = MessageTextUtils.toDisplayNumber(number ?: "")
}
