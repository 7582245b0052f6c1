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
