/*
 * Defines the sealed ThreadState hierarchy; these subclasses, along with CommMessage, are the
 * kinds of item a message thread can hold.
 */
package app.db.model

// ─────────────────────────────────────────────────────────────────────────────
// Data classes
// ─────────────────────────────────────────────────────────────────────────────

data class ThreadDateTime(val date: Int, val simID: String) : ThreadState()
data class ThreadLoading(val id: Long) : ThreadState()
/**
 * The defaults of 0 and null let an error item be built without naming a message.
 */
data class ThreadError(val messageId: Long = 0, val messageText: String? = null) : ThreadState()
data class ThreadSent(val messageId: Long = 0, val delivered: Boolean = false) : ThreadState()
data class ThreadSending(val messageId: Long = 0) : ThreadState()

/** Sealed type for the items of a message thread. */
sealed class ThreadState
