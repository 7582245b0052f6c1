/*
 * Matches attachment selections by attachmentId and redraws a row only when its uri, mimetype or
 * filename changes.
 */
package app.compose

import androidx.recyclerview.widget.DiffUtil
import app.attachment.AttachmentSelection

/**
 * Diff callback for [AttachmentSelection] items.
 */
class MessageDiffCallback : DiffUtil.ItemCallback<AttachmentSelection>() {
    override fun areContentsTheSame(oldItem: AttachmentSelection, newItem: AttachmentSelection): Boolean {
        return oldItem.uri == newItem.uri &&
                oldItem.mimetype == newItem.mimetype &&
                oldItem.filename == newItem.filename
    }

    /**
     * A changed uri under the same id updates the row in place instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: AttachmentSelection, newItem: AttachmentSelection): Boolean {
        return oldItem.attachmentId == newItem.attachmentId
    }
}
