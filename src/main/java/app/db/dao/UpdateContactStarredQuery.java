/*
 * Sets the starred column of the contacts row with the given id. ContactDaoImpl.setStarred runs it
 * in a blocking write transaction. invoke binds starred to the first parameter and id to the
 * second, matching the order in the SQL. It steps once and closes the statement on every path,
 * returns Unit and rethrows any failure unchanged.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateContactStarredQuery implements Function1 {
    /**
     * Written as-is; no range is enforced, so any int is stored.
     */
    public final int starred;
    public final int id;


    public UpdateContactStarredQuery(int starred, int id) {
        this.starred = starred;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.starred;
            int contactId = this.id;
            SQLiteConnection __db = (SQLiteConnection) obj;
            String _sql = "UPDATE contacts SET starred = ? WHERE id = ?";
            SQLiteStatement _stmt = __db.prepare(_sql);
            try {
                _stmt.bindLong(1, (long) i);
                _stmt.bindLong(2, (long) contactId);
                // An id that matches no row updates nothing and raises no error.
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
