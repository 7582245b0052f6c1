/*
 * Binds a title, a photo URI and a list of phone numbers into SQL supplied by its caller, then
 * executes it once. The SQL must have two leading parameters followed by exactly one placeholder
 * per list element, as ConversationDaoImpl.updateSenderNames builds it.
 */
package app.db.dao;

import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationTitleUpdate implements Function1 {
   
   public final String photoUri;
   
   public final List phoneNumbers;
   
   public final String sql;
   
   public final String title;
   
   public ConversationTitleUpdate(String sql, List phoneNumbers, String title, String photoUri) {
      this.sql = sql;
      this.title = title;
      this.photoUri = photoUri;
      this.phoneNumbers = phoneNumbers;
   }
   
   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection database = (SQLiteConnection) connection;
      String title = this.title;
      String photoUri = this.photoUri;
      List list = this.phoneNumbers;
      SQLiteStatement statement = database.prepare(this.sql);

      Object result;
      try {
         statement.bindText(1, title);
         statement.bindText(2, photoUri);

         // phone numbers are bound after the two fixed parameters
         Iterator iterator = list.iterator();
         // With numbers [a, b] the bound indexes are 3 and 4, so the list must be the same one
         // whose size set the placeholders.
         int index = 3;
         while (iterator.hasNext()) {
            String phoneNumber = (String)iterator.next();
            statement.bindText(index, phoneNumber);
            index++;
         }

         statement.step();
         result = Unit.INSTANCE;
      } finally {
         statement.close();
      }

      return result;
   }
}
