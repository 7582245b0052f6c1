package dao

import app.db.model.ThreadEntity

/**
 * Reads the drafts table by thread.
 */
interface AttachmentDao {
    /** The draft stored for the thread, or null when there is none. */
    fun getThreadById(threadId: Long): ThreadEntity?
}
