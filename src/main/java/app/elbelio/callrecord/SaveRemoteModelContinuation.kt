/*
 * Looks up the remote record for a number and type string; a null result makes saveRecord stop
 * before reporting.
 */
package app.elbelio.callrecord

import blockhelper.BlockHelperManager
import app.marknum.model.PhoneRecord

class SaveRemoteModelContinuation(
    private val phoneNumber: String,
    private val recordType: String
)
 {
    suspend operator fun invoke(): PhoneRecord? =
        BlockHelperManager.fetchRemoteRecord(phoneNumber, recordType)
}
