package callactions

import blockhelper.BlockHelperManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.cardlabel.CallBlockInfo

/** Looks [number] up in the locally stored caller information (null when it is not there). */
class CallBlockInfoQuery(
    val number: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> CallBlockInfo? {
    override suspend fun invoke(scope: CoroutineScope): CallBlockInfo? = BlockHelperManager.fetchByPhone(number)
}
