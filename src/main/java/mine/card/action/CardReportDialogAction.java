/*
 * Two callbacks for MineCardInfoActivity, picked by the action code. Code 0 handles a tap on a
 * text view: it puts the view model into its loading state, launches a ContextHost coroutine in
 * the activity's lifecycle scope, and opens the consent dialog with a callback that does nothing.
 * Any other code receives a Boolean, then builds an AdPromptDialog with an icon, a message and
 * visible detail text. It adds a secondary action wired to DialogCancelListener2 and a primary
 * button wired to SwitchSupplier, then shows it.
 */
package mine.card.action;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleKt;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;

import app.ui.binding.StatsPanelBinding;

import app.ads.dialog.AdPromptDialog;

import app.binding2.DialogCancelListener2;

import app.revenue.SwitchSupplier;

import viewmodel.BaseViewModel;

import app.consent.ConsentHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class CardReportDialogAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardReportDialogAction(MineCardInfoActivity mineCardInfoActivity, int i) {
        this.action = i;
        this.activity = mineCardInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        switch (this.action) {
            case 0:
                AppCompatTextView it = (AppCompatTextView) obj;
                int i = MineCardInfoActivity.DEFAULT_FLAG;
                // Loading is shown before the coroutine starts, so the screen shows it while
                // ContextHost works.
                mineCardInfoActivity.getViewModel().showLoading();
                // The lifecycle scope cancels the coroutine when the activity is destroyed. launch
                // returns at once, so the consent dialog below opens without waiting for
                // ContextHost to finish.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(mineCardInfoActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContextHost(mineCardInfoActivity, null));
                int status = ConsentHelper.consentChoice;
                // The empty lambda means nothing happens in this class once the user answers the
                // consent dialog.
                ConsentHelper.showConsentDialog(mineCardInfoActivity, true, info -> { });
                return Unit.INSTANCE;
            default:
                Boolean value = (Boolean) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                AdPromptDialog adPromptDialog = new AdPromptDialog(mineCardInfoActivity);
                adPromptDialog.setIconImage(2131233162);
                adPromptDialog.setMessage(mineCardInfoActivity.getString(NPFog.d(2147300770)));
                // This string becomes the detail text, which is then set to visibility 0, the
                // value of View.VISIBLE, so it shows under the dialog's message.
                String string = mineCardInfoActivity.getString(NPFog.d(2147300787));
                ((StatsPanelBinding) adPromptDialog.getBinding()).detailText.setText(string);
                ((StatsPanelBinding) adPromptDialog.getBinding()).detailText.setVisibility(0);
                // The final 5 and 7 in these two calls mark which optional parameters keep their
                // default values.
                AdPromptDialog.showSecondaryAction$default(adPromptDialog, 0, 2131232717, new DialogCancelListener2(mineCardInfoActivity, 5), 5);
                AdPromptDialog.showPrimaryButton$default(adPromptDialog, 0, 0, new SwitchSupplier(3), 7);
                // show() comes last, after both buttons are attached.
                adPromptDialog.show();
                return Unit.INSTANCE;
        }
    }
}
