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
    currentBlockInfo = result.second
    isTagged = false
    shouldBlock = false
    // The number counts as blocked exactly when hasCode accepts the returned block info.
    val blocked = hasCode(result.second)
    if (blocked) {
        _isBlocked.postValue(true)
    } else {
        _isBlocked.postValue(false)
    }
    System.currentTimeMillis()
}
