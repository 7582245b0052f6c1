/*
 * Three-way Function1 callback for MineCardInfoActivity, chosen by a construction-time code. Code
 * 0 handles a click by logging an analytics event and opening MessageSettingActivity. Code 1 takes
 * a Boolean and sets the screen's third switch from it. Any other code handles a click by opening
 * MyReportActivity. Each branch casts the argument to the type it needs.
 */
package mine.card.action;

import android.content.Intent;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity;
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity;

import analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardMessageSettingAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardMessageSettingAction(MineCardInfoActivity mineCardInfoActivity, int i) {
        this.action = i;
        this.activity = mineCardInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        switch (this.action) {
            case 0:
                View it = (View) obj;
                int i = MineCardInfoActivity.DEFAULT_FLAG;
                AnalyticsLogger.logEvent("me_smsset_click");
                mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) MessageSettingActivity.class));
                return Unit.INSTANCE;
            case 1:
                Boolean visible = (Boolean) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                // Setting the checked state from code still fires the switch's checked-change
                // listener, with isPressed returning false.
                mineCardInfoActivity.getBinding().switchThree.setChecked(visible.booleanValue());
                return Unit.INSTANCE;
            default:
                View it2 = (View) obj;
                int i3 = MineCardInfoActivity.DEFAULT_FLAG;
                mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) MyReportActivity.class));
                return Unit.INSTANCE;
        }
    }
}
