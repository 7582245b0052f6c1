package app.model

/**
 * A call event kept in the local call-record cache: when it happened and its kind.
 */
data class CallRecord(
    val time: Long,
    val type: Int,
)
