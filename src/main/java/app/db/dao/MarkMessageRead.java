/*
 * Sets read to 1 on a single messages row, matched by its id, as a function that takes a
 * SQLiteConnection and returns Unit.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkMessageRead implements Function1 {

    public final long messageId;

    public MarkMessageRead(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public Object invoke(Object input) {
        final SQLiteConnection _connection = (SQLiteConnection) input;
        // Filters on the primary id column, not thread_id, so at most the one row with that id
        // changes.
        final String _sql = "UPDATE messages SET read = 1 WHERE id = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            long _tmpMessageId = this.messageId;
            _stmt.bindLong(_argIndex, _tmpMessageId);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
}
