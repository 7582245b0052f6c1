/*
 * Writes and reads marked-number records of the MarkNumEntity table on a Room database. The
 * constructor builds an insert adapter that stores one CallRecord as an INSERT OR REPLACE row,
 * with its phone list encoded as JSON by the shared converter. loadByPhone returns its list
 * directly on the calling thread. insertMarkNum goes through DBUtil.performSuspending and
 * completes through the caller's continuation.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import app.db.converter.JsonTypesAlt;
import androidx.room.util.DBUtil;
import app.marknum.model.CallRecord;
import app.ui.actions.ReminderActionHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MarkNumDao implements MarkNumRepository {

    @NotNull
    public final RoomDatabase database;
    
    @NotNull
    public final EntityInsertAdapter insertAdapter;
    
    @NotNull
    public final JsonTypesAlt converter = new JsonTypesAlt();

    public MarkNumDao(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertAdapter() {
            @Override
            public final String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so a record with id 0 becomes a
                // new row, while an existing nonzero id is replaced.
                return "INSERT OR REPLACE INTO `MarkNumEntity` (`id`,`fromType`,`phones`,`markType`,`markNum`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object obj) {
                // Bindings follow the column order of createQuery, placeholders 1 to 13.
                CallRecord callRecord = (CallRecord) obj;
                statement.bindLong(1, callRecord.getId());
                statement.bindLong(2, callRecord.getFromType());
                statement.bindText(3, MarkNumDao.this.converter.gson.toJson(callRecord.getPhoneList()));
                statement.bindLong(4, callRecord.getMarkType());
                statement.bindLong(5, callRecord.getMarkNum());
                statement.bindLong(6, callRecord.getStatus());
                statement.bindLong(7, callRecord.getCreateData());
                statement.bindLong(8, callRecord.getUpdateDate());
                statement.bindText(9, callRecord.getAttribute1());
                statement.bindText(10, callRecord.getAttribute2());
                statement.bindText(11, callRecord.getAttribute3());
                statement.bindText(12, callRecord.getAttribute4());
                statement.bindText(13, callRecord.getAttribute5());
            }
        };
    }

    @Override
    @NotNull
    public List<CallRecord> loadByPhone(@NotNull String str) {
        // performBlocking waits for the query to finish, and its result is cast to a list.
        return (List) DBUtil.performBlocking(this.database, true, false, new MultiActionFunction(1, str, this));
    }

    @Override
    public Object insertMarkNum(@NotNull CallRecord callRecord, @NotNull Continuation continuationImpl) {
        // Runs as a write in a transaction; the handler gets this DAO and the record.
        return DBUtil.performSuspending(this.database, false, true, new ReminderActionHandler(2, this, callRecord), continuationImpl);
    }
}
