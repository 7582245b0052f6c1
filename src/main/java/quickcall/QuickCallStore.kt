package quickcall

import app.logging.KvStore
import call.model.ContactEntry
import com.google.gson.reflect.TypeToken
import json.JsonUtils

/**
 * The quick-dial slots (contact name and number per slot), kept as one JSON list in KvStore under
 * the key the dial pad also writes.
 */
object QuickCallStore {
    const val KEY = "Ba2zx9SsJ3"

    /**
     * The stored slots; the empty slots 2-9 (the digits a long press dials: 0 types "+", 1 is not a
     * slot) when nothing was stored yet, an empty list when the stored text is unreadable.
     */
    @JvmStatic
    fun load(): MutableList<ContactEntry> {
        val json = KvStore.getString(KEY, "")
        if (json.isNullOrEmpty()) return (2..9).mapTo(ArrayList()) { ContactEntry(it) }
        return try {
            JsonUtils.gson().fromJson<ArrayList<ContactEntry>>(json, object : TypeToken<ArrayList<ContactEntry>>() {}.type)
                ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /** Writes the entry over the stored slot of the same id (or adds it), then stores the list. */
    @JvmStatic
    fun save(entry: ContactEntry?) {
        if (entry == null) return
        val list = load()
        val index = list.indexOfFirst { it.id == entry.id }
        if (index >= 0) list[index] = entry else list.add(entry)
        KvStore.putString(KEY, JsonUtils.gson().toJson(list))
    }
}
