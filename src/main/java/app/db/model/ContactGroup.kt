package app.db.model

/**
 * One row of the groups table.
 */
data class ContactGroup(
    @JvmField var id: Long?,
    @JvmField var title: String,
    @JvmField var contactsCount: Int,
)
