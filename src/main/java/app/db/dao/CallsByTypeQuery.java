/*
 * Loads call history rows of type 6 whose start time falls in an inclusive window, newest first,
 * as CallHistory objects. invoke receives the connection, binds the fixed type and the two bounds,
 * maps each row, and closes the statement whether or not reading fails.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.model.CallHistory;
import app.db.util.CursorUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CallsByTypeQuery implements Function1 {
    /**
     * Lower and upper bounds on startTS, both inclusive; a window with startTime above endTime
     * matches nothing.
     */
    public final long startTime;
    public final long endTime;

    public CallsByTypeQuery(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object obj) {
        long startTimeMillis = this.startTime;
        long endTimeMillis = this.endTime;
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM call_histories WHERE type = ? AND startTS >= ? AND  startTS <= ? ORDER BY startTS DESC");
        try {
            // The type is a fixed value, not a constructor argument, so every instance filters on
            // the same type.
            statement.bindLong(1, 6L);
            statement.bindLong(2, startTimeMillis);
            // With startTime 1000 and endTime 2000, rows with startTS 1000 and 2000 are both
            // included.
            statement.bindLong(3, endTimeMillis);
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
                // Row mapping matches the other call-history queries: a NULL id becomes null and
                // nonzero flag columns become true.
                result.add(new CallHistory(statement.isNull(columnIndex) ? null : Integer.valueOf((int) statement.getLong(columnIndex)), statement.getText(columnIndex2), statement.getText(columnIndex3), statement.getText(columnIndex4), statement.getLong(columnIndex5), (int) statement.getLong(columnIndex6), (int) statement.getLong(columnIndex7), (int) statement.getLong(columnIndex8), statement.getText(columnIndex9), statement.getText(columnIndex10), ((int) statement.getLong(columnIndex11)) != 0, ((int) statement.getLong(columnIndex12)) != 0));
            }
            // No matching rows gives an empty list.
            return result;
        } finally {
            statement.close();
        }
    }
}
