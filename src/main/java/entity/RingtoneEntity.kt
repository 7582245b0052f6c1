package entity

import android.net.Uri

/**
 * Defaults describe a local mp3 that is unchecked, not loading, has payStatus 0 and from 1, and
 * has no path.
 */
data class RingtoneEntity(
    var uri: Uri = Uri.EMPTY,
    var title: String = "",
    var checked: Boolean = false,
    var mimeType: String = "audio/mp3",
    var path: String? = null,
    val from: Int = 1,
    var showLoading: Boolean = false,
    val payStatus: Int = 0,
) {
    /** String resource of the title, for entries whose title is a fixed label (0 if none). */
    var titleId: Int = 0
}
