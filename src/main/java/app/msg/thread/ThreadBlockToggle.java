/*
 * Handles two kinds of callback from the thread screen, chosen by the kind value given at
 * construction. Kind 0 is a click handler that flips the thread's blocked state. Any other kind
 * receives an integer position and passes it to a ThreadActivity.PositionJob. The blocked flip
 * reads the view model's loadingFlag, shows a toast for the new state, and then runs
 * ThreadBlockCoroutine on the IO dispatcher, so the toast appears before the change is written.
 */
package app.msg.thread;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import np.NPFog;

import elbelio.thread.vm.ThreadBlockCoroutine;
import elbelio.thread.vm.ThreadViewModel;

public final class ThreadBlockToggle implements Function1 {
    /**
     * Selects the branch in invoke: only 0 is matched, and every other value takes the position
     * branch.
     */
    public final int $kind;
    public final ThreadActivity this$0;

    public ThreadBlockToggle(ThreadActivity threadActivity, int kind) {
        this.$kind = kind;
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ThreadActivity threadActivity = this.this$0;
        switch ($kind) {
            case 0:
                View view = (View) obj;
                // With no contact loaded, the click does nothing but still returns Unit.
                if (threadActivity.contact != null) {
                    Boolean blocked = ((ThreadViewModel) threadActivity.getViewModel()).loadingFlag.getValue();
                    // an unknown state counts as blocked
                    boolean block = !(blocked != null ? blocked.booleanValue() : true);
                    // block is the new state, so a blocked thread (or an unknown state) gets block false
                    // and is unblocked.
                    if (block) {
                        // The toast text depends only on the new state and is shown before the
                        // launched write runs, so it appears whatever that coroutine later does.
                        Toast.makeText(threadActivity, threadActivity.getString(NPFog.d(2147300083)), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(threadActivity, threadActivity.getString(NPFog.d(2147300035)), Toast.LENGTH_SHORT).show();
                    }
                    ThreadViewModel threadViewModel = threadActivity.getViewModel();
                    long threadId = threadActivity.threadId;
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(threadViewModel);
                    // The write runs in viewModelScope, so it follows the view model's life rather
                    // than the activity's. The thread id and the new state are passed as plain
                    // values.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ThreadBlockCoroutine(threadId, block, threadViewModel, null));
                }
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                // Position jobs run on the activity's lifecycle scope with no dispatcher of their
                // own, so they are cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(threadActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreadActivity.PositionJob(threadActivity, intValue, null));
                return Unit.INSTANCE;
        }
    }
}
