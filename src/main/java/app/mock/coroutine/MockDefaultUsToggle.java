/*
 * Mode 0 copies a Boolean into the defaultUsToggle view. Any other mode handles a click by reading
 * defaultUsCheckBox and saving its state under KEY_DEFAULT_US in KvStore.
 */
package app.mock.coroutine;

import android.view.View;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.ui.binding.HideMockBinding;

import app.logging.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MockDefaultUsToggle implements Function1 {

    public final int mode;
    public final HideMockActivity activity;

    public MockDefaultUsToggle(HideMockActivity hideMockActivity, int i) {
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
                ((HideMockBinding) hideMockActivity.getBinding()).defaultUsToggle.setChecked(it);
                return unit;
            default:
                View it2 = (View) obj;
                int i2 = HideMockActivity.INITIAL_MODE;
                MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
                // Unlike the hide flags in the neighbouring toggles, this flag is saved as-is:
                // checked stores true and unchecked stores false. Mode 0 writes defaultUsToggle,
                // while this branch reads defaultUsCheckBox; these are separate binding fields.
                boolean checked = ((HideMockBinding) hideMockActivity.getBinding()).defaultUsCheckBox.isChecked();
                KvStore kvStore = KvStore.INSTANCE;
                kvStore.getClass();
                KvStore.putBoolean("KEY_DEFAULT_US", checked);
                return unit;
        }
    }
}
