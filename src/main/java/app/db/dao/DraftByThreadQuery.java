package app.db.dao;

import app.db.model.ThreadEntity;

import kotlin.jvm.functions.Function1;

/**
 * Loads the draft for one thread, or null when none exists; if several rows match, only the first
 * is read.
 */
public final class DraftByThreadQuery implements Function1 {
    public final long threadId;

    public DraftByThreadQuery(long j) {
        this.threadId = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ThreadEntity threadEntity;
        q4.b_2 database = (q4.b_2) obj;
        q4.d_2 statementPrepare = database.H0("SELECT * FROM drafts WHERE thread_id = ?");
        // The statement is closed in finally so it is released even when binding or reading
        // throws.
        try {
            statementPrepare.c(1, this.threadId);
            int columnIndex = n4.k_2.c(statementPrepare, "thread_id");
            int columnIndex2 = n4.k_2.c(statementPrepare, "body");
            int columnIndex3 = n4.k_2.c(statementPrepare, "date");
            // Advances to the first row; a false result means no draft is stored for this thread.
            if (statementPrepare.D0()) {
                long j = statementPrepare.getLong(columnIndex);
                String text = statementPrepare.p0(columnIndex2);
                long j2 = statementPrepare.getLong(columnIndex3);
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
