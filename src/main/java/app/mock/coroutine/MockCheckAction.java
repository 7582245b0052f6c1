/*
 * Click handler that opens the activity's input dialog with an action tag picked by mode: 0 gives
 * "check", and any other value gives "mock".
 */
package app.mock.coroutine;

import android.view.View;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MockCheckAction implements Function1 {

    public final int mode;
    public final HideMockActivity activity;

    public MockCheckAction(HideMockActivity hideMockActivity, int i) {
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
                // These strings are among the values MockDialogClickListener compares its action
                // against. There, "check" launches a coroutine, while "mock" falls through to
                // saving the text as MockPhoneNumber.
                hideMockActivity.showInputDialog("check");
                return unit;
            default:
                hideMockActivity.showInputDialog("mock");
                return unit;
        }
    }
}
