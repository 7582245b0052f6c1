/*
 * Sets the star flag on the conversations rows of one thread and returns how many rows the UPDATE
 * changed. It receives a SQLiteConnection, binds the flag and the thread id, steps once, then
 * reads the change count before closing the statement.
 */
package app.db.dao;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class SetConversationStarred implements Function1 {

    public final boolean starred;
    public final long threadId;

    public SetConversationStarred(boolean starred, long threadId) {
        this.starred = starred;
        this.threadId = threadId;
    }

    @Override
    public Object invoke(Object input) {
        final SQLiteConnection _connection = (SQLiteConnection) input;
        final String _sql = "UPDATE conversations SET star =? WHERE thread_id = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // true binds 1 and false binds 0 into the star column.
            int _tmp0 = this.starred ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp0);
            _argIndex = 2;
            long _tmpThreadId = this.threadId;
            _stmt.bindLong(_argIndex, _tmpThreadId);
            _stmt.step();
            // This is the number of rows the UPDATE just stepped changed, returned boxed. For
            // example, it is 0 when no conversation has this thread_id.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
