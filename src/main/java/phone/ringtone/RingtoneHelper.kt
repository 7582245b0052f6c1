package phone.ringtone

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Looks up media rows of ringtone Uris.
 */
object RingtoneHelper {

    /**
     * Returns the file path (empty when unknown) and the media id (null when unknown) of [uri].
     */
    fun queryFileInfo(context: Context, uri: Uri): Pair<String, Long?> {
        var path = ""
        var id: Long? = null
        context.contentResolver.query(
            uri, arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                path = cursor.getString(0) ?: ""
                id = cursor.getLong(1)
            }
        }
        return Pair(path, id)
    }
}
