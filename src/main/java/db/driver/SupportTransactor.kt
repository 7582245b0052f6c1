package db.driver

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The transactor [SupportConnection] hands to each block: statements and transactions on the one
 * connection over the open helper's writable database. A transaction maps onto the database's own
 * begin / setTransactionSuccessful / endTransaction calls; a nested one joins the outer one.
 */
class SupportTransactor(@JvmField val connection: SupportSQLiteConnection) : Transactor {

    /** The type of the outermost open transaction, null while none is open. */
    private var outerType: Transactor.SQLiteTransactionType? = null

    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R =
        connection.prepare(sql).use(block)

    override suspend fun <R> withTransaction(
        type: Transactor.SQLiteTransactionType,
        block: suspend TransactionScope<R>.() -> R
    ): R = transaction(type, block)

    override suspend fun inTransaction(): Boolean = connection.db.inTransaction()

    /**
     * Runs [block] inside a transaction of [type] (DEFERRED reads only, IMMEDIATE takes the write
     * lock at once, EXCLUSIVE locks out other connections); it commits when the block returns and
     * rolls back when it throws or calls rollback, whose value is then returned.
     */
    suspend fun <R> transaction(
        type: Transactor.SQLiteTransactionType?,
        block: suspend TransactionScope<R>.() -> R
    ): R {
        val db = connection.db
        if (!db.inTransaction()) {
            outerType = type
        }
        when (type) {
            Transactor.SQLiteTransactionType.DEFERRED -> db.beginTransactionReadOnly()
            Transactor.SQLiteTransactionType.IMMEDIATE -> db.beginTransactionNonExclusive()
            Transactor.SQLiteTransactionType.EXCLUSIVE, null -> db.beginTransaction()
        }
        try {
            val result = Scope<R>().block()
            db.setTransactionSuccessful()
            return result
        } catch (rollback: Rollback) {
            @Suppress("UNCHECKED_CAST")
            return rollback.result as R
        } finally {
            db.endTransaction()
            if (!db.inTransaction()) {
                outerType = null
            }
        }
    }

    /** Thrown by a block's rollback to end its transaction without committing; carries the value to return. */
    private class Rollback(val result: Any?) : Throwable(null, null, false, false)

    /** What a transaction block sees: the same connection, nesting in the outer transaction's type. */
    private inner class Scope<T> : TransactionScope<T> {
        override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R =
            this@SupportTransactor.usePrepared(sql, block)

        override suspend fun <R> withNestedTransaction(block: suspend (TransactionScope<R>) -> R): R =
            transaction(outerType) { block(this) }

        override suspend fun rollback(result: T): Nothing = throw Rollback(result)
    }
}
