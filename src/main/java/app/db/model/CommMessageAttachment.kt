/*
 * Holds a message's attachment text and attachment list under one id.
 */
package app.db.model

data class CommMessageAttachment(
    val id: Long,
    var text: String = "",
    val attachments: ArrayList<Attachment>,
)
