/*
 * Bundles several one-argument UI callbacks into one Function1, selected by kind, with target and
 * arg captured at construction and cast in each branch. Kinds 0 to 2 are click handlers that
 * receive a View they ignore. Other kinds react to a Boolean loading or consent flag, forward
 * LiveData values, or pass a string to an adapter callback. The consent branch drives
 * SplashViewModel.umpStatus, opens the consent dialog and hands completion to a
 * DeferredActionFunction of kind 10. Any kind above 5 runs the last branch.
 */
package app.binding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.AnalyticsLogger;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;
import app.ads.ConsentCallback;
import app.ads.DeferredTask;
import app.ads.ScreenActionTask;
import app.alnolix.AlnoLixCache;
import app.block.vm.BlockStateViewModel;
import app.block.vm.ContactCheckCoroutine;
import app.consent.ConsentHelper;
import app.consent.PrefListenerObserver;
import app.consent.TcStringListener;
import app.eventbus.ChangeTrackingLiveData;
import viewmodel.SplashViewModel;
import viewmodel.UmpStatus;
import app.tracking.AdConfig;
import app.ui.binding.CheckInBinding;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.EditFormBinding;
import databinding.ActivityContactDetailBinding;
import app.ui.binding.LoadingBinding;
import app.adapters.StringListAdapter;
import ads.delegate.RewardInterFullNativeDelegate;
import phone.dialog.ConfirmDialog;

import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity;
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class UiActionFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public UiActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.arg;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                // invoke variant 0
                View view = (View) obj;
                int i2 = ContactDetailActivity.DEFAULT_VALUE;
                AnalyticsLogger.logEvent("contact_report_review_click");
                int i3 = 1;
                AdConfig adConfig = AlnoLixCache.peekAd("report_detail_interstitial");
                // With no cached ad config for this placement, the task runs directly.
                if (adConfig != null) {
                    // With a config present, a ScreenActionTask of kind 1 is passed to
                    // showAdPrepareWithDelegate instead of being invoked here.
                    RewardInterFullNativeDelegate.showAdPrepareWithDelegate((ContactDetailActivity) obj3, "report_detail_interstitial", false, adConfig, new ScreenActionTask(i3, (ContactDetailActivity) obj3, (ActivityContactDetailBinding) obj2));
                } else {
                    new ScreenActionTask(i3, (ContactDetailActivity) obj3, (ActivityContactDetailBinding) obj2).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // invoke variant 1
                View view2 = (View) obj;
                int i4 = CheckInActivity.defaultValue;
                CheckInActivity checkInActivity = (CheckInActivity) obj3;
                String string = checkInActivity.getString(NPFog.d(2147299920));
                String string2 = ((CheckInBinding) obj2).phoneText.getText().toString();
                // The confirm dialog gets the same resource string twice, around the phone field's
                // current text; its action is DispatchLambda kind 1, bound to the activity and the
                // binding.
                new ConfirmDialog(checkInActivity, string, string2, checkInActivity.getString(NPFog.d(2147299920)), new DispatchLambda(1, checkInActivity, (CheckInBinding) obj2)).show();
                return Unit.INSTANCE;
            case 2:
                // invoke variant 2
                View view3 = (View) obj;
                int i5 = SearchNumberInfoActivity.DEFAULT_VALUE;
                AppCompatEditText appCompatEditText = ((EditFormBinding) obj3).inputField;
                CharSequence text = appCompatEditText.getText();
                SearchNumberInfoActivity searchNumberInfoActivity = (SearchNumberInfoActivity) obj2;
                // Null or empty input shows a short toast instead of a query. Otherwise the
                // country code is prefixed with "+": code 44 and text 2079460000 start the check
                // with "+44" and "2079460000" in the view model's scope.
                if (text != null && text.length() != 0) {
                    BlockStateViewModel blockStateViewModelX = searchNumberInfoActivity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(blockStateViewModelX), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactCheckCoroutine("+" + searchNumberInfoActivity.countryCode, String.valueOf(appCompatEditText.getText()), blockStateViewModelX, null));
                    AnalyticsLogger.logEvent("query_click");
                } else {
                    ToastUtils.showShort(searchNumberInfoActivity.getString(NPFog.d(2147301043)));
                }
                return Unit.INSTANCE;
            case 3:
                // invoke variant 3
                Boolean bool = (Boolean) obj;
                int i6 = SubscribeActivity.DEFAULT_VALUE;
                // a missing state counts as loading
                boolean z2 = bool == null || bool.equals(Boolean.TRUE);
                Iterator it = ((ArrayList) obj3).iterator();
                while (it.hasNext()) {
                    LoadingBinding loadingBinding = (LoadingBinding) it.next();
                    // While loading, each content frame is shown (0) and its three texts are made
                    // invisible (4) but keep their layout space; when done, the frame is gone (8)
                    // and the texts are visible (0).
                    loadingBinding.contentFrame.setVisibility(z2 ? 0 : 8);
                    loadingBinding.titleText.setVisibility(z2 ? 4 : 0);
                    loadingBinding.buttonText.setVisibility(z2 ? 4 : 0);
                    loadingBinding.messageText.setVisibility(z2 ? 4 : 0);
                }
                DetailScreenBinding detailScreenBindingV = ((SubscribeActivity) obj2).getBinding();
                View progressBar = detailScreenBindingV.progressBar;
                if (z2) {
                    progressBar.setVisibility(0);
                } else {
                    progressBar.setVisibility(8);
                    ((SubscribeActivity) obj2).onLoadingFinished();
                }
                return Unit.INSTANCE;
            case 4:
                // invoke variant 4
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                SplashViewModel splashViewModel = (SplashViewModel) obj3;
                androidx.lifecycle.MutableLiveData statusLiveData = splashViewModel.umpStatus;
                // A false flag ends the flow with FINISH. True posts INIT_SUCCESS and then
                // START_DIALOG before trying to show the dialog.
                if (!zBooleanValue) {
                    statusLiveData.postValue(UmpStatus.UMP_STATUS_FINISH);
                } else {
                    statusLiveData.postValue(UmpStatus.UMP_STATUS_INIT_SUCCESS);
                    statusLiveData.postValue(UmpStatus.UMP_STATUS_START_DIALOG);
                    int i7 = ConsentHelper.consentChoice;
                    DeferredActionFunction deferredActionFunction = new DeferredActionFunction(splashViewModel, 10);
                    SplashActivity splashActivity = (SplashActivity) obj2;
                    // Nothing is shown if the activity is already finishing.
                    if (!splashActivity.isFinishing()) {
                        try {
                            // On API 26 and above, DeferredTask kind 1 runs once now and again
                            // through TcStringListener on preference changes; PrefListenerObserver
                            // is added to the activity lifecycle with the preferences and the
                            // listener.
                            if (Build.VERSION.SDK_INT >= 26) {
                                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(splashActivity);
                                DeferredTask deferredTask = new DeferredTask(1, splashActivity, defaultSharedPreferences);
                                deferredTask.invoke();
                                TcStringListener tcStringListener = new TcStringListener(deferredTask);
                                defaultSharedPreferences.registerOnSharedPreferenceChangeListener(tcStringListener);
                                splashActivity.getLifecycle().addObserver(new PrefListenerObserver(defaultSharedPreferences, tcStringListener));
                            }
                            // Any Throwable from the preference setup or the dialog is swallowed,
                            // and this branch posts no further status.
                            ConsentHelper.showConsentDialog(splashActivity, false, new ConsentCallback(deferredActionFunction));
                        } catch (Throwable unused) {
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // invoke variant 5
                ChangeTrackingLiveData changeTrackingLiveData = (ChangeTrackingLiveData) obj3;
                // compareAndSet clears the changed flag atomically, so the wrapped observer
                // receives a value once per change even when calls race; calls made while the flag
                // is false are dropped.
                if (changeTrackingLiveData.changed.compareAndSet(true, false)) {
                    ((androidx.lifecycle.Observer) obj2).onChanged(obj);
                }
                return Unit.INSTANCE;
            default:
                // invoke variant 6
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) obj;
                // Passes the captured string to the adapter's callback when one is set; the
                // clicked layout itself is not used.
                Function1 uiAction = ((StringListAdapter) obj3).callback;
                if (uiAction != null) {
                    uiAction.invoke((String) obj2);
                }
                return Unit.INSTANCE;
        }
    }
}
