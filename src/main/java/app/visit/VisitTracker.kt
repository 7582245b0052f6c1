package app.visit

import java.util.concurrent.ConcurrentHashMap

/**
 * The dialogs and sheets open now, by class simple name, with the time (ms) each was opened; an
 * entry is dropped when its dialog is dismissed.
 */
object VisitTracker {
    @JvmField
    val visits = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun remove(name: String) {
        visits.remove(name)
    }
}
