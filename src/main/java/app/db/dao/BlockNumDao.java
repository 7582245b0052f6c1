package app.db.dao;

import app.binding.DispatchLambda;
import app.binding.ViewBindingFactory;
import app.binding2.FlowStream;
import app.binding2.InsertionAdapter;
import app.binding2.RoomDatabase;
import app.callbacks.ContactLookupFunction;
import app.db.Statement;
import app.db.converter.JsonTypesAlt;
import app.db.util.CoroutinesRoom;
import app.marknum.model.BlockNumEntity;
import app.solvoza.block.BlockByPhoneContinuation;
import app.ui.actions.ActionCallback;
import app.ui.actions.SwitchFunction;
import coroutine.Continuation2;
import coroutine.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Room-style data access for BlockNumEntity rows; writes go through insertAdapter and reads
 * through flows on the blocknumentity table.
 */
public final class BlockNumDao implements BlockRepository {

    @NotNull
    public final RoomDatabase database;
    
    @NotNull
    public final InsertionAdapter insertAdapter;
    
    @NotNull
    public final JsonTypesAlt converter = new JsonTypesAlt();

    public BlockNumDao(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InsertionAdapter() {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a
                // generated key while a nonzero id replaces the existing row.
                return "INSERT OR REPLACE INTO `BlockNumEntity` (`id`,`fromType`,`phones`,`blockType`,`blockStatus`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(Statement statement, Object obj) {
                BlockNumEntity blockNumEntity = (BlockNumEntity) obj;
                statement.bindLong(1, blockNumEntity.id);
                statement.bindLong(2, blockNumEntity.fromType);
                // The phone list is stored as one JSON text column, so queries cannot match single
                // numbers inside it without parsing that text.
                statement.bindText(3, BlockNumDao.this.converter.gson.i(blockNumEntity.phoneList));
                Integer blockType = blockNumEntity.blockType;
                // blockType is nullable and is bound as SQL NULL rather than 0, which keeps
                // "unset" distinct from type 0.
                if (blockType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, blockType.intValue());
                }
                statement.bindLong(5, blockNumEntity.blockStatus);
                statement.bindLong(6, blockNumEntity.status);
                statement.bindLong(7, blockNumEntity.createData);
                statement.bindLong(8, blockNumEntity.updateDate);
                // The five attribute columns are bound as text in the order of the column list;
                // the placeholder positions must stay in step with createQuery.
                statement.bindText(9, blockNumEntity.attribute1);
                statement.bindText(10, blockNumEntity.attribute2);
                statement.bindText(11, blockNumEntity.attribute3);
                statement.bindText(12, blockNumEntity.attribute4);
                statement.bindText(13, blockNumEntity.attribute5);
            }
        };
    }

    @Override
    public Object deleteAll(@NotNull Continuation2 continuation) {
        // The two boolean flags passed here differ from those in loadRecent and insertBlockNum;
        // keep each call's pair when adding similar methods.
        return CoroutinesRoom.execute(continuation, this.database, new ActionCallback(this, 9), true, false);
    }

    @Override
    public Object deleteByPhone(@NotNull String str, @NotNull BlockByPhoneContinuation blockByPhoneContinuation) {
        return CoroutinesRoom.execute(blockByPhoneContinuation, this.database, new ContactLookupFunction(str, this, 2), true, false);
    }

    @Override
    @NotNull
    public FlowStream loadAll() {
        // Both flows watch only the blocknumentity table, so they re-emit when that table changes
        // and not on changes elsewhere.
        return this.database.getInvalidationTracker().createFlow(new String[]{"blocknumentity"}, false, new ViewBindingFactory(3));
    }

    @Override
    public Object loadRecent(long j, int i, int i2, @NotNull ContinuationImpl continuationImpl) {
        return CoroutinesRoom.execute(continuationImpl, this.database, new LoadTimeRecorder(i, i2, j), false, true);
    }

    @Override
    @NotNull
    public FlowStream observeAll() {
        // This differs from loadAll in its boolean flag and in mapping rows through a
        // SwitchFunction bound to this DAO.
        return this.database.getInvalidationTracker().createFlow(new String[]{"blocknumentity"}, true, new SwitchFunction(this, 7));
    }

    @Override
    public Object insertBlockNum(@NotNull BlockNumEntity blockNumEntity, @NotNull ContinuationImpl continuationImpl) {
        return CoroutinesRoom.execute(continuationImpl, this.database, new DispatchLambda(2, this, blockNumEntity), false, true);
    }
}
