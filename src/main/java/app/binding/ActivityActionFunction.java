/*
 * Packs many small no-argument callbacks into one Function0. The constructor stores a target
 * object and an integer kind, and invoke switches on kind, casts the target to the type that
 * branch expects, and then either runs a side effect and returns Unit or builds and returns a
 * value. Each kind must be paired with a matching target, because a wrong type fails with
 * ClassCastException only when invoke runs. Kinds 0 to 9 are handled explicitly, and any other
 * kind builds an ad prompt dialog on a ThreadActivity.
 */
package app.binding;

import android.content.Intent;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleKt;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.db.CommDatabase_Impl;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.phone.activity.NewbieTaskActivity;
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity;
import com.obvavo.contact.elbelio.views.faster.FasterView;

import app.db.dao.MessageDaoImpl;
import app.ui.actions.SwitchFunction;
import app.dispatch.ActionFunction;
import app.alnolix.AlnoLixCache;
import app.starter.BaseStarter;
import app.starter.MainThreadListener;
import app.main.handlers.ShortcutCheckJob;
import app.ads.dialog.AdPromptDialog;
import ads.delegate.AdSlotArgs;
import ads.delegate.PopupBannerDelegate;

import analytics.AnalyticsLogger;
import app.config.ConfigStore;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import np.NPFog;

public final class ActivityActionFunction implements Function0 {
    /**
     * Selects the branch in invoke; every value outside 0 to 9 takes the default branch.
     */
    public final int kind;

    /**
     * Its real type is fixed by kind: for example a CommDatabase_Impl for kind 4, a List whose
     * first element is a Lazy for kind 5, or a PopupBannerDelegate for kind 9.
     */
    public final Object target;

    public ActivityActionFunction(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unitM = kotlin.Unit.INSTANCE;
        Object obj = this.target;
        // Side-effect branches return Unit, while kinds 4, 5, 8 and 9 return a value the caller
        // uses.
        switch (this.kind) {
            case 0:
                int i11 = ContactDetailActivity.DEFAULT_VALUE;
                ((ContactDetailActivity) obj).showRewardDialog();
                return unitM;
            case 1:
                int i12 = NumberReportDetailActivity.NONE;
                AnalyticsLogger.logEvent("contact_reportactivty_review_click");
                NumberReportDetailActivity numberReportDetailActivity = (NumberReportDetailActivity) obj;
                numberReportDetailActivity.startActivity(new Intent(numberReportDetailActivity, (Class<?>) SubscribeActivity.class));
                return unitM;
            case 2:
                int i13 = NewbieTaskActivity.DEFAULT_INDEX6;
                ((NewbieTaskActivity) obj).finish();
                return unitM;
            case 3:
                // This only dereferences the target, so a null target throws NullPointerException
                // and any other target does nothing.
                obj.getClass();
                return unitM;
            case 4:
                // Each call builds a new DAO over the given database, so a caller that wants one
                // shared instance has to keep the result, for example behind a Lazy.
                return new MessageDaoImpl((CommDatabase_Impl) obj);
            case 5:
                // Resolves the first Lazy in the list and initialises it on first access; an empty
                // list throws IndexOutOfBoundsException.
                return ((Lazy) ((List) obj).get(0)).getValue();
            case 6:
                int i14 = MainActivity.DEFAULT_TAB;
                MainActivity mainActivity = (MainActivity) obj;
                // SwitchFunction kind 9 over the same activity is passed into the shortcut check
                // job along with the activity.
                SwitchFunction switchFunction = new SwitchFunction(mainActivity, 9);
                // The check runs on the IO dispatcher in the activity's lifecycle scope, so it is
                // cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(mainActivity.getLifecycle()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShortcutCheckJob(mainActivity, switchFunction, null));
                return unitM;
            case 7:
                BaseStarter baseStarter = (BaseStarter) obj;
                ConfigStore configStore = ConfigStore.INSTANCE;
                // This method never calls the starter directly; it reaches the starter only
                // through the listener passed to the config load.
                configStore.load(MyApp.getInstance(), new MainThreadListener(baseStarter));
                return unitM;
            case 8:
                // Returns null if the view has no child with this id, as findViewById does.
                return (ImageView) ((FasterView) obj).findViewById(2131364983);
            case 9:
                ArrayList pendingAds = AlnoLixCache.pendingAds;
                // Looks up the strategy in the shared AlnoLixCache, keyed by the delegate's
                // placement.
                return AlnoLixCache.getStrategy(((PopupBannerDelegate) obj).placement);
            default:
                int i15 = ThreadActivity.DEFAULT_VALUE;
                ThreadActivity threadActivity = (ThreadActivity) obj;
                // Prompt dialog that carries a banner ad
                NativeOrBannerView nativeOrBannerView = new NativeOrBannerView(threadActivity, null, 6);
                AdPromptDialog adPromptDialog = new AdPromptDialog(threadActivity);
                adPromptDialog.setIconImage(2131233279);
                adPromptDialog.setMessage(threadActivity.getString(NPFog.d(2147301190)));
                androidx.lifecycle.LifecycleRegistry lifecycleOwner = adPromptDialog.getLifecycleOwner();
                // The banner view fills both view slots of the args, and the lifecycle owner comes
                // from the dialog rather than the activity.
                AdSlotArgs adSlotArgs = new AdSlotArgs(nativeOrBannerView, nativeOrBannerView, threadActivity, lifecycleOwner);
                new PopupBannerDelegate(adSlotArgs, 2131100820, 8);
                // The banner view is added to the dialog only after the delegate has been built
                // over that same view.
                adPromptDialog.addBannerView(nativeOrBannerView);
                // The secondary action runs ActionFunction kind 13 on the activity, and the
                // primary button runs ContactDetailDefaultAction kind 5.
                AdPromptDialog.showSecondaryAction(adPromptDialog, 0, 2131232722, new ActionFunction(threadActivity, 13), 5);
                AdPromptDialog.showPrimaryButton(adPromptDialog, 0, 0, new ContactDetailDefaultAction(5), 7);
                // The dialog is shown only after the banner and both actions are attached.
                adPromptDialog.show();
                return unitM;
        }
    }
}
