package adhandler;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Permission-result callback (granted, system dialog shown) whose kind picks the branch.
 * <ul>
 * <li>4: the call-log prompt of the recent tab (TabClickHandler, event home_grant_calllog_show):
 * like the contact and SMS prompts of the other tabs (which sync contacts / messages once granted),
 * a granted call-log permission copies the call log again so the tab fills at once. Whether the
 * original also logged the outcome is not known from the tree, so nothing is logged.</li>
 * </ul>
 */
public final class AdHandler implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public AdHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object granted, Object systemDialogShown) {
        switch (kind) {
            case 4: {
                if ((Boolean) granted) {
                    ((MainActivity) target).syncCallLogs(true, false);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
