/*
 * Supplies Room's insert adapter for nuisance_entity_140. createQuery gives the INSERT OR REPLACE
 * statement, and bind fills its seventeen placeholders from one PhoneRecord. Room prepares the
 * statement from createQuery and calls bind for each entity before running it. The order of the
 * bind calls must therefore match the column list exactly, or values land in the wrong columns.
 */
package app.db.dao;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import app.marknum.model.PhoneRecord;

public final class NuisanceEntityInsertAdapter extends EntityInsertAdapter {
    @Override // EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        PhoneRecord phoneRecord = (PhoneRecord) obj;
        // Position 1 is the id column, filled from the record's number.
        statement.bindText(1, phoneRecord.getNumber());
        String str = phoneRecord.getName();
        // Each nullable wrapper binds SQL NULL when absent, so the column stores NULL rather than
        // some substituted value.
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, str);
        }
        String str2 = phoneRecord.getLabel();
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, str2);
        }
        Integer num = phoneRecord.getType();
        if (num == null) {
            statement.bindNull(4);
        } else {
            // Integer values are widened to long because SQLite binding has only a long integer
            // form.
            statement.bindLong(4, num.intValue());
        }
        Integer num2 = phoneRecord.getCategory();
        if (num2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, num2.intValue());
        }
        Integer num3 = phoneRecord.getStatus();
        if (num3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, num3.intValue());
        }
        Long l = phoneRecord.getTime();
        if (l == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, l.longValue());
        }
        Integer num4 = phoneRecord.getCount();
        if (num4 == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, num4.intValue());
        }
        // Positions 9 to 12 are bound directly, with no null branch.
        statement.bindLong(9, phoneRecord.getVerifiedValue());
        statement.bindLong(10, phoneRecord.getRating());
        statement.bindLong(11, phoneRecord.getCreateTime());
        statement.bindLong(12, phoneRecord.getUpdateTime());
        // The five attribute strings go straight to bindText without the null check used above.
        statement.bindText(13, phoneRecord.getExtra1());
        statement.bindText(14, phoneRecord.getExtra2());
        statement.bindText(15, phoneRecord.getExtra3());
        statement.bindText(16, phoneRecord.getExtra4());
        statement.bindText(17, phoneRecord.getExtra5());
    }

    @Override // EntityInsertAdapter
    public final String createQuery() {
        // Column order fixes the placeholder positions used by bind; for example position 7 is
        // version, filled from getTime, and position 11 is createData, filled from getCreateTime.
        return "INSERT OR REPLACE INTO `nuisance_entity_140` (`id`,`country_code`,`tel_no`,`mark_type`,`block_level`,`mark_count`,`version`,`deleted`,`verified`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
