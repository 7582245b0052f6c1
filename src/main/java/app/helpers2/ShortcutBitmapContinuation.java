package app.helpers2;

import android.graphics.drawable.Drawable;

import app.coroutine.ResultKt;

import continuation.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.CoroutineScope;

/**
 * Coroutine body that renders the shortcut icon drawable as a bitmap; a null drawable yields null.
 */
@DebugMetadata(c = "com.obvavo.contact.elbelio.extensions.ActivityKt$getLaunchDialpadShortcut$bmp$1", f = "Activity.kt", l = {}, m = "invokeSuspend")
public final class ShortcutBitmapContinuation extends SuspendLambda implements Function2 {
    public final Drawable drawable;

    public ShortcutBitmapContinuation(Drawable drawable, Continuation<? super ShortcutBitmapContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.drawable = drawable;
    }

    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invoke builds a fresh instance through create, so runs never share continuation
        // state.
        return ((ShortcutBitmapContinuation) create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ShortcutBitmapContinuation(this.drawable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed previous result is rethrown before any drawing happens.
        ResultKt.throwOnFailure(result);
        Drawable drawable = this.drawable;
        if (drawable != null) {
            // This body finishes in one step and never suspends.
            return DrawableBitmapUtils.toBitmap(drawable);
        }
        return null;
    }
}
