/*
 * Looks up one call_histories row by its integer id and maps it to a CallHistory, or returns null
 * when no row matches. The id is fixed at construction. Each invoke receives a SQLiteConnection
 * and prepares the SELECT. It binds the id, resolves column indexes by name, reads at most one row
 * and closes the statement on every path. CallHistoryDaoImpl.observeByType hands an instance to a
 * LiveData, so the same id is re-queried each time the table changes. Any failure is rethrown
 * unchanged through sneakyThrow, so checked exceptions can pass through Function1.invoke.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.util.CursorUtil;
import app.db.model.CallHistory;

import kotlin.jvm.functions.Function1;

public final class CallHistoryByIdQuery implements Function1 {
    /**
     * The only bound parameter; being final, every re-run of invoke filters on the same value.
     */
    public final int id;


    public CallHistoryByIdQuery(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int _columnIndexOfId;
            int _columnIndexOfPhoneNumber;
            int _columnIndexOfName;
            int _columnIndexOfPhotoUri;
            int _columnIndexOfStartTS;
            int _columnIndexOfDuration;
            int _columnIndexOfType;
            int _columnIndexOfSimID;
            int _columnIndexOfSpecificNumber;
            int _columnIndexOfSpecificType;
            int _columnIndexOfIsUnknownNumber;
            int _columnIndexOfIsContact;
            int i = this.id;
            // The argument must be a SQLiteConnection; anything else fails this cast, and the
            // ClassCastException is rethrown as is.
            SQLiteConnection __db = (SQLiteConnection) obj;
            String _sql = "SELECT * FROM call_histories WHERE id = ?";
            SQLiteStatement _stmt = __db.prepare(_sql);
            CallHistory __item;
            try {
                _stmt.bindLong(1, (long) i);
                // Indexes are resolved by column name rather than position, so the mapping below
                // holds whatever column order SELECT * yields.
                _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id");
                _columnIndexOfPhoneNumber = CursorUtil.getColumnIndex(_stmt, "phoneNumber");
                _columnIndexOfName = CursorUtil.getColumnIndex(_stmt, "name");
                _columnIndexOfPhotoUri = CursorUtil.getColumnIndex(_stmt, "photoUri");
                _columnIndexOfStartTS = CursorUtil.getColumnIndex(_stmt, "startTS");
                _columnIndexOfDuration = CursorUtil.getColumnIndex(_stmt, "duration");
                _columnIndexOfType = CursorUtil.getColumnIndex(_stmt, "type");
                _columnIndexOfSimID = CursorUtil.getColumnIndex(_stmt, "simID");
                _columnIndexOfSpecificNumber = CursorUtil.getColumnIndex(_stmt, "specificNumber");
                _columnIndexOfSpecificType = CursorUtil.getColumnIndex(_stmt, "specificType");
                _columnIndexOfIsUnknownNumber = CursorUtil.getColumnIndex(_stmt, "isUnknownNumber");
                _columnIndexOfIsContact = CursorUtil.getColumnIndex(_stmt, "isContact");
                // Stays null when step() finds no row, which is the result for an id that matches
                // nothing.
                __item = null;
                // Only the first row is read; any further rows are left unread.
                if (_stmt.step()) {
                    Integer _result = null;
                    // A NULL id column keeps _result null instead of letting getLong report 0.
                    if (!_stmt.isNull(_columnIndexOfId)) {
                        _result = (int) _stmt.getLong(_columnIndexOfId);
                    }
                    // The 0/1 flag columns become booleans by comparing with 0, so a stored 2 also
                    // reads as true. duration, type and simID are read as long and narrowed to int
                    // by cast.
                    __item = new CallHistory(_result, _stmt.getText(_columnIndexOfPhoneNumber), _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfPhotoUri), _stmt.getLong(_columnIndexOfStartTS), (int) _stmt.getLong(_columnIndexOfDuration), (int) _stmt.getLong(_columnIndexOfType), (int) _stmt.getLong(_columnIndexOfSimID), _stmt.getText(_columnIndexOfSpecificNumber), _stmt.getText(_columnIndexOfSpecificType), (int) _stmt.getLong(_columnIndexOfIsUnknownNumber) != 0, (int) _stmt.getLong(_columnIndexOfIsContact) != 0);
                }
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close();
            }
            return __item;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so the
        // original throwable escapes unwrapped; the declared return type only exists so callers
        // can write throw.
        throw (T) thrown;
    }
}
