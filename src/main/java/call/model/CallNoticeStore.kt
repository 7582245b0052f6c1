package call.model

import app.logging.KvStore
import com.google.gson.reflect.TypeToken
import json.JsonUtils

/**
 * The call reminders the user set (CallReminderSheet), kept as one JSON list in KvStore; the home
 * reminder and its notification show them once their time has come.
 */
object CallNoticeStore {
    private const val KEY = "WTfhsKptZYychWVTraMfP2"

    /** Every stored reminder; an empty list when none was stored or the stored text is unreadable. */
    @JvmStatic
    fun getAll(): MutableList<CallNoticeModel> {
        val json = KvStore.getString(KEY, "")
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            JsonUtils.gson().fromJson<ArrayList<CallNoticeModel>>(json, object : TypeToken<ArrayList<CallNoticeModel>>() {}.type)
                ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /** The reminder due most recently, or, when none is due yet, the next one; null when there are none. */
    @JvmStatic
    fun getLatest(): CallNoticeModel? {
        val now = System.currentTimeMillis()
        val all = getAll()
        return all.filter { it.noticeTime <= now }.maxByOrNull { it.noticeTime } ?: all.minByOrNull { it.noticeTime }
    }

    /** Drops the reminder for the same number and time, then stores the list. */
    @JvmStatic
    fun remove(model: CallNoticeModel) {
        val all = getAll()
        all.removeAll { it.phoneNumber == model.phoneNumber && it.noticeTime == model.noticeTime }
        KvStore.putString(KEY, JsonUtils.toJson(all))
    }
}
