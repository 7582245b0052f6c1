/*
 * Mode 0 sets the interstitial checkbox to the opposite of a given Boolean. Any other mode handles
 * a click by calling ReplenishManager.doNotificationNext with the activity.
 */
package app.mock.coroutine;

import android.view.View;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.replenish.ReplenishManager;
import app.ui.binding.HideMockBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MockCheckboxInverter implements Function1 {

    public final int mode;
    public final HideMockActivity activity;

    public MockCheckboxInverter(HideMockActivity hideMockActivity, int i) {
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
                ((HideMockBinding) hideMockActivity.getBinding()).interCheckBox.setChecked(!bool.booleanValue());
                return unit;
            default:
                View it = (View) obj;
                int i2 = HideMockActivity.INITIAL_MODE;
                ArrayList arrayList = ReplenishManager.notifications;
                ReplenishManager.doNotificationNext(hideMockActivity);
                return unit;
        }
    }
}
