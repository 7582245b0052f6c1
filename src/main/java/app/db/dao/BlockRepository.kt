package app.db.dao

import androidx.lifecycle.LiveData
import app.marknum.model.BlockNumEntity

/**
 * Data access for the BlockNumEntity table.
 */
interface BlockRepository {
    /** Numbers blocked by the user, most recently updated first. */
    suspend fun deleteAll(): List<BlockNumEntity>

    /** Rows whose stored numbers contain [phone]. */
    suspend fun deleteByPhone(phone: String): List<BlockNumEntity>

    /** Count of numbers blocked by the user. */
    fun loadAll(): LiveData<Int>

    /** Sets block status and type on the row with the given id; the number of rows changed. */
    suspend fun loadRecent(id: Long, blockStatus: Int, blockType: Int): Int

    fun observeAll(): LiveData<List<BlockNumEntity>>

    suspend fun insertBlockNum(entity: BlockNumEntity)
}
