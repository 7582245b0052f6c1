/*
 * Keeps the suspended state of BlockViewModel's download loop between suspensions. The iterator,
 * current URI, found flag, update state and the pending and downloaded URI lists are stored in
 * these fields.
 */
package app.block.vm;

import ui.cardlabel.UpdateState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.block.vm.BlockViewModel", f = "BlockViewModel.kt", l = {200, 204}, m = "downloadAllUri")
public final class DownloadAllUriContinuation extends ContinuationImpl {
    public Iterator iterator;
    public String currentUri;
    public boolean found;
    public Object resultValue;
    public int suspendFlags;
    public BlockViewModel viewModel;
    public UpdateState updateState;
    public List pendingUris;
    public List downloadedUris;
    public final BlockViewModel owner;

    public DownloadAllUriContinuation(BlockViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.resultValue = result;
        // On resumption it stores the result, sets the top bit of suspendFlags and re-enters
        // downloadBlocks with this object, passing null and false in place of the other arguments.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.downloadBlocks(null, null, false, this);
    }
}
