/*
 * Runs a coroutine body that sets up the native ad slot on the TTS settings screen. invoke builds
 * a fresh instance bound to the same activity through create, then runs invokeSuspend on it at
 * once. The body has no suspension point. It wraps the binding's adView in an AdContainer and
 * builds a FragmentAdHolder for the cannan_setting_native placement, passing the activity twice.
 * It then sets the activity's adState to 2.
 */
package app.callback;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;

import app.ads.holder.AdContainer;
import app.ads.holder.AdContainerFactory;
import app.ads.holder.FragmentAdHolder;
import app.ui.binding.SettingsBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity$tryShowAd$1", f = "TTSSettingActivity.kt", l = {}, m = "invokeSuspend")
public final class TtsTryShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TTSSettingActivity activity;

    public TtsTryShowAdCoroutine(TTSSettingActivity tTSSettingActivity, Continuation<? super TtsTryShowAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = tTSSettingActivity;
    }

    // Coroutine body: binds the native ad views of the settings screen and marks the ad as requested
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        TTSSettingActivity activity2 = this.activity;
        SettingsBinding2 binding = activity2.getBinding();
        Native122View nativeView = ((SettingsBinding2) activity2.getBinding()).adView;
        AdContainer container = AdContainerFactory.create(activity2, binding.adView, nativeView);
        new FragmentAdHolder(container, activity2, activity2, "cannan_setting_native");
        activity2.adState = 2;
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope is only cast and never read by the body; the Continuation passed in becomes
        // the completion of the new instance.
        return ((TtsTryShowAdCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each create call makes a new lambda that shares only the activity reference, so no state
        // carries over between runs.
        return new TtsTryShowAdCoroutine(this.activity, continuation2);
    }
}
