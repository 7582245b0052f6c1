/*
 * Sets the search and close icons of a ThreadActivity's binding from a count. A positive count
 * makes both icons fully opaque and enabled, while zero or a negative count makes both transparent
 * and disabled. It follows the SuspendLambda pattern: invoke builds a fresh instance through
 * create and runs invokeSuspend on it. The body has no suspension point, so it finishes in a
 * single step.
 */
package app.msg.thread;

import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.HomeFragmentBinding;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity$showDeleteConversation$1", f = "ThreadActivity.kt", l = {}, m = "invokeSuspend")
public final class ThreadDeleteConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ThreadActivity activity;

    public final int count;

    public ThreadDeleteConversationCoroutine(ThreadActivity threadActivity, int count, Continuation<? super ThreadDeleteConversationCoroutine> continuation) {
        // Arity 2 matches the pair of scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.activity = threadActivity;
        this.count = count;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that keeps the activity and count but binds the new
        // continuation.
        return new ThreadDeleteConversationCoroutine(this.activity, this.count, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ThreadDeleteConversationCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ThreadActivity baseActivity = this.activity;
        HomeFragmentBinding binding = (HomeFragmentBinding) baseActivity.getBinding();
        int count = this.count;
        View searchIcon = binding.searchIcon;
        // For example, a count of 3 shows and enables both icons, and a count of 0 hides and
        // disables both.
        if (count > 0) {
            searchIcon.setAlpha(1.0F);
            searchIcon.setEnabled(true);
        } else {
            // Alpha 0 hides the icon without changing its visibility, so it keeps its layout
            // space. Disabling it stops taps on the invisible view.
            searchIcon.setAlpha(0.0F);
            searchIcon.setEnabled(false);
        }
        View closeIcon = ((HomeFragmentBinding) baseActivity.getBinding()).closeIcon;
        if (count > 0) {
            closeIcon.setAlpha(1.0F);
            closeIcon.setEnabled(true);
        } else {
            closeIcon.setAlpha(0.0F);
            closeIcon.setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
