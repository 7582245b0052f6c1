/*
 * Abstract base for one ad source: each subclass has a fixed priority, creates its ad through a
 * Kotlin suspend-style Continuation, reports whether it is ready, and accepts three kinds of
 * notify parameters plus a list of AdInfo bidding results.
 */
package app.ads;

import com.mitavio.sdk.api.toponCustom.ToponNotify;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

import java.util.ArrayList;

import app.ads.model.AdInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public abstract class AdAdapter {
    public final int priority;

    public AdAdapter(int priority) {
        this.priority = priority;
    }

    /**
     * This is the compiled suspend form, so it returns either the result or the
     * coroutine-suspended marker.
     */
    public abstract Object createAd(@NotNull Continuation continuation);

    public abstract boolean isReady();

    public abstract void reportTopon(@NotNull ToponNotify params);

    public abstract void reportToponStrategy(@NotNull ToponStrategy1Notify params);

    public abstract void reportTradplus(@NotNull TradplusBidNotify params);

    public abstract void reportBidding(@NotNull ArrayList<AdInfo> params);
}
