/*
 * Bridges ConversationDao onto Room. Blocking methods hand their block to performBlocking and cast
 * its untyped result. Suspending ones go through performSuspending. observeAll instead registers
 * the list query with the invalidation tracker. Reads pass the read-only flag true and no
 * transaction, while writes pass false and run in one. Methods that filter by a list build their
 * IN clause here, with one placeholder per element, and pass the same list on so the block can
 * bind it in order.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.binding.ContactActionFunction;
import app.binding.ContactPermissionHandler;
import app.callbacks.ContactLookupFunction;
import app.db.model.ContactQueryParams;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.home.ViewBindingFunction;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


/**
 * Room-style DAO for the conversations table; each method wraps one statement object and runs it
 * through DBUtil on this database.
 */
public final class ConversationDaoImpl implements ConversationDao {
   
   /**
    * Shared by every statement block and by the invalidation tracker behind observeAll.
    */
   @NotNull
   public final RoomDatabase database;
   
   /**
    * Built once per DAO instance; its query is an INSERT OR REPLACE over all twelve conversation
    * columns.
    */
   @NotNull
   public final ConversationInsertAdapter insertAdapter;
   
   public ConversationDaoImpl(@NotNull RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new ConversationInsertAdapter();
   }
   
   @Override
   public final void deleteByThreadId(long threadId) {
      // Mode 0 makes the block clear the archived flag of this thread instead of running its
      // phoneidentifyentity delete.
      ConversationArchiveUpdate update = new ConversationArchiveUpdate(threadId, 0);
      DBUtil.performBlocking(this.database, false, true, update);
   }
   
   @Override
   public final Object deleteByIds(@NotNull List ids, @NotNull Continuation continuation) {
      StringBuilder builder = new StringBuilder("DELETE FROM conversations WHERE thread_id IN (");
      // With three ids this yields IN (?,?,?), so the block must bind exactly that many values in
      // list order.
      StringUtil.appendPlaceholders(builder, ids.size());
      String sql = builder.append(")").toString();
      MultiActionFunction action = new MultiActionFunction(0, sql, ids);
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      // The coroutine-suspended marker must be passed up unchanged so the caller suspends. Any
      // finished result is replaced by Unit.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
   
   @Override
   public final ContactQueryParams getById(long threadId) {
      // Mode 0 selects the lookup by thread_id, so a missing thread yields null from the block and
      // from this method.
      ConversationQuery query = new ConversationQuery(threadId, 0);
      return (ContactQueryParams) DBUtil.performBlocking(this.database, true, false, query);
   }
   
   @Override
   @NotNull
   public final List<ContactQueryParams> getAll() {
      ViewBindingFunction query = new ViewBindingFunction(2);
      return (List)DBUtil.performBlocking(this.database, true, false, query);
   }
   
   @Override
   @NotNull
   public final LiveData observeAll() {
      // The LiveData re-runs the list query whenever the conversations table is invalidated, and
      // the true flag runs each query inside a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"conversations"}, true, new ViewBindingFunction(2));
   }
   
   @Override
   public final void insertAll(@NotNull List<ContactQueryParams> conversations) {
      ContactPermissionHandler action = new ContactPermissionHandler(3, this, conversations);
      DBUtil.performBlocking(this.database, false, true, action);
   }
   
   @Override
   public final long insert(@NotNull ContactQueryParams conversation) {
      ContactActionFunction action = new ContactActionFunction(2, this, conversation);
      // The block's untyped result is unboxed through Number, so it must be a boxed numeric value.
      return ((Number) DBUtil.performBlocking(this.database, false, true, action)).longValue();
   }
   
   @Override
   public final Object updateSubject(long threadId, @NotNull String snippet, @NotNull Continuation continuation) {
      // Mode 0 binds the snippet first and the thread id second into the snippet UPDATE.
      ConversationSnippetUpdate update = new ConversationSnippetUpdate(snippet, threadId, 0);
      Object result = DBUtil.performSuspending(this.database, false, true, update, continuation);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
   
   @Override
   public final void deleteById(long threadId) {
      MarkConversationRead action = new MarkConversationRead(threadId);
      DBUtil.performBlocking(this.database, false, true, action);
   }
   
   @Override
   public final Object updateSenderNames(@NotNull List phoneNumbers, @NotNull String title, @NotNull String photoUri, @NotNull Continuation continuation) {
      // Title and photo_uri take parameters 1 and 2, so with two numbers the SQL ends in IN (?,?)
      // and ConversationTitleUpdate binds them at 3 and 4.
      StringBuilder builder = new StringBuilder("UPDATE conversations SET title = ?, photo_uri = ? WHERE phone_number IN (");
      StringUtil.appendPlaceholders(builder, phoneNumbers.size());
      String sql = builder.append(") ").toString();
      ConversationTitleUpdate update = new ConversationTitleUpdate(sql, phoneNumbers, title, photoUri);
      Object result = DBUtil.performSuspending(this.database, false, true, update, continuation);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
   
   @Override
   public final void removeById(long threadId) {
      // Uses mode 0 of DeleteByThread; ConversationSnippetUpdate uses mode 1 of the same class on
      // the message DAO.
      DeleteByThread action = new DeleteByThread(threadId, 0);
      DBUtil.performBlocking(this.database, false, true, action);
   }
   
   @Override
   public final int updateRead(long threadId, boolean value) {
      SetConversationStarred action = new SetConversationStarred(value, threadId);
      return ((Number) DBUtil.performBlocking(this.database, false, true, action)).intValue();
   }
   
   @Override
   public final Object deleteThreadsByIds(@NotNull List phoneNumbers, @NotNull Continuation continuation) {
      // Each matched row takes its own phone_number as its title and an empty photo_uri. Only the
      // list elements are parameters, so they fill positions 1 to n.
      StringBuilder builder = new StringBuilder("UPDATE conversations SET title = phone_number, photo_uri = '' WHERE phone_number IN (");
      StringUtil.appendPlaceholders(builder, phoneNumbers.size());
      String sql = builder.append(") ").toString();
      ContactLookupFunction action = new ContactLookupFunction(sql, phoneNumbers, 3);
      Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
