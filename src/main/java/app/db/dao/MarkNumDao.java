package app.db.dao;

import app.binding2.InsertionAdapter;
import app.binding2.RoomDatabase;
import app.db.Statement;
import app.db.converter.JsonTypesAlt;
import app.db.util.CoroutinesRoom;
import app.marknum.model.CallRecord;
import app.ui.actions.ReminderActionHandler;
import coroutine.ContinuationImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Data access for the MarkNumEntity table, whose rows are read and written as CallRecord objects.
 */
public final class MarkNumDao implements MarkNumRepository {

    @NotNull
    public final RoomDatabase database;
    
    @NotNull
    public final InsertionAdapter insertAdapter;
    
    @NotNull
    public final JsonTypesAlt converter = new JsonTypesAlt();

    public MarkNumDao(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InsertionAdapter() {
            @Override
            public final String createQuery() {
                // nullif(?, 0) maps an id of 0 to NULL so SQLite assigns a new key; any other id
                // replaces the row with that key.
                return "INSERT OR REPLACE INTO `MarkNumEntity` (`id`,`fromType`,`phones`,`markType`,`markNum`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(Statement statement, Object obj) {
                CallRecord callRecord = (CallRecord) obj;
                statement.bindLong(1, callRecord.id);
                statement.bindLong(2, callRecord.fromType);
                // The phone list is serialized to JSON and stored as a single text column.
                statement.bindText(3, MarkNumDao.this.converter.gson.i(callRecord.phoneList));
                // Unlike blockType in BlockNumDao, markType is never null here and is always bound
                // as a number.
                statement.bindLong(4, callRecord.markType);
                statement.bindLong(5, callRecord.markNum);
                statement.bindLong(6, callRecord.status);
                statement.bindLong(7, callRecord.createData);
                statement.bindLong(8, callRecord.updateDate);
                statement.bindText(9, callRecord.attribute1);
                statement.bindText(10, callRecord.attribute2);
                statement.bindText(11, callRecord.attribute3);
                statement.bindText(12, callRecord.attribute4);
                statement.bindText(13, callRecord.attribute5);
            }
        };
    }

    @Override
    @NotNull
    public List<CallRecord> loadByPhone(@NotNull String str) {
        // A synchronous query that runs on the calling thread, unlike the insert, which suspends
        // through a continuation.
        return (List) CoroutinesRoom.query(this.database, true, false, new PermissionGrantCallback(1, str, this));
    }

    @Override
    public Object insertMarkNum(@NotNull CallRecord callRecord, @NotNull ContinuationImpl continuationImpl) {
        return CoroutinesRoom.execute(continuationImpl, this.database, new ReminderActionHandler(2, this, callRecord), false, true);
    }
}
