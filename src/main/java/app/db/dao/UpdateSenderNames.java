/*
 * Runs a prebuilt UPDATE that sets the sender name and photo uri on messages whose sender number
 * is in a list, binding the two values first and the numbers after them, then returns Unit.
 */
package app.db.dao;

import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateSenderNames implements Function1 {

    /**
     * Must contain 2 + phoneNumbers.size() placeholders, in the order name, photo uri, numbers, as
     * replaceNumbers builds it.
     */
    public final String query;
    public final List phoneNumbers;
    public final String senderName;
    public final String senderPhotoUri;

    public UpdateSenderNames(final String query, final List phoneNumbers, final String senderName, final String senderPhotoUri) {
        this.query = query;
        this.senderName = senderName;
        this.senderPhotoUri = senderPhotoUri;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public Object invoke(Object input) {
        final SQLiteConnection _connection = (SQLiteConnection) input;
        final String _sql = this.query;
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            String _tmpSenderName = this.senderName;
            _stmt.bindText(_argIndex, _tmpSenderName);
            _argIndex = 2;
            String _tmpSenderPhotoUri = this.senderPhotoUri;
            _stmt.bindText(_argIndex, _tmpSenderPhotoUri);
            _argIndex = 3;
            // Numbers are bound from position 3. For example, ["a", "b"] are bound at 3 and 4. A
            // non-String element throws ClassCastException.
            for (Object _item : this.phoneNumbers) {
                String _tmp = (String) _item;
                _stmt.bindText(_argIndex, _tmp);
                _argIndex++;
            }
            // A single step runs the whole UPDATE for every listed number at once.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
}
