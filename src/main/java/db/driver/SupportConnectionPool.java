package db.driver;

import org.jetbrains.annotations.NotNull;

import sqlite.Database;
import app.db.DatabaseOpener;

import supportsqlite.DatabaseHelper;

/**
 * Opens connections on the helper's writable database; the file name is not used.
 */
public final class SupportConnectionPool implements DatabaseOpener {
    @NotNull
    public final DatabaseHelper database;

    public SupportConnectionPool(@NotNull DatabaseHelper database) {
        this.database = database;
    }

    @Override
    public final Database open(String fileName) {
        // Each call builds a new wrapper around the same writable database, so every opened handle
        // shares one underlying database.
        return new SupportSqliteConnection(database.getWritableDatabase());
    }
}
