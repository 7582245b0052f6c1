package app.ads;

import dravovex.AdErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that checks whether the loader has a config once it finishes.
 */
public final class AdSuccessCoroutine extends gn.i_2 implements Function2 {
    public final AbstractAdLoader adapter;

    public AdSuccessCoroutine(AbstractAdLoader abstractAdLoader, en.b_2 continuation) {
        super(2, continuation);
        this.adapter = abstractAdLoader;
    }

    @Override
    public final en.b_2 b(en.b_2 continuation, Object obj) {
        return new AdSuccessCoroutine(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit regardless of what k produces.
        AdSuccessCoroutine coroutine = (AdSuccessCoroutine) b((en.b_2) obj2, (zn.f0_2) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        // Rethrows a failure passed in from the previous step.
        an.m_2.a(obj);
        AbstractAdLoader abstractAdLoader = this.adapter;
        // With a null config nothing happens; in every case the result is Unit.
        if (abstractAdLoader.config != null) {
            AdErrorCode adErrorCode = AdErrorCode.SUCCESS;
        }
        return Unit.INSTANCE;
    }
}
