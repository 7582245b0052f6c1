package app.db.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.db.model.ContactQueryParams;
import repository.DeleteByIdsContinuation;
import repository.DeleteThreadsContinuation;
import repository.SenderNamesContinuation;
import thread.ConversationActions;

/**
 * Data access for the conversations table; methods taking a continuation suspend and may return
 * the coroutine-suspended marker instead of a result.
 */
public interface ConversationDao {

    long insert(@NotNull ContactQueryParams conversation);

    void insertAll(@NotNull List<ContactQueryParams> conversations);

    @NotNull
    List<ContactQueryParams> getAll();

    ContactQueryParams getById(long threadId);

    @NotNull
    h4.r_2 observeAll();

    /**
     * Returns an int, by the usual Room convention the number of rows changed.
     */
    int updateRead(long threadId, boolean isRead);

    Object updateSubject(long threadId, @NotNull String newSubject,
                         @NotNull ConversationActions.ConversationPayload continuation);

    Object updateSenderNames(@NotNull List phoneNumbers,
                             @NotNull String newName,
                             @NotNull String newPhotoUri,
                             @NotNull SenderNamesContinuation continuation);

    void deleteById(long threadId);

    void removeById(long id);

    void deleteByThreadId(long threadId);

    /**
     * The ids list is expanded into one bind parameter per element.
     */
    Object deleteByIds(@NotNull List threadIds,
                       @NotNull DeleteByIdsContinuation continuation);

    Object deleteThreadsByIds(@NotNull List threadIds,
                              @NotNull DeleteThreadsContinuation continuation);
}
