/*
 * Starts a Google sign-in from an activity and exposes failure through a LiveData that the sign-in
 * callbacks share. signIn checks network and Play services first and stops with a toast and a
 * failure post if either is missing. Otherwise it wraps the activity and a GoogleSignInCallback
 * and starts SignInCoroutine on the IO dispatcher. Later stages report back through loginFailed
 * and the base class's loading methods.
 */
package app.block;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AccountManager;
import com.blankj.utilcode.util.NetworkUtils;
import app.logging.KvStore;
import app.login.SignInCallbackWrapper;
import app.login.SignInCoroutine;
import app.login.SignInLauncherWrapper;
import viewmodel.BaseViewModel;

import com.obvavo.contact.elbelio.R;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.GoogleApiAvailability;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class SignInViewModel extends BaseViewModel {
    /**
     * Posted TRUE on every failure path, from this class and from GoogleSignInCallback; never
     * reset here.
     */
    @NotNull
    public final MutableLiveData<Boolean> loginFailed = new MutableLiveData<>();

    /** Ends the loading state a sign-in attempt showed, once its result is back (the failure callbacks' step). */
    public final void onResult() {
        hideLoading();
    }

    public final void signIn(@NotNull FragmentActivity activity) {
        AccountManager accountManager = AccountManager.INSTANCE;
        // When this check is true the whole method does nothing: no flag is written, no failure is
        // posted and no toast is shown.
        if (!AccountManager.isTypeThree()) {
            KvStore.INSTANCE.getClass();
            // The flag is written before the connectivity checks, so it is set even when sign-in
            // stops at once.
            KvStore.putBoolean("ToMdVjOc3FR2aoeb", true);
            Unit unit = Unit.INSTANCE;
            if (!NetworkUtils.isConnected()) {
                String defaultString = activity.getString(R.string.unit_2);
                ToastUtils.showLong(defaultString);
                this.loginFailed.postValue(Boolean.TRUE);
                return;
            }

            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int isPlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(activity);
            // Any code other than success (0) counts as failure, including states the user could
            // resolve by updating Play services.
            if (isPlayServicesAvailable != 0) {
                String defaultString2 = activity.getString(R.string.unit_2);
                ToastUtils.showLong(defaultString2);
                this.loginFailed.postValue(Boolean.TRUE);
                return;
            }

            GoogleSignInCallback googleSignInCallback = new GoogleSignInCallback(this, activity);

            SignInLauncherWrapper singInLauncherWrapper = new SignInLauncherWrapper(activity);
            SignInCallbackWrapper signInCallbackWrapper = new SignInCallbackWrapper(googleSignInCallback);
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled when that
            // activity is destroyed, even though this view model may outlive it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SignInCoroutine(singInLauncherWrapper, signInCallbackWrapper, true, null));
        }
    }
}
