/*
 * A suspend lambda that converts a drawable into a bitmap, returning null when no drawable was
 * given. Its body never suspends, so invokeSuspend returns the bitmap directly instead of a
 * suspension marker.
 */
package app.helpers2;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.extensions.ActivityKt$getLaunchDialpadShortcut$bmp$1", f = "Activity.kt", l = {}, m = "invokeSuspend")
public final class ShortcutBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Drawable drawable;

    public ShortcutBitmapContinuation(Drawable drawable, Continuation<? super ShortcutBitmapContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.drawable = drawable;
    }

    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invoke builds a fresh instance through create and runs it with Unit, so no
        // coroutine state is shared between calls.
        return ((ShortcutBitmapContinuation) create((Object) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores the value argument and carries over only the drawable.
        return new ShortcutBitmapContinuation(this.drawable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result holds a failure, before any conversion
        // happens.
        ResultKt.throwOnFailure(result);
        Drawable drawable = this.drawable;
        if (drawable != null) {
            return DrawableBitmapUtils.toBitmap(drawable);
        }
        return null;
    }
}
