/*
 * Two click callbacks for MineCardInfoActivity, picked by the action code. Code 0 logs an
 * analytics event and opens PhoneBgSettingActivity. Any other code logs a different event, then
 * builds a MessageDialog with an icon, a title, content formatted with the current variant from
 * AbTestHelper, and one button that runs a WorkTask, and shows it.
 */
package mine.card.action;

import android.content.Intent;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity;

import app.work.unfinished.WorkTask;

import app.tracking.AbTestHelper;

import analytics.AnalyticsLogger;

import dialogs.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class CardPhoneBgAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardPhoneBgAction(MineCardInfoActivity mineCardInfoActivity, int i) {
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
                // The event is logged before startActivity, so it is recorded even if the screen
                // fails to open.
                AnalyticsLogger.logEvent("phset_callbg_click");
                mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) PhoneBgSettingActivity.class));
                return Unit.INSTANCE;
            default:
                View it2 = (View) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                AnalyticsLogger.logEvent("me_reportactivty_show");
                MessageDialog messageDialog = new MessageDialog(mineCardInfoActivity);
                messageDialog.setIconRes(2131233241);
                messageDialog.setTitleRes(2131955420);
                AbTestHelper.INSTANCE.getClass();
                // The variant is turned into a String before formatting, so it fills a string
                // placeholder in the formatted resource text.
                messageDialog.setContent(mineCardInfoActivity.getString(NPFog.d(2147301066), String.valueOf(AbTestHelper.getVariant())));
                // The final 6 marks which optional parameters of addButton keep their default
                // values; the WorkTask built with code 8 runs when the button is pressed.
                MessageDialog.addButton$default(messageDialog, 2131955424, new WorkTask(mineCardInfoActivity, 8), 6);
                // The dialog is shown only after its icon, title, content and button are all set.
                messageDialog.show();
                return Unit.INSTANCE;
        }
    }
}
