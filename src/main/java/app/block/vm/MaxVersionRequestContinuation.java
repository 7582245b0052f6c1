/*
 * Keeps the view model, a Gson JsonObject request parameter and the last result while
 * BlockViewModel's version request is suspended.
 */
package app.block.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.block.vm.BlockViewModel", f = "BlockViewModel.kt", l = 125, m = "getMaxVersionRequestParam")
public final class MaxVersionRequestContinuation extends ContinuationImpl {
    public int suspendFlags;
    public BlockViewModel viewModel;
    public com.google.gson.JsonObject requestParam;
    public Object resultValue;
    public final BlockViewModel owner;

    public MaxVersionRequestContinuation(BlockViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.resultValue = result;
        // Resuming records the result, sets the top bit of suspendFlags and calls fetchVersionJson
        // again with this continuation as its only argument.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.fetchVersionJson(this);
    }
}
