package tracking

import app.logging.KvStore

/** How far the reminder sequence has gone since the user last came back through a reminder or window. */
object ReminderState {
    private const val KEY_STAGE = "reminder_stage"

    @JvmStatic
    fun setStage(stage: Int) {
        KvStore.putInt(stage, KEY_STAGE)
    }
}
