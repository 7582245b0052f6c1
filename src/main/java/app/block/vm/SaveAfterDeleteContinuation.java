/*
 * Carries the view model, an int state and the last result across suspensions of BlockViewModel's
 * count-limiting step.
 */
package app.block.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.block.vm.BlockViewModel", f = "BlockViewModel.kt", l = {257, 259}, m = "saveAfterDelete")
public final class SaveAfterDeleteContinuation extends ContinuationImpl {
    public int suspendFlags;
    public BlockViewModel viewModel;
    public int state;
    public Object resultValue;
    public final BlockViewModel owner;

    public SaveAfterDeleteContinuation(BlockViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.resultValue = result;
        // Each resumption stores the result, sets the top bit of suspendFlags and re-enters
        // limitBlockCount, with null as the first argument and this continuation as the second.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.limitBlockCount(null, this);
    }
}
