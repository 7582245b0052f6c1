package strings

/** Small string helpers the number lookups use. */
object StringFormatter {
    /** [parts] joined in order with nothing between them; join("0", "123") gives "0123". */
    @JvmStatic
    fun join(vararg parts: String?): String = parts.joinToString("") { it ?: "" }
}
