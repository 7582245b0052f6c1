package call.model

/**
 * One quick-dial slot: its id is the dial-pad digit that calls it; name and number stay empty until a
 * contact is picked for it. Stored as a JSON list by QuickCallStore.
 */
class ContactEntry(
    @JvmField var id: Int = 0,
    @JvmField var name: String? = "",
    @JvmField var number: String? = ""
)
