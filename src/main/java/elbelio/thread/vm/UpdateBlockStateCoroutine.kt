/*
 * Saves a block or mark choice for a thread's numbers on the IO dispatcher, then tells the view
 * model and the caller. updateBlockState picks the store from the thread id, and the class runs
 * the same work as a suspend block taking a CoroutineScope.
 */
package elbelio.thread.vm

import app.helpers2.BlockDbHelper
import app.solvoza.block.PhoneLookup
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ThreadViewModel.updateBlockState(
        blockState:Int,
        markType: Int,
        tels : ArrayList<String>,
        onDone:()->Unit) {
        // A missing threadInfo, a non-numeric id, or any throw while reading it gives null, so
        // "12" gives 12 but "abc" gives null.
        val blockId = try {
            threadInfo?.id?.toLongOrNull()
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }

        withContext(Dispatchers.IO){
            if (blockId != null)
                BlockDbHelper.getBlockRepository(MyApp.instance).loadRecent(blockId,blockState,markType)
            else{
                // The copied list keeps later changes to the caller's tels out of the save.
                PhoneLookup(MyApp.instance).saveRecord(ArrayList<String>(tels),markType,blockState)
            }
            // Both callbacks run on the IO dispatcher, after the save returns.
            onStateUpdated(tels)
            onDone()
        }
    }

/** The name the thread screen's report result uses for [updateBlockState]. */
suspend fun ThreadViewModel.updateMessageBlock(blockState: Int, markType: Int, tels: ArrayList<String>, onDone: () -> Unit) =
    updateBlockState(blockState, markType, tels, onDone)

/** Saves the block state of the numbers, then runs [onDone]. */
class UpdateBlockStateCoroutine(
    private val viewModel: ThreadViewModel,
    private val blockState: Int,
    private val markType: Int,
    private val tels: ArrayList<String>,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.updateBlockState(blockState, markType, tels, onDone)
}
