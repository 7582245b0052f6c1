package app.callhelper;

import android.speech.tts.TextToSpeech;

import app.coroutine.ResultKt;
import app.coroutine.core.Continuation2;
import app.coroutine.internal.DebugMetadata;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.launch.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Frees the TTS engine. The tts field is left non-null afterwards, so init will not rebuild it.
 */
@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.TTSManager$release$1", f = "TTSManager.kt", l = {}, m = "invokeSuspend")
public final class TtsReleaseAction extends SuspendLambda implements Function2 {
    public TtsReleaseAction(int arity, Continuation2 continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new TtsReleaseAction(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TtsReleaseAction) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before doing any work.
        ResultKt.throwOnFailure(obj);
        TextToSpeech textToSpeech = TtsManager.tts;
        if (textToSpeech != null) {
            // shutdown releases the engine. Any later speak or stop on the same instance will not
            // work.
            textToSpeech.shutdown();
        }
        return Unit.INSTANCE;
    }
}
