/*
 * Mode 0 copies a Boolean into the rewardToggle view. Any other mode handles a click by reading
 * rewardCheckBox and saving its opposite under bind_hide_interstitial_reward in KvStore.
 */
package app.mock.coroutine;

import android.view.View;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.ui.binding.HideMockBinding;

import app.logging.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MockRewardToggle implements Function1 {

    public final int mode;
    public final HideMockActivity activity;

    public MockRewardToggle(HideMockActivity hideMockActivity, int i) {
        this.activity = hideMockActivity;
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HideMockActivity hideMockActivity = this.activity;
        switch (this.mode) {
            case 0:
                Boolean it = (Boolean) obj;
                int i = HideMockActivity.INITIAL_MODE;
                ((HideMockBinding) hideMockActivity.getBinding()).rewardToggle.setChecked(it);
                return unit;
            default:
                View it2 = (View) obj;
                int i2 = HideMockActivity.INITIAL_MODE;
                MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
                boolean checked = ((HideMockBinding) hideMockActivity.getBinding()).rewardCheckBox.isChecked();
                KvStore kvStore = KvStore.INSTANCE;
                kvStore.getClass();
                // Stored inverted, like the native and inter flags: checked writes false and
                // unchecked writes true. Mode 0 applies its Boolean without inversion and to
                // rewardToggle, a different field from the one read here.
                KvStore.putBoolean("bind_hide_interstitial_reward", !checked);
                return unit;
        }
    }
}
