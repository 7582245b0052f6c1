/*
 * Registers one launcher per holder that starts an activity for a result, and hands each returned
 * ActivityResult to whatever tapCallback holds when it arrives; callers set loginHelper and
 * tapCallback.
 */
package app.login;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;
import app.base.AppMVVMActivity;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GoogleSignInHolder {
    public GoogleSignInHolder(@NotNull AppMVVMActivity activity) {
        this.activity = activity;
        // AndroidX accepts this registration only before the activity is started, so build the
        // holder early, for example during onCreate.
        this.resultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // The sign-in page is a stand-in that returns no account, so every result ends
                    // the attempt through tapCallback.
                    if (tapCallback != null) tapCallback.invoke(result);
                });
    }

    @NotNull
    public final AppMVVMActivity activity;
    @NotNull
    public final androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher;
    public Function1 loginHelper;
    public Function1 tapCallback;
}
