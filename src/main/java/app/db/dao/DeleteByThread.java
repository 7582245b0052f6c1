/*
 * Deletes rows for one thread id, choosing the conversations table when mode is 0 and the messages
 * table otherwise. Each invoke call receives a SQLiteConnection, prepares one DELETE, binds
 * threadId as its only parameter, steps it once and returns Unit.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteByThread implements Function1 {

    // 0 deletes the conversation row; any other value deletes the thread's messages.
    public final int mode;

    /**
     * Bound at position 1 in both branches, so the same value selects the conversation row or the
     * thread's messages.
     */
    public final long threadId;

    public DeleteByThread(final long threadId, final int mode) {
        this.mode = mode;
        this.threadId = threadId;
    }

    @Override
    public Object invoke(Object input) {
        final SQLiteConnection _connection = (SQLiteConnection) input;
        // Every value except 0 takes the default branch, so mode 1, 2 or -1 all delete messages.
        switch (this.mode) {
            case 0: {
                final String _sql = "DELETE FROM conversations WHERE thread_id = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    long _tmpThreadId = this.threadId;
                    _stmt.bindLong(_argIndex, _tmpThreadId);
                    // One step runs the DELETE. If no row matches, nothing changes and no error is
                    // raised.
                    _stmt.step();
                } finally {
                    // The statement is closed even when binding or stepping throws, so it is not
                    // left open on the connection.
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }
            default: {
                final String _sql = "DELETE FROM messages WHERE thread_id = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    long _tmpThreadId = this.threadId;
                    _stmt.bindLong(_argIndex, _tmpThreadId);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
