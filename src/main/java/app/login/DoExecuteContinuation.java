package app.login;

import org.jetbrains.annotations.NotNull;

@gn.e_2(c = "com.obvavo.contact.elbelio.helpers.login.GoogleLoginOnTapHelper", f = "GoogleLoginOnTapHelper.kt", l = 53, m = "doExecute")
public final class DoExecuteContinuation extends gn.c_2 {
    public DoExecuteContinuation(SignInLauncherWrapper helper, gn.c_2 completion) {
        super(completion);
        this.outer = helper;
    }

    public final SignInLauncherWrapper outer;
    public SignInLauncherWrapper helper;
    public SignInLauncherWrapper.Callback callback;
    public Object result;
    public int label;

    @Override
    public final Object k(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption of the suspended
        // doExecute. The other arguments are passed empty because the state lives in this object.
        this.label |= Integer.MIN_VALUE;
        return SignInLauncherWrapper.doExecute(outer, null, false, null, this);
    }
}
