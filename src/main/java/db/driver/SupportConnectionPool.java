/*
 * Implements SQLiteDriver over one SupportSQLiteOpenHelper, which SupportConnection also uses
 * through the public database field.
 */
package db.driver;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.room.driver.SupportSQLiteConnection;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Opens connections on the helper's writable database; the file name is not used.
 */
public final class SupportConnectionPool implements SQLiteDriver {
    @NotNull
    public final SupportSQLiteOpenHelper database;

    public SupportConnectionPool(@NotNull SupportSQLiteOpenHelper database) {
        this.database = database;
    }

    @Override
    public final SQLiteConnection open(String fileName) {
        // Each call builds a new connection wrapper, so separate callers get distinct wrapper
        // objects over the same helper's writable database.
        return new SupportSQLiteConnection(database.getWritableDatabase());
    }
}
