package entity

/**
 * Immutable task item with title, description, type, icon and a completion flag.
 */
data class NewbieTaskEntity(
    val title: String,
    val desc: String,
    val type: Int,
    val icon: Int,
    val isComplete: Boolean, //是否完成
)
