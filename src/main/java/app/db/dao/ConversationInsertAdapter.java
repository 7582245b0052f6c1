/*
 * Maps a ContactQueryParams onto the twelve positional parameters of an INSERT OR REPLACE into
 * conversations, so a row that conflicts on a unique key is replaced rather than rejected. The
 * binding order in bind must match the column list in createQuery.
 */
package app.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.db.model.ContactQueryParams;

public final class ConversationInsertAdapter extends EntityInsertAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object item) {
      byte flag;
      ContactQueryParams conversation = (ContactQueryParams)item;
      statement.bindLong(1, conversation.threadId);
      statement.bindText(2, conversation.snippet);
      // Widened to long here; ConversationQuery narrows the stored value back to int.
      statement.bindLong(3, (long)conversation.date);
      // Booleans are stored as 1 or 0, and the single byte flag is reused for all five boolean
      // columns.
      if (conversation.read) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(4, (long)flag);
      statement.bindText(5, conversation.title);
      statement.bindText(6, conversation.photoUri);
      if (conversation.isGroupConversation) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(7, (long)flag);
      statement.bindText(8, conversation.phoneNumber);
      if (conversation.isScheduled) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(9, (long)flag);
      if (conversation.usesCustomTitle) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(10, (long)flag);
      if (conversation.archived) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(11, (long)flag);
      // star has three states: true binds 1, false binds 0 and null binds SQL NULL, which
      // ConversationQuery reads back as null.
      Boolean star = conversation.star;
      Integer starValue;
      if (star != null) {
         starValue = star ? 1 : 0;
      } else {
         starValue = null;
      }

      if (starValue == null) {
         statement.bindNull(12);
      } else {
         statement.bindLong(12, starValue.intValue());
      }
   }
   
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `conversations` (`thread_id`,`snippet`,`date`,`read`,`title`,`photo_uri`,`is_group_conversation`,`phone_number`,`is_scheduled`,`uses_custom_title`,`archived`,`star`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
