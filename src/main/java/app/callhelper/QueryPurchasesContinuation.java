/*
 * Keeps the state of BillingManager.queryPurchases across suspension, with helper holding a value
 * needed after resumption. On resumption, invokeSuspend stores the delivered value, sets bit 31 of
 * resultFlags while keeping its lower bits, and calls queryPurchases again with this object as its
 * only argument.
 */
package app.callhelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

// 查询购买记录的协程
@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.PayHelper", f = "PayHelper.kt", l = {92}, m = "queryPurchases")
public final class QueryPurchasesContinuation extends ContinuationImpl {

    // 引用 PayHelper
    public final BillingManager payHelper;

    // 协程的helper
    public BillingManager helper;

    public Object suspendResult;
    public int resultFlags;

    // 构造函数
    // payHelper -> PayHelper
    public QueryPurchasesContinuation(BillingManager billingManager, Continuation continuation) {
        super(continuation);
        this.payHelper = billingManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.suspendResult = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return payHelper.queryPurchases(this);
    }
}
