/*
 * Runs as a coroutine body that marks the account as registered and records the current time in
 * the profile held by AccountManager's status LiveData. create builds a fresh instance for each
 * launch, and invoke chains create into invokeSuspend, which finishes without suspending.
 */
package app.analytics;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.pricing.util.ProfileData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.datasource.repository.UserRepository$signIn$3$1", f = "UserRepository.kt", l = {}, m = "invokeSuspend")
public final class SignInTimestampJob extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The first argument is ignored, and arity 2 matches the two-argument invoke.
        return new SignInTimestampJob(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SignInTimestampJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is rethrown before any shared state changes.
        ResultKt.throwOnFailure(obj);
        // LiveData setValue must run on the main thread, so this job needs a main-thread
        // dispatcher.
        AccountManager.registeredFlag.setValue(Boolean.TRUE);
        MutableLiveData liveData = AccountManager.statusData;
        ProfileData profileData = (ProfileData) liveData.getValue();
        // When no profile is loaded yet, only the registered flag changes and no time is recorded.
        if (profileData != null) {
            // The time goes into the copy's last argument. The other fields are kept from the
            // existing profile.
            liveData.setValue(profileData.copy(profileData.getUser_name(), profileData.getEnable_alarm(), profileData.getContact_info(), profileData.getStatus(), new Long(System.currentTimeMillis())));
        }
        return Unit.INSTANCE;
    }

    public SignInTimestampJob(int i, Continuation continuation) {
        super(i, continuation);
    }
}
