package app.format

/** Text formatting helpers. */
object StringFormatter {
    /** [pattern] with [args] filled in, as [String.format] does in the default locale. */
    @JvmStatic
    fun format(pattern: String, vararg args: Any?): String = String.format(pattern, *args)
}
