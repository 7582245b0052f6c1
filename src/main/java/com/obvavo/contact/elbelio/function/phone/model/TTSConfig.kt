/*
 * Holds on/off switches and a daily time window as a mutable data class; isNowInRange compares the
 * current hour and minute with timeStart and timeEnd, parsed as HH:mm.
 */
package com.obvavo.contact.elbelio.function.phone.model

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
data class TTSConfig(
    var dialpad: Boolean = true,
    var answer: Boolean = true,
    var contact: Boolean = true,
    var stranger: Boolean = true,
    var place: Boolean = true,
    var aiRecognize: Boolean = true,
    var timeType: Int = 2,
    var timeStart: String = "09:00",
    var timeEnd: String = "22:00"
) {

    fun isNowInRange(): Boolean {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val now = Calendar.getInstance()
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // A string not in HH:mm form makes parse throw a ParseException.
        start.time = format.parse(timeStart)!!
        end.time = format.parse(timeEnd)!!

        if (start[Calendar.HOUR_OF_DAY] == end[Calendar.HOUR_OF_DAY] && start[Calendar.MINUTE] == end[Calendar.MINUTE]) return true

        val nowMinutes = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]
        val startMinutes = start[Calendar.HOUR_OF_DAY] * 60 + start[Calendar.MINUTE]
        val endMinutes = end[Calendar.HOUR_OF_DAY] * 60 + end[Calendar.MINUTE]

        // When start is after end the window crosses midnight: for 22:00 to 06:00 (1320 and 360),
        // 23:30 (1410) is inside and 12:00 (720) is outside.
        return if (startMinutes < endMinutes) {
            !((nowMinutes in startMinutes until endMinutes).not())
        } else {
            // The range wraps past midnight
            (nowMinutes < startMinutes && nowMinutes >= endMinutes).not()
        }
    }

}
