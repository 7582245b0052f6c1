/*
 * Implements CallHistoryDao by building SQL text and handing it, with its arguments, to a
 * Function1 block that runs on a connection. Methods returning LiveData register the block with
 * the invalidation tracker for call_histories, so the query runs again whenever that table
 * changes. Suspending methods pass the block and the Continuation to DBUtil.performSuspending; its
 * two booleans choose read-only access or a write transaction. IN lists are sized from the
 * argument list, so the SQL and the binding block must receive the same list.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.ui.actions.BindingFactory;
import app.ui.actions.ReminderActionHandler;
import app.binding.ContactPermissionHandler;
import app.callbacks.PickerCallbackFunction;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.dispatch.BindingFactory2;
import app.home.ViewBindingFunction;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

/**
 * Room-style DAO for the call_histories table. Reads run through DBUtil and writes run
 * inside transactions.
 */
public final class CallHistoryDaoImpl implements CallHistoryDao {
    @NotNull
    public final RoomDatabase database;
    /**
     * Built once per DAO; binds CallHistory fields for an INSERT OR REPLACE.
     */
    @NotNull
    public final CallHistoryInserter insertAdapter;


    public CallHistoryDaoImpl(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CallHistoryInserter();
    }

    @Override
    public final Object deleteMessages(@NotNull Continuation continuation) {
        // Flags true, false: read-only access with no transaction around the block.
        return DBUtil.performSuspending(this.database, true, false, new ViewBindingFunction(1), continuation);
    }

    @Override
    @NotNull
    public final LiveData observeByIds(@NotNull List list) {
        // appendPlaceholders writes one ? per element, so three phone numbers give "... IN (?,?,?)
        // ORDER BY startTS DESC".
        StringBuilder sb = new StringBuilder("SELECT * FROM call_histories WHERE phoneNumber IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(") ORDER BY startTS DESC");
        String _sql = sb.toString();
        // The true argument makes each recomputation run inside a transaction. The same list goes
        // to the block so its values fill the placeholders.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"call_histories"}, true, new PickerCallbackFunction(3, _sql, list));
    }

    @Override
    public final Object updateSearch(@NotNull List list, @NotNull String str, String str2, @NotNull Continuation continuation) {
        // The two strings occupy the first two parameters in this SQL, so with ids [4, 8] the
        // statement has four parameters and the ids sit at positions 3 and 4.
        StringBuilder sb = new StringBuilder("UPDATE call_histories SET name = ?, photoUri = ? ,isContact = 1 WHERE id IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        String str3 = sb.toString();
        // Flags false, true: writable access inside a transaction.
        Object execute = DBUtil.performSuspending(this.database, false, true, new UpdateIdsStatement(str3, list, str, str2), continuation);
        // A suspended coroutine must get the COROUTINE_SUSPENDED marker back unchanged; only a
        // finished call is mapped to Unit.
        if (execute == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByIds(@NotNull List list, @NotNull Continuation continuation) {
        StringBuilder sb = new StringBuilder("DELETE FROM call_histories WHERE id IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        String str = sb.toString();
        Object execute = DBUtil.performSuspending(this.database, false, true, new ContactPermissionHandler(2, str, list), continuation);
        if (execute == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object countBetween(long j, long j2, @NotNull Continuation continuation) {
        // Read-only, untransacted run of CallsByTypeQuery with both long bounds.
        return DBUtil.performSuspending(this.database, true, false, new CallsByTypeQuery(j, j2), continuation);
    }

    @Override
    @NotNull
    public final LiveData observeByType(int i) {
        // The LiveData value is the row whose id column equals i, or null when none does,
        // recomputed on each change to call_histories.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"call_histories"}, true, new CallHistoryByIdQuery(i));
    }

    @Override
    public final Object deleteByThread(long j, @NotNull Continuation continuation) {
        // Runs ContactCallsQuery with the read-only, no-transaction flags.
        return DBUtil.performSuspending(this.database, true, false, new ContactCallsQuery(j, 0), continuation);
    }

    @Override
    public final Object loadPage(@NotNull Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new BindingFactory(3), continuation);
    }

    @Override
    public final Object insertAll(@NotNull ArrayList arrayList, @NotNull Continuation continuation) {
        // The DAO itself is passed along with the list, and the whole block runs in one write
        // transaction.
        Object execute = DBUtil.performSuspending(this.database, false, true, new ReminderActionHandler(1, this, arrayList), continuation);
        if (execute == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateTypes(@NotNull List list, @NotNull Continuation continuation) {
        StringBuilder sb = new StringBuilder("SELECT * FROM call_histories WHERE phoneNumber IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(") ORDER BY startTS DESC");
        String _sql = sb.toString();
        // Read-only SELECT of rows whose phoneNumber is in the list, newest startTS first.
        return DBUtil.performSuspending(this.database, true, false, new CallsByIdsQuery(0, _sql, list), continuation);
    }

    @Override
    @NotNull
    public final LiveData observeAllThreads() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"call_histories"}, true, new BindingFactory2(2));
    }

    @Override
    public final Object deleteByPhones(@NotNull List list, @NotNull Continuation continuation) {
        // Puts the stored phoneNumber back into name, sets photoUri to an empty string and
        // isContact to 0 for the listed ids, the reverse of the fields updateSearch sets.
        StringBuilder sb = new StringBuilder("UPDATE call_histories SET name = phoneNumber, photoUri = '' ,isContact = 0 WHERE id IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        String str = sb.toString();
        Object execute = DBUtil.performSuspending(this.database, false, true, new CallsByIdsQuery(4, str, list), continuation);
        if (execute == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return execute;
        }
        return Unit.INSTANCE;
    }
}
