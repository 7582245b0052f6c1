/*
 * Turns the outcome of one sign-in step into either a failure report, a launch of the Google
 * sign-in screen, or a server login with a returned token. The four arguments arrive in order as a
 * token-login flag, a failure flag, a SignInResult and a string. The failure flag is checked
 * first. When it is clear and this is not a token login, the screen is launched through the holder
 * the activity supplies. When it is a token login with a token, a LoginServerCoroutine runs in the
 * view model's scope. Failures go through the view model's loginFailed LiveData and a long toast.
 */
package app.block;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import callback.CallbackDispatcher;
import app.login.GoogleSignInHolder;
import app.login.SignInResult;
import app.source.DataProvider;
import kotlin.jvm.functions.Function1;
import viewmodel.BaseViewModel;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.R;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import np.NPFog;

public final class GoogleSignInCallback implements Function4 {
    public final SignInViewModel viewModel;
    public final FragmentActivity activity;

    public GoogleSignInCallback(SignInViewModel viewModel, FragmentActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts fix the argument order; a caller passing other types in these slots fails with
        // ClassCastException.
        boolean isTokenLogin = ((Boolean) obj).booleanValue();
        boolean loginFailed = ((Boolean) obj2).booleanValue();
        SignInResult signInResult = (SignInResult) obj3;
        String str = (String) obj4;

        // Failure wins over both other branches, whatever the token-login flag and the result
        // hold.
        if (loginFailed) {
            viewModel.loginFailed.postValue(Boolean.TRUE);
            ToastUtils.showLong(activity.getString(R.string.unit_2));
        } else if (!isTokenLogin) {
            DataProvider dataProvider = null;
            // Only an activity that implements DataProvider can start the sign-in screen; any
            // other activity, or a null holder, ends in the failure branch further down.
            if (activity instanceof DataProvider) {
                dataProvider = (DataProvider) activity;
            }
            GoogleSignInHolder data = dataProvider != null ? dataProvider.getData() : null;
            if (data != null) {
                MyApp.getInstance();
                viewModel.showLoading();
                // The dispatcher and the failure lambda are stored on the holder before the intent
                // is launched, so the holder already carries them when the launch happens.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(viewModel, 8);
                // Undoes the loading state shown just above, then reports failure the same way as
                // the other failure branches.
                Function1 actionCallback = result -> {
                    viewModel.onResult();
                    viewModel.loginFailed.postValue(Boolean.TRUE);
                    ToastUtils.showLong(activity.getString(R.string.unit_2));
                    return Unit.INSTANCE;
                };
                data.loginHelper = callbackDispatcher;
                data.tapCallback = actionCallback;
                // Asks for an ID token, profile and account id, with the token's client id read
                // from an app string resource.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(MyApp.getInstance().getString(NPFog.d(2147300123)))
                        .requestProfile()
                        .requestId()
                        .build();
                // The client is built on the holder's activity, not on the activity this callback
                // was given.
                GoogleSignInClient signInClient = GoogleSignIn.getClient(data.activity, signInOptions);
                try {
                    Intent signInIntent = signInClient.getSignInIntent();
                    data.resultLauncher.launch(signInIntent);
                } catch (Throwable t) {
                    t.printStackTrace();
                    actionCallback.invoke(t);
                }
            } else {
                viewModel.loginFailed.postValue(Boolean.TRUE);
                ToastUtils.showLong(activity.getString(R.string.unit_2));
            }
        } else if (signInResult != null) {
            String token = signInResult.token;
            if (token != null) {
                // Running in viewModelScope cancels the server login when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoginServerCoroutine(token, viewModel).run(cont));
            }
        }
        return Unit.INSTANCE;
    }
}
