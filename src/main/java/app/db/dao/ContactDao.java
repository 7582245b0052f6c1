package app.db.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import contact.ContactsContinuation;
import app.contact2.FindExactContactByPhoneContinuation;
import coroutines.SuspendContinuation;
import app.db.model.ContactInfo;
import app.binding2.FlowStream;

/**
 * Data access for the contacts table. The methods that take a continuation are suspending. The
 * others block the calling thread.
 */
public interface ContactDao {
    void deleteContacts(@NotNull List<Long> list);

    Object findContactByPhone(@NotNull String str, @NotNull FindExactContactByPhoneContinuation continuation);

    Object getAllContacts(@NotNull ContactsContinuation continuation);

    /**
     * Returns null when no contact has the id.
     */
    ContactInfo getContact(int i);

    /**
     * Returns the rowid of the inserted or replaced row.
     */
    long insert(@NotNull ContactInfo contactInfo);

    void insertAll(@NotNull List<ContactInfo> list);

    @NotNull
    FlowStream observeAllContacts();

    @NotNull
    FlowStream observeContact(int i);

    Object loadAllContacts(@NotNull SuspendContinuation continuation);

    void setStarred(int i, int i2);
}
