/*
 * Click callback for the block settings fragment: action 0 opens the notification setting with
 * true, and any other action value opens setting 0 with true.
 */
package app.block2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function1 {

    // selects which of the two callbacks this instance runs
    public final int action;
    public final BlockFragment fragment;

    public ClickAction(BlockFragment blockFragment, int action) {
        this.action = action;
        this.fragment = blockFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        // The cast runs before either branch, so an argument that is not a View throws
        // ClassCastException.
        View imageView = (View) obj;
        switch (action) {
            case 0:
                this.fragment.openNotificationSetting(true);
                return Unit.INSTANCE;
            default:
                this.fragment.openSetting(0, true);
                return Unit.INSTANCE;
        }
    }
}
