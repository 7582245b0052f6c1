/*
 * Loads a contact's photo as a bitmap and passes it through CallContactAvatarHelper.processAvatar;
 * invokeSuspend returns null when there is no contact, the photo URI is null or empty, or any
 * exception is thrown while loading or processing.
 */
package app.callhelper

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import app.common.VersionUtils
import call.model.CallContact
import com.obvavo.contact.elbelio.R

class CallContactAvatarJob(
    private val contact: CallContact?,
    private val helper: CallContactAvatarHelper
) {

    fun invokeSuspend(): Bitmap? {
        var bm: Bitmap? = null
        contact?.let {
            if (!it.photoUri.isNullOrEmpty()) {
                val uri = Uri.parse(contact.photoUri)
                try {
                    val contentResolver = helper.context.contentResolver
                    // On Android Q and later the content resolver is asked for a square thumbnail
                    // whose side is the avatar dimension truncated to whole pixels; older versions
                    // decode the full image through MediaStore.
                    val bitmap = if (VersionUtils.isAtLeastQ()) {
                        val maxSize =
                            helper.context.resources.getDimension(R.dimen.common_call_avatar_size).toInt()
                        contentResolver.loadThumbnail(uri, Size(maxSize, maxSize), null)
                    } else {
                        MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    }
                    bm = CallContactAvatarHelper.processAvatar(bitmap)
                } catch (t: Exception) {
                    // ignore
                }
            }
        }
        return bm
    }
}
