/*
 * Implements MarkNumberDao on a RoomDatabase by passing each query object to DBUtil, which runs it
 * on a connection. Lookups by phone number build a SELECT on nuisance_entity_140 whose IN list has
 * one placeholder per block level, then run it blocking and read-only outside a transaction.
 * Writes run writable inside a transaction, and the insert goes through the shared insert adapter.
 * The query objects receive the SQL text and arguments and do their own binding and row mapping.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import app.ads.ActionLambda;
import phone.dialog.ViewBinderFactory;
import app.home.TaskFunction;
import app.marknum.model.PhoneRecord;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class NuisanceDaoImpl implements MarkNumberDao {
    public final RoomDatabase __db;
    /**
     * Builds and binds the INSERT OR REPLACE statement used by updateConversation; one instance
     * serves every insert.
     */
    public final NuisanceEntityInsertAdapter insertAdapter;

    public NuisanceDaoImpl(RoomDatabase roomDatabase) {
        this.insertAdapter = new NuisanceEntityInsertAdapter();
        this.__db = roomDatabase;
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord findConversations(ArrayList arrayList, String str, String str2) {
        StringBuilder sbI = new StringBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0 AND country_code=? AND block_level IN (");
        // Adds one "?" per entry, so three block levels give "block_level IN (?,?,?)"; with an
        // empty list the clause becomes "IN ()".
        StringUtil.appendPlaceholders(sbI, arrayList.size());
        sbI.append(")");
        // Read-only and outside a transaction; the legacy lookup binds number, country code and
        // levels and its result is cast to PhoneRecord.
        return (PhoneRecord) DBUtil.performBlocking(this.__db, true, false, new NuisanceLookupByNumberLegacy(sbI.toString(), str, str2, arrayList));
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object deleteAllConversations(@NotNull Continuation maxVersionCoroutine) {
        // The block is a ViewBinderFactory built with selector 2, run read-only without a
        // transaction; the call returns its result or the coroutine suspension marker.
        return DBUtil.performSuspending(this.__db, true, false, new ViewBinderFactory(2), maxVersionCoroutine);
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord getConversations(ArrayList arrayList, String str, String str2) {
        // Same filter as findConversations apart from spacing, but the rows are mapped by
        // NuisanceLookupByNumber rather than the legacy lookup.
        StringBuilder sbI = new StringBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0 AND country_code= ? AND block_level IN (");
        StringUtil.appendPlaceholders(sbI, arrayList.size());
        sbI.append(")");
        return (PhoneRecord) DBUtil.performBlocking(this.__db, true, false, new NuisanceLookupByNumber(sbI.toString(), str, str2, arrayList));
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object updateConversation(PhoneRecord phoneRecord, @NotNull Continuation serverMapperRuleNuisanceContinuation) {
        // Writable and inside a transaction, so the insert commits as one unit; with INSERT OR
        // REPLACE a row with the same key is overwritten rather than rejected.
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            insertAdapter.insert(connection, phoneRecord);
            return Unit.INSTANCE;
        }, serverMapperRuleNuisanceContinuation);
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object fetchPage(@NotNull Continuation saveAfterDeleteContinuation) {
        // Suspending read-only call whose work is done by CountVerifiedNuisance.
        return DBUtil.performSuspending(this.__db, true, false, new CountVerifiedNuisance(), saveAfterDeleteContinuation);
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord searchConversations(ArrayList arrayList, String str, String str2) {
        // Same lookup object and filter as getConversations; only the spacing before country_code
        // differs.
        StringBuilder sbI = new StringBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0  AND country_code=? AND block_level IN (");
        StringUtil.appendPlaceholders(sbI, arrayList.size());
        sbI.append(")");
        return (PhoneRecord) DBUtil.performBlocking(this.__db, true, false, new NuisanceLookupByNumber(sbI.toString(), str, str2, arrayList));
    }

    @Override // app.db.dao.MarkNumberDao
    public final void setDefaultSim(int i) {
        // Blocking write inside a transaction; the integer argument is passed to
        // NuisanceTrimOldest unchanged.
        DBUtil.performBlocking(this.__db, false, true, new NuisanceTrimOldest(i));
    }

    @Override // app.db.dao.MarkNumberDao
    public final Object deleteByIds(List list, @NotNull Continuation saveAfterDeleteContinuation) {
        Object objExecuteSuspend = DBUtil.performSuspending(this.__db, false, true, new MultiActionFunction(2, this, list), saveAfterDeleteContinuation);
        // A suspension marker is passed up so the coroutine resumes later; otherwise the block's
        // own result is dropped and Unit is returned.
        return objExecuteSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objExecuteSuspend : Unit.INSTANCE;
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord findByPhone(String str, ArrayList arrayList) {
        // Unlike the country-aware lookups, this one filters only on number, deleted flag and
        // block level.
        StringBuilder sbI = new StringBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0  AND block_level IN (");
        StringUtil.appendPlaceholders(sbI, arrayList.size());
        sbI.append(")");
        return (PhoneRecord) DBUtil.performBlocking(this.__db, true, false, new TaskFunction(sbI.toString(), str, arrayList, 1));
    }

    @Override // app.db.dao.MarkNumberDao
    public final PhoneRecord findByNumber(String str, ArrayList arrayList) {
        // Same SQL as findByPhone, run through ActionLambda with selector 2 instead of
        // TaskFunction with selector 1.
        StringBuilder sbI = new StringBuilder("SELECT * FROM nuisance_entity_140 WHERE tel_no = ? AND deleted = 0 AND block_level IN (");
        StringUtil.appendPlaceholders(sbI, arrayList.size());
        sbI.append(")");
        return (PhoneRecord) DBUtil.performBlocking(this.__db, true, false, new ActionLambda(sbI.toString(), str, arrayList, 2));
    }
}
