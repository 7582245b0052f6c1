/*
 * Continuation that holds the suspended state of SignInLauncherWrapper.doExecute; on resumption
 * invokeSuspend records the outcome and re-enters doExecute with only this object, leaving the
 * other arguments null or false.
 */
package app.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.login.GoogleLoginOnTapHelper", f = "GoogleLoginOnTapHelper.kt", l = 53, m = "doExecute")
public final class DoExecuteContinuation extends ContinuationImpl {
    public DoExecuteContinuation(SignInLauncherWrapper helper, Continuation completion) {
        super(completion);
        this.outer = helper;
    }

    public final SignInLauncherWrapper outer;
    public SignInLauncherWrapper helper;
    public SignInLauncherWrapper.Callback callback;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label without touching its lower 31 bits before handing this object
        // back to doExecute.
        this.label |= Integer.MIN_VALUE;
        return SignInLauncherWrapper.doExecute(outer, null, false, null, this);
    }
}
