/*
 * Runs one SQL string on a Room connection with a list of positional arguments, either reading
 * call history rows or performing a write. The mode fixed at construction picks the path, and both
 * paths bind the list in order. The read path maps each row to a CallHistory, and the write path
 * returns Unit. invoke takes the connection as its only argument and closes the statement in
 * finally on both paths.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.model.CallHistory;
import app.db.util.CursorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallsByIdsQuery implements Function1 {
    /**
     * Arguments are bound in list order; they must be Strings in mode 0 and Numbers otherwise, or
     * the casts in invoke throw ClassCastException.
     */
    public final List args;
    public final int mode;
    public final String sql;

    public CallsByIdsQuery(int i, String str, List list) {
        this.mode = i;
        this.args = list;
        this.sql = str;
    }

    // Mode 0 runs a query bound with text arguments; any other mode runs a statement bound with long arguments.
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        List list = this.args;
        String query = this.sql;
        switch (i) {
            case 0:
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare(query);
                try {
                    Iterator iterator = list.iterator();
                    // Placeholders are 1-based: the first element binds to index 1, the third to
                    // index 3.
                    int index = 1;
                    while (iterator.hasNext()) {
                        statement.bindText(index, (String) iterator.next());
                        index++;
                    }
                    // Columns are found by name once, before stepping, so the mapping does not
                    // depend on the order in which the query returns them.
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
                        // A NULL id stays null, and the numeric columns other than startTS are
                        // narrowed to int. The two flag columns map nonzero to true, so a stored 1
                        // gives true and 0 gives false.
                        result.add(new CallHistory(statement.isNull(columnIndex) ? null : Integer.valueOf((int) statement.getLong(columnIndex)), statement.getText(columnIndex2), statement.getText(columnIndex3), statement.getText(columnIndex4), statement.getLong(columnIndex5), (int) statement.getLong(columnIndex6), (int) statement.getLong(columnIndex7), (int) statement.getLong(columnIndex8), statement.getText(columnIndex9), statement.getText(columnIndex10), ((int) statement.getLong(columnIndex11)) != 0, ((int) statement.getLong(columnIndex12)) != 0));
                    }
                    // No matching rows yields an empty list, not null.
                    return result;
                } finally {
                    statement.close();
                }
            default:
                SQLiteStatement statement2 = ((SQLiteConnection) obj).prepare(query);
                try {
                    Iterator iterator2 = list.iterator();
                    int index2 = 1;
                    while (iterator2.hasNext()) {
                        statement2.bindLong(index2, ((Number) iterator2.next()).longValue());
                        index2++;
                    }
                    // One step runs the write; nothing is read back.
                    statement2.step();
                    return Unit.INSTANCE;
                } finally {
                    statement2.close();
                }
        }
    }
}
