package app.helpers2

import android.database.Cursor

/** Column readers by name; a missing column throws IllegalArgumentException. */
fun Cursor.getStringValue(column: String): String? = getString(getColumnIndexOrThrow(column))

fun Cursor.getStringValueOrNull(column: String): String? =
    if (isNull(getColumnIndexOrThrow(column))) null else getString(getColumnIndexOrThrow(column))

fun Cursor.getIntValue(column: String): Int = getInt(getColumnIndexOrThrow(column))

fun Cursor.getLongValue(column: String): Long = getLong(getColumnIndexOrThrow(column))

/** The thread id of a row of the threads (conversations) table: its "_id". */
fun Cursor.getThreadId(): Long = getLongValue("_id")
