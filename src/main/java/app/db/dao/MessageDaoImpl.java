/*
 * Implements data access for the messages table of a Room database. Every public method builds a
 * function over a SQLiteConnection and hands it to DBUtil, which runs it on __db: performBlocking
 * holds the calling thread, and performSuspending returns either the result or the
 * coroutine-suspended marker. The two boolean flags on each call mean read-only and
 * in-transaction, so false, true is a writable transaction and true, false is a plain read.
 * Methods that take a list build their SQL at call time with one placeholder per element, then
 * pass the finished string and the list to the function that binds them.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.actions.ActionCallback;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.callback.ClickActionFunction;
import app.callbacks.ContactLookupFunction;
import app.callbacks.PickerCallbackFunction;
import app.db.converter.PhoneNumberJsonParser;
import app.dispatch.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.db.model.CommMessage;
import app.notification.MessageDbAction;

public final class MessageDaoImpl implements MessageDaoContract {

    /**
     * Database that every DBUtil call in this class runs against, fixed at construction.
     */
    public final RoomDatabase __db;
    /**
     * Adapter whose statement overwrites any existing row that conflicts on a unique key with the
     * incoming entity.
     */
    public final EntityInsertAdapter<CommMessage> insertOrReplaceAdapter;
    /**
     * Adapter whose statement keeps an existing conflicting row and drops the incoming one without
     * raising an error.
     */
    public final EntityInsertAdapter<CommMessage> insertOrIgnoreAdapter;

    /**
     * Its gson instance turns participants and attachment into JSON text for columns 5 and 10 in
     * both adapters.
     */
    public final PhoneNumberJsonParser converters = new PhoneNumberJsonParser();

    /**
     * The converters initializer runs before this body, so both adapters capture a converter that
     * is already built.
     */
    public MessageDaoImpl(@NotNull final RoomDatabase __db) {
        this.__db = __db;
        this.insertOrReplaceAdapter = new EntityInsertAdapter<CommMessage>() {

            @Override
            public String createQuery() {
                // The column order here fixes the 1-based indexes that bind uses: id is 1,
                // participants 5, attachment 10 and is_scheduled 15.
                return "INSERT OR REPLACE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all fifteen placeholders from one entity; Room calls this for each entity
            // before it executes the statement.
            @Override
            public void bind(SQLiteStatement statement,
                    CommMessage entity) {
                statement.bindLong(1, (entity.id));
                statement.bindText(2, (entity.body));
                statement.bindLong(3, (entity.type));
                statement.bindLong(4, (entity.status));
                // The participants collection is stored as JSON text, and a null result from the
                // converter becomes SQL NULL.
                final String _tmp = converters.gson.toJson(entity.participants);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmp);
                }
                statement.bindLong(6, (entity.date));
                // Booleans are stored as integers, true as 1 and false as 0. The same applies to
                // isMMS at slot 9 and isScheduled at slot 15.
                final int _tmp_1 = (entity.read) ? 1 : 0;
                statement.bindLong(7, (_tmp_1));
                statement.bindLong(8, (entity.threadId));
                final int _tmp_2 = (entity.isMMS) ? 1 : 0;
                statement.bindLong(9, (_tmp_2));
                final String _tmp_3 = converters.gson.toJson(entity.attachment);
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _tmp_3);
                }
                statement.bindText(11, (entity.senderPhoneNumber));
                statement.bindText(12, (entity.senderName));
                statement.bindText(13, (entity.senderPhotoUri));
                statement.bindLong(14, (entity.subscriptionId));
                final int _tmp_4 = (entity.isScheduled) ? 1 : 0;
                statement.bindLong(15, (_tmp_4));
            }
        };
        // Created but never stored.
        new RecycleBinInsert();
        // The binding matches the REPLACE adapter field for field, so a new column needs the same
        // change in both queries and in both bind methods.
        this.insertOrIgnoreAdapter = new EntityInsertAdapter<CommMessage>() {

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement,
                    CommMessage entity) {
                statement.bindLong(1, (entity.id));
                statement.bindText(2, (entity.body));
                statement.bindLong(3, (entity.type));
                statement.bindLong(4, (entity.status));
                final String _tmp = converters.gson.toJson(entity.participants);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmp);
                }
                statement.bindLong(6, (entity.date));
                final int _tmp_1 = (entity.read) ? 1 : 0;
                statement.bindLong(7, (_tmp_1));
                statement.bindLong(8, (entity.threadId));
                final int _tmp_2 = (entity.isMMS) ? 1 : 0;
                statement.bindLong(9, (_tmp_2));
                final String _tmp_3 = converters.gson.toJson(entity.attachment);
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _tmp_3);
                }
                statement.bindText(11, (entity.senderPhoneNumber));
                statement.bindText(12, (entity.senderName));
                statement.bindText(13, (entity.senderPhotoUri));
                statement.bindLong(14, (entity.subscriptionId));
                final int _tmp_4 = (entity.isScheduled) ? 1 : 0;
                statement.bindLong(15, (_tmp_4));
            }
        };
    }

    @Override
    public void removeById(final long id) {
        // Runs a ThreadMessagesRefresher built from id and this DAO in a writable transaction,
        // blocking until it ends.
        final Function1<SQLiteConnection, Unit> _functionRemoveById = new ThreadMessagesRefresher(id, this);
        DBUtil.performBlocking(__db, false, true, _functionRemoveById);
    }

    @Override
    public void removeByThread(final long threadId) {
        // Blocking write transaction around the function built from threadId.
        final Function1<SQLiteConnection, Unit> _functionDeleteByThread = new MarkMessageRead(threadId);
        DBUtil.performBlocking(__db, false, true, _functionDeleteByThread);
    }

    @Override
    public int updateStatusById(final int status, final long id) {
        // The Integer produced by the function is returned through DBUtil and unboxed to int here.
        final Function1<SQLiteConnection, Integer> _functionUpdateRead = new UpdateMessageTypeQuery(status, id);
        return DBUtil.performBlocking(__db, false, true, _functionUpdateRead);
    }

    @Override
    public Object updateFlags(@NotNull final List ids,
                              @NotNull Continuation continuation) {
        // For ids [3, 7] the SQL becomes SELECT * FROM messages WHERE thread_id IN (?,?), and the
        // list fills those two slots in order.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM messages WHERE thread_id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final Function1<SQLiteConnection, List<CommMessage>> _functionGetByThread = new MessagesByIdsQuery(_sql, ids, this);
        // This is a read without a transaction, and whatever performSuspending yields, a list or
        // the suspended marker, is returned to the caller unchanged.
        return DBUtil.performSuspending(__db, true, false, _functionGetByThread, continuation);
    }

    @Override
    public Object loadByIdWithDetails(long id,
                                      @NotNull Continuation continuation) {
        // Suspending read built from id and this DAO, with the same read-only flags as
        // updateFlags.
        final Function1<SQLiteConnection, ArrayList<CommMessage>> _functionLoadByThreadId = new SelectMessagesByThread(id, this);
        return DBUtil.performSuspending(__db, true, false, _functionLoadByThreadId, continuation);
    }

    @Override
    public Object updateIds(@NotNull final List phoneNumbers,
                            @NotNull Continuation continuation) {
        // Resets each matching row's display name to its own number and empties its photo URI. For
        // example, a row with number 555 and name Ann ends with name 555.
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE messages SET sender_name = sender_phone_number, sender_photo_uri = '' WHERE sender_phone_number IN (");
        final int _inputSize = phoneNumbers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final Function1<SQLiteConnection, Unit> _functionReplaceNumbers = (Function1) new ClickActionFunction(2, _sql, phoneNumbers);
        // Writable transaction; the function receives both the SQL and the list, so it can bind
        // one number per placeholder.
        final Object _result = DBUtil.performSuspending(__db, false, true, _functionReplaceNumbers, continuation);

        // If DBUtil suspended, the marker is passed up so the caller's coroutine resumes later.
        // Otherwise the work has already finished and Unit is returned.
        Object block = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (_result == block) {
            return block;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void clearThread(final long threadId) {
        // Blocking write transaction around a MessageDbAction built from threadId and 2.
        final Function1<SQLiteConnection, Unit> _functionDeleteByThread = new MessageDbAction(threadId, 2);
        DBUtil.performBlocking(__db, false, true, _functionDeleteByThread);
    }

    @NotNull
    @Override
    public List<CommMessage> loadThreadCalls(long threadId) {
        // Blocking read-only call. loadCalls and loadRecentCalls build the same function with the
        // same flags.
        final Function1<SQLiteConnection, List<CommMessage>> _functionGetByThread = new SelectMessagesByThread(threadId, this);
        return DBUtil.performBlocking(__db, true, false, _functionGetByThread);
    }

    @Override
    public void insertAllCalls(@NotNull final CommMessage... messages) {
        // The varargs array is handed over as is; an empty call still opens a write transaction.
        final Function1<SQLiteConnection, Unit> _functionInsert = new ClickHandler(4, this, messages);
        DBUtil.performBlocking(__db, false, true, _functionInsert);
    }

    @Override
    public Object insertBatch(@NotNull Continuation continuation) {
        // Suspending call whose function is built from this DAO alone, run with read-only,
        // no-transaction flags.
        final Function1<SQLiteConnection, Unit> _functionInsert = (Function1) new ActionCallback(this, 10);
        return DBUtil.performSuspending(__db, true, false, _functionInsert, continuation);
    }

    @NotNull
    @Override
    public List<CommMessage> loadCalls(long threadId) {
        final Function1<SQLiteConnection, List<CommMessage>> _functionGetByThread = new SelectMessagesByThread(threadId, this);
        return DBUtil.performBlocking(__db, true, false, _functionGetByThread);
    }

    @Override
    public Object deleteIds(@NotNull final List threadIds,
                            @NotNull Continuation continuation) {
        // Removes every message in the listed threads. For threadIds [4] the SQL ends IN (?), and
        // an empty list gives IN (), which SQLite treats as matching nothing.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM messages WHERE thread_id IN (");
        final int _inputSize = threadIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final Function1<SQLiteConnection, Unit> _functionDeleteByIds = new CallsByIdsQuery(6, _sql, threadIds);
        final Object _result = DBUtil.performSuspending(__db, false, true, _functionDeleteByIds, continuation);

        // Same suspended-marker handling as updateIds.
        Object block = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (_result == block) {
            return block;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void removeCall(final long threadId) {
        // Blocking write transaction around a function built from this DAO, threadId and 1.
        final Function1<SQLiteConnection, Unit> _functionAddThread = new ConversationSnippetUpdate(this, threadId, 1);
        DBUtil.performBlocking(__db, false, true, _functionAddThread);
    }

    @Override
    public void updateCalls(@NotNull final List<CommMessage> messages) {
        // The whole list goes to one function, so all rows are written inside a single
        // transaction.
        final Function1<SQLiteConnection, Unit> _functionUpsert = (Function1) new ClickActionFunction(1, this, messages);
        DBUtil.performBlocking(__db, false, true, _functionUpsert);
    }

    @Override
    public Object replaceNumbers(@NotNull final List phoneNumbers,
                                 @NotNull final String newName,
                                 @NotNull final String newPhotoUri,
                                 @NotNull Continuation continuation) {
        // The first two placeholders take newName and newPhotoUri, so the numbers fill slots 3
        // onward. With two numbers the SQL ends IN (?,?), and those numbers take slots 3 and 4.
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE messages SET sender_name = ?, sender_photo_uri = ? WHERE sender_phone_number IN (");
        final int _inputSize = phoneNumbers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final Function1<SQLiteConnection, Unit> _functionReplaceNumbers = new UpdateSenderNames(_sql, phoneNumbers, newName, newPhotoUri);
        final Object _result = DBUtil.performSuspending(__db, false, true, _functionReplaceNumbers, continuation);

        // Same suspended-marker handling as updateIds.
        Object block = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (_result == block) {
            return block;
        }
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public List<CommMessage> loadRecentCalls(long threadId) {
        // Blocking read-only call with the same function and flags as loadThreadCalls.
        final Function1<SQLiteConnection, List<CommMessage>> _functionGetRecent = new SelectMessagesByThread(threadId, this);
        return DBUtil.performBlocking(__db, true, false, _functionGetRecent);
    }

    @Override
    public long insertCall(@NotNull final CommMessage message) {
        // The function returns a Long, which DBUtil passes back and which is unboxed to the long
        // result here.
        final Function1<SQLiteConnection, Long> _functionInsertMessage = (Function1) new PickerCallbackFunction(4, this, message);
        return DBUtil.performBlocking(__db, false, true, _functionInsertMessage);
    }

    @Override
    public int countByType(int type, long threadId) {
        // Runs with the writable, transactional flags and returns the Integer built from type and
        // threadId.
        final Function1<SQLiteConnection, Integer> _functionCountByType = new UpdateMessageStatusQuery(type, threadId);
        return DBUtil.performBlocking(__db, false, true, _functionCountByType);
    }

    @Override
    public void deleteCall(@NotNull final CommMessage message) {
        // Blocking write transaction around a function built from this DAO and the given message.
        final Function1<SQLiteConnection, Unit> _functionDeleteMessage = (Function1) new ContactLookupFunction(4, this, message);
        DBUtil.performBlocking(__db, false, true, _functionDeleteMessage);
    }
}
