package app.net

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * The upload body of [task]'s file: written in 8 KB steps, posting the percentage sent (0–100)
 * to the task's progress.
 */
class FileRequestBody(private val task: DownloadTask, private val mediaType: MediaType?) : RequestBody() {
    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = task.file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        task.file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, 8192L)
                if (read == -1L) break
                sent += read
                sink.flush()
                if (total > 0) task.progress.postValue((sent * 100 / total).toInt())
            }
        }
    }
}
