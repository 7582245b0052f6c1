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
) : MessageAttachment(filename) {
    /** The attachment's MIME type, as the message list reads it. */
    val mimeType: String
        get() = mimetype

    /** The attachment's content uri, as text. */
    val uri: String
        get() = uriString

    /** The text shown under a file or audio attachment: its file name. */
    val caption: String
        get() = filename
}
