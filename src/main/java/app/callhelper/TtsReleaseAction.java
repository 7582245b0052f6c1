/*
 * Coroutine body that TtsManager.release launches on the IO dispatcher; create and invoke produce
 * a fresh instance for each launch and run it at once with Unit as input.
 */
package app.callhelper;

import android.speech.tts.TextToSpeech;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Frees the TTS engine. The tts field is cleared afterwards, so init will rebuild it.
 */
@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.TTSManager$release$1", f = "TTSManager.kt", l = {}, m = "invokeSuspend")
public final class TtsReleaseAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public TtsReleaseAction(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        return new TtsReleaseAction(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used.
        return ((TtsReleaseAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, before the engine is touched.
        ResultKt.throwOnFailure(obj);
        TextToSpeech textToSpeech = TtsManager.tts;
        // With no engine, because init never ran or it was already released, nothing happens, so a
        // second release does nothing.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            // Cleared after shutdown, so later code finds null and not the shut-down engine.
            TtsManager.tts = null;
        }
        return Unit.INSTANCE;
    }
}
