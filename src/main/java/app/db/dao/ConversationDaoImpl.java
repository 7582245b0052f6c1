package app.db.dao;

import java.util.List;

import app.binding2.FlowStream;
import app.binding2.RoomDatabase;
import app.binding.ContactActionFunction;
import app.binding.ContactPermissionHandler;
import app.callback.ViewBinderFactory;
import app.callbacks.ContactLookupFunction;
import app.db.model.ContactQueryParams;
import app.db.util.CoroutinesRoom;
import app.db.util.PlaceholderUtil;
import app.home.ViewBindingFunction;
import app.msg.thread.ConversationPayload;
import repository.DeleteByIdsContinuation;
import repository.DeleteThreadsContinuation;
import repository.SenderUpdateContinuation;
import coroutines.CoroutineSingletons;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import text.SqlBuilder;

/**
 * Room-style DAO for the conversations table; each method wraps one statement object and runs it
 * through CoroutinesRoom on this database.
 */
public final class ConversationDaoImpl implements ConversationDao {
   
   @NotNull
   public final RoomDatabase database;
   
   @NotNull
   public final ConversationInsertAdapter insertAdapter;
   
   public ConversationDaoImpl(@NotNull RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new ConversationInsertAdapter();
   }
   
   @Override
   public final void deleteByThreadId(long threadId) {
      ConversationArchiveUpdate update = new ConversationArchiveUpdate(threadId, 0);
      CoroutinesRoom.execute(this.database, false, true, update);
   }
   
   @Override
   public final Object deleteByIds(@NotNull List ids, @NotNull DeleteByIdsContinuation continuation) {
      StringBuilder builder = SqlBuilder.begin("DELETE FROM conversations WHERE thread_id IN (");
      // One placeholder per id; the same list is bound later, so its size must not change in
      // between. An empty list yields "IN ()".
      PlaceholderUtil.appendPlaceholders(ids.size(), builder);
      String sql = builder.append(")").toString();
      MultiActionFunction action = new MultiActionFunction(0, sql, ids);
      Object result = CoroutinesRoom.executeSuspending(continuation, this.database, action, false, true);
      // When the call suspends, the marker must be passed up unchanged so the coroutine can
      // resume; otherwise Unit is returned.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
   
   @Override
   public final ContactQueryParams getById(long threadId) {
      ConversationQuery query = new ConversationQuery(threadId, 0);
      // Read-only call (true, false), unlike the writes, which pass false, true.
      return (ContactQueryParams) CoroutinesRoom.execute(this.database, true, false, query);
   }
   
   @Override
   @NotNull
   public final List<ContactQueryParams> getAll() {
      ViewBinderFactory query = new ViewBinderFactory(5);
      return (List)CoroutinesRoom.execute(this.database, true, false, query);
   }
   
   @Override
   @NotNull
   public final FlowStream observeAll() {
      // The flow re-runs the query whenever the conversations table is invalidated.
      return this.database.getInvalidationTracker().createFlow(new String[]{"conversations"}, true, new ViewBindingFunction(2));
   }
   
   @Override
   public final void insertAll(@NotNull List<ContactQueryParams> conversations) {
      ContactPermissionHandler action = new ContactPermissionHandler(3, this, conversations);
      CoroutinesRoom.execute(this.database, false, true, action);
   }
   
   @Override
   public final long insert(@NotNull ContactQueryParams conversation) {
      ContactActionFunction action = new ContactActionFunction(2, this, conversation);
      return ((Number) CoroutinesRoom.execute(this.database, false, true, action)).longValue();
   }
   
   @Override
   public final Object updateSubject(long threadId, @NotNull String snippet, @NotNull ConversationPayload continuation) {
      ConversationSnippetUpdate update = new ConversationSnippetUpdate(snippet, threadId, 0);
      Object result = CoroutinesRoom.executeSuspending(continuation, this.database, update, false, true);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
   
   @Override
   public final void deleteById(long threadId) {
      MarkConversationRead action = new MarkConversationRead(threadId);
      CoroutinesRoom.execute(this.database, false, true, action);
   }
   
   @Override
   public final Object updateSenderNames(@NotNull List phoneNumbers, @NotNull String title, @NotNull String photoUri, @NotNull SenderUpdateContinuation continuation) {
      StringBuilder builder = SqlBuilder.begin("UPDATE conversations SET title = ?, photo_uri = ? WHERE phone_number IN (");
      PlaceholderUtil.appendPlaceholders(phoneNumbers.size(), builder);
      String sql = builder.append(") ").toString();
      ConversationTitleUpdate update = new ConversationTitleUpdate(sql, phoneNumbers, title, photoUri);
      Object result = CoroutinesRoom.executeSuspending(continuation, this.database, update, false, true);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
   
   @Override
   public final void removeById(long threadId) {
      DeleteByThread action = new DeleteByThread(threadId, 0);
      CoroutinesRoom.execute(this.database, false, true, action);
   }
   
   @Override
   public final int updateRead(long threadId, boolean value) {
      SetConversationStarred action = new SetConversationStarred(value, threadId);
      return ((Number) CoroutinesRoom.execute(this.database, false, true, action)).intValue();
   }
   
   @Override
   public final Object deleteThreadsByIds(@NotNull List phoneNumbers, @NotNull DeleteThreadsContinuation continuation) {
      StringBuilder builder = SqlBuilder.begin("UPDATE conversations SET title = phone_number, photo_uri = '' WHERE phone_number IN (");
      PlaceholderUtil.appendPlaceholders(phoneNumbers.size(), builder);
      String sql = builder.append(") ").toString();
      ContactLookupFunction action = new ContactLookupFunction(sql, phoneNumbers, 3);
      Object result = CoroutinesRoom.executeSuspending(continuation, this.database, action, false, true);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
