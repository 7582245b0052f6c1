/*
 * Uploads an avatar picked as a content Uri, in three server steps. run copies the Uri's bytes
 * into a temp file, passes it through EditCardViewModel.compressImage, and asks
 * appApi.applyFileUpload for an upload slot under a random hash. It then PUTs the file's bytes to
 * the returned URL. On a 200 reply it stores the returned path in the view model's uploadUrl and
 * reports completion through uploadFinish under the same hash. The view model's loading flag is
 * posted true at the start and false on each exit path, and failures are shown as short toasts.
 */
package app.mine.tasks

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.createTempFile
import app.net.ApiException
import app.net.DownloadTask
import app.net.FileRequestBody
import app.net.NetworkModule
import app.api.ApiHolder
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import app.util.StringUtils
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import np.NPFog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import java.io.File
import java.net.URLEncoder
import java.util.UUID

class UploadFileJob(
    private val viewModel: EditCardViewModel,
    private val uri: Uri,
    private val activity: EditCardInfoActivity
) {
    suspend fun run() {
        val loading = viewModel.loading
        var file: File? = null
        loading.postValue(true)
        // Any exception while opening, copying or compressing counts as a failed copy, because
        // getOrDefault turns it into false.
        val copied = kotlin.runCatching {
            MyApp.context.contentResolver.openInputStream(uri).run {
                val temp = createTempFile(EditCardViewModel.getFileExtension(uri))
                FileIOUtils.writeFileFromIS(
                    temp,
                    this
                ).also {
                    file = EditCardViewModel.compressImage(temp)
                }
            }
        }.getOrDefault(false)
        // file is assigned even when writeFileFromIS returned false, so this line discards the
        // result of a failed copy.
        if (!copied) file = null
        // This early return clears loading before leaving.
        val f = file ?: return loading.postValue(false)
        // The same random hash goes into the apply request and into the later uploadFinish call,
        // which ties the two requests together.
        val hash = UUID.randomUUID().toString()
        val files = JsonArray().apply {
            add(
                JsonObject().apply {
                    addProperty("hash", hash)
                    addProperty("suffix", FileUtils.getFileExtension(f.path))
                }
            )
        }
        JsonObject().apply {
            addProperty("apply_token", "1")
            add("files", files)
        }.run {
            var uc = R.string.uploading_fail
            runCatching {
                ApiHolder.appApi.applyFileUpload(this).run {
                    // Only code 0 with non-null data counts as success. Anything else throws
                    // ApiException with the server message, which lands in the onFailure handler
                    // below.
                    if (code == 0 && data != null) data!! else throw ApiException(msg, null)
                }
            }.onSuccess { paths ->
                val url = paths.files?.firstOrNull()?.upload ?: ""
                if (!StringUtils.isEmpty(url)) {
                    var suc = true
                    runCatching {
                        val progress = MutableLiveData(0)
                        val task = DownloadTask()
                        task.file = f
                        task.progress = progress
                        val body = FileRequestBody(task, "application/octet-stream".toMediaType())
                        val builder = Request.Builder()
                        builder.url(url)
                        builder.method("PUT", body)
                        builder.addHeader("Content-Type", "application/octet-stream")
                        // File name is the last path segment of the upload file
                        var fileName = ""
                        val path = f.absolutePath
                        if (!com.blankj.utilcode.util.StringUtils.isSpace(path)) {
                            val lastIndexOf = path.lastIndexOf(File.separator)
                            fileName = if (lastIndexOf != -1) path.substring(lastIndexOf + 1) else path
                        }
                        // For /cache/abc.jpg the name is abc.jpg, and a path with no separator is
                        // used whole. The name is URL-encoded in UTF-8, so a space becomes +.
                        builder.addHeader(
                            "Content-Disposition",
                            "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8")
                        )
                        // The call runs synchronously on the caller's thread, and use closes the
                        // response. Only exactly 200 counts as success, so a 201 or 204 is treated
                        // as a failure.
                        if (NetworkModule.streamClient.newCall(builder.build()).execute().use { it.code } != 200) {
                            suc = false
                        }
                    }.onFailure {
                        it.printStackTrace()
                        suc = false
                    }
                    // Loading is cleared before uploadFinish is sent, so the overlay never waits
                    // for that call.
                    loading.postValue(false)
                    if (suc) {
                        paths.files?.firstOrNull()?.path.also {
                            viewModel.uploadUrl = it
                            // uploadFinish runs in viewModelScope, so it can outlive this run
                            // call. Its result, including any failure caught by runCatching, is
                            // not reported anywhere.
                            viewModel.viewModelScope.launch {
                                JsonObject().apply {
                                    addProperty("hash", hash)
                                    addProperty("file_name", it ?: "")
                                    // size is the length of the file actually sent, which after
                                    // compression may be smaller than the picked image.
                                    addProperty("size", f.length())
                                }.run {
                                    runCatching {
                                        ApiHolder.appApi.uploadFinish(this).run {
                                            if (code == 0 && data != null) data!! else throw ApiException(msg, null)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Only the PUT-failure path replaces uc with the id from NPFog.d. The
                        // apply-failure toast below still uses the default upload-failure string.
                        uc = NPFog.d(2147297421)
                        ToastUtils.showShort(activity.getString(uc))
                    }
                } else {
                    ToastUtils.showShort(activity.getString(R.string.uploading_fail))
                    loading.postValue(false)
                }
            }.onFailure {
                // Reached when applyFileUpload throws, or returns a non-zero code or no data.
                loading.postValue(false)
                ToastUtils.showShort(activity.getString(uc))
            }
        }
    }
}
