/*
 * Executes caller-supplied SQL with a country code, a telephone number and any number of ids as
 * parameters. It turns the first row returned into a PhoneRecord and returns null when the query
 * yields none. The SQL must hold two leading placeholders for the strings followed by one per id,
 * matching the binding loop. Columns are located by name, SQL NULL becomes null for the nullable
 * fields, and the statement is released in finally whether or not reading succeeds.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.util.CursorUtil;
import app.marknum.model.PhoneRecord;
import kotlin.jvm.functions.Function1;

public final class NuisanceLookupByNumberLegacy implements Function1 {
   
   /**
    * Each element is cast to Number and bound via intValue, so values are narrowed to int first.
    */
   public final ArrayList ids;
   
   /**
    * Placeholders must come in the order country code, telephone number, then one for each id.
    */
   public final String sql;

   public final String countryCode;

   public final String telNo;
   
   public NuisanceLookupByNumberLegacy(String sql, String countryCode, String telNo, ArrayList ids) {
      this.sql = sql;
      this.countryCode = countryCode;
      this.telNo = telNo;
      this.ids = ids;
   }
   
   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection database = (SQLiteConnection) connection;
      String countryCode = this.countryCode;
      String telNo = this.telNo;
      List ids = this.ids;
      SQLiteStatement statement = database.prepare(this.sql);

      Object result;
      try {
         statement.bindText(1, countryCode);
         statement.bindText(2, telNo);
         // ids are bound after the two fixed parameters
         int index = 3;
         Iterator iterator = ids.iterator();

         while (iterator.hasNext()) {
            Number id = (Number)iterator.next();
            statement.bindLong(index, id.intValue());
            ++index;
         }

         // Lookups by name make the mapping independent of the query's column order. The create
         // date is read from the column named createData.
         int idColumn = CursorUtil.getColumnIndex(statement, "id");
         int countryCodeColumn = CursorUtil.getColumnIndex(statement, "country_code");
         int telNoColumn = CursorUtil.getColumnIndex(statement, "tel_no");
         int markTypeColumn = CursorUtil.getColumnIndex(statement, "mark_type");
         int blockLevelColumn = CursorUtil.getColumnIndex(statement, "block_level");
         int markCountColumn = CursorUtil.getColumnIndex(statement, "mark_count");
         int versionColumn = CursorUtil.getColumnIndex(statement, "version");
         int deletedColumn = CursorUtil.getColumnIndex(statement, "deleted");
         int verifiedColumn = CursorUtil.getColumnIndex(statement, "verified");
         int statusColumn = CursorUtil.getColumnIndex(statement, "status");
         int createDateColumn = CursorUtil.getColumnIndex(statement, "createData");
         int updateDateColumn = CursorUtil.getColumnIndex(statement, "updateDate");
         int attribute1Column = CursorUtil.getColumnIndex(statement, "attribute1");
         int attribute2Column = CursorUtil.getColumnIndex(statement, "attribute2");
         int attribute3Column = CursorUtil.getColumnIndex(statement, "attribute3");
         int attribute4Column = CursorUtil.getColumnIndex(statement, "attribute4");
         int attribute5Column = CursorUtil.getColumnIndex(statement, "attribute5");
         // Only one row is consumed, and the record id is taken as text.
         if (statement.step()) {
            String id = statement.getText(idColumn);
            String recordCountryCode;
            // The fields from country code through deleted may be NULL and map to null. version is
            // kept as a long and the rest are cast to int.
            if (statement.isNull(countryCodeColumn)) {
               recordCountryCode = null;
            } else {
               recordCountryCode = statement.getText(countryCodeColumn);
            }

            String recordTelNo;
            if (statement.isNull(telNoColumn)) {
               recordTelNo = null;
            } else {
               recordTelNo = statement.getText(telNoColumn);
            }

            Integer markType;
            if (statement.isNull(markTypeColumn)) {
               markType = null;
            } else {
               markType = (int)statement.getLong(markTypeColumn);
            }

            Integer blockLevel;
            if (statement.isNull(blockLevelColumn)) {
               blockLevel = null;
            } else {
               blockLevel = (int)statement.getLong(blockLevelColumn);
            }

            Integer markCount;
            if (statement.isNull(markCountColumn)) {
               markCount = null;
            } else {
               markCount = (int)statement.getLong(markCountColumn);
            }

            Long version;
            if (statement.isNull(versionColumn)) {
               version = null;
            } else {
               version = statement.getLong(versionColumn);
            }

            Integer deleted;
            if (statement.isNull(deletedColumn)) {
               deleted = null;
            } else {
               deleted = (int)statement.getLong(deletedColumn);
            }

            // These columns get no isNull check: verified and status are cast to int, the two
            // dates stay long and the attributes are read as text.
            int verified = (int)statement.getLong(verifiedColumn);
            int status = (int)statement.getLong(statusColumn);
            long createDate = statement.getLong(createDateColumn);
            long updateDate = statement.getLong(updateDateColumn);
            String attribute1 = statement.getText(attribute1Column);
            String attribute2 = statement.getText(attribute2Column);
            String attribute3 = statement.getText(attribute3Column);
            String attribute4 = statement.getText(attribute4Column);
            String attribute5 = statement.getText(attribute5Column);
            // The constructor takes id, the seven nullable fields, verified, status, both dates
            // and the five attributes in that order.
            result = new PhoneRecord(id, recordCountryCode, recordTelNo, markType, (Integer)blockLevel, (Integer)markCount, version, (Integer)deleted, verified, status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
         } else {
            // When step finds no row the method returns null.
            result = null;
         }
      } finally {
         statement.close();
      }

      return result;
   }
}
