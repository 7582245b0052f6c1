/*
 * Stores the desktop window setting, mirrors it on the screen's second switch, and optionally
 * shows the window. The stored value and the switch state both come from the enabled flag captured
 * at construction. The Boolean passed to invoke only decides whether DesktopWindowHelper shows the
 * window.
 */
package mine.card.action;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;

import app.logging.KvStore;

import app.callhelper.DesktopWindowHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardDesktopWindowAction implements Function1 {
    public final boolean enabled;
    public final MineCardInfoActivity activity;

    public CardDesktopWindowAction(boolean enabled, MineCardInfoActivity activity) {
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = MineCardInfoActivity.DEFAULT_FLAG;
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        KvStore.INSTANCE.getClass();
        boolean z = this.enabled;
        // Stored as an int, 1 for enabled and 0 for disabled, so anything reading this key gets an
        // int rather than a boolean.
        KvStore.putInt(z ? 1 : 0, "DesktopWindowEnable");
        mineCardInfoActivity.getBinding().switchTwo.setChecked(z);
        if (booleanValue) {
            DesktopWindowHelper.INSTANCE.getClass();
            DesktopWindowHelper.showDesktopWindow(true);
        }
        return Unit.INSTANCE;
    }
}
