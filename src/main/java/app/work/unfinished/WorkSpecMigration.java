package app.work.unfinished;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * Runs one of two schema changes on the work database, chosen by a variant number.
 */
public final class WorkSpecMigration extends Migration {
    /**
     * Moves the schema from version 7 to 8 using variant 0, which adds the index.
     */
    @NotNull
    public static final WorkSpecMigration MIGRATION_7_8 = new WorkSpecMigration(7, 8, 0);
    public final int variant;

    public WorkSpecMigration(int i, int i2, int i3) {
        super(i, i2);
        this.variant = i3;
    }

    /**
     * IF NOT EXISTS makes the index step harmless to run again, and any nonzero variant adds the
     * column instead.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String sql;
        switch (this.variant) {
            case 0:
                sql = "\n"
                        + "    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n"
                        + "    ";
                database.execSQL((String) sql);
                break;
            default:
                database.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL");
                break;
        }
    }
}
