package app.db.dao;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.block.vm.MaxVersionCoroutine;
import app.block.vm.SaveAfterDeleteContinuation;
import app.marknum.model.PhoneRecord;
import phone.rule.ServerMapperRuleNuisanceContinuation;

/**
 * Lookups and deletes for phone records; methods taking a continuation suspend.
 */
public interface MarkNumberDao {

    Object updateConversation(@NotNull PhoneRecord conversation, @NotNull ServerMapperRuleNuisanceContinuation continuation);

    Object fetchPage(@NotNull SaveAfterDeleteContinuation continuation);

    /**
     * Several finders share one signature; the query each runs is defined by the implementation.
     */
    PhoneRecord searchConversations(@NotNull ArrayList phones, @NotNull String callSource, @NotNull String inputKey);

    Object deleteAllConversations(@NotNull MaxVersionCoroutine continuation);

    PhoneRecord getConversations(@NotNull ArrayList phones, @NotNull String callSource, @NotNull String inputKey);

    /**
     * A list of ids is deleted in one suspending call.
     */
    Object deleteByIds(@NotNull List ids, @NotNull SaveAfterDeleteContinuation continuation);

    PhoneRecord findByPhone(@NotNull String phone, @NotNull ArrayList phones);

    PhoneRecord findConversations(@NotNull ArrayList phones, @NotNull String callSource, @NotNull String inputKey);

    PhoneRecord findByNumber(@NotNull String number, @NotNull ArrayList phones);

    /**
     * Takes a slot index, not a subscription id.
     */
    void setDefaultSim(int slotId);

}
