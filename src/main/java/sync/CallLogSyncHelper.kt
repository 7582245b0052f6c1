package sync

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import app.base.CommSync
import app.calllog.model.RecentCall
import app.permission.ContextPermissionChecker

/**
 * Reads and edits the system call log for the dial pad and the call-log screens, and keeps the
 * app's copy of it (CommSync) up to date. Reads and deletes run on a background thread; callbacks
 * come on the main thread.
 */
class CallLogSyncHelper(context: Context) {
    private val context: Context = context.applicationContext

    /**
     * Hands the recent calls (newest first, at most [limit]) to [callback]. With [groupSubsequent]
     * a run of calls from the same number becomes one entry holding the run in groupedCalls.
     */
    fun load(groupSubsequent: Boolean, includeBlocked: Boolean, callback: (List<RecentCall>) -> Unit, limit: Int = QUERY_LIMIT) {
        Thread {
            val calls = query(groupSubsequent, includeBlocked, limit)
            main.post { callback(calls) }
        }.start()
    }

    /**
     * Copies calls that are new in the system log into the app's call history (the whole log with
     * [force]; with [prune] calls gone from the system log are dropped), then hands the recent calls
     * to [callback] when one is given.
     */
    fun checkCallLogUpdateAI(force: Boolean = false, prune: Boolean = false, callback: ((List<RecentCall>) -> Unit)? = null) {
        Thread {
            try {
                CommSync.syncCallLogs(context, force, prune)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (callback != null) {
                val calls = query(false, false, QUERY_LIMIT)
                main.post { callback(calls) }
            }
        }.start()
    }

    /** Deletes the calls with these ids from the system log (needs WRITE_CALL_LOG); runs on the caller's thread. */
    fun removeCalls(ids: List<Int>) {
        if (ids.isEmpty() || !ContextPermissionChecker.hasPermissions(context, "android.permission.WRITE_CALL_LOG")) return
        try {
            ids.chunked(100).forEach { chunk ->
                context.contentResolver.delete(
                    CallLog.Calls.CONTENT_URI,
                    chunk.joinToString(",", "${CallLog.Calls._ID} IN (", ")") { "?" },
                    chunk.map { it.toString() }.toTypedArray()
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun query(groupSubsequent: Boolean, includeBlocked: Boolean, limit: Int): List<RecentCall> {
        val calls = ArrayList<RecentCall>()
        if (!ContextPermissionChecker.hasPermissions(context, "android.permission.READ_CALL_LOG")) return calls
        val projection = arrayOf(
            CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.CACHED_PHOTO_URI,
            CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE
        )
        val selection = if (includeBlocked) null else "${CallLog.Calls.TYPE} != ?"
        val args = if (includeBlocked) null else arrayOf(CallLog.Calls.BLOCKED_TYPE.toString())
        try {
            context.contentResolver.query(CallLog.Calls.CONTENT_URI, projection, selection, args, "${CallLog.Calls.DATE} DESC")?.use { c ->
                while (c.moveToNext() && calls.size < limit) {
                    val number = c.getString(1) ?: ""
                    val name = c.getString(2) ?: ""
                    calls.add(
                        RecentCall(
                            c.getInt(0), number, name.ifEmpty { number }, c.getString(3) ?: "",
                            c.getLong(4) / 1000, c.getInt(5), c.getInt(6), -1, "", "",
                            number.isEmpty(), null, name.isNotEmpty()
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (!groupSubsequent) return calls
        val grouped = ArrayList<RecentCall>()
        var i = 0
        while (i < calls.size) {
            var j = i + 1
            while (j < calls.size && calls[j].phoneNumber == calls[i].phoneNumber) j++
            grouped.add(if (j - i > 1) calls[i].copy(groupedCalls = calls.subList(i, j).toList()) else calls[i])
            i = j
        }
        return grouped
    }

    companion object {
        private const val QUERY_LIMIT = 200
        private val main = Handler(Looper.getMainLooper())

        /**
         * The form the Java callers use (Kotlin's default-argument call): a set bit of [mask] leaves
         * that argument at its default (1: force, 2: prune, 4: callback).
         */
        @JvmStatic
        fun checkCallLogUpdateAI(
            helper: CallLogSyncHelper, force: Boolean, prune: Boolean, callback: Function1<List<RecentCall>, Any?>?, mask: Int
        ) = helper.checkCallLogUpdateAI(
            if (mask and 1 != 0) false else force,
            if (mask and 2 != 0) false else prune,
            if (mask and 4 != 0 || callback == null) null else { calls -> callback.invoke(calls) }
        )
    }
}
