package app.db.dao;

import app.marknum.model.PhoneRecord;

/**
 * Binds a PhoneRecord to the 17 placeholders of the INSERT below, index by index; the field order
 * must follow the column list exactly.
 */
public final class NuisanceEntityInsertAdapter extends h4.d_2 {
    @Override // h4.d_2
    public final void a(q4.d_2 statement, Object obj) {
        PhoneRecord phoneRecord = (PhoneRecord) obj;
        // Number and the extra fields are bound without a null check, so they are expected to be
        // non-null.
        statement.m(1, phoneRecord.number);
        String str = phoneRecord.name;
        // Nullable columns get an explicit SQL NULL, because leaving a placeholder unbound would
        // keep the value from the previous row.
        if (str == null) {
            statement.g(2);
        } else {
            statement.m(2, str);
        }
        String str2 = phoneRecord.label;
        if (str2 == null) {
            statement.g(3);
        } else {
            statement.m(3, str2);
        }
        Integer num = phoneRecord.type;
        if (num == null) {
            statement.g(4);
        } else {
            statement.c(4, num.intValue());
        }
        Integer num2 = phoneRecord.category;
        if (num2 == null) {
            statement.g(5);
        } else {
            statement.c(5, num2.intValue());
        }
        Integer num3 = phoneRecord.status;
        if (num3 == null) {
            statement.g(6);
        } else {
            statement.c(6, num3.intValue());
        }
        Long l = phoneRecord.time;
        if (l == null) {
            statement.g(7);
        } else {
            statement.c(7, l.longValue());
        }
        Integer num4 = phoneRecord.count;
        if (num4 == null) {
            statement.g(8);
        } else {
            statement.c(8, num4.intValue());
        }
        // Verified, rating and the two timestamps are primitives and always bound as integers.
        statement.c(9, phoneRecord.getVerified());
        statement.c(10, phoneRecord.rating);
        statement.c(11, phoneRecord.createTime);
        statement.c(12, phoneRecord.updateTime);
        statement.m(13, phoneRecord.extra1);
        statement.m(14, phoneRecord.extra2);
        statement.m(15, phoneRecord.extra3);
        statement.m(16, phoneRecord.extra4);
        statement.m(17, phoneRecord.extra5);
    }

    @Override // h4.d_2
    public final String b() {
        // OR REPLACE means a row with a conflicting key is overwritten rather than failing the
        // insert.
        return "INSERT OR REPLACE INTO `nuisance_entity_140` (`id`,`country_code`,`tel_no`,`mark_type`,`block_level`,`mark_count`,`version`,`deleted`,`verified`,`status`,`createData`,`updateDate`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
