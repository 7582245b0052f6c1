/*
 * For one thread, runs ConversationQuery(threadId, 1) and then MessageDbAction(threadId, 1) on the
 * owner's database, then returns Unit. Each step is its own DBUtil.performBlocking call with write
 * and transaction flags, made on the owner's __db rather than through the connection given to
 * invoke.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.room.util.DBUtil;
import app.notification.MessageDbAction;

public final class ThreadMessagesRefresher implements Function1 {
    public final MessageDaoImpl owner;
    public final long threadId;


    public ThreadMessagesRefresher(long j, MessageDaoImpl messageDaoImpl) {
        this.owner = messageDaoImpl;
        this.threadId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        MessageDaoImpl messageDaoImpl = this.owner;
        long j = this.threadId;
        // getClass() forces a NullPointerException here if owner is null, before either database
        // call starts.
        messageDaoImpl.getClass();
        // The two calls run in this order; the second starts only after the first returns.
        DBUtil.performBlocking(messageDaoImpl.__db, false, true, new ConversationQuery(j, 1));
        DBUtil.performBlocking(messageDaoImpl.__db, false, true, new MessageDbAction(j, 1));
        return Unit.INSTANCE;
    }
}
