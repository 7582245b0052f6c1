/*
 * Holds settings as a mutable data class and tells whether the current local time lies in the
 * daily window from timeStart to timeEnd, compared by hour and minute only.
 */
package com.obvavo.contact.elbelio.function.phone.model

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
data class FlashlightConfig(
    var contact: Boolean = true,
    var stranger: Boolean = true,
    var flashCount: Int = -1,
    var timeType: Int = 2,
    var timeStart: String = "09:00",
    var timeEnd: String = "22:00"
) {

    fun isNowInRange(): Boolean {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val now = Calendar.getInstance()
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // Each string must be in HH:mm form, or parse throws.
        start.time = format.parse(timeStart)!!
        end.time = format.parse(timeEnd)!!

        // Equal start and end, such as 00:00 and 00:00, mean the whole day.
        if (start[Calendar.HOUR_OF_DAY] == end[Calendar.HOUR_OF_DAY] && start[Calendar.MINUTE] == end[Calendar.MINUTE]) return true

        val nowMinutes = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]
        val startMinutes = start[Calendar.HOUR_OF_DAY] * 60 + start[Calendar.MINUTE]
        val endMinutes = end[Calendar.HOUR_OF_DAY] * 60 + end[Calendar.MINUTE]

        // Otherwise the window is half-open: with the defaults, 540 to 1320 minutes, 22:00 itself
        // is outside.
        return if (startMinutes < endMinutes) {
            !((nowMinutes in startMinutes until endMinutes).not())
        } else {
            // The range wraps past midnight
            (nowMinutes < startMinutes && nowMinutes >= endMinutes).not()
        }
    }

}
