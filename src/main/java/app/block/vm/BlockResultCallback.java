/*
 * Turns progress values into the resumption of a waiting continuation. Progress 100 resumes it
 * with true and any negative value resumes it with false. Other values, such as 50, leave it
 * waiting.
 */
package app.block.vm;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Result;

public final class BlockResultCallback implements Function1 {
    public final Continuation continuation;

    public BlockResultCallback(BlockViewModel viewModel, Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        int progress = ((Number) value).intValue();
        Continuation cont = this.continuation;
        if (progress == 100) {
            // Errors thrown while resuming are printed rather than passed back to whoever reports
            // the progress.
            try {
                Boolean result = Boolean.TRUE;
                Result.Companion companion = Result.Companion;
                cont.resumeWith(result);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (progress < 0) {
            try {
                Boolean result = Boolean.FALSE;
                Result.Companion companion = Result.Companion;
                cont.resumeWith(result);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
