/*
 * Runs one no-argument action, chosen by kind, on an object whose real type depends on that kind.
 * Each case casts the stored object to the type it needs, so pairing a kind with the wrong object
 * throws ClassCastException. Most cases return Unit. Case 1 returns an "mcc/mnc" string, and case
 * 2 returns a new NuisanceDaoImpl for the given database.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.db.AppDatabase_Impl;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import ads.delegate.NativeStyle6Delegate;
import analytics.AnalyticsLogger;
import app.base.AppMVVMActivity;
import app.block2.BlockFragment;
import app.block2.BlockUpdateContinuationKt;
import app.db.dao.NuisanceDaoImpl;
import app.helpers.PermissionHelper;
import app.helpers2.BlockListChecker;
import app.helpers2.PermissionGuide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
    public final int kind;
    /**
     * Despite its name, this field holds a MainActivity, a database, a fragment, a delegate and so
     * on, depending on kind.
     */
    public final Object activity;

    public DeferredActionRunner(Object obj, int i) {
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        Object obj = this.activity;
        switch (this.kind) {
            case 0: {
                int stable = ContactDetailActivity.$stable;
                AnalyticsLogger.logEvent("contact_reportactivty_review_click");
                Context context = (ContactDetailActivity) obj;
                // The subscription screen is started from the contact detail activity, which
                // serves as its Context.
                context.startActivity(new Intent(context, SubscribeActivity.class));
                return Unit.INSTANCE;
            }
            case 1: {
                // mcc and mnc fall back to 0 when the configuration is unavailable
                int mcc = 0;
                try {
                    mcc = MyApp.getContext().getResources().getConfiguration().mcc;
                } catch (Throwable th) {
                }
                try {
                    // The mnc value goes into the shared local i, which starts at 0, so a failure
                    // here also leaves 0.
                    i = MyApp.getContext().getResources().getConfiguration().mnc;
                } catch (Throwable th) {
                }
                // For example, mcc 123 and mnc 45 give "123/45", and two failed reads give "0/0".
                return mcc + "/" + i;
            }
            case 2:
                return new NuisanceDaoImpl((AppDatabase_Impl) obj);
            case 3: {
                MainActivity mainActivity = (MainActivity) obj;
                // If the app is already the default dialer, only ensureDefaultDialer runs.
                // Otherwise the event is logged and the activity requests the role with argument
                // 2.
                if (BlockListChecker.isDefaultDialer(mainActivity)) {
                    PermissionGuide.ensureDefaultDialer(mainActivity);
                    Unit unit = Unit.INSTANCE;
                } else {
                    AnalyticsLogger.logEvent("home_daily_combine_show");
                    mainActivity.requestDefaultDialer(2);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AppMVVMActivity appMVVMActivity = (AppMVVMActivity) obj;
                // The activity is told whether the app is currently the default SMS app.
                appMVVMActivity.onDefaultSmsResult(BlockListChecker.isDefaultSmsApp(appMVVMActivity));
                return Unit.INSTANCE;
            }
            case 5: {
                BlockFragment fragment = (BlockFragment) obj;
                // The block update runs in the fragment's lifecycle scope once the lifecycle has
                // at least started.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted((scope, cont) -> BlockUpdateContinuationKt.blockUpdateContinuation(fragment, cont));
                return Unit.INSTANCE;
            }
            case 6: {
                boolean sourceMarked = SplashActivity.sourceMarked;
                ((SplashActivity) obj).finishLegacyActivities();
                return Unit.INSTANCE;
            }
            default:
                ((NativeStyle6Delegate) obj).adView.hideAd();
                return Unit.INSTANCE;
        }
    }
}
