/*
 * Sets the type of one messages row by id and returns the number of changed rows as an Integer.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteConnectionUtil;

import kotlin.jvm.functions.Function1;

public final class UpdateMessageTypeQuery implements Function1 {
    public final int type;
    public final long messageId;

    public UpdateMessageTypeQuery(int type, long messageId) {
        this.type = type;
        this.messageId = messageId;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        long j = this.messageId;
        SQLiteConnection database = (SQLiteConnection) obj;
        SQLiteStatement statement = database.prepare("UPDATE messages SET type = ? WHERE id = ?");
        try {
            statement.bindLong(1, i);
            statement.bindLong(2, j);
            statement.step();
            // The count is read from the connection after the update, so it is 0 when no message
            // has that id.
            return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(database));
        } finally {
            statement.close();
        }
    }
}
