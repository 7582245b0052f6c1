/*
 * A single Function1 whose behaviour is fixed by mode at construction. Mode 0 tests an ActivityLog
 * against a cutoff derived from key. Mode 1 deletes the recycle-bin message whose id is key. Any
 * other mode marks every message in thread key as read. The expected input type depends on mode,
 * so passing the wrong object fails on the cast.
 */
package app.notification;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageDbAction implements Function1
{
   public final int mode;
   public final long key;

   public MessageDbAction(long key, int mode)
   {
      this.mode = mode;
      this.key = key;
   }

   @Override
   public final Object invoke(Object obj)
   {
      int mode = this.mode;
      long key = this.key;
      switch (mode)
      {
         // Mode 0 returns a Boolean. For example, key 1,000,000,000 gives a cutoff of 395,200,000:
         // an entry at 395,199,999 returns true, and one exactly at the cutoff returns false.
         case 0:
            // true when the log entry is older than seven days before key
            return ((ActivityLog) obj).timestamp < key - 604800000L;
         case 1:
         {
            SQLiteConnection db = (SQLiteConnection) obj;
            SQLiteStatement statementPrepare = db.prepare("DELETE FROM recycle_bin_messages WHERE id = ?");
            // The finally block closes the prepared statement even when binding or stepping
            // throws.
            try
            {
               statementPrepare.bindLong(1, key);
               statementPrepare.step();
            }
            finally
            {
               statementPrepare.close();
            }
            return Unit.INSTANCE;
         }
         default:
         {
            SQLiteConnection db = (SQLiteConnection) obj;
            SQLiteStatement statementPrepare2 = db.prepare("UPDATE messages SET read = 1 WHERE thread_id = ?");
            try
            {
               statementPrepare2.bindLong(1, key);
               statementPrepare2.step();
            }
            finally
            {
               statementPrepare2.close();
            }
            return Unit.INSTANCE;
         }
      }
   }

}
