/*
 * Adapts a SupportSQLiteOpenHelper to Room's ConnectionPool interface by reaching the helper
 * through a SupportConnectionPool. Each useConnection call wraps the helper's writable database in
 * a new SupportSQLiteConnection and gives it to the caller's block inside a SupportTransactor.
 * Closing closes that shared helper.
 */
package db.driver;

import kotlin.coroutines.Continuation;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import androidx.room.coroutines.ConnectionPool;
import androidx.room.driver.SupportSQLiteConnection;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SupportConnection implements ConnectionPool {

    @NotNull
    public final SupportConnectionPool pool;

    public SupportConnection(@NotNull SupportConnectionPool pool) { this.pool = pool; }

    @Override
    public final void close() {
        pool.database.close();
    }

    @Override
    public final Object useConnection(boolean isWrite, @NotNull Function2 block, @NotNull Continuation $completion) {
        SupportSQLiteOpenHelper database = pool.database;
        database.getDatabaseName();

        SupportSQLiteConnection sqlite = new SupportSQLiteConnection(database.getWritableDatabase());
        // The block's return value, which may be the coroutine suspension marker, is passed
        // straight back without being awaited here.
        Object result = block.invoke(new SupportTransactor(sqlite), $completion);

        return result;
    }
}
