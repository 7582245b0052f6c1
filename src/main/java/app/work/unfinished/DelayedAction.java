/*
 * Packs ten different zero-argument actions into one Function0, so a single class can act as a
 * deferred callback for several screens and for WorkManager and serialization objects. The
 * constructor stores a receiver and a case number. invoke casts the receiver to the type that case
 * expects. It then either performs side effects and returns Unit, or builds and returns an object
 * such as an adapter or a serializer descriptor.
 */
package app.work.unfinished;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobScheduler;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.actions.ActionCallback;
import app.base.AppMVVMActivity;
import app.base.GrantGuideDismissListener;
import app.block2.BlockFragment;
import app.contact.adapter.ContactDetailAdapter;
import ui.adapters.BindingFactory;
import app.helpers.PermissionHelper;
import app.list.EmptyStateAdapter;
import app.listeners.LifecycleLaunchKt;
import kotlinx.serialization.PolymorphicSerializer;

// Runs one of several small actions, selected by caseId, on the given receiver.
public final class DelayedAction implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 8 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int caseId;
    /**
     * Must have the type the chosen case casts to, or invoke throws ClassCastException at the
     * cast.
     */
    public final Object receiver;

    public DelayedAction(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        Object obj = this.receiver;
        switch (this.caseId) {
            case 0:
                WorkManagerImpl workManager = (WorkManagerImpl) obj;
                workManager.getClass();
                Context context = workManager.getApplicationContext();
                // System jobs are cancelled and the stored scheduled marks are cleared before
                // rescheduling, so pending work is handed to the configured schedulers again from
                // a clean state.
                SystemJobScheduler.cancelAllInAllNamespaces(context);
                WorkDatabase workDatabase = workManager.getWorkDatabase();
                workDatabase.workSpecDao().resetScheduledState();
                Schedulers.schedule(workManager.getConfiguration(), workDatabase, workManager.getSchedulers());
                return Unit.INSTANCE;
            case 1:
                int contactDefault = ContactDetailActivity.DEFAULT_VALUE;
                // Unlike most cases this returns a value: a fresh adapter bound to the detail
                // activity, which the caller is expected to use.
                return new ContactDetailAdapter((ContactDetailActivity) obj);
            case 2:
                int phoneState = PhoneSettingActivity.DEFAULT_STATE;
                PhoneSettingActivity phoneSettingActivity = (PhoneSettingActivity) obj;
                // Delegates to the view model and returns only Unit, so the caller gets no result
                // from the refresh.
                phoneSettingActivity.getViewModel().refresh();
                return Unit.INSTANCE;
            case 3:
                Objects.toString((Activity) obj);
                return Unit.INSTANCE;
            case 4:
                // The open polymorphic descriptor bound to the serializer's base class.
                return ((PolymorphicSerializer) obj).getDescriptor();
            case 5:
                int mainTab = MainActivity.DEFAULT_TAB;
                PermissionHelper.request((MainActivity) obj, 1);
                return Unit.INSTANCE;
            case 6:
                BindingFactory searchBindingFactory = new BindingFactory(1);
                SearchActivity searchActivity = (SearchActivity) obj;
                // Builds the search screen's adapter with a binding factory created from argument
                // 1, configures it, and returns it instead of Unit.
                EmptyStateAdapter adapter = new EmptyStateAdapter(searchActivity, searchBindingFactory);
                adapter.emptyMessage = "";
                adapter.onPositionSelected = new ActionCallback(searchActivity, 12);
                return adapter;
            case 7:
                AppMVVMActivity appMVVMActivity = (AppMVVMActivity) obj;
                appMVVMActivity.getClass();
                // These are static fields, so the marks set here outlive this activity instance
                // and can be read by any later SplashActivity code.
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "permission_default_dialer";
                appMVVMActivity.openDefaultAppsSettings(1019);
                // Opens the default apps settings, then hands the dismiss listener to the
                // lifecycle helper with 500L as its timing argument.
                LifecycleLaunchKt.launchLifecycleTask(appMVVMActivity, 500L, new GrantGuideDismissListener(appMVVMActivity, 1));
                return Unit.INSTANCE;
            case 8:
                ((BlockFragment) obj).syncNotificationSwitch();
                return Unit.INSTANCE;
            default:
                // Any caseId without its own case lands here, so a receiver that is not a
                // SplashActivity fails at this cast.
                SplashActivity splashActivity = (SplashActivity) obj;
                splashActivity.setReturnToMain(true);
                splashActivity.finishLegacyActivities();
                return Unit.INSTANCE;
        }
    }
}
