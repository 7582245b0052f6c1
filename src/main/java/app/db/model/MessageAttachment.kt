package app.db.model

/**
 * What the message screen's attachment click handlers read of an attachment: the name it is opened
 * and saved under. The attachment itself is an [Attachment], which is one.
 */
open class MessageAttachment(
    @JvmField val fileName: String,
)
