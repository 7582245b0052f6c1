package app.db.converter;

import org.jetbrains.annotations.NotNull;

import app.db.Database;
import app.db.SqlHelper;
import migration.Migration;

public final class CreatePhoneIdentifyMigration extends Migration {
    public CreatePhoneIdentifyMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(@NotNull Database db) {
        // IF NOT EXISTS makes a rerun harmless, but it will not alter a table that exists with a
        // different shape. Every row must supply the five attribute texts, which are NOT NULL.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `PhoneIdentifyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `type` INTEGER, `searchStatus` INTEGER, `status` INTEGER NOT NULL, `createData` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
    }
}
