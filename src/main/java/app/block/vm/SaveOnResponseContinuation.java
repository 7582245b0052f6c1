/*
 * Keeps only the last result and suspendFlags while BlockViewModel's list decryption step is
 * suspended.
 */
package app.block.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.block.vm.BlockViewModel", f = "BlockViewModel.kt", l = 240, m = "saveOnResponse")
public final class SaveOnResponseContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final BlockViewModel owner;

    public SaveOnResponseContinuation(BlockViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // On resumption it saves the result, sets the top bit of suspendFlags and calls
        // decryptBlockList again with null and this continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.decryptBlockList(null, this);
    }
}
