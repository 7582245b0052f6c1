package ads.delegate;

import java.util.ArrayList;

import app.alnolix.AlnoLixCache;
import app.tracking.AdLoadHelper;
import app.binding.ActionInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that loads the home ad strategy and binds the ad; it never suspends.
 */
@gn.e_2(c = "com.obvavo.contact.elbelio.ads.delegate.CallEndBannerOrNativeDelegate$showHomeAdBind$1", f = "CallEndBannerOrNativeDelegate.kt", l = {}, m = "invokeSuspend")
public final class ShowHomeAdBindCoroutine extends gn.i_2 implements Function2 {
    public final Native2StyleDelegate delegate;
    public final boolean flag;

    public ShowHomeAdBindCoroutine(Native2StyleDelegate native2StyleDelegate, boolean z, en.b_2<? super ShowHomeAdBindCoroutine> completion) {
        super(2, (en.b_2) completion);
        this.delegate = native2StyleDelegate;
        this.flag = z;
    }

    @Override
    public final en.b_2 b(en.b_2 completion, Object value) {
        return new ShowHomeAdBindCoroutine(this.delegate, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        zn.f0_2 scope = (zn.f0_2) scopeObject;
        return ((ShowHomeAdBindCoroutine) b((en.b_2) completionObject, scope)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object result) {
        fn.a_2 suspended = fn.a_2.COROUTINE_SUSPENDED;
        an.m_2.a(result);
        ArrayList pendingAds = AlnoLixCache.pendingAds;
        Native2StyleDelegate delegate = this.delegate;
        // Either the fallback action or the bind action runs, depending on the load result.
        AdLoadHelper.loadOrFallback(AlnoLixCache.loadAd(delegate.adKey), new ActionInvoker(delegate, 6), new HomeAdBindAction(delegate, this.flag));
        return Unit.INSTANCE;
    }
}
