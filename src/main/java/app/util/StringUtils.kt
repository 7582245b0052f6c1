package app.util

/** Small text helpers of the settings and subscription screens. */
object StringUtils {
    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** The parts one after another with nothing between them (a null part adds nothing): ("Plan", ":", "Yearly") gives "Plan:Yearly". */
    @JvmStatic
    fun join(vararg parts: CharSequence?): String = parts.joinToString("") { it ?: "" }
}
