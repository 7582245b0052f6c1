/*
 * Keeps the state of NumberRecordRepository.findNumberRecord across suspension. On resumption,
 * invokeSuspend stores the delivered value, sets bit 31 of resultFlags while keeping its lower
 * bits, and calls findNumberRecord again with this object as the continuation.
 */
package app.callhelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// 协程，用于查询电话身份信息
@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.PhoneIdentifyHelper", f = "PhoneIdentifyHelper.kt", l = {12}, m = "queryPhoneIdentify")
public final class QueryPhoneIdentifyContinuation extends ContinuationImpl {

    public final NumberRecordRepository dao;

    public Object suspendResult;

    public int resultFlags;

    // 构造函数
    public QueryPhoneIdentifyContinuation(NumberRecordRepository numberRecordRepository, Continuation continuation) {
        super(continuation);
        this.dao = numberRecordRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.suspendResult = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return dao.findNumberRecord(null, this);
    }
}
