/*
 * Runs one of two single-statement writes on a Room connection, chosen by the mode given to the
 * constructor, and is handed to DBUtil as the block to run. The stored long is the only bound
 * parameter in both branches: it is a thread id in the conversations update and a row id in the
 * phoneidentifyentity delete.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationArchiveUpdate implements Function1 {
   
   public final int mode;
   
   public final long threadId;
   
   public ConversationArchiveUpdate(long threadId, int mode) {
      this.mode = mode;
      this.threadId = threadId;
   }
   
   // Mode 0 unarchives a conversation; any other mode deletes a phone identify entry and returns the changed row count.
   @Override
   public final Object invoke(Object connection) {
      switch (this.mode) {
         case 0: {
            long threadId = this.threadId;
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE conversations SET archived = 0 WHERE thread_id = ?");
            try {
               statement.bindLong(1, threadId);
               statement.step();
            } finally {
               statement.close();
            }
            return Unit.INSTANCE;
         }
         default: {
            long id = this.threadId;
            SQLiteConnection database = (SQLiteConnection) connection;
            SQLiteStatement statement = database.prepare("DELETE FROM phoneidentifyentity WHERE id = ?");
            int changes;
            try {
               statement.bindLong(1, id);
               statement.step();
               // The count is read before close, so it reflects this delete alone: 0 when no row
               // has the id and 1 when one does.
               changes = SQLiteConnectionUtil.getTotalChangedRows(database);
            } finally {
               statement.close();
            }
            return changes;
         }
      }
   }
}
