/*
 * Continuation object for a suspending BillingManager call: its fields carry the call's locals and
 * result across a suspension, and on resumption invokeSuspend re-enters startPurchaseFlow with
 * this object so it carries on from the saved state.
 */
package app.callhelper;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

// 恢复VIP会员续订协程类
@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.PayHelper", f = "PayHelper.kt", l = {110}, m = "onRestoreVip")
public final class RestoreVipContinuation extends ContinuationImpl {

    // PayHelper实例
    public final BillingManager payHelper;

    // 协程的helper
    public BillingManager helper;

    // Context实例
    public Context activity;

    // 回调函数
    public Function1 callback;

    // 结果对象
    public Object suspendResult;

    // 结果对象的状态
    public int resultFlags;

    /**
     * 构造函数，初始化PayHelper实例和父协程
     *
     * @param billingManager PayHelper实例
     * @param continuation   父协程
     */
    public RestoreVipContinuation(BillingManager billingManager, Continuation continuation) {
        super(continuation);
        // The receiver whose suspending call is resumed; it is fixed for the life of this object.
        this.payHelper = billingManager;
    }

    // 恢复VIP会员续订协程调用方法
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // The value the suspension resumed with is kept here so the re-entered call can read it.
        this.suspendResult = obj;
        // Setting the top bit of the flags tells the re-entered call that this is a resumption, so
        // it reads its saved state from this object and does not start afresh.
        this.resultFlags |= Integer.MIN_VALUE;
        return payHelper.startPurchaseFlow(null, null, this);
    }
}
