/*
 * Coroutine body that shows a text in a view, or hides the view when the text is null or blank. It
 * follows the Kotlin SuspendLambda contract: invoke builds a fresh instance through create with
 * the given continuation and runs invokeSuspend at once. The body never suspends, so it finishes
 * in that single call and returns Unit.
 */
package app.helpers2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.obvavo.contact.elbelio.extensions.WindowManagerExtKt$showCallInfo$2", f = "WindowManagerExt.kt", l = {}, m = "invokeSuspend")
public final class ShowCallInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;
    public final AppCompatTextView view;


    public ShowCallInfoCoroutine(String text, AppCompatTextView view, Continuation<? super ShowCallInfoCoroutine> completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) completion);
        this.text = text;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowCallInfoCoroutine(this.text, view, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast here but not stored by create, and the body never reads it.
        return ((ShowCallInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        ResultKt.throwOnFailure(result);
        String info = this.text;
        AppCompatTextView view = this.view;
        // isBlank also treats whitespace-only text as empty, so "  " hides the view.
        if (info == null || StringsKt.isBlank(info)) {
            ViewUtils.hide(view);
        } else {
            // 0 is View.VISIBLE; the text is set only on this path.
            view.setVisibility(0);
            view.setText(info);
        }
        return Unit.INSTANCE;
    }
}
