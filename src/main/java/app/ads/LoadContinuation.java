package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation for the suspending [LoadQueue.recordFailure] call, holding its state
 * across suspension and resumption.
 *
 * @param owner The `LoadQueue` instance whose call this continuation resumes.
 */
public final class LoadContinuation extends ContinuationImpl {

    /**
     * The sign bit of label is set on resume so recordFailure can tell a resumed call from a new
     * one.
     */
    public int label;
    public Mutex lock;
    public String adUnit;
    public LoadQueue target;
    public final LoadQueue owner;
    public Object result;

    public LoadContinuation(LoadQueue owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Passes null for the argument because the saved state in this object replaces it on
        // resume.
        return owner.recordFailure(null, this);
    }
}
