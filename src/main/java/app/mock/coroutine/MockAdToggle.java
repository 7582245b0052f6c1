/*
 * Click handler for two ad checkboxes, chosen by the mode given at construction. Mode 0 stores the
 * open-ad box's state as open_ad and also posts it to the view model's openAdState live data. Any
 * other mode stores the interstitial box's state, inverted, under bind_hide_interstitial_inter.
 */
package app.mock.coroutine;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.ui.binding.HideMockBinding;

import app.logging.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MockAdToggle implements Function1 {

    public final int mode;
    public final HideMockActivity activity;

    public MockAdToggle(HideMockActivity hideMockActivity, int i) {
        this.activity = hideMockActivity;
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HideMockActivity hideMockActivity = this.activity;
        int i = this.mode;
        View it = (View) obj;
        int i2 = HideMockActivity.INITIAL_MODE;
        switch (i) {
            case 0:
                MockViewModel mockViewModel = (MockViewModel) hideMockActivity.getViewModel();
                boolean openAdChecked = ((HideMockBinding) hideMockActivity.getBinding()).openAdCheckBox.isChecked();
                KvStore kvStore = KvStore.INSTANCE;
                kvStore.getClass();
                KvStore.putBoolean("open_ad", openAdChecked);
                ((MutableLiveData) mockViewModel.openAdState.getValue()).postValue(Boolean.valueOf(openAdChecked));
                return unit;
            default:
                MockViewModel mockViewModel2 = (MockViewModel) hideMockActivity.getViewModel();
                boolean interChecked = ((HideMockBinding) hideMockActivity.getBinding()).interCheckBox.isChecked();
                KvStore kvStore2 = KvStore.INSTANCE;
                kvStore2.getClass();
                // Stored inverted: a checked box saves false and an unchecked one saves true.
                // MockCheckboxInverter's mode 0 undoes this by setting the box to the opposite of
                // a Boolean.
                KvStore.putBoolean("bind_hide_interstitial_inter", !interChecked);
                return unit;
        }
    }
}
