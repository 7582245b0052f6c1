package app.helpers2

import android.content.Context
import android.database.Cursor

/** Cursors the SMS screens read names from. */
object SmsQuery {
    /** The call log's cached names for numbers (BlockListChecker.getCallLogCursor); null without access. */
    @JvmStatic
    fun queryCursor(context: Context): Cursor? = BlockListChecker.getCallLogCursor(context)
}
