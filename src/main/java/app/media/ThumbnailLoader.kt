package app.media

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Size
import app.ui.binding.ImageTextBinding

/**
 * Reads the preview of an attached file off the main thread and shows it in the row's image; a
 * file with no preview (or an Android before 10) keeps the type icon the row was given. [kind] is
 * the row the loader serves (1: the thread screen's file row).
 */
class ThumbnailLoader(
    @JvmField val context: Context,
    @JvmField val uri: Uri,
    @JvmField val binding: ImageTextBinding,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val image = binding.rootImage
        try {
            val size = context.resources.displayMetrics.widthPixels / 3
            val bitmap = context.contentResolver.loadThumbnail(uri, Size(size, size), null)
            image.post { image.setImageBitmap(bitmap) }
        } catch (e: Exception) {
        }
    }
}
