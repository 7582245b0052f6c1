/*
 * A plain function object that measures the content behind a Uri and shows its formatted size in a
 * profile item's text, or hides that text when measuring fails.
 */
package app.helpers2

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.view.View
import app.ui.binding.ProfileItemBinding2

class UriSizeLoader(@JvmField val context: Context?, @JvmField val uri: Uri, @JvmField val callback: ProfileItemBinding2) : () -> Unit {
    override fun invoke() {
        val target = callback.rootLayout
        try {
            // A null context throws here and lands in the catch, which hides the text like any
            // other failure. Both outcomes are posted so the view changes run on the view's own
            // thread.
            val size = ConversationHelper.getUriSize(context!!, uri)
            target.post { callback.nameText.text = Formatter.formatShortFileSize(context, size); callback.nameText.visibility = View.VISIBLE }
        } catch (e: Exception) {
            target.post { callback.nameText.visibility = View.GONE }
        }
    }
}
