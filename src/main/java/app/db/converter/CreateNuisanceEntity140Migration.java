/*
 * Creates the nuisance_entity_140 table, keyed by a text id, plus two lookup indexes, for the Room
 * upgrade between the constructor's versions. IF NOT EXISTS on each statement lets it run against
 * a database that already has them.
 */
package app.db.converter;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.migration.Migration;

public final class CreateNuisanceEntity140Migration extends Migration {
    public CreateNuisanceEntity140Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SQLiteConnection db) {
        // verified, status, both dates and attribute1 to attribute5 are NOT NULL with no default,
        // so every insert must supply them.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `nuisance_entity_140` (`id` TEXT NOT NULL, `country_code` TEXT, `tel_no` TEXT, `mark_type` INTEGER, `block_level` INTEGER, `mark_count` INTEGER, `version` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Indexes follow the table because each statement names it.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_nuisance_entity_140_country_code` ON `nuisance_entity_140` (`country_code`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_nuisance_entity_140_tel_no` ON `nuisance_entity_140` (`tel_no`)");
    }
}
