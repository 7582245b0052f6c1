package app.db.dao;

import app.binding2.FlowStream;
import app.contact2.InsertOrUpdateContactsContinuation;
import app.mine.tasks.BlockModelsFetcher;
import app.phone.helper.FrequentHistoryCoroutine;
import app.replenish.ReplenishContinuation;
import sync.UploadCallLogChunksContinuation;
import sync.UploadContactChunksContinuation;
import sync.UploadContactChunksWithKeysContinuation;
import coroutine.Continuation2;
import coroutine.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Thread table operations; most methods suspend and hand their result back through the
 * continuation passed as the last argument.
 */
public interface ThreadDao {
    Object countBetween(long j, long j2, @NotNull ReplenishContinuation replenishContinuation);

    Object deleteByIds(@NotNull List list, @NotNull UploadContactChunksContinuation uploadContactChunksContinuation);

    Object deleteByPhones(@NotNull List list, @NotNull UploadCallLogChunksContinuation uploadCallLogChunksContinuation);

    Object deleteByThread(long j, @NotNull FrequentHistoryCoroutine frequentHistoryCoroutine);

    Object deleteMessages(@NotNull InsertOrUpdateContactsContinuation insertOrUpdateContactsContinuation);

    @NotNull
    FlowStream observeAllThreads();

    /**
     * The flows re-emit whenever the tables they watch change, so collectors see every later
     * update.
     */
    @NotNull
    FlowStream observeByIds(@NotNull List list);

    @NotNull
    FlowStream observeByType(int i);

    Object insertAll(@NotNull ArrayList arrayList, @NotNull Continuation2 continuation);

    Object loadPage(@NotNull BlockModelsFetcher blockModelsFetcher);

    /**
     * The third argument may be null, unlike the other string argument.
     */
    Object updateSearch(@NotNull List list, @NotNull String str, String str2, @NotNull UploadContactChunksWithKeysContinuation uploadContactChunksWithKeysContinuation);

    Object updateTypes(@NotNull List list, @NotNull ContinuationImpl continuationImpl);
}
