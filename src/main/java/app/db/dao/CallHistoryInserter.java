/*
 * Binds a CallHistory to the twelve parameters of an INSERT OR REPLACE on call_histories.
 * EntityInsertAdapter prepares the createQuery SQL and calls bind for each entity, so bind
 * positions must follow that column list exactly.
 */
package app.db.dao;

import androidx.sqlite.SQLiteStatement;
import app.db.model.CallHistory;
import androidx.room.EntityInsertAdapter;

public final class CallHistoryInserter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        CallHistory entity = (CallHistory) obj;
        // A null id is bound as SQL NULL instead of being unboxed, which would throw.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, (long) entity.id.intValue());
        }
        statement.bindText(2, entity.phoneNumber);
        statement.bindText(3, entity.name);
        statement.bindText(4, entity.photoUri);
        statement.bindLong(5, entity.startTS);
        statement.bindLong(6, (long) entity.duration);
        statement.bindLong(7, (long) entity.type);
        statement.bindLong(8, (long) entity.simID);
        statement.bindText(9, entity.specificNumber);
        statement.bindText(10, entity.specificType);
        // Booleans are stored as 1 or 0, which CallHistoryByIdQuery turns back into booleans with
        // != 0.
        statement.bindLong(11, entity.isUnknownNumber ? 1 : 0);
        statement.bindLong(12, entity.isContact ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key replace it instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `call_histories` (`id`,`phoneNumber`,`name`,`photoUri`,`startTS`,`duration`,`type`,`simID`,`specificNumber`,`specificType`,`isUnknownNumber`,`isContact`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
