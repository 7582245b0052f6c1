/*
 * Click callback for MineCardInfoActivity whose integer code picks the action: 0 closes the
 * activity, and any other value opens FeedbackActivity. Unlike the other callbacks here, it casts
 * the argument to View before the switch.
 */
package mine.card.action;

import android.content.Intent;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.FeedbackActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardFinishOrFeedbackAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardFinishOrFeedbackAction(MineCardInfoActivity mineCardInfoActivity, int i) {
        this.action = i;
        this.activity = mineCardInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        int i = this.action;
        // The cast runs for every code, so a non-View argument throws even though neither branch
        // reads it.
        View it = (View) obj;
        int i2 = MineCardInfoActivity.DEFAULT_FLAG;
        switch (i) {
            case 0:
                mineCardInfoActivity.finish();
                return Unit.INSTANCE;
            default:
                mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) FeedbackActivity.class));
                return Unit.INSTANCE;
        }
    }
}
