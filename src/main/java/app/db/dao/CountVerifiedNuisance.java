/*
 * Counts rows of nuisance_entity_140 with deleted 0 and verified 1 and returns the count as an
 * Integer. It returns null when no row is stepped or the value is NULL, and the statement is
 * closed in every case.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class CountVerifiedNuisance implements Function1 {
   @Override
   public final Object invoke(Object connection) {
      SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT COUNT(*) FROM nuisance_entity_140 WHERE deleted = 0 AND verified=1");

      Object result;
      try {
         if (statement.step() && !statement.isNull(0)) {
            result = (int)statement.getLong(0);
         } else {
            result = null;
         }
      } finally {
         statement.close();
      }

      return result;
   }
}
