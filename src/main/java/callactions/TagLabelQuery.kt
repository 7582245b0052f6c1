package callactions

import app.callhelper.NumberRecordRepository
import app.marknum.model.PhoneCheckResult
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Stores the lookup result of a number together with the label it was identified under. */
class TagLabelQuery(
    val checkResult: PhoneCheckResult,
    val label: Ref.ObjectRef<String?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NumberRecordRepository.saveNumberRecord(checkResult, -1, label.element)
    }
}
