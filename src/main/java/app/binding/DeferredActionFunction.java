/*
 * Groups several zero-argument actions behind one Function0, chosen by kind, with a single
 * captured target that each branch casts to its own type. Some branches cause side effects and
 * return Unit: launching coroutines, posting an event, opening a page, updating LiveData. Others
 * compute a value: a server language code, a two-string list, a type classifier or an
 * AdHeightController. The constructor takes the target first and the kind second, the reverse
 * order of the sibling function classes. Kind 7 does not reach the last branch, but any kind above
 * 9 does.
 */
package app.binding;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import analytics.AnalyticsLogger;
import android.content.Intent;
import android.net.Uri;

import app.analytics.LocaleManager;
import app.base.AppMVVMActivity;
import app.calllog.PhoneBgBaseFragment;
import app.db.model.CallHistory;
import app.events.EventBus;
import app.helpers2.BlockListChecker;
import app.main.handlers.MainActivityBoolHandler;
import app.main.handlers.ShortcutCheckJob;
import app.net.CommonParamsInterceptor;
import app.permission.ContextPermissionChecker;
import viewmodel.SplashViewModel;
import viewmodel.UmpStatus;
import ads.delegate.AdHeightController;
import ads.delegate.BannerOrNativeDelegate;
import phone.dialog.TimePickerDialog;
import sync.CallLogDeleteTask;
import sync.CallLogSyncHelper;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class DeferredActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredActionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (kind) {
            case 0:
                // invoke variant 0
                int defaultValue = ContactDetailActivity.DEFAULT_VALUE;
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                // The delete goes ahead only when both call-log read and write permissions are
                // held; otherwise nothing happens and Unit is returned.
                if (ContextPermissionChecker.hasPermissions(contactDetailActivity, Arrays.copyOf(new String[]{"android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"}, 2))) {
                    ArrayList arrayList = contactDetailActivity.callHistoryList;
                    // Collects the id of every CallHistory in the activity's list, using 0 for a
                    // null id. The list is presized to the source size, or to 10 if the source is
                    // not a Collection.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Integer num = ((CallHistory) it.next()).id;
                        arrayList2.add(Integer.valueOf(num != null ? num.intValue() : 0));
                    }
                    MyApp app = MyApp.getInstance();
                    CallLogSyncHelper callLogSyncHelper = new CallLogSyncHelper(app);
                    MultiCaseFunction0 multiCaseFunction0 = new MultiCaseFunction0(0, contactDetailActivity, arrayList2);
                    // Posts one event that carries the ids, a MultiCaseFunction0 of kind 0 bound
                    // to the activity and those same ids, and a sync helper built on the
                    // application instance.
                    EventBus.post(new CallLogDeleteTask(arrayList2, multiCaseFunction0, callLogSyncHelper, 0));
                }
                return Unit.INSTANCE;
            case 1:
                // invoke variant 1
                ((CommonParamsInterceptor) obj).getClass();
                androidx.lifecycle.MutableLiveData<Boolean> languageChanging = LocaleManager.languageChanging;
                String savedLanguageCode = LocaleManager.getSavedLanguageCode(MyApp.getInstance());
                // maps the app's language code to the code the server expects
                return savedLanguageCode.hashCode() != 3121 ? savedLanguageCode.hashCode() != 3365 ? savedLanguageCode.hashCode() != 3383 ? savedLanguageCode.hashCode() != 3428 ? savedLanguageCode.hashCode() != 3763 ? savedLanguageCode.hashCode() != 101385 ? (savedLanguageCode.hashCode() == 106983531 && savedLanguageCode.equals("pt_BR")) ? "pt_br" : savedLanguageCode : savedLanguageCode.equals("fil") ? "tl" : savedLanguageCode : savedLanguageCode.equals("vi") ? "vn" : savedLanguageCode : savedLanguageCode.equals("ko") ? "kr" : savedLanguageCode : savedLanguageCode.equals("ja") ? "jp" : savedLanguageCode : savedLanguageCode.equals("in") ? "pa_IN" : savedLanguageCode : savedLanguageCode.equals("ar") ? "arb" : savedLanguageCode;
            case 2:
                // invoke variant 2
                ArrayList arrayList3 = new ArrayList();
                TimePickerDialog timePickerDialog = (TimePickerDialog) obj;
                arrayList3.add(timePickerDialog.getContext().getString(NPFog.d(2147301011)));
                arrayList3.add(timePickerDialog.getContext().getString(NPFog.d(2147299860)));
                return arrayList3;
            case 3:
                // invoke variant 3
                ((PhoneBgBaseFragment) obj).refreshSelection();
                return Unit.INSTANCE;
            case 4:
                // invoke variant 4
                AuthorizeActivity authorizeActivity = (AuthorizeActivity) obj;
                int defaultIndex2 = AuthorizeActivity.DEFAULT_INDEX2;
                // These static flags on SplashActivity are set before the launch is tried, so they
                // stay set even if the launch fails.
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "service_term";
                // Any exception from starting the VIEW intent is caught, including the case where
                // no app handles it, and the branch still returns Unit.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.appvendor.example/terms-service.html"));
                    authorizeActivity.startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                }
                return Unit.INSTANCE;
            case 5:
                // invoke variant 5
                return ((kotlin.reflect.KType) ((ArrayList) obj).get(0)).getClassifier();
            case 6:
                // invoke variant 6
                int defaultTab = MainActivity.DEFAULT_TAB;
                MainActivity mainActivity = (MainActivity) obj;
                MainActivityBoolHandler mainActivityBoolHandler = new MainActivityBoolHandler(mainActivity, 1);
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleKt.getCoroutineScope(mainActivity.getLifecycle());
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Runs ShortcutCheckJob on the IO dispatcher within the activity's lifecycle
                // scope, and passes it a MainActivityBoolHandler of kind 1 bound to the same
                // activity.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ShortcutCheckJob(mainActivity, mainActivityBoolHandler, null));
                return Unit.INSTANCE;
            // Calls the captured Function1 with TRUE and discards its result.
            case 7:
                // invoke variant 7
                Boolean bool = Boolean.TRUE;
                ((Function1) obj).invoke(bool);
                return Unit.INSTANCE;
            case 8:
                // invoke variant 8
                AppMVVMActivity appMVVMActivity = (AppMVVMActivity) obj;
                // Tells the activity whether the spam role is held right now, then logs the cancel
                // event.
                appMVVMActivity.onSpamRoleResult(BlockListChecker.isSpamRoleHeld(appMVVMActivity));
                AnalyticsLogger.logEvent("grantguide_cancel", "defaultcallid");
                return Unit.INSTANCE;
            case 9:
                // invoke variant 9
                BannerOrNativeDelegate bannerOrNativeDelegate = (BannerOrNativeDelegate) obj;
                // Each call builds a new controller from the delegate's ad view and its
                // showCloseButton flag.
                return new AdHeightController(bannerOrNativeDelegate.view.getAdView(), bannerOrNativeDelegate.showCloseButton);
            // UiActionFunction kind 4 builds this branch as kind 10 and hands it to the consent
            // callback; postValue lets it run from any thread.
            default:
                // invoke variant 10
                ((SplashViewModel) obj).umpStatus.postValue(UmpStatus.UMP_STATUS_SHOW_DIALOG_SUCCESS);
                return Unit.INSTANCE;
        }
    }
}
