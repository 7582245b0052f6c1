/*
 * Adds three nullable integer columns, show_type, category_id and order_num, to ServiceEntity for
 * the Room upgrade between the constructor's versions.
 */
package app.db.converter;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class ServiceEntityColumnsMigration extends Migration {
    public ServiceEntityColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SQLiteConnection db) {
        // SQLite's ADD COLUMN takes one column per statement, hence three statements; existing
        // rows read NULL in each.
        SQLite.execSQL(db, "ALTER TABLE `ServiceEntity` ADD COLUMN `show_type` INTEGER DEFAULT NULL");
        SQLite.execSQL(db, "ALTER TABLE `ServiceEntity` ADD COLUMN `category_id` INTEGER DEFAULT NULL");
        SQLite.execSQL(db, "ALTER TABLE `ServiceEntity` ADD COLUMN `order_num` INTEGER DEFAULT NULL");
    }
}
