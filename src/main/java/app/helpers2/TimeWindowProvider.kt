package app.helpers2

import android.text.format.DateUtils
import java.util.Calendar

/** The time spans the daily report and the record counts use. */
object TimeWindowProvider {
    /** Today so far: from last midnight (exclusive) to now, in milliseconds. */
    @JvmStatic
    fun currentWindow(): Pair<Long, Long> {
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return midnight to System.currentTimeMillis()
    }

    @JvmStatic
    fun currentRange(): Pair<Long, Long> = currentWindow()

    /** A call duration in seconds as "MM:SS" or "H:MM:SS". */
    @JvmStatic
    fun formatDuration(seconds: Long): String = DateUtils.formatElapsedTime(seconds)
}
