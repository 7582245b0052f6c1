package common

/** Settings of the text checks: the URL test on avatars runs its pattern with no extra flags. */
object TextChecks {
    /** Pattern flags for the URL test (none). */
    @JvmField
    val flags: Int = 0
}
