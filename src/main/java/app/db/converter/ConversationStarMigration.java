/*
 * Adds a nullable integer star column to conversations during the Room upgrade between the given
 * start and end versions.
 */
package app.db.converter;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class ConversationStarMigration extends Migration {
    public ConversationStarMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SQLiteConnection db) {
        // Rows already present hold NULL in star, not zero.
        SQLite.execSQL(db, "ALTER TABLE `conversations` ADD COLUMN `star` INTEGER DEFAULT NULL");
    }
}
