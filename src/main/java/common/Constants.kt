package common

import java.text.SimpleDateFormat

/** Values shared across screens. */
class Constants {
    companion object {
        /** Per-thread date formats by pattern (SimpleDateFormat is not thread-safe), made once and reused. */
        @JvmField
        val DATE_FORMATS: ThreadLocal<MutableMap<String, SimpleDateFormat>> =
            object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
                override fun initialValue(): MutableMap<String, SimpleDateFormat> = HashMap()
            }
    }
}
