/*
 * Holds the state of a suspended LoadQueue.rebuildActive call. The fields keep its locals and
 * progress label across suspension, and invokeSuspend stores the resumed value, then calls
 * rebuildActive again with a null first argument and this continuation so the call picks up where
 * it stopped.
 */
package app.ads;

import app.ads.model.AdInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

import org.jetbrains.annotations.NotNull;

public final class ContinuationC extends ContinuationImpl {

    public final LoadQueue owner;

    public LoadQueue state;
    public AdInfo request;
    public BaseAdController loader;
    public Mutex token;

    public Object result;
    public int label;

    public ContinuationC(LoadQueue owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        return owner.rebuildActive(null, this);
    }
}
