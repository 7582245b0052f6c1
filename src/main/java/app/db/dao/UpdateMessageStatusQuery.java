/*
 * Status and message id are fixed at construction. When invoked with a SQLiteConnection, it
 * prepares the update, binds status to the first parameter and id to the second, and steps once.
 * It reads the change count before closing the statement. The count is boxed into the Function1
 * result, and any failure is rethrown unchanged.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteConnectionUtil;

import kotlin.jvm.functions.Function1;

/**
 * Sets the status of one row in messages and returns how many rows the update changed, as reported
 * by SQLiteConnectionUtil.getTotalChangedRows.
 */
public final class UpdateMessageStatusQuery implements Function1 {
    public final int status;
    public final long id;


    public UpdateMessageStatusQuery(int status, long id) {
        this.status = status;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.status;
            long j = this.id;
            SQLiteConnection __db = (SQLiteConnection) obj;
            String _sql = "UPDATE messages SET status = ? WHERE id = ?";
            SQLiteStatement _stmt = __db.prepare(_sql);
            int __result;
            try {
                _stmt.bindLong(1, (long) i);
                _stmt.bindLong(2, j);
                _stmt.step();
                // Read after step so the update has already run; an id matching no row changes
                // nothing.
                __result = SQLiteConnectionUtil.getTotalChangedRows(__db);
            } finally {
                _stmt.close();
            }
            // The int is autoboxed to Integer, since Function1.invoke returns Object.
            return __result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
