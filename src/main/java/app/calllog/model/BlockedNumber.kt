/*
 * Represents one blocked number, keeping its raw, normalized and comparison forms side by side,
 * with an optional contact name.
 */
package app.calllog.model

data class BlockedNumber(
    val id: Long,
    val number: String,
    val normalizedNumber: String,
    val numberToCompare: String,
    val contactName: String? = null,
)
