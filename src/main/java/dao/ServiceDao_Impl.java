/*
 * Backs ServiceDao with Room's DBUtil helpers. getById and getByNumber run a query callback built
 * from their argument through performBlocking, read-only and outside a transaction.
 * insertEntities, getDataVersion and cleanOldData use performSuspending with the caller's
 * Continuation; the two writes pass read-only false and in-transaction true. The suspending
 * methods follow Kotlin's suspend convention as seen from Java: they return the
 * COROUTINE_SUSPENDED marker when the work suspends, and otherwise the finished value.
 */
package dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.calllog.BindingFactory;
import app.callbacks.ViewCallback;
import app.marknum.model.CallRecordEntity;
import app.ui.actions.ActionDispatcher;
import phone.dialog.ViewBinderFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Room-style DAO for the ServiceEntity table; reads run on the caller's thread, writes suspend.
 */
public final class ServiceDao_Impl implements ServiceDao {

    @NotNull
    public final RoomDatabase database;

    /**
     * Insert-or-replace, so a row whose key conflicts with a stored one overwrites it.
     */
    @NotNull
    public final EntityInsertAdapter<CallRecordEntity> insertAdapter;

    public ServiceDao_Impl(@NotNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<CallRecordEntity>() {
            @Override
            protected String createQuery() {
                // The 19 placeholders match the 19 binds below one for one, and in column order.
                return "INSERT OR REPLACE INTO `ServiceEntity` (`id`,`type`,`service_name`,`country_code`,`service_desc`,`deleted`,`show_type`,`category_id`,`order_num`,`tel_no`,`version`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, CallRecordEntity entity) {
                // The id is bound as plain text and the nullable columns below use the helpers,
                // which write SQL NULL for a missing value.
                statement.bindText(1, entity.getId());
                bindNullableLong(statement, 2, entity.getType());
                bindNullableText(statement, 3, entity.getServiceName());
                bindNullableText(statement, 4, entity.getCountryCode());
                bindNullableText(statement, 5, entity.getServiceDesc());
                bindNullableLong(statement, 6, entity.getDeleted());
                bindNullableLong(statement, 7, entity.getShowType());
                bindNullableLong(statement, 8, entity.getCategoryId());
                bindNullableLong(statement, 9, entity.getOrderNum());
                bindNullableText(statement, 10, entity.getTelNo());
                bindNullableLong(statement, 11, entity.getVersion());
                // Status and the two timestamps are bound directly as longs, with no null branch.
                statement.bindLong(12, entity.getStatus());
                statement.bindLong(13, entity.getCreateData());
                statement.bindLong(14, entity.getUpdateDate());
                statement.bindText(15, entity.getAttribute1());
                statement.bindText(16, entity.getAttribute2());
                statement.bindText(17, entity.getAttribute3());
                statement.bindText(18, entity.getAttribute4());
                statement.bindText(19, entity.getAttribute5());
            }
        };
    }

    /**
     * Takes any Number so that nullable Int and Long getters share one path; longValue widens the
     * value to the INTEGER column.
     */
    static void bindNullableLong(SQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    static void bindNullableText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public CallRecordEntity getById(@NotNull String id) {
        // Blocks the calling thread until the query callback returns the row or null.
        return (CallRecordEntity) DBUtil.performBlocking(this.database, true, false, new ViewCallback(id, 9));
    }

    @Override
    public CallRecordEntity getByNumber(@NotNull String telNo) {
        return (CallRecordEntity) DBUtil.performBlocking(this.database, true, false, new ActionDispatcher(telNo, 8));
    }

    @Override
    public Object insertEntities(@NotNull List entities, @NotNull Continuation continuation) {
        Object execute = DBUtil.performSuspending(this.database, false, true, connection -> {
            // The whole list goes through one insert call inside the transaction.
            insertAdapter.insert(connection, (Iterable<CallRecordEntity>) entities);
            return Unit.INSTANCE;
        }, continuation);
        // If the work finished without suspending, its result is replaced by Unit, since the
        // Kotlin declaration returns Unit; otherwise the marker is passed up so the coroutine
        // resumes later.
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }

    @Override
    public Object getDataVersion(@NotNull Continuation continuation) {
        // The value or the suspension marker is passed through unchanged as the nullable version.
        return DBUtil.performSuspending(this.database, true, false, new ViewBinderFactory(3), continuation);
    }

    @Override
    public Object cleanOldData(@NotNull Continuation continuation) {
        // Runs as a write in a transaction, with the same Unit mapping as insertEntities.
        Object execute = DBUtil.performSuspending(this.database, false, true, new BindingFactory(2), continuation);
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }
}
