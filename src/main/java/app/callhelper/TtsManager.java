/*
 * Speaks announcements through one shared text-to-speech engine whose engine and audio state sit
 * in static fields. init builds the engine lazily and reports readiness to a callback, and speak
 * goes through init. stopSpeak runs on an IO coroutine, resets the music stream to savedVolume and
 * stops the engine. release shuts the engine down on another coroutine and clears the field, so
 * the next init builds a new one.
 */
package app.callhelper;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import app.audio.AudioFocusBuilderOps;
import app.audio.AudioFocusListenerOps;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.system.SystemServices;

import com.obvavo.contact.elbelio.MyApp;
import com.applovin.impl.t8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class TtsManager {

    /**
     * Null until init creates an engine and again after release; init decides whether to build one
     * only by checking for null.
     */
    public static TextToSpeech tts;

    @NotNull
    public static final AudioManager audioManager;

    /**
     * Built only on API 26 and up; below that it stays null, which is why stopSpeak checks it.
     */
    public static AudioFocusRequest audioFocusRequest;

    /**
     * Music-stream volume level that stopSpeak writes back.
     */
    public static int savedVolume;

    @NotNull
    public static String lastText;

    /** READY once an engine has been initialised. */
    public static TtsStatus ttsStatus;

    // 初始化
    static {
        // 初始化音频管理器
        audioManager = SystemServices.getAudioManager(MyApp.getInstance());
        // Starts empty, so readers never see null before any text is set.
        lastText = "";
    }

    // 请求音频焦点
    public static final void requestAudioFocus() {
        // AudioFocusRequest and its builder exist only from API 26, so on older releases nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusListener listener = new AudioFocusListener();
            // Asks for transient focus that lets other audio duck, tagged as accessibility speech,
            // with a new AudioFocusListener created on each call.
            audioFocusRequest =
                    com.google.android.gms.ads.internal.util.a_2.d(
                            AudioFocusListenerOps.setListener(
                                    AudioFocusBuilderOps.configure(
                                            com.anythink.basead.exoplayer.k.a0_2.d(
                                                    new android.media.AudioFocusRequest.Builder(android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK),
                                                    new AudioAttributes.Builder()
                                                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                                                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                                            .build())),
                                    listener));
            // Copied into a local so the null check and the use below see the same value.
            AudioFocusRequest audioFocusRequest = TtsManager.audioFocusRequest;
            if (audioFocusRequest != null) {
                t8_2.f(audioManager, audioFocusRequest);
            }
        }
    }

    // 初始化
    public static void init(@NotNull Function1 callback) {
        // The engine is created while none is held (at first, or after release). Later calls skip
        // creation and report success at once, even if the first initialisation failed.
        if (tts == null) {
            // The start time goes to the init listener together with the callback, which receives
            // the outcome.
            long startTime = System.currentTimeMillis();
            tts = new TextToSpeech(MyApp.getInstance(), new TtsInitListener(startTime, callback));
        } else {
            callback.invoke(true);
        }
    }

    /**
     * Speaks {@link #lastText}: starts the engine if needed and hands the result to the request,
     * which speaks once the engine is ready.
     */
    public static void speak(@NotNull Function1 request) {
        init(request);
    }

    /** Whether announcements are on in the scenario; intercepted calls are announced while the caller ID is on. */
    public static boolean isEnabledForScenario(Scenario scenario) {
        // Any scenario other than INTERCEPT returns false without consulting the caller ID
        // setting.
        return scenario == Scenario.INTERCEPT && app.helpers.AppFeatureUtils.INSTANCE.isCallerIdEnabled();
    }

    // 停止播放
    public static void stopSpeak() {
        MyApp app = MyApp.getInstance();
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // Runs on the IO dispatcher in the app scope, so this returns before the volume is
        // restored and playback stops.
        BuildersKt.launch(app.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StopSpeakAction(2, null));
    }

    public static void stop() {
        stopSpeak();
    }

    // 释放引擎
    public static void release() {
        // Shutdown runs asynchronously on IO, so tts is cleared only once that coroutine has run.
        BuildersKt.launch(MyApp.getInstance().appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TtsReleaseAction(2, null));
    }

    /**
     * Coroutine body for stopSpeak; arity 2 matches Function2, which takes the scope and the
     * continuation.
     */
    @DebugMetadata(
            c = "com.obvavo.contact.elbelio.helpers.TTSManager$stopSpeak$1",
            f = "TTSManager.kt",
            l = {},
            m = "invokeSuspend")
    public static final class StopSpeakAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public StopSpeakAction(int arity, Continuation continuation2) {
            super(arity, continuation2);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation2) {
            return new StopSpeakAction(2, continuation2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The scope argument is only cast, never used; a fresh instance runs with Unit because
            // the body needs no input.
            return ((StopSpeakAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resumption is rethrown here, before any audio state is touched.
            ResultKt.throwOnFailure(obj);
            try {
                AudioManager audioManager = TtsManager.audioManager;
                // Flags 0 set the level silently, without showing the volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, TtsManager.savedVolume, 0);
                // 放弃音频焦点
                if (Build.VERSION.SDK_INT >= 26) {
                    // Only a request that requestAudioFocus built earlier is passed on; if none
                    // exists this step is skipped.
                    AudioFocusRequest request = TtsManager.audioFocusRequest;
                    if (request != null) {
                        new Integer(com.applovin.impl.sdk.z_2.a(audioManager, request));
                    }
                }
                // 停止播放
                TextToSpeech textToSpeech = TtsManager.tts;
                if (textToSpeech != null) {
                    new Integer(textToSpeech.stop());
                }
            } catch (Throwable th) {
                // Any failure is swallowed, so the coroutine always completes with Unit; a failure
                // in one step skips the steps after it.
                th.toString();
            }
            return Unit.INSTANCE;
        }
    }
}
