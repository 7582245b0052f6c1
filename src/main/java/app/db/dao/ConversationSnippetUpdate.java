/*
 * Holds an untyped value whose meaning depends on mode. In mode 0 it is a snippet string bound
 * into an UPDATE of conversations. In any other mode it is a MessageDaoImpl, and the block runs
 * DeleteRecycledThreadMessages and then DeleteByThread in mode 1 against that DAO's database, one
 * after the other.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.dao.DeleteByThread;
import app.db.dao.DeleteRecycledThreadMessages;
import app.db.dao.MessageDaoImpl;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationSnippetUpdate implements Function1 {
   
   public final int mode;
   
   public final long threadId;
   
   /**
    * Must be a String in mode 0 and a MessageDaoImpl otherwise; a mismatch throws
    * ClassCastException inside invoke.
    */
   public final Object value;
   
   public ConversationSnippetUpdate(Object value, long threadId, int mode) {
      this.mode = mode;
      this.value = value;
      this.threadId = threadId;
   }
   
   // Mode 0 updates the snippet; any other mode runs two deletes through the message DAO held in value.
   @Override
   public final Object invoke(Object connection) {
      switch (this.mode) {
         case 0: {
            String snippet = (String)this.value;
            long threadId = this.threadId;
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE conversations SET snippet = ? WHERE thread_id = ?");

            try {
               statement.bindText(1, snippet);
               statement.bindLong(2, threadId);
               statement.step();
            } finally {
               statement.close();
            }
            return Unit.INSTANCE;
         }
         default: {
            MessageDaoImpl messageDao = (MessageDaoImpl)this.value;
            long threadId = this.threadId;
            DeleteRecycledThreadMessages deleteRecycled = new DeleteRecycledThreadMessages(threadId);
            // Each step is its own performBlocking call with the transaction flag set, and this
            // branch ignores the incoming connection. If the first call throws, the second never
            // runs.
            DBUtil.performBlocking(messageDao.__db, false, true, deleteRecycled);
            DeleteByThread deleteByThread = new DeleteByThread(threadId, 1);
            DBUtil.performBlocking(messageDao.__db, false, true, deleteByThread);
            return Unit.INSTANCE;
         }
      }
   }
}
