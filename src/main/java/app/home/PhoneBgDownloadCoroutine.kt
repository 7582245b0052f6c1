package app.home

import app.analytics.FileDownloadJob
import app.consent.getPhoneCacheFile
import com.obvavo.contact.elbelio.MyApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads into a temp file first and only moves it to the cache path in the callback, so a
 * half-written download never appears as a cached file.
 */
suspend fun PhoneBgAdapter.downloadResource(
    isThumbnail: Boolean,
    cacheKey: String,
    downloadUrl: String,
    onComplete: () -> Unit
) {
    try {
        val cacheFile = getPhoneCacheFile(cacheKey, isThumbnail)
        val tempDir = File(MyApp.instance.filesDir.toString(), "temp").apply { if (!exists()) mkdirs() }
        val tempFile = File(tempDir.absolutePath, cacheKey)
        val callback = {
            setFinalFile(tempFile, cacheFile)
            onComplete()
        }
        val task = FileDownloadJob(downloadUrl, tempFile, callback)
        withContext(Dispatchers.IO) {
            task.run()
        }
    } catch (e: Exception) {
        // Any failure is only printed; onComplete is then never called.
        e.printStackTrace()
    }
}

/**
 * Moves a finished download from its temp file to the cache path, replacing an older copy; when
 * a rename is not possible (another file system) the file is copied and the temp file removed.
 */
fun setFinalFile(tempFile: File, cacheFile: File) {
    cacheFile.parentFile?.mkdirs()
    if (cacheFile.exists()) cacheFile.delete()
    if (!tempFile.renameTo(cacheFile)) {
        tempFile.copyTo(cacheFile, overwrite = true)
        tempFile.delete()
    }
}
