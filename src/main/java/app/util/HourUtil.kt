package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Clock helpers of the reminders and prompts: the hour of day, the hours they may show in, dates as text. */
object HourUtil {

    /** The ad-network restriction, worked out once by AnythinkSdkInitializer and kept here. */
    @JvmField
    var cachedRestriction: Boolean? = null

    /** When an interstitial was last shown (ms), recorded by its callback. */
    @JvmStatic
    var lastShowTime = 0L
        private set

    @JvmStatic
    fun now(): Date = Date()

    @JvmStatic
    fun getHourOfDay(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /** Reminders show from 9:00 to 22:59 only. */
    @JvmStatic
    fun isWithinWindow(): Boolean = getHourOfDay() in 9..22

    @JvmStatic
    fun formatDate(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun recordTime(time: Long, tag: String?) {
        lastShowTime = time
    }
}
