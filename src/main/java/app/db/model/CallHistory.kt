package app.db.model

/**
 * One row of the call_histories table: a call kept in the app's own call log.
 */
data class CallHistory(
    @JvmField var id: Int?,
    @JvmField var phoneNumber: String,
    @JvmField var name: String,
    @JvmField var photoUri: String,
    @JvmField var startTS: Long,
    @JvmField var duration: Int,
    @JvmField var type: Int,
    @JvmField var simID: Int,
    @JvmField var specificNumber: String,
    @JvmField var specificType: String,
    @JvmField var isUnknownNumber: Boolean,
    @JvmField var isContact: Boolean,
)
