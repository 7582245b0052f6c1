/*
 * Writes a block state for each number into local storage and then posts success to the view
 * model's extras. All per-number work runs on the IO dispatcher, and success is posted only after
 * every number has been handled. Each number is looked up through BlockHelperManager. A result
 * whose id parses as a Long updates the block repository by that id; otherwise the number is saved
 * through PhoneLookup.
 */
package app.block

import com.obvavo.contact.elbelio.MyApp
import app.helpers2.BlockDbHelper
import app.solvoza.block.PhoneLookup
import blockhelper.BlockHelperManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBlockState(val viewModel: MainViewModel, val tels: ArrayList<String>, val blockState: Int) {


    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            UpdateBlockStateInner(tels, blockState)()
        }
        viewModel.extras.postValue(mapOf("success" to true))
    }

    class UpdateBlockStateInner(val tels: ArrayList<String>, val blockType: Int) {
        suspend operator fun invoke() {
            val blockRes = 1
            tels.forEach { phone ->
                val serverBean = BlockHelperManager.fetchFromServer(phone)
                // A missing id, or one that is not numeric such as "abc", sends the number to the
                // PhoneLookup branch instead.
                val phoneId = serverBean?.id?.toLongOrNull()
                if (phoneId != null) {
                    BlockDbHelper.getBlockRepository(MyApp.instance).loadRecent(phoneId, blockRes, blockType)
                } else
                    PhoneLookup(MyApp.instance).saveRecord(ArrayList(arrayListOf(phone)), blockType, blockRes)
            }
        }
    }
}
