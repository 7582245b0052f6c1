package app.db.converter;

import org.jetbrains.annotations.NotNull;

import app.db.Database;
import app.db.SqlHelper;
import migration.Migration;

public final class ConversationStarMigration extends Migration {
    public ConversationStarMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(@NotNull Database db) {
        // Existing conversations get NULL for star; the column is nullable, so no default value is
        // needed.
        SqlHelper.execSql(db, "ALTER TABLE `conversations` ADD COLUMN `star` INTEGER DEFAULT NULL");
    }
}
