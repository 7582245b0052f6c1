/*
 * Sets read to 1 on the conversations rows of one thread, as a function that takes a
 * SQLiteConnection and returns Unit.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkConversationRead implements Function1 {

    public final long threadId;

    public MarkConversationRead(long threadId) {
        this.threadId = threadId;
    }

    @Override
    public Object invoke(Object input) {
        final SQLiteConnection _connection = (SQLiteConnection) input;
        // Matches on thread_id, so every conversations row of that thread is updated. Running it
        // again leaves the rows unchanged.
        final String _sql = "UPDATE conversations SET read = 1 WHERE thread_id = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            long _tmpThreadId = this.threadId;
            _stmt.bindLong(_argIndex, _tmpThreadId);
            _stmt.step();
        } finally {
            // Closing in finally releases the statement even if bindLong or step throws.
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
}
