package app.elbelio.callrecord

import app.model.CallRecord

/**
 * Newest record first, so the first record after sorting is the latest one.
 */
class CallRecordComparator : Comparator<CallRecord> {
    override fun compare(a: CallRecord, b: CallRecord): Int = compareValues(b.time, a.time)
}
