package app.db.model

/**
 * One row of the drafts table: the unsent text of a thread.
 */
data class ThreadEntity(
    @JvmField val threadId: Long,
    @JvmField val date: Long,
    @JvmField val body: String,
)
