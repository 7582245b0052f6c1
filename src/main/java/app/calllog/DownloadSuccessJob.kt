/*
 * Completes a server ringtone download for one list row: it stores the downloaded uri and a mime
 * type on the item, then asks the ViewModel to resolve the ringtone for that row. Depending on the
 * result, the row stays selected or is rolled back, and the row is redrawn either way.
 */
package app.calllog

import android.net.Uri
import files.FileExtensionUtils
import files.FileUtils
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.blankj.utilcode.util.ToastUtils
import entity.RingtoneEntity

class DownloadSuccessJob(
    private val item: RingtoneEntity,
    private val uri: Uri,
    private val fragment: RingtoneServerFragment,
    private val position: Int
) {
    suspend fun run() {
        item.checked = true
        item.showLoading = false
        item.uri = uri
        // The extension is "mp3" when the resolver reports a type ending in "audio"; otherwise it
        // comes from item.path, so a path like "a/b/bell.ogg" gives "ogg".
        item.mimeType = FileExtensionUtils.getMimeType(
            if (MyApp.instance.contentResolver.getType(uri)?.endsWith("audio") == true) {
                "mp3"
            } else {
                FileUtils.getExtension(item.path)
            }
        )
        // Runs only after uri and mimeType are set above, which the lookup for this position may
        // read.
        val success = fragment.viewModel.fetchRingtoneUri(fragment.requireActivity(), position)
        if (success != null) {
            fragment.playPreview(item.uri)
            //更新列表
            fragment.binding.recyclerView.adapter?.notifyItemChanged(position)
        } else {
            // On failure the row is unchecked and its spinner cleared, so it no longer shows as
            // the pending choice.
            item.checked = false
            item.showLoading = false
            ToastUtils.showLong(fragment.getString(R.string.str_ringtone_failed))
            fragment.binding.recyclerView.adapter?.notifyItemChanged(position)
        }
    }
}
