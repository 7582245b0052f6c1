/*
 * Keeps an in-memory list of call records, fetched once from a remote list on first use, and
 * answers counts over it. insertRecord adds to that shared list and may append a type-3 record
 * after a block check. It can then report the number remotely, store the whole list as JSON and
 * refresh the notification.
 */
package app.elbelio.callrecord

import app.helpers2.MessageTextUtils
import app.helpers2.TimeWindowProvider
import app.logging.KvStore
import app.model.CallRecord
import app.notification.AppInitializer
import com.obvavo.contact.elbelio.MyApp
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

object CallRecordHelper {

    /**
     * Shared by every method; null until the first loadRecords call, then kept for the life of the
     * object.
     */
    private var recordCache: CopyOnWriteArrayList<CallRecord>? = null

    suspend fun saveRecord(phoneNumber: String) {
        // The E164 form (empty when conversion gives null) and the normalized number feed the
        // remote lookup, and the report is sent only when that lookup returns a record.
        val recordType = MessageTextUtils.toE164(phoneNumber) ?: ""
        val number = MessageTextUtils.normalizeNumber(phoneNumber)
        val model = withContext(Dispatchers.IO) {SaveRemoteModelContinuation(number, recordType).invoke() }
        if (model == null) return

        withContext(Dispatchers.IO) {
            SaveRemoteRecordContinuation(recordType, phoneNumber).invoke()
        }
    }

    suspend fun countRecordsOfType(type: Int): Int {
        val records = loadRecords()
        var count = 0
        for (i in records) {
            if (i.type == type) {
                count++
            }
        }
        // Caps the result, so 1200 matching records give 999.
        return if (count < 999) count else 999
    }

    suspend fun loadRecordSummary(): Pair<Int, Int>? {
        val lastTime = KvStore.getLong("bO4lFGeSja", 0L)
        val records = loadRecords()
        // Null when there are no records; otherwise the type of the record that
        // CallRecordComparator puts first is the type counted.
        val first = records.sortedWith(CallRecordComparator()).firstOrNull() ?: return null
        // Only records later than the timestamp stored under the key count; with the default 0,
        // every record with a positive time counts.
        val newer = loadRecords().filter { it.time > lastTime }
        val ofType = newer.filter { it.type == first.type }
        val count = if (ofType.size < 999) ofType.size else 999
        return Pair(count, first.type)
    }

    suspend fun loadRecords(): MutableList<CallRecord> {
        val cached = recordCache
        if (cached != null) return cached

        // The cache is set before the fetch, so a call made meanwhile gets this list, and a
        // missing token or null list leaves it empty for every later call.
        recordCache = CopyOnWriteArrayList()
        val token = withContext(Dispatchers.IO) { FetchTokenContinuation().invoke() }
        if (!token.isNullOrEmpty()) {
            val list = withContext(Dispatchers.IO) {
                FetchRemoteListContinuation(token, RecordListTypeToken().type).invoke()
            }
            if (list != null) {
                recordCache?.addAll(list)
            }
        }
        return recordCache ?: CopyOnWriteArrayList()
    }

    suspend fun countRecentRecords(): Int {

        val window = TimeWindowProvider.currentWindow()
        val records = loadRecords()
        return records.filter {
            // The window is open at its start and closed at its end: a record at exactly
            // window.first is left out, one at window.second is counted.
            it.time > window.first && it.time <= window.second && it.type == 3
        }.size
    }

    suspend fun insertRecord(record: CallRecord?, phoneNumber: String, skipRemote: Boolean) {
        // Adds to the shared cached list itself, so later counts see the record at once.
        record?.let { withContext(Dispatchers.IO) { InsertRecordContinuation().invoke() }.add(it) }


        // Records already of type 3 skip the block check, so one call never adds two type-3
        // entries.
        if (record == null || record.type != 3) {
            val pair = withContext(Dispatchers.IO) { InsertPairContinuation(phoneNumber).invoke() }
            val info = pair.second

            // False when the block check gives no info.
            val isFlagged = info?.let { it.blocked || it.isSpam || it.isLabelSpam } == true

            // A flagged or already known number gets an extra type-3 record
            if (isFlagged ||
                withContext(Dispatchers.IO) { CheckDuplicateContinuation(phoneNumber).invoke() }) {
                val hit = CallRecord(System.currentTimeMillis(), 3)
                withContext(Dispatchers.IO) { InsertRecordTailContinuation().invoke() }.add(hit)
            }
        }


        if (!skipRemote) {
            saveRecord(phoneNumber)
        }
        // The whole cache, including any entry just added, is written after the remote save.
        KvStore.putString("zvuwPKBHJM", JsonUtils.toJson(recordCache))

        AppInitializer.updateNotification(MyApp.instance, false, false)

    }
}
