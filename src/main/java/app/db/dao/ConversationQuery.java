/*
 * Runs one of two statements chosen by mode. One maps the first conversations row with the given
 * thread_id into a ContactQueryParams. The other deletes from messages keyed by the same stored
 * long. The lookup resolves column indexes by name before stepping, turns integer flags into
 * booleans and keeps a NULL star as null. The statement is closed in finally on both paths, even
 * when binding or reading throws.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.model.ContactQueryParams;
import app.db.util.CursorUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationQuery implements Function1 {
   
   public final int mode;
   
   public final long threadId;
   
   public ConversationQuery(long threadId, int mode) {
      this.mode = mode;
      this.threadId = threadId;
   }
   
   // Mode 0 loads one conversation; any other mode deletes the message with this id.
   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection database = (SQLiteConnection) connection;
      long threadId = this.threadId;
      switch (this.mode) {
         case 0: {
            SQLiteStatement statement = database.prepare("SELECT * FROM conversations WHERE thread_id = ?");

            ContactQueryParams result;
            try {
               statement.bindLong(1, threadId);
               // Indexes are fetched once, by name, before stepping, so the column order of SELECT
               // * does not matter.
               int threadIdColumn = CursorUtil.getColumnIndex(statement, "thread_id");
               int snippetColumn = CursorUtil.getColumnIndex(statement, "snippet");
               int dateColumn = CursorUtil.getColumnIndex(statement, "date");
               int readColumn = CursorUtil.getColumnIndex(statement, "read");
               int titleColumn = CursorUtil.getColumnIndex(statement, "title");
               int photoUriColumn = CursorUtil.getColumnIndex(statement, "photo_uri");
               int groupColumn = CursorUtil.getColumnIndex(statement, "is_group_conversation");
               int phoneNumberColumn = CursorUtil.getColumnIndex(statement, "phone_number");
               int scheduledColumn = CursorUtil.getColumnIndex(statement, "is_scheduled");
               int customTitleColumn = CursorUtil.getColumnIndex(statement, "uses_custom_title");
               int archivedColumn = CursorUtil.getColumnIndex(statement, "archived");
               int starColumn = CursorUtil.getColumnIndex(statement, "star");
               // Only the first row is read. With no matching thread, step returns false and the
               // method returns null.
               if (statement.step()) {
                  long id = statement.getLong(threadIdColumn);
                  String snippet = statement.getText(snippetColumn);
                  // The stored integer is narrowed to int to fit the date field.
                  int date = (int)statement.getLong(dateColumn);
                  boolean read;
                  // Any nonzero value counts as true, so a stored 2 reads the same as 1.
                  if ((int)statement.getLong(readColumn) != 0) {
                     read = true;
                  } else {
                     read = false;
                  }

                  String title = statement.getText(titleColumn);
                  String photoUri = statement.getText(photoUriColumn);
                  boolean isGroupConversation;
                  if ((int)statement.getLong(groupColumn) != 0) {
                     isGroupConversation = true;
                  } else {
                     isGroupConversation = false;
                  }

                  String phoneNumber = statement.getText(phoneNumberColumn);
                  boolean isScheduled;
                  if ((int)statement.getLong(scheduledColumn) != 0) {
                     isScheduled = true;
                  } else {
                     isScheduled = false;
                  }

                  boolean usesCustomTitle;
                  if ((int)statement.getLong(customTitleColumn) != 0) {
                     usesCustomTitle = true;
                  } else {
                     usesCustomTitle = false;
                  }

                  boolean archived;
                  if ((int)statement.getLong(archivedColumn) != 0) {
                     archived = true;
                  } else {
                     archived = false;
                  }

                  Number starValue;
                  // NULL stays null, 0 becomes false and any other integer becomes true, the
                  // reverse of how ConversationInsertAdapter binds star.
                  if (statement.isNull(starColumn)) {
                     starValue = null;
                  } else {
                     starValue = (int)statement.getLong(starColumn);
                  }

                  Boolean star;
                  if (starValue == null) {
                     star = null;
                  } else {
                     star = starValue.intValue() != 0;
                  }

                  // Arguments follow the same column order as the insert adapter's bindings.
                  result = new ContactQueryParams(id, snippet, date, read, title, photoUri, isGroupConversation, phoneNumber, isScheduled, usesCustomTitle, archived, star);
               } else {
                  result = null;
               }
            } finally {
               statement.close();
            }

            return result;
         }
         default: {
            // Targets messages, not conversations, using the stored long as a message id. The
            // result is Unit whether or not a row matched.
            SQLiteStatement statement = database.prepare("DELETE FROM messages WHERE id = ?");

            try {
               statement.bindLong(1, threadId);
               statement.step();
            } finally {
               statement.close();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
