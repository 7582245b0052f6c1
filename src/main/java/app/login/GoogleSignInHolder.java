/*
 * Runs a Google sign-in round trip: the launcher is registered at construction, and each result
 * goes to whichever callback field is set when it returns.
 */
package app.login;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;
import app.base.AppMVVMActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GoogleSignInHolder {
    public GoogleSignInHolder(@NotNull AppMVVMActivity activity) {
        this.activity = activity;
        // AndroidX only accepts this registration before the activity is started, so the holder
        // must be built during activity setup.
        this.resultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // An account with an id token goes on to the server login; no account (cancelled,
                    // no data) ends the attempt through tapCallback.
                    Task<GoogleSignInAccount> account = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    // Checking isSuccessful first keeps getResult from throwing on a failed task.
                    String token = account.isSuccessful() ? account.getResult().getIdToken() : null;
                    // A token with no loginHelper set also falls through to tapCallback.
                    if (token != null && loginHelper != null) loginHelper.invoke(new SignInResult(token));
                    else if (tapCallback != null) tapCallback.invoke(result);
                });
    }

    @NotNull
    public final AppMVVMActivity activity;
    @NotNull
    public final androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Both callbacks are read only when a result arrives, so they can be assigned after
     * construction.
     */
    public Function1 loginHelper;
    public Function1 tapCallback;
}
