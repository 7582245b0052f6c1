package app.callback;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;

import app.ads.holder.AdContainer;
import app.ads.holder.AdContainerFactory;
import app.ads.holder.FragmentAdHolder;
import app.ui.binding.SettingsBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that binds the native ad on the TTS settings screen; it never suspends.
 */
@gn.e_2(c = "com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity$tryShowAd$1", f = "TTSSettingActivity.kt", l = {}, m = "invokeSuspend")
public final class TtsTryShowAdCoroutine extends gn.i_2 implements Function2 {

    public final TTSSettingActivity activity;

    public TtsTryShowAdCoroutine(TTSSettingActivity tTSSettingActivity, en.b_2<? super TtsTryShowAdCoroutine> continuation) {
        super(2, (en.b_2) continuation);
        this.activity = tTSSettingActivity;
    }

    // Coroutine body: binds the native ad views of the settings screen and marks the ad as requested
    @Override
    public final Object k(Object obj) {
        fn.a_2 coroutineSingletons = fn.a_2.COROUTINE_SUSPENDED;
        an.m_2.a(obj);
        TTSSettingActivity activity2 = this.activity;
        SettingsBinding2 binding = activity2.getBinding();
        Native122View nativeView = ((SettingsBinding2) activity2.getBinding()).nativeAdView;
        AdContainer container = AdContainerFactory.create(activity2, binding.nativeAdView, nativeView);
        new FragmentAdHolder(container, activity2, activity2, "cannan_setting_native");
        // Status 2 is set after the holder is created, marking the ad as requested.
        activity2.adStatus = 2;
        return Unit.a;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        zn.f0_2 scope = (zn.f0_2) obj;
        return ((TtsTryShowAdCoroutine) b((en.b_2) obj2, scope)).k(Unit.a);
    }

    @Override
    public final en.b_2 b(en.b_2 continuation2, Object obj) {
        // Each invocation builds a fresh instance carrying the same activity.
        return new TtsTryShowAdCoroutine(this.activity, continuation2);
    }
}
