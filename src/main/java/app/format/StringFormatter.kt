package app.format

/** Text formatting helpers. */
object StringFormatter {
    /** [pattern] with [args] filled in, as [String.format] does in the default locale. */
    @JvmStatic
    fun format(pattern: String, vararg args: Any?): String = String.format(pattern, *args)

    /** [map] as one line of key=value pairs in braces, e.g. {af_status=Organic, is_first_launch=true}. */
    @JvmStatic
    fun formatMap(map: Map<*, *>?): String =
        map.orEmpty().entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }
}
