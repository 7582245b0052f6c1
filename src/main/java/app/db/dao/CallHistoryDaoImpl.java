package app.db.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.ui.actions.BindingFactory;
import app.ui.actions.ReminderActionHandler;
import actions.ResetContactNamesQuery;
import app.binding.ContactPermissionHandler;
import app.callbacks.PickerCallbackFunction;
import app.contact2.InsertOrUpdateContactsContinuation;
import coroutines.SuspendBlockContinuation;
import coroutines.SuspendContinuation;
import app.db.util.CoroutinesRoom;
import app.db.util.PlaceholderUtil;
import app.dispatch.BindingFactory2;
import app.phone.helper.FrequentHistoryCoroutine;
import app.home.ViewBindingFunction;
import intrinsics.CoroutineSingletons;
import app.binding2.FlowStream;
import app.binding2.RoomDatabase;
import replenish.ReplenishContinuation;
import sync.UploadCallLogChunksContinuation;
import sync.UploadContactChunksContinuation;
import sync.UploadContactChunksWithKeysContinuation;
import app.mine.tasks.BlockModelsFetcher;
import util.QueryBuilders;

/**
 * Room-style DAO for the call_histories table. Reads run through CoroutinesRoom and writes run
 * inside transactions.
 */
public final class CallHistoryDaoImpl implements ThreadDao {
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final CallHistoryInserter insertionAdapter;


    public CallHistoryDaoImpl(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new CallHistoryInserter();
    }

    @Override
    public final Object deleteMessages(@NotNull InsertOrUpdateContactsContinuation continuation) {
        // The flag pair true, false is used for reads and false, true for writes throughout this
        // class.
        return CoroutinesRoom.execute(continuation, this.database, new ViewBindingFunction(1), true, false);
    }

    @Override
    @NotNull
    public final FlowStream observeByIds(@NotNull List list) {
        // Builds one ? per list element, for example 3 numbers give "IN (?,?,?)". An empty list
        // gives "IN ()".
        StringBuilder sb = QueryBuilders.start("SELECT * FROM call_histories WHERE phoneNumber IN (");
        PlaceholderUtil.appendPlaceholders(list.size(), sb);
        sb.append(") ORDER BY startTS DESC");
        String _sql = sb.toString();
        // The flow re-queries whenever call_histories changes. The sorting is newest first by
        // startTS.
        return this.database.getTracker().createFlow(new String[]{"call_histories"}, true, new PickerCallbackFunction(3, _sql, list));
    }

    @Override
    public final Object updateSearch(@NotNull List list, @NotNull String str, String str2, @NotNull UploadContactChunksContinuation continuation) {
        // Sets the name and photo on the given ids and marks them as contacts. The two strings are
        // bound after the id list.
        StringBuilder sb = QueryBuilders.start("UPDATE call_histories SET name = ?, photoUri = ? ,isContact = 1 WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(list.size(), sb);
        sb.append(")");
        String str3 = sb.toString();
        Object execute = CoroutinesRoom.execute(continuation, this.database, new ConfigContinuation(str3, list, str, str2), false, true);
        // Passes COROUTINE_SUSPENDED up so the caller suspends. Otherwise the write has finished
        // and Unit is returned.
        if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByIds(@NotNull List list, @NotNull UploadCallLogChunksContinuation continuation) {
        // Deletes by row id. The ids are bound into the placeholders in list order.
        StringBuilder sb = QueryBuilders.start("DELETE FROM call_histories WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(list.size(), sb);
        sb.append(")");
        String str = sb.toString();
        Object execute = CoroutinesRoom.execute(continuation, this.database, new ContactPermissionHandler(2, str, list), false, true);
        if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object countBetween(long j, long j2, @NotNull BlockModelsFetcher continuation) {
        // Counts rows whose values fall between the two longs, read inside a transaction.
        return CoroutinesRoom.execute(continuation, this.database, new ConfigRef(j, j2), true, false);
    }

    @Override
    @NotNull
    public final FlowStream observeByType(int i) {
        // Observes one row selected by the int, emitting null while no row matches.
        return this.database.getTracker().createFlow(new String[]{"call_histories"}, true, new CallHistoryByIdQuery(i));
    }

    @Override
    public final Object deleteByThread(long j, @NotNull FrequentHistoryCoroutine continuation) {
        return CoroutinesRoom.execute(continuation, this.database, new ActivityCallback(j, 0), true, false);
    }

    @Override
    public final Object loadPage(@NotNull ReplenishContinuation continuation) {
        return CoroutinesRoom.execute(continuation, this.database, new BindingFactory(3), true, false);
    }

    @Override
    public final Object insertAll(@NotNull ArrayList arrayList, @NotNull SuspendContinuation continuation) {
        // Inserts inside a write transaction, so a failure part way through rolls back the whole
        // batch.
        Object execute = CoroutinesRoom.execute(continuation, this.database, new ReminderActionHandler(1, this, arrayList), false, true);
        if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateTypes(@NotNull List list, @NotNull SuspendBlockContinuation continuation) {
        // Uses the same query as observeByIds, run once instead of as a flow.
        StringBuilder sb = QueryBuilders.start("SELECT * FROM call_histories WHERE phoneNumber IN (");
        PlaceholderUtil.appendPlaceholders(list.size(), sb);
        sb.append(") ORDER BY startTS DESC");
        String _sql = sb.toString();
        return CoroutinesRoom.execute(continuation, this.database, new ActivityCallback2(0, _sql, list), true, false);
    }

    @Override
    @NotNull
    public final FlowStream observeAllThreads() {
        return this.database.getTracker().createFlow(new String[]{"call_histories"}, true, new BindingFactory2(2));
    }

    @Override
    public final Object deleteByPhones(@NotNull List list, @NotNull UploadContactChunksWithKeysContinuation continuation) {
        // Resets the given ids to show the raw phone number with an empty photo and isContact set
        // to 0. It updates rows and does not delete them.
        StringBuilder sb = QueryBuilders.start("UPDATE call_histories SET name = phoneNumber, photoUri = '' ,isContact = 0 WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(list.size(), sb);
        sb.append(")");
        String str = sb.toString();
        Object execute = CoroutinesRoom.execute(continuation, this.database, new ResetContactNamesQuery(4, str, list), false, true);
        if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return execute;
        }
        return Unit.INSTANCE;
    }
}
