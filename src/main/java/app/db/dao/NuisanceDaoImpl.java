package app.db.dao;

import app.ads.ActionLambda;
import dialog.ViewBinderFactory;
import app.home.TaskFunction;
import app.marknum.model.PhoneRecord;
import outline.StringBuilders;
import phone.rule.ServerMapperRuleNuisanceContinuation;
import app.block.vm.MaxVersionCoroutine;
import app.block.vm.SaveAfterDeleteContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Room-style DAO over the nuisance_entity_140 table; every query here filters out rows with
 * deleted set, so soft-deleted records are never returned.
 */
public final class NuisanceDaoImpl implements MarkNumberDao {
    public final h4.q_2 __db;
    public final NuisanceEntityInsertAdapter __insertAdapterOfPhoneRecord;

    public NuisanceDaoImpl(h4.q_2 roomDatabase) {
        this.__insertAdapterOfPhoneRecord = new NuisanceEntityInsertAdapter();
        this.__db = roomDatabase;
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord findConversations(ArrayList arrayList, String str, String str2) {
        // The IN list is left open so one placeholder per block level can be appended; an empty
        // list yields "IN ()", which matches no rows.
        StringBuilder sbI = StringBuilders.newBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0 AND country_code=? AND block_level IN (");
        // Writes arrayList.size() comma-separated "?" marks, so the bound arguments must be
        // supplied in the same order: number, country code, then each level.
        n4.m_2.a(arrayList.size(), sbI);
        sbI.append(")");
        // Runs on the read path without a write transaction; the lambda binds the arguments and
        // maps at most one row, so the result may be null.
        return (PhoneRecord) n4.b_2.c(this.__db, true, false, new NuisanceLookupByNumberLegacy(sbI.toString(), str, str2, arrayList));
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object deleteAllConversations(MaxVersionCoroutine maxVersionCoroutine) {
        return n4.b_2.d(maxVersionCoroutine, this.__db, new ViewBinderFactory(2), true, false);
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord getConversations(ArrayList arrayList, String str, String str2) {
        StringBuilder sbI = StringBuilders.newBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0 AND country_code= ? AND block_level IN (");
        n4.m_2.a(arrayList.size(), sbI);
        sbI.append(")");
        return (PhoneRecord) n4.b_2.c(this.__db, true, false, new NuisanceLookupByNumberAlt(sbI.toString(), str, str2, arrayList));
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object updateConversation(PhoneRecord phoneRecord, ServerMapperRuleNuisanceContinuation serverMapperRuleNuisanceContinuation) {
        // Update runs inside a write transaction, unlike the reads above, so a failure leaves the
        // row unchanged.
        return n4.b_2.d(serverMapperRuleNuisanceContinuation, this.__db, new BidListComparator(0, this, phoneRecord), false, true);
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object fetchPage(SaveAfterDeleteContinuation saveAfterDeleteContinuation) {
        return n4.b_2.d(saveAfterDeleteContinuation, this.__db, new CountVerifiedNuisance(), true, false);
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord searchConversations(ArrayList arrayList, String str, String str2) {
        StringBuilder sbI = StringBuilders.newBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0  AND country_code=? AND block_level IN (");
        n4.m_2.a(arrayList.size(), sbI);
        sbI.append(")");
        return (PhoneRecord) n4.b_2.c(this.__db, true, false, new NuisanceLookupByNumber(sbI.toString(), str, str2, arrayList));
    }

    @Override // app.db.dao.MarkNumberDao
    public final void setDefaultSim(int i) {
        // Blocking call made on the caller's thread; the int is passed straight to
        // NuisanceTrimOldest as its only input.
        n4.b_2.c(this.__db, false, true, new NuisanceTrimOldest(i));
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object deleteByIds(List list, SaveAfterDeleteContinuation saveAfterDeleteContinuation) {
        Object objExecuteSuspend = n4.b_2.d(saveAfterDeleteContinuation, this.__db, new PermissionGrantCallback(2, this, list), false, true);
        // A suspended marker must be passed back untouched so the coroutine machinery can resume;
        // any finished result is reported as Unit instead.
        return objExecuteSuspend == fn.a_2.COROUTINE_SUSPENDED ? objExecuteSuspend : Unit.INSTANCE;
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord findByPhone(String str, ArrayList arrayList) {
        // Same lookup as the ones above but without the country_code filter, so a number matches
        // across countries.
        StringBuilder sbI = StringBuilders.newBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0  AND block_level IN (");
        n4.m_2.a(arrayList.size(), sbI);
        sbI.append(")");
        return (PhoneRecord) n4.b_2.c(this.__db, true, false, new TaskFunction(sbI.toString(), str, arrayList, 1));
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord findByNumber(String str, ArrayList arrayList) {
        StringBuilder sbI = StringBuilders.newBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0 AND block_level IN (");
        n4.m_2.a(arrayList.size(), sbI);
        sbI.append(")");
        return (PhoneRecord) n4.b_2.c(this.__db, true, false, new ActionLambda(sbI.toString(), str, arrayList, 2));
    }
}
