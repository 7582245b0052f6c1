/*
 * SQLite helper behind EventRecordStore: onCreate builds the one event table, and the query,
 * insert and delete wrappers reach the database through the base class, returning early (null for
 * queries) when it is missing or closed. onUpgrade does nothing, so a higher version number keeps
 * the existing table as it is.
 */
package app.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public final class EventDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Table LMytWA48 with an autoincrement _id, two integer columns defaulting to 0, then two text
     * columns; IF NOT EXISTS lets it run against an existing table without error.
     */
    public static final String CREATE_TABLE_SQL = String.format(Locale.ENGLISH, "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER NOT NULL DEFAULT 0, %s INTEGER NOT NULL DEFAULT 0, %s TEXT, %s TEXT);", "LMytWA48", "B2xxOc1wk", "oINMjRDl", "tXIS0opu", "event_eid");

    /**
     * The returned cursor belongs to the caller, who must close it.
     */
    public final Cursor queryRecords(String orderBy, String limit, String[] columns) {
        SQLiteDatabase db = super.getReadableDatabase();
        if (db == null || !db.isOpen()) return null;
        return db.query("LMytWA48", columns, null, null, null, null, orderBy, limit);
    }

    public final void insertRecord(ContentValues values) {
        SQLiteDatabase db = super.getWritableDatabase();
        if (db == null || !db.isOpen()) return;
        db.insertOrThrow("LMytWA48", null, values);
    }

    /**
     * The delete runs in a transaction that endTransaction in the finally block always closes.
     */
    public final void deleteRecords(String whereClause, String[] whereArgs) {
        SQLiteDatabase db = super.getWritableDatabase();
        if (db == null || !db.isOpen()) return;
        db.beginTransaction();
        try {
            db.delete("LMytWA48", whereClause, whereArgs);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() { return super.getReadableDatabase(); }

    @Override
    public final SQLiteDatabase getWritableDatabase() { return super.getWritableDatabase(); }

    @Override
    public final void onCreate(SQLiteDatabase db) { db.execSQL(CREATE_TABLE_SQL); }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public EventDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

}
