/*
 * Three MineCardInfoActivity callbacks, selected by the action code. Code 0 records
 * "privacy_policy" in SplashActivity's static source fields and opens the privacy policy page
 * through an ACTION_VIEW intent. Code 1 shows an Integer count in label3. Any other code opens
 * EditCardInfoActivity when AccountManager.isTypeThree() holds, and otherwise starts login through
 * the activity's view model.
 */
package mine.card.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import app.analytics.AccountManager;

import analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardPrivacyEditAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardPrivacyEditAction(MineCardInfoActivity mineCardInfoActivity, int i) {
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
                // The source flag and value are written before the intent is sent, so they hold
                // "privacy_policy" even if the launch fails; other card actions write the same
                // static fields, and each write replaces the one before.
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "privacy_policy";
                // A failed launch, such as no app able to view the link, is caught so the click
                // does nothing instead of crashing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.vendor.example/privacy-policy.html"));
                    mineCardInfoActivity.startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                }
                return Unit.INSTANCE;
            case 1:
                Integer count = (Integer) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                // A zero count shows an empty label. A null count also shows an empty label.
                mineCardInfoActivity.getBinding().label3.setText((count != null && count.intValue() != 0) ? count.toString() : "");
                return Unit.INSTANCE;
            default:
                View it2 = (View) obj;
                int i3 = MineCardInfoActivity.DEFAULT_FLAG;
                AccountManager accountManager = AccountManager.INSTANCE;
                // When isTypeThree() is false, no click event is logged and no screen opens here;
                // login() gets the activity instead.
                if (AccountManager.isTypeThree()) {
                    AnalyticsLogger.logEvent("me_mycard_click");
                    mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) EditCardInfoActivity.class));
                } else {
                    mineCardInfoActivity.getViewModel().login(mineCardInfoActivity);
                }
                return Unit.INSTANCE;
        }
    }
}
