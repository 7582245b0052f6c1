/*
 * Function object whose kind picks one of two unrelated jobs, with the position and payload fields
 * reused differently by each. With kind 0, payload must be a PhoneBgContactAdapter and position is
 * the row index given to its listener2. Otherwise payload is the phone string, position carries
 * the country code, and the invoke argument must be a SQLiteConnection. In that case one prepared
 * query runs and its first row is mapped to a PhoneCheckResult.
 */
package app.home;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import app.db.util.CursorUtil;
import app.marknum.model.PhoneCheckResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 forwards an item click to the adapter's listener; any other kind looks up the
 * active identify record for a phone number and country code.
 */
public final class PhoneIdentifyQuery implements Function1 {
   public final int kind;
   public final Object payload;
   public final int position;

   public PhoneIdentifyQuery(int position, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.position = position;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         // listener2 is invoked without a null check, so it must be set before any click reaches
         // this branch.
         case 0:
            ((PhoneBgContactAdapter) this.payload).listener2.invoke(this.position);
            return Unit.INSTANCE;
         default:
            String phone = (String) this.payload;
            int countryCode = this.position;
            // The status=1 filter limits matches to rows with that status. Only the first returned
            // row is read even if several match.
            SQLiteStatement statement = ((SQLiteConnection) argument).prepare("SELECT * FROM phoneidentifyentity WHERE phone = ? AND countryCode = ? and  status=1");

            Object result;
            try {
               statement.bindText(1, phone);
               // Parameter indices are 1-based, and the country code is bound as a long.
               statement.bindLong(2, countryCode);
               // Column indices are resolved by name before stepping, so the mapping below does
               // not depend on the column order SELECT * returns. The created-date column is
               // spelled createData as the table defines it.
               int idIndex = CursorUtil.getColumnIndex(statement, "id");
               int phoneIndex = CursorUtil.getColumnIndex(statement, "phone");
               int countryCodeIndex = CursorUtil.getColumnIndex(statement, "countryCode");
               int typeIndex = CursorUtil.getColumnIndex(statement, "type");
               int searchStatusIndex = CursorUtil.getColumnIndex(statement, "searchStatus");
               int remarkIndex = CursorUtil.getColumnIndex(statement, "remarkStr");
               int statusIndex = CursorUtil.getColumnIndex(statement, "status");
               int createDateIndex = CursorUtil.getColumnIndex(statement, "createData");
               int updateDateIndex = CursorUtil.getColumnIndex(statement, "updateDate");
               int attribute1Index = CursorUtil.getColumnIndex(statement, "attribute1");
               int attribute2Index = CursorUtil.getColumnIndex(statement, "attribute2");
               int attribute3Index = CursorUtil.getColumnIndex(statement, "attribute3");
               int attribute4Index = CursorUtil.getColumnIndex(statement, "attribute4");
               int attribute5Index = CursorUtil.getColumnIndex(statement, "attribute5");
               // step returns false when nothing matches, which leaves the result null.
               boolean hasRow = statement.step();
               String remark = null;
               if (hasRow) {
                  long id = statement.getLong(idIndex);
                  String phoneText = statement.getText(phoneIndex);
                  // Integer columns are read as 64-bit values and narrowed with an int cast, which
                  // keeps only the low 32 bits.
                  int code = (int)statement.getLong(countryCodeIndex);
                  Integer type;
                  // type, searchStatus and remarkStr are checked with isNull and stay null when
                  // empty. The remaining columns are read directly.
                  if (statement.isNull(typeIndex)) {
                     type = null;
                  } else {
                     type = (int)statement.getLong(typeIndex);
                  }

                  Integer searchStatus;
                  if (statement.isNull(searchStatusIndex)) {
                     searchStatus = null;
                  } else {
                     searchStatus = (int)statement.getLong(searchStatusIndex);
                  }

                  if (!statement.isNull(remarkIndex)) {
                     remark = statement.getText(remarkIndex);
                  }

                  int status = (int)statement.getLong(statusIndex);
                  long createDate = statement.getLong(createDateIndex);
                  long updateDate = statement.getLong(updateDateIndex);
                  String attribute1 = statement.getText(attribute1Index);
                  String attribute2 = statement.getText(attribute2Index);
                  String attribute3 = statement.getText(attribute3Index);
                  String attribute4 = statement.getText(attribute4Index);
                  String attribute5 = statement.getText(attribute5Index);
                  result = new PhoneCheckResult(id, phoneText, code, type, searchStatus, remark, status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
               } else {
                  result = null;
               }
            } finally {
               // The statement is closed on the match path, the no-match path and when a read
               // throws.
               statement.close();
            }

            return result;
      }
   }
}
