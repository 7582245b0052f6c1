package app.util

import android.content.ContentResolver
import android.net.Uri

/** Removals from the system SMS/MMS provider (they succeed only while the app is the default SMS app). */
object SmsUtils {
    /**
     * Deletes the conversation [threadId] (its SMS and MMS) from the provider; returns how many
     * rows went. A refused or failed delete removes nothing and returns 0.
     */
    @JvmStatic
    fun deleteSms(threadId: Long, resolver: ContentResolver): Int =
        try {
            resolver.delete(Uri.parse("content://mms-sms/conversations/$threadId"), null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
}
