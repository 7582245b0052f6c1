/*
 * Implements SyncService over Room for stored number-lookup results. Each method is the Java form
 * of a Kotlin suspend function: it hands its continuation and a query block to
 * DBUtil.performSuspending, which runs the block on the database and either returns its result or
 * suspends. The find method runs read-only outside a transaction, while upsert and delete run as
 * writes inside one. entityAdapter holds the insert-or-replace statement and binds all fourteen
 * columns of a result in column order.
 */
package app.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.dispatch.ClickHandler;
import app.home.PhoneIdentifyQuery;
import app.marknum.model.PhoneCheckResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Room-style DAO for the PhoneIdentifyEntity table; writes go through entityAdapter.
 */
public final class MessageDao implements SyncService {

    @NotNull
    public final RoomDatabase database;

    @NotNull
    public final EntityInsertAdapter<PhoneCheckResult> entityAdapter;

    public MessageDao(@NotNull RoomDatabase database) {
        this.database = database;
        // The adapter is built once per DAO, so every upsert reuses the same SQL text and binding.
        this.entityAdapter = new EntityInsertAdapter<PhoneCheckResult>() {
            @Override
            protected String createQuery() {
                // nullif(?, 0) lets a new result with id 0 get a generated key.
                return "INSERT OR REPLACE INTO `PhoneIdentifyEntity` (`id`,`phone`,`countryCode`,`type`,`searchStatus`,`remarkStr`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, PhoneCheckResult entity) {
                // Any id other than 0 makes OR REPLACE overwrite the existing row with that id.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getPhone());
                statement.bindLong(3, entity.getCountryCode());
                // Type, search status and remark may be null and are then bound as SQL NULL; the
                // other columns are bound as they are.
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getType());
                }
                if (entity.getSearchStatus() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getSearchStatus());
                }
                if (entity.getRemarkStr() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getRemarkStr());
                }
                statement.bindLong(7, entity.getStatus());
                statement.bindLong(8, entity.getCreateData());
                statement.bindLong(9, entity.getUpdateDate());
                statement.bindText(10, entity.getAttribute1());
                statement.bindText(11, entity.getAttribute2());
                statement.bindText(12, entity.getAttribute3());
                statement.bindText(13, entity.getAttribute4());
                statement.bindText(14, entity.getAttribute5());
            }
        };
    }

    @Override
    public Object find(@NotNull String phone, int countryCode, @NotNull Continuation continuation) {
        // The first flag marks this query as read-only and the second keeps it out of a
        // transaction.
        return DBUtil.performSuspending(this.database, true, false, new PhoneIdentifyQuery(countryCode, 1, phone), continuation);
    }

    @Override
    public Object upsert(@NotNull PhoneCheckResult result, @NotNull Continuation continuation) {
        // The query block receives this DAO and the result to write, and runs inside a write
        // transaction.
        Object execute = DBUtil.performSuspending(this.database, false, true, new ClickHandler(5, this, result), continuation);
        // The suspend function returns Unit, so any value the block yields is dropped; only the
        // suspension marker is passed up unchanged.
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }

    @Override
    public Object delete(long id, @NotNull Continuation continuation) {
        // Deletion runs the same way as upsert: a write inside a transaction, with the row chosen
        // by its id.
        Object execute = DBUtil.performSuspending(this.database, false, true, new ConversationArchiveUpdate(id, 1), continuation);
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }
}
