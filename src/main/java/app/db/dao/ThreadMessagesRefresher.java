package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.db.Database;
import app.db.util.CoroutinesRoom;
import app.notification.MessageDbAction;

/**
 * Runs two further blocking write transactions for threadId on the owner's database, one after the
 * other, and returns Unit.
 */
public final class ThreadMessagesRefresher implements Function1 {
    public final MessageDaoImpl owner;
    public final long threadId;


    public ThreadMessagesRefresher(long j, MessageDaoImpl messageDaoImpl) {
        this.owner = messageDaoImpl;
        this.threadId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Database db = (Database) obj;
        MessageDaoImpl messageDaoImpl = this.owner;
        long j = this.threadId;
        // Null check on the owner. It throws NullPointerException before any write runs.
        messageDaoImpl.getClass();
        // These are separate transactions, so if the second one fails the first one's changes
        // stay.
        CoroutinesRoom.executeBlocking(messageDaoImpl.database, false, true, new SystemRingtoneViewModel(j, 1));
        CoroutinesRoom.executeBlocking(messageDaoImpl.database, false, true, new MessageDbAction(j, 1));
        return Unit.INSTANCE;
    }
}
