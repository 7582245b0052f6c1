/*
 * Performs one of three actions chosen by kind, and the meaning of the three stored arguments
 * depends on that choice. Kind 0 reacts to a progress value: at 100 it transfers the first
 * argument's file or directory to the second and, if that succeeds, runs the third as a callback.
 * Kind 1 runs the stored SQL on the connection it receives and returns the first row as a
 * PhoneRecord, or null. Other kinds take a load flag and either update a view holder or post a
 * delayed runnable.
 */
package app.home;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.dispatch.ViewRunnable;
import app.base2.BindingViewHolder;
import app.db.util.CursorUtil;
import app.marknum.model.LoadResult;
import app.marknum.model.PhoneRecord;
import app.viewbinding.RootViewHolder;

import files.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskFunction implements Function1 {
   /**
    * Selects the branch in invoke: 0, 1, or any other value for the default branch.
    */
   public final int kind;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   /**
    * The three arguments come first and kind comes last.
    */
   public TaskFunction(Object object, Object object2, Object object3, int n) {
      this.kind = n;
      this.firstArg = object;
      this.secondArg = object2;
      this.thirdArg = object3;
   }

   @Override
   public final Object invoke(Object object) {
      Object thirdArg = this.thirdArg;
      Object firstArg = this.firstArg;
      Object secondArg = this.secondArg;
      switch (this.kind) {
         case 0: {
            // Once progress reaches 100, transfers the source to the target and runs the callback on success.
            if ((Integer)object == 100) {
               File source = (File)firstArg;
               File target = (File)secondArg;
               // A directory goes through transferDirectory and anything else through
               // transferFile. The callback runs only when the chosen helper returns true, and any
               // progress value other than 100 does nothing.
               if (source.isDirectory() ? FileUtils.transferDirectory(source, target) : FileUtils.transferFile(source, target)) {
                  ((Function0)thirdArg).invoke();
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // Runs the query with the text argument and the id list, and maps the first row to a PhoneRecord.
            String textArg = (String)secondArg;
            List idList = (ArrayList)thirdArg;
            // Here the invoke argument is the connection and the first stored argument is the SQL
            // text.
            SQLiteStatement statement = ((SQLiteConnection)object).prepare((String)firstArg);
            Object result;
            try {
               statement.bindText(1, textArg);
               Iterator iterator = idList.iterator();
               // Parameter 1 holds the text, and ids are bound from parameter 2 onward in list
               // order. For a list of 7 and 9, 7 goes to parameter 2 and 9 to parameter 3, so the
               // SQL needs one placeholder per id after the text.
               int index = 2;
               while (iterator.hasNext()) {
                  statement.bindLong(index, ((Number)iterator.next()).intValue());
                  index++;
               }
               // Column positions are looked up by name once, before stepping, and then reused to
               // read the row.
               int idIndex = CursorUtil.getColumnIndex(statement, "id");
               int countryCodeIndex = CursorUtil.getColumnIndex(statement, "country_code");
               int telNoIndex = CursorUtil.getColumnIndex(statement, "tel_no");
               int markTypeIndex = CursorUtil.getColumnIndex(statement, "mark_type");
               int blockLevelIndex = CursorUtil.getColumnIndex(statement, "block_level");
               int markCountIndex = CursorUtil.getColumnIndex(statement, "mark_count");
               int versionIndex = CursorUtil.getColumnIndex(statement, "version");
               int deletedIndex = CursorUtil.getColumnIndex(statement, "deleted");
               int verifiedIndex = CursorUtil.getColumnIndex(statement, "verified");
               int statusIndex = CursorUtil.getColumnIndex(statement, "status");
               int createDateIndex = CursorUtil.getColumnIndex(statement, "createData");
               int updateDateIndex = CursorUtil.getColumnIndex(statement, "updateDate");
               int attribute1Index = CursorUtil.getColumnIndex(statement, "attribute1");
               int attribute2Index = CursorUtil.getColumnIndex(statement, "attribute2");
               int attribute3Index = CursorUtil.getColumnIndex(statement, "attribute3");
               int attribute4Index = CursorUtil.getColumnIndex(statement, "attribute4");
               int attribute5Index = CursorUtil.getColumnIndex(statement, "attribute5");
               // Only the first row is read; when step reports no row, result stays null.
               boolean hasRow = statement.step();
               Integer deleted = null;
               result = null;
               if (hasRow) {
                  String id = statement.getText(idIndex);
                  // In nullable columns, a SQL NULL becomes a Java null and the value is not read.
                  String countryCode = statement.isNull(countryCodeIndex) ? null : statement.getText(countryCodeIndex);
                  String telNo = statement.isNull(telNoIndex) ? null : statement.getText(telNoIndex);
                  Integer markType = statement.isNull(markTypeIndex) ? null : Integer.valueOf((int)statement.getLong(markTypeIndex));
                  Integer blockLevel = statement.isNull(blockLevelIndex) ? null : Integer.valueOf((int)statement.getLong(blockLevelIndex));
                  Integer markCount = statement.isNull(markCountIndex) ? null : Integer.valueOf((int)statement.getLong(markCountIndex));
                  Long version = statement.isNull(versionIndex) ? null : Long.valueOf(statement.getLong(versionIndex));
                  if (!statement.isNull(deletedIndex)) {
                     deleted = (int)statement.getLong(deletedIndex);
                     result = deleted;
                  }
                  int verified = (int)statement.getLong(verifiedIndex);
                  int status = (int)statement.getLong(statusIndex);
                  long createDate = statement.getLong(createDateIndex);
                  long updateDate = statement.getLong(updateDateIndex);
                  String attribute1 = statement.getText(attribute1Index);
                  String attribute2 = statement.getText(attribute2Index);
                  String attribute3 = statement.getText(attribute3Index);
                  String attribute4 = statement.getText(attribute4Index);
                  String attribute5 = statement.getText(attribute5Index);
                  result = new PhoneRecord(id, countryCode, telNo, markType, blockLevel, markCount, version, deleted, verified, status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
               }
            } finally {
               // Runs even if binding or reading throws, so the statement is closed on every path.
               statement.close();
            }
            return result;
         }
         default: {
            // Here the invoke argument is a Boolean load flag; the first stored argument is a
            // LoadResult, the second the view holder and the third supplies the root view.
            boolean loaded = (Boolean)object;
            BindingViewHolder bindingViewHolder = (BindingViewHolder)secondArg;
            // On success the holder takes the result's title; otherwise a ViewRunnable for the
            // holder is posted on the root view to run 100 ms later.
            if (loaded) {
               bindingViewHolder.title = ((LoadResult)firstArg).title;
            } else {
               ((RootViewHolder)thirdArg).getRoot().postDelayed(new ViewRunnable(bindingViewHolder, 12), 100L);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
