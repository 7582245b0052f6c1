package app.helpers2

import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.s_2
import app.ui.binding.ProfileItemBinding2

class UriSizeLoader(@JvmField val context: Context?, @JvmField val uri: Uri, @JvmField val callback: ProfileItemBinding2) : () -> Unit {
    override fun invoke() {
        val target = callback.rootLayout
        try {
            // The size is read off the main thread; both success and failure post back to the root
            // view so the UI is updated on its own thread.
            val size = ConversationHelper.getUriSize(context!!, uri)
            target.post(SizeUpdate(callback, size))
        } catch (e: Exception) {
            target.post(s_2(callback, 9))
        }
    }
}
