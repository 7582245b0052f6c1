package app.db.util

import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Column lookups on a result statement by column name, as the DAO queries read their rows.
 */
object CursorUtil {
    /** Index of [name] in the statement's result columns; throws when the column is absent. */
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        roomColumnIndexOrThrow(statement, name)

    /** Index of [name] in the statement's result columns, or -1 when it is absent. */
    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
        roomColumnIndex(statement, name)

    /** Same lookup as [getColumnIndex]. */
    @JvmStatic
    fun columnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)
}

/** Same lookup as [CursorUtil.getColumnIndexOrThrow]. */
fun findColumnIndexBySuffix(statement: SQLiteStatement, name: String): Int =
    CursorUtil.getColumnIndexOrThrow(statement, name)
