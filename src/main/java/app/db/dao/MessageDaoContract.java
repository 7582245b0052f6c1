package app.db.dao;

import app.callhelper.SmsLatestLoader;
import app.db.model.CommMessage;
import app.msg.thread.CachedMessagesLoader;
import messaging.DeleteIdsContinuation;
import messaging.FlagsContinuation;
import messaging.IdsContinuation;
import messaging.ReplaceNumbersContinuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Message and call storage; the methods that return plain values run synchronously, and those
 * taking a continuation suspend.
 */
public interface MessageDaoContract {
    void clearThread(long threadId);

    int countByType(int type, long threadId);

    void delete(@NotNull CommMessage commMessage);

    void deleteCall(long callId);

    Object deleteIds(@NotNull List list, @NotNull DeleteIdsContinuation deleteIdsContinuation);

    void insertAllCalls(@NotNull CommMessage... commMessageArr);

    /**
     * Returns the row id of the inserted call.
     */
    long insertCall(@NotNull CommMessage commMessage);

    Object insertBatch(@NotNull SmsLatestLoader smsLatestLoader);

    @NotNull
    List<CommMessage> loadCalls(long recipientId);

    Object loadByIdWithDetails(long messageId, @NotNull CachedMessagesLoader cachedMessagesLoader);

    @NotNull
    List<CommMessage> loadRecentCalls(long sinceTimestamp);

    @NotNull
    List<CommMessage> loadThreadCalls(long threadId);

    void removeById(long messageId);

    void removeByThread(long threadId);

    Object replaceNumbers(@NotNull List list, @NotNull String oldNumber, @NotNull String newNumber, @NotNull ReplaceNumbersContinuation replaceNumbersContinuation);

    void updateCalls(@NotNull List<CommMessage> messages);

    Object updateFlags(@NotNull List ids, @NotNull FlagsContinuation flagsContinuation);

    Object updateIds(@NotNull List values, @NotNull IdsContinuation idsContinuation);

    /**
     * Returns the number of rows that the status update changed.
     */
    int updateStatus(int value, long messageId);
}
