package app.db.model

import android.net.Uri

/**
 * A file picked into the message composer (or shown on a message) before it is stored as an [Attachment]:
 * where it is, its type, and the name shown and used when it is opened.
 */
data class MessageAttachment(
    @JvmField val uri: Uri,
    @JvmField val mimetype: String,
    @JvmField val fileName: String,
)
