package dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.db.dao.DraftByThreadQuery;
import app.db.model.ThreadEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Room-style DAO reading the drafts table.
 */
public final class AttachmentDao_Impl implements AttachmentDao {

    @NotNull
    public final RoomDatabase database;

    public AttachmentDao_Impl(@NotNull RoomDatabase database) {
        this.database = database;
    }

    @Override
    public ThreadEntity getThreadById(long threadId) {
        return (ThreadEntity) DBUtil.performBlocking(this.database, true, false, new DraftByThreadQuery(threadId));
    }
}
