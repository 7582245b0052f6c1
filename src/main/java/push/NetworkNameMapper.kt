package push

import app.notification.BlockReason

/** Tells which launch sources come from the app's notifications (pushes and the resident notification). */
object NetworkNameMapper {
    /** The push type of the launch source [from], or null when no notification carries it. */
    @JvmStatic
    fun getPushType(from: String): String? = BlockReason.entries.firstOrNull { it.code == from }?.code
}
