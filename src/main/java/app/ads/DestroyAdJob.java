package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This coroutine body destroys the controller when it resumes, and both b and invoke create a
 * fresh job for each run.
 */
public final class DestroyAdJob extends gn.i_2 implements Function2 {
    public final AdController ad;

    public DestroyAdJob(AdController controller, en.b_2 completion) {
        super(2, completion);
        this.ad = controller;
    }

    @Override
    public final en.b_2 b(en.b_2 cont, Object result) {
        return new DestroyAdJob(ad, cont);
    }

    @Override
    public final Object invoke(Object coro, Object cont) {
        en.b_2 completion = (en.b_2) cont;
        return new DestroyAdJob(ad, completion).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object result) {
        // an.m_2.a is called on the resume result before destroy, ahead of any side effect.
        an.m_2.a(result);
        ad.destroy();
        return Unit.INSTANCE;
    }
}
