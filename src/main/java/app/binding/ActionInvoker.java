/*
 * Runs one of eight actions, picked by kind, against the single target object given at
 * construction. Each case casts target to its own type, so kind and target must be paired, or
 * invoke throws ClassCastException. Kinds 0, 1, 2, 5 and 6 act for their side effects and return
 * Unit. Kinds 3 and 4 build a new DAO or adapter on every call. Any other kind returns
 * AlnoLixCache.lookup for a FragmentAdHolder's placement.
 */
package app.binding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.alnolix.AlnoLixCache;
import app.ads.holder.FragmentAdHolder;
import analytics.AnalyticsLogger;
import app.block.adapter.RecordAdapter;
import app.db.dao.ContactDaoImpl;
import app.helpers2.BlockListChecker;
import app.base.AppMVVMActivity;
import app.work.unfinished.WorkTask;

import com.obvavo.contact.elbelio.db.CommDatabase_Impl;
import com.obvavo.contact.elbelio.framework.picture.PictureActivity;
import com.obvavo.contact.elbelio.function.block.activity.BlacklistActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity;

import ads.delegate.AdHeightController;
import ads.delegate.Native2StyleDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    /**
     * Chooses the branch in invoke: values 0 to 6 have their own cases, and every other value
     * falls to the default.
     */
    public final int kind;
    public final Object target;

    public ActionInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (kind) {
            // Logs the click first, then hands showReportSuccessAd a WorkTask built over the same
            // activity with kind 1.
            case 0: {
                AnalyticsLogger.logEvent("contact_report_success_ok_click");
                ContactDetailActivity activity = (ContactDetailActivity) obj;
                activity.showReportSuccessAd(new WorkTask(activity, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                CheckInActivity activity = (CheckInActivity) obj;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // Launched in the activity's lifecycle scope on the IO dispatcher, so the task is
                // cancelled with that lifecycle, and invoke returns without waiting for it.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckInActivity.LocalFlagTask(activity, null));
                return Unit.INSTANCE;
            }
            case 2:
                ((PictureActivity) obj).supportFinishAfterTransition();
                return Unit.INSTANCE;
            case 3:
                // A new DAO is built on every call; nothing here keeps or reuses it.
                return new ContactDaoImpl((CommDatabase_Impl) obj);
            case 4: {
                BlacklistActivity activity = (BlacklistActivity) obj;
                // Each call builds a fresh adapter over the activity's blacklistItems.
                return new RecordAdapter(activity, activity.blacklistItems);
            }
            case 5:
                // Returns Unit whether or not the check passes; only the event depends on it.
                if (BlockListChecker.isDefaultCallerId((AppMVVMActivity) obj)) {
                    AnalyticsLogger.logEvent("grantguide_allow", "defaultcallid");
                }
                return Unit.INSTANCE;
            case 6: {
                Native2StyleDelegate delegate = (Native2StyleDelegate) obj;
                ((AdHeightController) delegate.adLoader.getValue()).collapse();
                delegate.binding.release();
                return Unit.INSTANCE;
            }
            default:
                // Reached by any kind other than 0 to 6, so target must then be a
                // FragmentAdHolder.
                return AlnoLixCache.lookup(((FragmentAdHolder) obj).placement);
        }
    }
}
