package app.login;

import android.content.Intent;

import actions.TapCallback;
import app.base.AppMVVMActivity;
import signin.LoginHelper;

import org.jetbrains.annotations.NotNull;

public final class GoogleSignInHolder {
    /**
     * AndroidX requires result launchers to be registered before the activity is started. Build
     * this holder while the activity is being created.
     */
    public GoogleSignInHolder(@NotNull AppMVVMActivity activity) {
        this.activity = activity;
        this.resultLauncher = activity.registerForActivityResult(
                new i.f_2(), new ck.i_2(this, 4));
    }

    @NotNull
    public final AppMVVMActivity activity;
    @NotNull
    public final h.c_2<Intent> resultLauncher;
    /**
     * loginHelper and tapCallback stay null until assigned from outside.
     */
    public LoginHelper loginHelper;
    public TapCallback tapCallback;
}
