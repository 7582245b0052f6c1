/*
 * Saves a phone check result as a number record, passing -1 and the name held in the shared Ref
 * cell at call time.
 */
package app.call.ui

import app.callhelper.NumberRecordRepository
import app.marknum.model.PhoneCheckResult
import kotlin.jvm.internal.Ref

suspend fun updateOtherPersonsRecord(phoneCheckResult: PhoneCheckResult, name: Ref.ObjectRef<String>) {
    NumberRecordRepository.saveNumberRecord(phoneCheckResult, -1, name.element)
}
