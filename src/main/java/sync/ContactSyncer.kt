package sync

import app.calllog.model.RecentCall
import app.db.model.CallHistory
import app.helpers2.BlockDbHelper
import app.helpers2.toDisplayNumber
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp

class ContactSyncer(private val app: MyApp) {

    /**
     * Stores the given recent calls in the local call history table
     * and records that the upload has been done.
     */
    suspend fun uploadCallLogs(callList: List<RecentCall>) {
        val list = arrayListOf<CallHistory>()
        list.addAll(callList.map {
            CallHistory(
                id = it.id,
                phoneNumber =  it.phoneNumber.toDisplayNumber(),
                name = it.name,
                photoUri = it.photoUri,
                startTS = it.startTS,
                duration = it.duration,
                type = it.type,
                simID = it.simID,
                specificNumber = it.specificNumber,
                specificType = it.specificType,
                isUnknownNumber = it.isUnknownNumber,
                isContact = it.isContact
            )
        })
        // The flag below is set only after this insert returns without throwing, so a failed
        // insert leaves the upload unmarked.
        BlockDbHelper.callHistoryDao(app).insertAll(list)

        // Mark the call logs as uploaded
        KvStore.putBoolean("bqhm24tpFZ1UGtzDLhxlaj", true)
    }

    /**
     * Removes the given entries from the call history, 100 at a time.
     */
    suspend fun  uploadCallLogChunks(existingIds: ArrayList<Long>) {
        // Split list into chunks of 100
       val list= existingIds.chunked(100)
        // Each call gets at most 100 ids, so 250 ids make three calls of 100, 100 and 50. An empty
        // list makes no call.
        for(it in  list)
        {
             BlockDbHelper.callHistoryDao(app).deleteByPhones(it.map { id -> id.toInt() })
        }
    }
    suspend fun uploadContactChunks(it: ArrayList<Long>) {
        // Split list into chunks of 100
        for (chunk in it.chunked(100)) {
            // Chunks are deleted one by one, so a failure partway leaves the earlier chunks
            // already removed.
            BlockDbHelper.callHistoryDao(app).deleteByIds(chunk.map { id -> id.toInt() })
        }
    }
    suspend fun uploadContactChunksWithKeys(it: ArrayList<Long>,ns:String,fs:String?) {
        // Split list into chunks of 100
        for (chunk in it.chunked(100)) {
            // Every chunk gets the same ns and fs values, and fs may be null.
            BlockDbHelper.callHistoryDao(app).updateSearch(chunk.map { id -> id.toInt() }, ns, fs)
        }
    }



}
