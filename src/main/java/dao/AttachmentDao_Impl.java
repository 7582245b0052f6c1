/*
 * Implements the draft lookup on a Room database. getThreadById hands a DraftByThreadQuery for the
 * thread to DBUtil.performBlocking as a read-only call outside a transaction, which blocks the
 * calling thread, and casts the result. entityAdapter holds an insert-or-replace for the drafts
 * table, so an insert that conflicts on a unique key replaces the stored row.
 */
package dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.db.dao.DraftByThreadQuery;
import app.db.model.ThreadEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Room-style DAO reading the drafts table.
 */
public final class AttachmentDao_Impl implements AttachmentDao {

    @NotNull
    public final RoomDatabase database;

    /** Writes a thread's draft, replacing the one stored for the same thread. */
    @NotNull
    public final EntityInsertAdapter<ThreadEntity> entityAdapter = new EntityInsertAdapter<ThreadEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `drafts` (`thread_id`,`body`,`date`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(@NotNull SQLiteStatement statement, ThreadEntity entity) {
            // Bind indices are 1-based and must follow the column order in createQuery.
            statement.bindLong(1, entity.threadId);
            statement.bindText(2, entity.body);
            statement.bindLong(3, entity.date);
        }
    };

    public AttachmentDao_Impl(@NotNull RoomDatabase database) {
        this.database = database;
    }

    @Override
    public ThreadEntity getThreadById(long threadId) {
        return (ThreadEntity) DBUtil.performBlocking(this.database, true, false, new DraftByThreadQuery(threadId));
    }
}
