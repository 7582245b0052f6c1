package app.attachment

import android.net.Uri

/**
 * An attachment picked for a message being written: its id, content uri, MIME type and file name,
 * whether it still waits for processing (an image to compress), and the row type that shows it.
 */
data class AttachmentSelection(
    @JvmField val attachmentId: String,
    @JvmField val uri: Uri,
    @JvmField val mimetype: String,
    @JvmField val filename: String,
    @JvmField var pending: Boolean,
    @JvmField val viewType: Int,
)
