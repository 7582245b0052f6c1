/*
 * Creates the PhoneIdentifyEntity table, keyed by an autoincrementing integer id, during the Room
 * upgrade between the constructor's versions; IF NOT EXISTS makes a repeat run harmless.
 */
package app.db.converter;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class CreatePhoneIdentifyMigration extends Migration {
    public CreatePhoneIdentifyMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SQLiteConnection db) {
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows; type and searchStatus are
        // the only nullable columns.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `PhoneIdentifyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `type` INTEGER, `searchStatus` INTEGER, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
    }
}
