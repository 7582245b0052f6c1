package elbelio.thread.vm

import blockhelper.BlockHelperManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.cardlabel.isDateShown

internal suspend fun ActivityCallback2.getInfoFromNet(tel:String){
    // The lookup runs on the IO dispatcher; blockStatus is then set from the calling context,
    // which must be one that may set LiveData.value.
    callBlockInfo = withContext(Dispatchers.IO){
        BlockHelperManager.fetchByPhone(tel)
    }
    val isBlocked = isDateShown(callBlockInfo)
    if (isBlocked) {
        blockStatus.value = true
    } else {
        blockStatus.value = false
    }
}
