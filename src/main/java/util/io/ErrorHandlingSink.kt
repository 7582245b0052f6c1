package util.io

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/**
 * A sink that forwards to the given delegate. The first IOException is passed to [onError]
 * instead of being thrown; after that, writes are skipped and flush and close do nothing.
 */
class ErrorHandlingSink(
    delegate: Sink,
    val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {
    /**
     * Set once on the first IOException and never cleared, so a failed sink stays silent for the
     * rest of its life.
     */
    var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Consume the bytes anyway so the caller's buffer drains as if written; leaving them
            // would make callers see unwritten data.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Marked before calling onError so a re-entrant write from the handler is skipped
            // rather than failing again.
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
