/*
 * Holds the state of BidLoader.loadBidResponses across suspensions: two lists, a sparse map, the
 * resumed result and the label.
 */
package app.ads;

import android.util.LongSparseArray;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation frame for BidLoader.loadBidResponses */
public final class StateContinuation extends ContinuationImpl {

    public ArrayList firstList;
    public ArrayList secondList;
    public LongSparseArray sparseMap;
    public Object result;
    public int label;

    public final BidLoader owner;

    public StateContinuation(BidLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // 0x80000000 is the sign bit, set here as Integer.MIN_VALUE is in the other frames, before
        // loadBidResponses is re-entered with null arguments and this frame.
        label |= 0x80000000;
        return owner.loadBidResponses(null, null, this);
    }
}
