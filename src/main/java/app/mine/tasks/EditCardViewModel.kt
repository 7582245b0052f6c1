/*
 * Supports the card-editing screen. It holds the uploaded avatar's server path and the loading
 * flags, toggles the card's public state behind a loading overlay, and hands avatar uploads to
 * UploadFileJob. The companion turns a content Uri into a file extension. It also shrinks a
 * picture file by re-encoding it as 70-quality JPEG and keeps whichever of the original and the
 * re-encoded copy is smaller. UploadFileJob calls both companion functions while it prepares the
 * file it sends.
 */
package app.mine.tasks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.consent.createTempFile
import android.webkit.MimeTypeMap
import app.helpers2.MessageTextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.obvavo.contact.elbelio.MyApp
import java.io.ByteArrayOutputStream
import java.io.File

class EditCardViewModel : viewmodel.BaseViewModel() {

    /**
     * Set by UploadFileJob to the path returned by the upload-apply call, but only after the PUT
     * has returned 200. It can still be null if that response carried no path.
     */
    var uploadUrl: String? = null

    val updating = MutableLiveData<Boolean>()

    companion object {
        // Maps the Uri's MIME type to a dotted extension, so image/jpeg gives ".jpg". A missing
        // type, or one with no known mapping, falls back to ".png".
        fun getFileExtension(uri: Uri): String {
            MyApp.context.contentResolver.getType(uri)?.run {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(this)?.run {
                    return ".".plus(this)
                }
            }
            return ".png"
        }

        fun compressImage(file: File): File {
            val origin: Bitmap? = BitmapFactory.decodeFile(file.absolutePath)
            var array: ByteArray? = null

            // Skips encoding when the file can't be decoded or has a zero width or height. This
            // leaves array null, so net below is null too.
            if (origin != null && origin.width != 0 && origin.height != 0) {
                ByteArrayOutputStream().run {
                    origin.compress(Bitmap.CompressFormat.JPEG, 70, this)
                    array = toByteArray().also {
                        // The source bitmap is recycled as soon as its JPEG bytes are captured,
                        // before those bytes are decoded again.
                        if (!origin.isRecycled) origin.recycle()
                    }
                }
            }
            val net = array?.takeIf { it.isNotEmpty() }?.run {
                BitmapFactory.decodeByteArray(this, 0, size)
            }
            // The copy keeps the original file's extension, and the save format is picked from
            // that path, so the JPEG-quality pixels may be written back in another format.
            val temp = createTempFile(".".plus(FileUtils.getFileExtension(file.path)))
            val save = ImageUtils.save(
                net,
                temp,
                MessageTextUtils.getCompressFormat(temp.absolutePath)
            )
            file.length()
            temp.length()
            // The copy is returned only if saving worked and it is strictly smaller. A 500 KB
            // original and a 200 KB copy give 200 - 500 < 0, so the copy is returned; equal sizes
            // keep the original.
            return if (save) if (temp.length() - file.length() < 0) temp else file else file
        }
    }

    val loading = MutableLiveData<Boolean>()

    /** True asks the card page to show its ad prompt (UiActionHandler 12 observes it). */
    val cardSaved = MutableLiveData<Boolean>()

    /**
     * Makes the card public (or private) on the server ([toggleInfo]) with the loading overlay
     * shown; [onResult] hears whether it worked (the card page's prompt, ContactPermissionAction 4).
     */
    fun runWithLoading(onResult: (Any?) -> Any?, isPublic: Boolean) {
        // The overlay is hidden inside the toggleInfo callback just before onResult runs, so the
        // caller gets the result after the overlay is gone.
        showLoading()
        viewModelScope.launch {
            toggleInfo(isPublic) { success ->
                hideLoading()
                onResult(success)
            }
        }
    }

    /** Uploads the cropped avatar at [uri] and saves it on the account (see [UploadFileJob]). */
    suspend fun uploadAvatar(uri: Uri, activity: com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity) =
        UploadFileJob(this, uri, activity).run()

}
