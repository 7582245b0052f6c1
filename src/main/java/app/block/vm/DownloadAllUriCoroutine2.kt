/*
 * Downloads one file, found at the configured base URL plus the file name, to a local path and
 * reports progress as a percentage through ProgressCallback. The blocking OkHttp call runs inside
 * suspendCancellableCoroutine. Only ProgressCallback receives the continuation, so whether the
 * coroutine resumes depends on that callback. A completed download ends with 100 and any failure
 * ends with -1.
 */
package app.block.vm

import app.analytics.AppConfigManager
import app.net.NetworkModule
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * 下载文件到本地，并通过回调报告下载进度（失败时回调 -1）
 *
 * @param fileName 拼接在下载地址后的文件名
 * @param filePath 本地保存路径
 */
internal class DownloadAllUriCoroutine2(private val viewModel: BlockViewModel, private val fileName: String, private val filePath: String) {
    suspend operator fun invoke() {
        val url = StringBuilder(AppConfigManager.getBaseUrl()).append("/").append(fileName)
        val str = url.toString()

        val file = File(filePath)

        suspendCancellableCoroutine<Unit> { continuation ->
            val progress = ProgressCallback(viewModel, continuation)

            try {
                val request = Request.Builder().url(str).build()
                // execute() blocks the current thread until the response headers arrive. A non-2xx
                // status is thrown below, so it also ends on the -1 path.
                val response = NetworkModule.streamClient.newCall(request).execute()
                response.use { r ->
                    if (!r.isSuccessful) {
                        throw Exception("download fail: ${r.code}")
                    }

                    val body = r.body ?: throw Exception("body is null")
                    val contentLength = body.contentLength()

                    FileOutputStream(file).use { fileOutputStream ->
                        body.byteStream().use { inputStream ->
                            val buffer = ByteArray(8 * 1024)
                            var totalBytesRead = 0L
                            var bytesRead: Int
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                fileOutputStream.write(buffer, 0, bytesRead)
                                totalBytesRead += bytesRead
                                // contentLength is -1 when the size is unknown, so intermediate
                                // progress is skipped and only the final 100 is reported. Example:
                                // with 2000 bytes in total and 500 read, 500*100/2000 gives 25.
                                if (contentLength > 0) {
                                    val percentage = (totalBytesRead * 100 / contentLength).toInt()
                                    progress(percentage)
                                }
                            }
                        }
                    }
                }
                progress(100)
            } catch (e: Throwable) {
                progress(-1)
                e.printStackTrace()
            }
        }
    }
}
