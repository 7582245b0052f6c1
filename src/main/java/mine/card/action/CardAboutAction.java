/*
 * Bundles two MineCardInfoActivity callbacks in one Function1, and the action code given at
 * construction picks which one runs. Code 0 takes the argument as a clicked View and opens
 * AboutMeActivity. Any other code takes it as an Integer and writes it into the header's fourth
 * value text. Both paths return Unit.INSTANCE, as a unit-returning Kotlin lambda must.
 */
package mine.card.action;

import android.content.Intent;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.setting.activity.AboutMeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardAboutAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardAboutAction(MineCardInfoActivity mineCardInfoActivity, int i) {
        this.action = i;
        this.activity = mineCardInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        // The argument's type depends on the branch, so a caller must pair code 0 with a View and
        // any other code with an Integer, or the cast below throws ClassCastException.
        switch (this.action) {
            case 0:
                View it = (View) obj;
                int i = MineCardInfoActivity.DEFAULT_FLAG;
                mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) AboutMeActivity.class));
                return Unit.INSTANCE;
            default:
                Integer count = (Integer) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                // Zero is shown as "0" here, not blanked as label3 is in CardPrivacyEditAction.
                mineCardInfoActivity.getBinding().includedHeader.valueFourText.setText(count.toString());
                return Unit.INSTANCE;
        }
    }
}
