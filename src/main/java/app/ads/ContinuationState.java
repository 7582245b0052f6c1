/*
 * Stores the locals and resume point of a suspended AdSession2.advance call; each resume saves the
 * result, flags the state and calls advance again with this object.
 */
package app.ads;

import java.util.ArrayList;

import app.ads.model.AdInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class ContinuationState extends ContinuationImpl {
    public AdSession2 target;
    public Object result;
    public int state;
    public AdSession2 next;
    public ArrayList listA;
    public ArrayList listB;
    public AdInfo type;
    public final AdSession2 owner;

    public ContinuationState(AdSession2 adSession2, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = adSession2;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a first entry.
        this.state |= Integer.MIN_VALUE;
        return this.owner.advance(this);
    }
}
