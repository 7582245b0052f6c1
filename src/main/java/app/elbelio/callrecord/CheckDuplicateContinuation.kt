package app.elbelio.callrecord

import app.callhelper.NumberRecordRepository

class CheckDuplicateContinuation(
    private val phoneNumber: String
) {
    /**
     * True when the number already has an identify record stored by an earlier lookup.
     */
    suspend operator fun invoke(): Boolean =
        runCatching { NumberRecordRepository.findNumberRecord(phoneNumber) != null }.getOrDefault(false)
}
