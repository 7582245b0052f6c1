package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.AnalyticsLogger;
import network.IpChecker;

import zn.f0_2;

/* compiled from: CallActivity.kt */
@gn.e_2(c = "com.obvavo.contact.elbelio.function.call.activity.CallActivity$reportCallingNetError$1", f = "CallActivity.kt", l = {}, m = "invokeSuspend")
public final class ReportNetErrorContinuation extends gn.i_2 implements Function2 {
    public ReportNetErrorContinuation(int arity, en.b_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final en.b_2 b(en.b_2 continuation, Object obj) {
        // Each start makes a fresh instance, so one run's state is never reused.
        return new ReportNetErrorContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 scope = (f0_2) obj;
        return ((ReportNetErrorContinuation) b((en.b_2) obj2, scope)).k(Unit.INSTANCE);
    }

    // The address check runs when the coroutine first starts, and the event is logged only when
    // the check returns false.
    @Override
    public final Object k(Object obj) {
        fn.a_2 coroutineSingletons = fn.a_2.COROUTINE_SUSPENDED;
        an.m_2.a(obj);
        if (!IpChecker.isBlocked("1.1.1.1")) {
            AnalyticsLogger.logEvent("calling_neterror_count", 6, null, false);
        }
        return Unit.INSTANCE;
    }
}
