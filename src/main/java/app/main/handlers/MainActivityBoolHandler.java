/*
 * Turns a Boolean answer into an action on MainActivity, with the branch fixed by the type given
 * at construction.
 */
package app.main.handlers;

import app.helpers.PermissionHelper;
import app.binding2.BindingFactory;
import app.helpers2.PermissionGuide;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityBoolHandler implements Function1 {
    /**
     * 0 picks the overlay-permission request branch and any other value picks the overlay-guide
     * branch.
     */
    public final int type;
    public final MainActivity activity;

    public MainActivityBoolHandler(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails at the cast or at unboxing.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MainActivity.DEFAULT_TAB;
                // For type 0, true requests the overlay permission and false sends the whole task
                // to the background.
                if (zBooleanValue) {
                    PermissionHelper.requestOverlayPermission(mainActivity, new BindingFactory(6));
                } else {
                    mainActivity.moveTaskToBack(true);
                }
                break;
            default:
                int i3 = MainActivity.DEFAULT_TAB;
                // For any other type, only true opens the overlay guide and false does nothing.
                if (zBooleanValue) {
                    PermissionGuide.checkOverlayGuide(mainActivity);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
