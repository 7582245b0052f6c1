package app.text

/** Starts a text built piece by piece. */
object TextBuilderHelper {
    @JvmStatic
    fun startBuilder(start: String?): StringBuilder = StringBuilder(start ?: "")
}
