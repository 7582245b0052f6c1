package app.db.converter;

import org.jetbrains.annotations.NotNull;

import app.db.Database;
import app.db.SqlHelper;
import migration.Migration;

public final class ContactIdMigration extends Migration {
    public ContactIdMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(@NotNull Database db) {
        // ADD COLUMN without IF NOT EXISTS errors if rerun on a database that already has
        // contact_id.
        SqlHelper.execSql(db, "ALTER TABLE `contacts` ADD COLUMN `contact_id` INTEGER DEFAULT NULL");
    }
}
