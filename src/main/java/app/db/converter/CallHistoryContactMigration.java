package app.db.converter;

import org.jetbrains.annotations.NotNull;

import app.db.Database;
import app.db.SqlHelper;
import migration.Migration;

public final class CallHistoryContactMigration extends Migration {
    public CallHistoryContactMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(@NotNull Database db) {
        // Existing call history rows read isContact as NULL rather than false until updated.
        SqlHelper.execSql(db, "ALTER TABLE `call_histories` ADD COLUMN `isContact` INTEGER DEFAULT NULL");
    }
}
