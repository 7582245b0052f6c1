/*
 * Adds a nullable remarkStr column to PhoneIdentifyEntity, then rebuilds NuisanceEntity by the
 * copy, drop and rename sequence SQLite needs for schema changes that ADD COLUMN cannot express.
 * The steps depend on their order: the new table is filled before the old one is dropped, and the
 * indexes come last.
 */
package app.db.converter;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class NuisanceEntityRebuildMigration extends Migration {
    public NuisanceEntityRebuildMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "ALTER TABLE `PhoneIdentifyEntity` ADD COLUMN `remarkStr` TEXT DEFAULT NULL");

        // The temporary table holds the target schema; a NULL in the old table under a column
        // declared NOT NULL here makes the copy below fail.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `_new_NuisanceEntity` (`id` TEXT NOT NULL, `country_code` TEXT, `tel_no` TEXT, `mark_type` INTEGER, `block_level` INTEGER, `mark_count` INTEGER, `version` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");

        // Columns are named on both sides, so values land in matching columns whatever their order
        // in the old table.
        SQLite.execSQL(db, "INSERT INTO `_new_NuisanceEntity` (`id`,`country_code`,`tel_no`,`mark_type`,`block_level`,`mark_count`,`version`,`deleted`,`verified`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) SELECT `id`,`country_code`,`tel_no`,`mark_type`,`block_level`,`mark_count`,`version`,`deleted`,`verified`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5` FROM `NuisanceEntity`");

        // Dropping the table also drops its indexes, which is why they are created again below.
        SQLite.execSQL(db, "DROP TABLE `NuisanceEntity`");

        // After the rename, the rebuilt table takes the old name.
        SQLite.execSQL(db, "ALTER TABLE `_new_NuisanceEntity` RENAME TO `NuisanceEntity`");

        // These index names were freed by the drop, so they can be reused on the rebuilt table.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_country_code` ON `NuisanceEntity` (`country_code`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_NuisanceEntity_tel_no` ON `NuisanceEntity` (`tel_no`)");
    }
}
