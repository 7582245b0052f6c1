package app.contact.detail

import blockhelper.BlockHelperManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.cardlabel.hasCode

private suspend fun ContactDetailViewModel.getBlockInfo(tel: String, timestamp: Long) {
    val result = withContext(Dispatchers.IO) {
        BlockHelperManager.checkBlockStatus(tel)
    }
    // The block info and flags are reset on every call, so a previous number's tag state does not
    // carry over.
    session = result.second
    numberInfo.postValue(result.second)
    // The number's tags are the report reasons of the type it is marked with.
    val typeId = result.second?.typeId
    labels.postValue(if (typeId == null) emptyList() else reasons.value.orEmpty().filter { it.typeId == typeId })
    isReported = false
    isSaved = false
    // The number counts as blocked exactly when hasCode accepts the returned block info.
    val blocked = result.second?.hasCode() == true
    if (blocked) {
        errorState.postValue(true)
    } else {
        errorState.postValue(false)
    }
    System.currentTimeMillis()
}

/** Looks up the block info of [tel] in the view model's scope (see [ContactDetailViewModel.lookupNumber]). */
class ContactBlockInfoContinuation(
    private val viewModel: ContactDetailViewModel,
    private val startTime: Long,
    private val tel: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.getBlockInfo(tel, startTime)
}
