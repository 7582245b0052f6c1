/*
 * Removes from recycle_bin_messages every row whose id is also the id of a messages row in the
 * given thread, using a subquery on messages. The thread id is fixed at construction. invoke
 * prepares, binds, steps once and closes the statement, then returns Unit, and any failure is
 * rethrown unchanged.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DeleteRecycledThreadMessages implements Function1 {
    public final long threadId;


    public DeleteRecycledThreadMessages(long j) {
        this.threadId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long j = this.threadId;
            SQLiteConnection __db = (SQLiteConnection) obj;
            String _sql = "DELETE FROM recycle_bin_messages WHERE id IN (SELECT id FROM messages WHERE thread_id = ?)";
            SQLiteStatement _stmt = __db.prepare(_sql);
            try {
                _stmt.bindLong(1, j);
                // One step runs the whole DELETE; a thread with no matching messages deletes
                // nothing and raises no error.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
