package app.callback;

import analytics.AnalyticsLogger;

import app.block.vm.BlockItemSelection;
import app.callhelper.DesktopWindowHelper;
import app.logging.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One follow-up action type for several screens; kind picks the branch and fixes what target must
 * be.
 * <ul>
 * <li>4: MainActivity's exit guide, "reopen" button of the desktop-window dialog: like the grant
 * path of the same guide (BindingFactory kind 6) it logs the allow event, stores the window as
 * switched on and shows it.</li>
 * <li>5: the search screen's country chooser, after the changeorigin interstitial: stores the picked
 * country (its lower-case code) under the key the search screens read.</li>
 * <li>10: MessageSettingActivity, run once the screen is started again after the overlay-permission
 * page (UiCallback kind 12): not recovered, it does nothing.</li>
 * </ul>
 */
public final class ActionRunner implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ActionRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 4: {
                AnalyticsLogger.logEvent("exit_floatguide_allow", "reopen");
                KvStore.putInt(1, "DesktopWindowEnable");
                DesktopWindowHelper.INSTANCE.showDesktopWindow(true);
                return Unit.INSTANCE;
            }
            case 5: {
                BlockItemSelection selection = (BlockItemSelection) target;
                KvStore.putString("pguGr2W3jHpALLmPD8", selection.item.code);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
