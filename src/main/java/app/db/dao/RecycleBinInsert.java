package app.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.db.model.RecycleBinMessage;

/**
 * Insert adapter for the recycle bin table; a conflict on id replaces the existing row.
 */
public final class RecycleBinInsert extends EntityInsertAdapter<RecycleBinMessage> {

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `recycle_bin_messages` (`id`,`deleted_ts`) VALUES (?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement,
            RecycleBinMessage entity) {
        // The entity's values are not read; both columns are bound as zero.
        statement.bindLong(1, 0L);
        statement.bindLong(2, 0L);
    }
}
