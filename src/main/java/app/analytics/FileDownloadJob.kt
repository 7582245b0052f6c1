package app.analytics

import app.net.NetworkModule
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads [url] into [file] over the plain download client, then calls [callback]. Blocking:
 * callers run it on the IO dispatcher. A failed download removes the partial file and throws.
 */
class FileDownloadJob(private val url: String, private val file: File, private val callback: () -> Any?) {
    fun run() {
        try {
            val request = Request.Builder().url(url).build()
            NetworkModule.streamClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("download failed: HTTP " + response.code)
                val body = response.body ?: throw IOException("download failed: empty body")
                file.parentFile?.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
            }
        } catch (e: IOException) {
            file.delete()
            throw e
        }
        callback()
    }
}
