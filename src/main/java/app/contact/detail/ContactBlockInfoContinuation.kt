package app.contact.detail

import app.solvoza.block.PhoneLookup
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    // The number counts as blocked while the user's block-list row for it is in force (blockStatus 1).
    val blocked = withContext(Dispatchers.IO) { PhoneLookup(MyApp.instance).findByNumber(tel, false)?.blockStatus == 1 }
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
