/*
 * Deletes up to limit rows of nuisance_entity_140 that are verified and not deleted, taking the
 * smallest version first. With limit 100 and 250 such rows, the 100 lowest versions go and 150
 * stay.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NuisanceTrimOldest implements Function1 {
   
   public final int limit;
   
   public NuisanceTrimOldest(int limit) {
      this.limit = limit;
   }
   
   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection database = (SQLiteConnection) connection;
      int limit = this.limit;
      SQLiteStatement statement = database.prepare("DELETE FROM nuisance_entity_140 WHERE id IN (SELECT id FROM nuisance_entity_140 WHERE deleted = 0 AND verified=1 ORDER BY version LIMIT ?)");
      // A limit of zero deletes nothing; the int is widened to long for binding.
      long count = (long)limit;

      Object result;
      try {
         statement.bindLong(1, count);
         statement.step();
         result = Unit.INSTANCE;
      } finally {
         statement.close();
      }

      return result;
   }
}
