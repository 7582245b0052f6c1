/*
 * Holds the suspended state of RewardInterFullNativeDelegate.waitForAd between suspension points
 * and re-enters that method when resumed.
 */
package ads.delegate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.ads.delegate.RewardInterFullNativeDelegate", f = "RewardInterFullNativeDelegate.kt", l = 286, m = "loopPreAdInfo")
public final class LoopPreAdInfoContinuation extends ContinuationImpl {
    public boolean flag;
    public final RewardInterFullNativeDelegate owner;
    public String placementId;
    public RewardInterFullNativeDelegate apiRef;
    public int index;
    public int count;
    public String adKey;
    public Object result;
    /**
     * Resume step of the state machine; setting the sign bit on resume lets waitForAd tell a
     * resumed call from a fresh one.
     */
    public int label;

    public LoopPreAdInfoContinuation(RewardInterFullNativeDelegate owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Saves the resume value in result and passes this continuation back, so waitForAd continues
     * where it stopped.
     */
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitForAd(this.placementId, this.adKey, this.flag, this);
    }
}
