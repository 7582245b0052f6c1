/*
 * Keeps the state of a suspended LoadQueue.dispatchNext call: label records the resume point and
 * the fields keep its locals between suspensions. invokeSuspend stores the result and re-enters
 * dispatchNext with this frame and null or zero arguments.
 */
package app.ads;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ads.model.AdInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/** Continuation frame for LoadQueue.dispatchNext */
public final class FlowContinuation extends ContinuationImpl {
    public Object tag;
    public int label;

    public LoadQueue owner;
    public Object current;
    public Mutex flow;
    public AdInfo info;
    public List items;

    public final LoadQueue outer;

    public FlowContinuation(LoadQueue outer,
                            Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.tag   = result;
        // The sign bit marks the call as a resume of this frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return outer.dispatchNext(
                null,
                null, null,
                0, null, this);
    }
}
