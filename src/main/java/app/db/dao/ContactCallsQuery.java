/*
 * Runs one of two fixed statements on a Room connection with a single long argument chosen at
 * construction. Mode 0 returns call history rows of saved contacts, newest first, as CallHistory
 * objects. Any other mode removes drafts rows by thread id and returns the removed count as an
 * Integer. Both paths close their statement in finally.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.model.CallHistory;
import androidx.room.util.SQLiteConnectionUtil;
import app.db.util.CursorUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ContactCallsQuery implements Function1 {
    public final int mode;
    /**
     * Holds a start timestamp in mode 0 and a thread id in other modes.
     */
    public final long value;

    /**
     * The argument order is value then mode, the reverse of the field order.
     */
    public ContactCallsQuery(long params, int i) {
        this.mode = i;
        this.value = params;
    }

    // Mode 0 loads contact calls since a timestamp; any other mode deletes the drafts of a thread.
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        long params = this.value;
        switch (i) {
            case 0:
                // isContact = 1 keeps only rows flagged as contacts; the bound value is an
                // inclusive lower bound on startTS, so a call at exactly that time is included.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM call_histories WHERE startTS >= ? AND isContact = 1 ORDER BY startTS DESC");
                try {
                    statement.bindLong(1, params);
                    int columnIndex = CursorUtil.columnIndex(statement, "id");
                    int columnIndex2 = CursorUtil.columnIndex(statement, "phoneNumber");
                    int columnIndex3 = CursorUtil.columnIndex(statement, "name");
                    int columnIndex4 = CursorUtil.columnIndex(statement, "photoUri");
                    int columnIndex5 = CursorUtil.columnIndex(statement, "startTS");
                    int columnIndex6 = CursorUtil.columnIndex(statement, "duration");
                    int columnIndex7 = CursorUtil.columnIndex(statement, "type");
                    int columnIndex8 = CursorUtil.columnIndex(statement, "simID");
                    int columnIndex9 = CursorUtil.columnIndex(statement, "specificNumber");
                    int columnIndex10 = CursorUtil.columnIndex(statement, "specificType");
                    int columnIndex11 = CursorUtil.columnIndex(statement, "isUnknownNumber");
                    int columnIndex12 = CursorUtil.columnIndex(statement, "isContact");
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        // Nonzero isUnknownNumber and isContact become true, and with the
                        // isContact = 1 filter every returned object has isContact true.
                        result.add(new CallHistory(statement.isNull(columnIndex) ? null : Integer.valueOf((int) statement.getLong(columnIndex)), statement.getText(columnIndex2), statement.getText(columnIndex3), statement.getText(columnIndex4), statement.getLong(columnIndex5), (int) statement.getLong(columnIndex6), (int) statement.getLong(columnIndex7), (int) statement.getLong(columnIndex8), statement.getText(columnIndex9), statement.getText(columnIndex10), ((int) statement.getLong(columnIndex11)) != 0, ((int) statement.getLong(columnIndex12)) != 0));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            default:
                SQLiteConnection database = (SQLiteConnection) obj;
                SQLiteStatement statement2 = database.prepare("DELETE FROM drafts WHERE thread_id = ?");
                try {
                    statement2.bindLong(1, params);
                    statement2.step();
                    // The count is read from the connection after the delete, so deleting thread
                    // 42 with three drafts returns 3, and a thread with no drafts returns 0.
                    return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(database));
                } finally {
                    statement2.close();
                }
        }
    }
}
