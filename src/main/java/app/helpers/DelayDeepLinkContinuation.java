/*
 * Continuation that carries the suspended state of CallDeepLinkUtil.delayGoogleDeepLink: when the
 * coroutine resumes, invokeSuspend stores the resumed value in result, marks label, and calls
 * delayGoogleDeepLink again, passing this same object back in.
 */
package app.helpers;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.CallDeepLinkUtil", f = "CallDeepLinkUtil.kt", l = {65}, m = "delayGoogleDeepLink")
public final class DelayDeepLinkContinuation extends ContinuationImpl {
    public final CallDeepLinkUtil owner;
    public Object result;

    public int label;
    public CallDeepLinkUtil util;

    public DelayDeepLinkContinuation(CallDeepLinkUtil owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return owner.delayGoogleDeepLink(this);
    }
}
