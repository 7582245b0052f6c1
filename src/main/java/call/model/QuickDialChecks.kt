package call.model

object QuickDialChecks {
    /** A slot with no number has no contact to call. */
    @JvmStatic
    fun isEmpty(entry: ContactEntry?): Boolean = entry?.number.isNullOrEmpty()
}
