/*
 * Adds a nullable integer contact_id column to the contacts table during the Room upgrade between
 * the constructor's two versions.
 */
package app.db.converter;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class ContactIdMigration extends Migration {
    public ContactIdMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SQLiteConnection db) {
        // SQLite rejects a duplicate column name, so this runs only on a schema that lacks
        // contact_id.
        SQLite.execSQL(db, "ALTER TABLE `contacts` ADD COLUMN `contact_id` INTEGER DEFAULT NULL");
    }
}
