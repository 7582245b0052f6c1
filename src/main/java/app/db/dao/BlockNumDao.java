/*
 * Stores and reads blocked-number rows of the BlockNumEntity table on a Room database. The
 * constructor builds an insert adapter that writes one BlockNumEntity as an INSERT OR REPLACE row,
 * encoding its phone list as JSON through the shared converter. The coroutine methods pass a block
 * to DBUtil.performSuspending together with the caller's continuation. loadAll and observeAll
 * return LiveData from the invalidation tracker, which watches the blocknumentity table.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import app.binding.DispatchLambda;
import app.binding.ViewBindingFactory;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import app.callbacks.ContactLookupFunction;
import androidx.sqlite.SQLiteStatement;
import app.db.converter.JsonTypesAlt;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import app.marknum.model.BlockNumEntity;
import app.ui.actions.ActionCallback;
import app.ui.actions.SwitchFunction;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class BlockNumDao implements BlockRepository {

    @NotNull
    public final RoomDatabase database;
    
    @NotNull
    public final EntityInsertAdapter insertAdapter;
    
    @NotNull
    public final JsonTypesAlt converter = new JsonTypesAlt();

    public BlockNumDao(@NotNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertAdapter() {
            @Override
            public final String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so an entity with id 0 is
                // inserted as a new row, while a nonzero id such as 5 replaces row 5 on a key
                // conflict.
                return "INSERT OR REPLACE INTO `BlockNumEntity` (`id`,`fromType`,`phones`,`blockType`,`blockStatus`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SQLiteStatement statement, Object obj) {
                // Binding follows the column list of createQuery, placeholders 1 to 13, so the two
                // must change together.
                BlockNumEntity blockNumEntity = (BlockNumEntity) obj;
                statement.bindLong(1, blockNumEntity.getId());
                statement.bindLong(2, blockNumEntity.getFromType());
                statement.bindText(3, BlockNumDao.this.converter.gson.toJson(blockNumEntity.getPhoneList()));
                Integer blockType = blockNumEntity.getBlockType();
                // blockType is the only nullable number bound here; a null Integer becomes SQL
                // NULL instead of being unboxed, which would throw.
                if (blockType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, blockType.intValue());
                }
                statement.bindLong(5, blockNumEntity.getBlockStatus());
                statement.bindLong(6, blockNumEntity.getStatus());
                statement.bindLong(7, blockNumEntity.getCreateData());
                statement.bindLong(8, blockNumEntity.getUpdateDate());
                statement.bindText(9, blockNumEntity.getAttribute1());
                statement.bindText(10, blockNumEntity.getAttribute2());
                statement.bindText(11, blockNumEntity.getAttribute3());
                statement.bindText(12, blockNumEntity.getAttribute4());
                statement.bindText(13, blockNumEntity.getAttribute5());
            }
        };
    }

    @Override
    public Object deleteAll(@NotNull Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new ActionCallback(this, 9), continuation);
    }

    @Override
    public Object deleteByPhone(@NotNull String str, @NotNull Continuation blockByPhoneContinuation) {
        return DBUtil.performSuspending(this.database, true, false, new ContactLookupFunction(str, this, 2), blockByPhoneContinuation);
    }

    @Override
    @NotNull
    public LiveData loadAll() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"blocknumentity"}, false, new ViewBindingFactory(3));
    }

    @Override
    public Object loadRecent(long j, int i, int i2, @NotNull Continuation continuationImpl) {
        // The block runs an UPDATE that sets blockStatus to i and blockType to i2 on the row with
        // id j. It runs as a write inside a transaction and returns the connection's changed-row
        // count, which is 0 when no row has that id.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE BlockNumEntity SET blockStatus = ?, blockType = ? WHERE id = ?");
            try {
                statement.bindLong(1, i);
                statement.bindLong(2, i2);
                statement.bindLong(3, j);
                statement.step();
                return SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                // finally closes the statement even when binding or stepping throws.
                statement.close();
            }
        }, continuationImpl);
    }

    @Override
    @NotNull
    public LiveData observeAll() {
        // Watches the same table as loadAll, but passes true so the computation runs in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"blocknumentity"}, true, new SwitchFunction(this, 7));
    }

    @Override
    public Object insertBlockNum(@NotNull BlockNumEntity blockNumEntity, @NotNull Continuation continuationImpl) {
        // Runs as a write in a transaction; the DispatchLambda gets this DAO and the entity.
        return DBUtil.performSuspending(this.database, false, true, new DispatchLambda(2, this, blockNumEntity), continuationImpl);
    }
}
