/*
 * Keeps the state of BillingManager.queryProducts across suspension, with helper and products
 * holding values the method needs after it resumes. On resumption, invokeSuspend stores the
 * delivered value, sets bit 31 of resultFlags so that flags of 1 become 0x80000001, and calls
 * queryProducts again with this object as the continuation.
 */
package app.callhelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

// 查询产品的协程
@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.PayHelper", f = "PayHelper.kt", l = {170}, m = "queryProducts")
public final class QueryProductsContinuation extends ContinuationImpl {

    // 引用 PayHelper
    public final BillingManager payHelper;

    // 协程的helper
    public BillingManager helper;

    public List products;
    public int resultFlags;

    public Object suspendResult;

    // 构造函数
    // payHelper -> PayHelper
    public QueryProductsContinuation(BillingManager billingManager, Continuation continuation) {
        super(continuation);
        this.payHelper = billingManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.suspendResult = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return payHelper.queryProducts(null, this);
    }
}
