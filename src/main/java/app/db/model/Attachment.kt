package app.db.model

/**
 * One row of the attachments table: a file attached to an MMS message.
 */
data class Attachment(
    @JvmField var id: Long?,
    @JvmField var messageId: Long,
    @JvmField var uriString: String,
    @JvmField var mimetype: String,
    @JvmField var width: Int,
    @JvmField var height: Int,
    @JvmField var filename: String,
)
