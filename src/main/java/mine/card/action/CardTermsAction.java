/*
 * Two callbacks for MineCardInfoActivity, chosen by the action code. Code 0 marks "service_term"
 * as the source in SplashActivity's static fields and opens the terms-of-service page with an
 * ACTION_VIEW intent. Any other code puts an Integer into the header's second value text.
 * CardDeleteAccountAction and CardPrivacyEditAction open their web pages in the same way.
 */
package mine.card.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardTermsAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardTermsAction(MineCardInfoActivity mineCardInfoActivity, int i) {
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
                // The source fields are set before the launch, so they stay set whether or not the
                // page opens.
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "service_term";
                // If no app can handle the view intent, the exception is caught and the click
                // returns Unit without opening anything.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.vendor.example/terms-service.html"));
                    mineCardInfoActivity.startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                }
                return Unit.INSTANCE;
            default:
                Integer count = (Integer) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                // The count is shown as is, so zero reads "0".
                mineCardInfoActivity.getBinding().includedHeader.valueTwoText.setText(count.toString());
                return Unit.INSTANCE;
        }
    }
}
