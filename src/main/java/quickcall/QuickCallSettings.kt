package quickcall

/** Quick-dial state the re-engagement reminders ask about. */
object QuickCallSettings {
    /**
     * True while the user has not put a number on any quick-dial slot yet, so the reminder that
     * invites them to register one still applies.
     */
    @JvmStatic
    fun isQuickCallAvailable(): Boolean = QuickCallStore.load().none { !it.number.isNullOrEmpty() }
}
