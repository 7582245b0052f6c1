/*
 * Runs SQL supplied by the caller that takes a country code, a telephone number and a variable
 * list of ids. It maps the first result row into a PhoneRecord, or returns null when nothing
 * matches. Parameters are bound by position, the two strings first and the ids after them, so the
 * SQL needs exactly two plus the list size placeholders. Column indexes are resolved by name,
 * nullable columns are checked with isNull before reading, and the statement is closed in finally.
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

public final class NuisanceLookupByNumber implements Function1 {
   
   /**
    * Elements are read as Number and bound through intValue, so each is narrowed to int before
    * binding.
    */
   public final ArrayList ids;
   
   /**
    * Must declare its placeholders in this order: country code, telephone number, then one per id.
    */
   public final String sql;

   public final String countryCode;

   public final String telNo;
   
   public NuisanceLookupByNumber(String sql, String countryCode, String telNo, ArrayList ids) {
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
      List idList = this.ids;
      SQLiteStatement statement = database.prepare(this.sql);

      Object result;
      try {
         statement.bindText(1, countryCode);
         statement.bindText(2, telNo);

         // ids are bound after the two fixed parameters
         int index = 3;
         Iterator iterator = idList.iterator();

         while (iterator.hasNext()) {
            Number id = (Number)iterator.next();
            statement.bindLong(index, id.intValue());
            ++index;
         }

         // Indexes are taken by column name, so the query may select columns in any order. The
         // create date column is spelled createData.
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
         // Only the first row is mapped and any further rows are ignored. The record id is read as
         // text.
         if (statement.step()) {
            String id = statement.getText(idColumn);
            String recordCountryCode;
            // The seven fields through deleted become null for SQL NULL. version keeps the full
            // long and the others are narrowed to int.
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

            // No isNull check is made from here on. verified and status are narrowed to int, both
            // dates stay long, and the five attributes are read as text.
            int verified = (int)statement.getLong(verifiedColumn);
            int status = (int)statement.getLong(statusColumn);
            long createDate = statement.getLong(createDateColumn);
            long updateDate = statement.getLong(updateDateColumn);
            String attribute1 = statement.getText(attribute1Column);
            String attribute2 = statement.getText(attribute2Column);
            String attribute3 = statement.getText(attribute3Column);
            String attribute4 = statement.getText(attribute4Column);
            String attribute5 = statement.getText(attribute5Column);
            // Argument order must match the PhoneRecord constructor: id, the seven nullable
            // fields, verified, status, the two dates, then the five attributes.
            result = new PhoneRecord(id, recordCountryCode, recordTelNo, markType, (Integer)blockLevel, (Integer)markCount, version, (Integer)deleted, verified, status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
         } else {
            // No matching row yields null rather than an empty record.
            result = null;
         }
      } finally {
         statement.close();
      }

      return result;
   }
}
