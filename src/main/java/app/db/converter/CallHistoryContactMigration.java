/*
 * Adds a nullable integer column isContact to call_histories when Room upgrades the database
 * across the start and end versions given to the constructor.
 */
package app.db.converter;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class CallHistoryContactMigration extends Migration {
    public CallHistoryContactMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SQLiteConnection db) {
        // Existing rows read NULL in the new column, not zero.
        SQLite.execSQL(db, "ALTER TABLE `call_histories` ADD COLUMN `isContact` INTEGER DEFAULT NULL");
    }
}
