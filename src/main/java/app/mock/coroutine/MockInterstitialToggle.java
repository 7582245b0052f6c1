/*
 * Keeps the native checkbox and the bind_hide_interstitial_native flag in inverted sense. Mode 0
 * sets the box to the opposite of a given Boolean. Any other mode handles a click by saving the
 * opposite of the box's state. NativeFlagStateFactory seeds its live data from this same key, with
 * false as the default.
 */
package app.mock.coroutine;

import android.view.View;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.ui.binding.HideMockBinding;

import app.logging.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MockInterstitialToggle implements Function1 {

    public final int mode;
    public final HideMockActivity activity;

    public MockInterstitialToggle(HideMockActivity hideMockActivity, int i) {
        this.activity = hideMockActivity;
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HideMockActivity hideMockActivity = this.activity;
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = HideMockActivity.INITIAL_MODE;
                ((HideMockBinding) hideMockActivity.getBinding()).nativeCheckBox.setChecked(!bool.booleanValue());
                return unit;
            default:
                View it = (View) obj;
                int i2 = HideMockActivity.INITIAL_MODE;
                MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
                boolean checked = ((HideMockBinding) hideMockActivity.getBinding()).nativeCheckBox.isChecked();
                KvStore kvStore = KvStore.INSTANCE;
                kvStore.getClass();
                // Example: a checked box stores false and an unchecked box stores true. Feeding
                // that stored value back through mode 0 restores the same box state.
                KvStore.putBoolean("bind_hide_interstitial_native", !checked);
                return unit;
        }
    }
}
