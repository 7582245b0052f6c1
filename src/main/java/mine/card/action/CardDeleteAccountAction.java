/*
 * Holds two MineCardInfoActivity callbacks, chosen by the constructor's action code. Code 0
 * handles a click by sending an ACTION_VIEW intent for the account-deletion web page, so whatever
 * app handles such links opens it. Any other code takes an Integer and shows it in the header's
 * third value text.
 */
package mine.card.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardDeleteAccountAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardDeleteAccountAction(MineCardInfoActivity mineCardInfoActivity, int i) {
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
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the URI, and the catch below keeps that from crashing the screen, so the
                // callback still returns Unit.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.vendor.example/delete-account.html"));
                    mineCardInfoActivity.startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                }
                return Unit.INSTANCE;
            default:
                Integer count = (Integer) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                // The count is printed as is, so zero appears as "0".
                mineCardInfoActivity.getBinding().includedHeader.valueThreeText.setText(count.toString());
                return Unit.INSTANCE;
        }
    }
}
