/*
 * Holds two unrelated callbacks in one class, picked by mode. Mode 0 takes a Boolean and copies it
 * into the open-ad checkbox, the reverse direction of MockAdToggle's mode 0. Any other mode takes
 * a clicked View and opens the input dialog tagged "source".
 */
package app.mock.coroutine;

import android.view.View;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.ui.binding.HideMockBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MockCheckboxBinder implements Function1 {

    public final int mode;
    public final HideMockActivity activity;

    public MockCheckboxBinder(HideMockActivity hideMockActivity, int i) {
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
                ((HideMockBinding) hideMockActivity.getBinding()).openAdCheckBox.setChecked(bool);
                return unit;
            default:
                View it = (View) obj;
                int i2 = HideMockActivity.INITIAL_MODE;
                hideMockActivity.showInputDialog("source");
                return unit;
        }
    }
}
