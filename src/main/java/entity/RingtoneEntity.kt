package entity

import android.net.Uri

/**
 * Defaults describe a local mp3 that is unchecked, not loading, has payStatus 0 and from 1, and
 * has no path.
 */
data class RingtoneEntity(
    var uri: Uri,
    val title: String,
    var isChecked: Boolean = false,
    var mimeType: String = "audio/mp3",
    val path: String? = null,
    val from: Int = 1,
    var showLoading: Boolean = false,
    val payStatus: Int = 0,
)
