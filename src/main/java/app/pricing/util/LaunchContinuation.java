package app.pricing.util;

import android.text.TextUtils;

import app.analytics.AccountManager;
import app.analytics.LoginNotifier;
import app.logging.KvStore;
import json.JsonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves a user record the server sent: merged over the cached one (a null field keeps the cached
 * value), cached as JSON, its token kept for the requests; with notify the screens showing the
 * user's card are told.
 */
public final class LaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final UserInfo user;
    private final boolean notify;

    public LaunchContinuation(UserInfo user, boolean notify, Continuation continuation) {
        super(2, continuation);
        this.user = user;
        this.notify = notify;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LaunchContinuation(user, notify, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserInfo merged = RecordMerger.merge(AccountManager.INSTANCE.loadStoredInfo(), user);
        KvStore.putString("WS5hxLCx7J6M47L1", JsonUtils.gson().toJson(merged));
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            KvStore.putString("ZvhbiSts1r7BfgFt", user.getToken());
        }
        if (notify) {
            LoginNotifier.INSTANCE.dispatch(() -> merged);
        }
        return Unit.INSTANCE;
    }
}
