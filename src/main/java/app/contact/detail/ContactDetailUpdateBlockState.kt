package app.contact.detail

import app.helpers2.BlockDbHelper
import app.solvoza.block.PhoneLookup
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists block state in [BlockDbHelper] using the session's record id when present;
 * otherwise saves the numbers via [PhoneLookup.saveRecord].
 * Calls [lookupNumber] after update.
 *
 * @param blockState Value for the block state update
 * @param blockFlag Block flag stored with the record
 * @param tels Phone number list
 */
suspend fun ContactDetailViewModel.updateBlockState(
    blockState: Int,
    blockFlag: Int,
    tels: ArrayList<String>
) {
    val contactId = try {
        // A recordId that is missing or not numeric yields null and falls through to saving by
        // phone number instead.
        session?.id?.toLongOrNull()
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    // Both the database write and the lookup run on the IO dispatcher; lookupNumber runs after
    // either branch so it sees the updated state.
    withContext(Dispatchers.IO) {
        if (contactId != null) {
            val repo = BlockDbHelper.getBlockRepository(MyApp.instance)
            repo.updateBlockState(
                id = contactId,
                blockState = blockState,
                blockFlag = blockFlag
            )
        } else {
            val lookup = PhoneLookup(MyApp.instance)
            // The list is copied before being handed to saveRecord, so changes made there do not
            // affect tels passed to lookupNumber.
            lookup.saveRecord(ArrayList(tels), blockFlag, blockState)
        }
        lookupNumber(tels)
    }
}

/** Runs [updateBlockState] in the view model's scope (block from the detail menu, unblock from its SMS row). */
class ContactDetailUpdateBlockState(
    private val viewModel: ContactDetailViewModel,
    private val blockState: Int,
    private val blockFlag: Int,
    private val tels: ArrayList<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.updateBlockState(blockState, blockFlag, tels)
}

/** Sets block state and flag on the block-list row [id] ([BlockRepository.loadRecent]); the number of rows changed. */
private suspend fun app.db.dao.BlockRepository.updateBlockState(id: Long, blockState: Int, blockFlag: Int): Int =
    loadRecent(id, blockState, blockFlag)
