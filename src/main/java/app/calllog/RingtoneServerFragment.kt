/*
 * Lists ringtones fetched from a server and downloads the chosen one before it is played. loadData
 * starts RingtoneServerFetch in the view model's scope and observes the view model's two loading
 * LiveData values. Selecting a row with payStatus 1 requires AccountManager.canNotify; otherwise
 * SubscribeActivity opens. Below Android Q, the storage permission is requested first, and the
 * position is held in pendingPosition until the result arrives. afterDiffRecycleView then marks
 * the row as checked and loading, reuses or downloads the file on the IO dispatcher, and hands the
 * Uri to DownloadSuccessJob on the main thread.
 */
package app.calllog

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import app.analytics.AccountManager
import app.analytics.FileDownloadJob
import app.callbacks.ViewCallback
import app.dispatch.ActionDispatcher
import app.incomingcall.DownloadProgressHandler
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phone.ringtone.RingtoneLoadingViewModel
import phone.ringtone.RingtoneServerFetch

class RingtoneServerFragment : RingtoneBaseFragment<RingtoneLoadingViewModel>(true) {

    override fun loadData() {
        val baseActivity = this.activity?: return
        // Launched in viewModelScope, so the fetch is tied to the view model's lifetime rather
        // than the fragment view's.
        viewModel.viewModelScope.launch {
            RingtoneServerFetch(viewModel, baseActivity)
        }

        val loadingLive = viewModel.loadingLive
        val dispatcher = ActionDispatcher(this, 7)
        loadingLive.observe(this, dispatcher::invoke)

        val loading = viewModel.loading
        val callback = ViewCallback(this, 7)
        loading.observe(this, callback::invoke)
    }

    /**
     * Left empty, so a call to playPreview on this fragment plays nothing.
     */
    override fun playPreview(uri: Uri) {
    }

    // Plays through the base implementation, since this fragment's playPreview does nothing
    fun playRingtone(uri: Uri) {
        super.playPreview(uri)
    }

    override fun selectRingtone(position: Int) {
        val item = viewModel.ringtones[position]
        // A payStatus of 1 without canNotify opens SubscribeActivity and returns before any row
        // changes; any other payStatus sets the KvStore flag straight away.
        if (item.payStatus == 1) {
            if (!AccountManager.canNotify()) {
                context?.let {
                    it.startActivity(
                        Intent(it, SubscribeActivity::class.java)
                    )
                }
                return
            }
        } else {
            KvStore.putBoolean("Z5M39Lw2ei42qocpExvn0T", true)
        }
        // Below API 29, the permission result callback resumes the selection through
        // pendingPosition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            pendingPosition = position
            permissionLauncher.launch(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        } else {
            afterDiffRecycleView(position)
        }
    }

    var pendingPosition: Int? = null

    fun afterDiffRecycleView(position: Int) {
        val checkedIndex = viewModel.indexOfSelected()
        // Tapping the row that is already checked does nothing, so a second download is not
        // started.
        if (checkedIndex != position) {
            if (checkedIndex != -1) {
                viewModel.ringtones[checkedIndex].apply {
                    checked = false
                    showLoading = false
                }
                adapter?.notifyItemChanged(checkedIndex)
            }
            val newItem = viewModel.ringtones[position]
            newItem.checked = true
            newItem.showLoading = true
            adapter?.notifyItemChanged(position)

            lifecycleScope.launch(Dispatchers.IO) {
                // Once the file is there, the row is filled from it and the ringtone plays (main thread).
                val successCallback: (Uri) -> Unit = { uri ->
                    lifecycleScope.launch(Dispatchers.Main) { DownloadSuccessJob(newItem, uri, this@RingtoneServerFragment, position).run() }
                }
                //下载
                val url = newItem.path ?: run {
                    // A row with no path is reverted to unchecked and not loading on the main
                    // thread, and then the coroutine ends.
                    withContext(Dispatchers.Main) {
                        newItem.checked = false
                        newItem.showLoading = false
                        adapter?.notifyItemChanged(position)
                    }
                    return@launch
                }
                if (url.isNotEmpty()) {
                    val fileName = if (com.blankj.utilcode.util.StringUtils.isSpace(url)) {
                        ""
                    } else {
                        // The file name is the text after the last separator: "a/b/tone.mp3" gives
                        // "tone.mp3", and a string with no separator is used whole.
                        val substring = url.lastIndexOf(File.separator)
                        if (substring == -1) url
                        else {
                            url.substring(substring + 1)
                        }
                    }
                    val dir = File(MyApp.instance.filesDir, "ringtone")
                    if (!dir.exists()) dir.mkdirs()
                    val file = File(dir, fileName)

                    // The KvStore boolean keyed by the file name gates reuse. A file that exists
                    // without this flag is deleted and downloaded again.
                    val dirFilePass = KvStore.getBoolean(fileName, false)
                    if (file.exists() && dirFilePass) {
                        val uri = Uri.fromFile(file)
                        successCallback.invoke(uri)
                    } else {
                        if (file.exists()) {
                            file.delete()
                        }
                        withContext(Dispatchers.IO) {
                            FileDownloadJob(
                                url = url,
                                file = file,
                                callback = { DownloadProgressHandler(fileName, successCallback, file)(100) }
                            ).run()
                        }
                    }
                }
            }
        }
    }

    /**
     * registerForActivityResult has to be called before the fragment is created, and a property
     * initializer meets that requirement.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Only one permission is requested, so any grant means that permission was granted.
            // pendingPosition is cleared either way.
            if (it.values.any { granted -> granted }) {
                pendingPosition?.let { position ->
                    afterDiffRecycleView(position)
                }
            }
            pendingPosition = null
        }
}
