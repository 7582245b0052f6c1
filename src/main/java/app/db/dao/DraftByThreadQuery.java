/*
 * Runs a single-row lookup in the drafts table for one thread id and turns the first matching row
 * into a ThreadEntity, or returns null when no row matches. The query is a Function1 that receives
 * its SQLiteConnection from the caller, and the prepared statement is closed in a finally block
 * whether mapping succeeds or throws.
 */
package app.db.dao;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import app.db.model.ThreadEntity;

import kotlin.jvm.functions.Function1;

public final class DraftByThreadQuery implements Function1 {
    public final long threadId;

    public DraftByThreadQuery(long j) {
        this.threadId = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ThreadEntity threadEntity;
        SQLiteConnection database = (SQLiteConnection) obj;
        SQLiteStatement statementPrepare = database.prepare("SELECT * FROM drafts WHERE thread_id = ?");
        try {
            statementPrepare.bindLong(1, this.threadId);
            // Columns are found by name before stepping, so a missing thread_id, body or date
            // column throws here rather than returning a half-filled entity.
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "thread_id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "body");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "date");
            // Only the first row is read; any further rows for the same thread are ignored.
            if (statementPrepare.step()) {
                long j = statementPrepare.getLong(columnIndex);
                String text = statementPrepare.getText(columnIndex2);
                long j2 = statementPrepare.getLong(columnIndex3);
                // The constructor takes id, date, then body, which differs from the order the
                // columns were read in.
                threadEntity = new ThreadEntity(j, j2, text);
            } else {
                threadEntity = null;
            }
            return threadEntity;
        } finally {
            statementPrepare.close();
        }
    }
}
