package elbelio.thread.vm

import blockhelper.BlockHelperManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.cardlabel.isDateShown

internal suspend fun ThreadViewModel.getInfoFromNet(tel:String){
    // The lookup runs on the IO dispatcher; blockStatus is then set from the calling context,
    // which must be one that may set LiveData.value.
    callBlockInfo = withContext(Dispatchers.IO){
        BlockHelperManager.fetchByPhone(tel)
    }
    val isBlocked = callBlockInfo.isDateShown()
    if (isBlocked) {
        blockStatus.value = true
    } else {
        blockStatus.value = false
    }
}

/** The block info of the thread's number, as loaded from the lookup server. */
internal var ThreadViewModel.callBlockInfo
    get() = threadInfo
    set(value) { threadInfo = value }

/** Whether the thread's number is blocked; loadThread posts false when there is no number. */
internal val ThreadViewModel.blockStatus get() = loadingFlag

/** Loads the block info of [tel] in the view model's scope (see [ThreadViewModel.loadThread]). */
class BlockInfoCoroutine(
    private val viewModel: ThreadViewModel,
    private val tel: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.getInfoFromNet(tel)
}
