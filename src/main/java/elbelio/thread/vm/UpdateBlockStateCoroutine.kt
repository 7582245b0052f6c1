package elbelio.thread.vm

import app.helpers2.BlockDbHelper
import app.solvoza.block.PhoneLookup
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActivityCallback2.updateBlockState(
        blockState:Int,
        markType: Int,
        tels : ArrayList<String>,
        onDone:()->Unit) {
        // Any failure reading the id falls back to null, as does an id that is not a valid Long,
        // so those cases save a new record instead.
        val blockId = try {
            callBlockInfo?.blockId?.toLongOrNull()
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }

        withContext(Dispatchers.IO){
            if (blockId != null)
                BlockDbHelper.getBlockRepository(MyApp.instance).updateBlockState(blockId,blockState,markType)
            else{
                // Copies tels so saveRecord gets its own list.
                PhoneLookup(MyApp.instance).saveRecord(ArrayList<String>(tels),markType,blockState)
            }
            // Both callbacks run on the IO dispatcher, so they must not touch the UI directly.
            onStateUpdated(tels)
            onDone()
        }
    }
