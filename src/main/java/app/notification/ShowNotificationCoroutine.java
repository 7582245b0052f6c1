package app.notification;

import android.app.NotificationManager;

import app.coroutine.ResultKt;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import suspending.ContinuationImpl;
import suspending.DebugMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import launching.CoroutineScope;

@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.notification.ResidentNotificationHelper$showNotification$2", f = "ResidentNotificationHelper.kt", l = {}, m = "invokeSuspend")
public final class ShowNotificationCoroutine extends ContinuationImpl  implements Function2 {
    public final String text;
    public ShowNotificationCoroutine(String text, Continuation2<? super ShowNotificationCoroutine> continuation) {
        super(2, continuation);
        this.text = text;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        // Each start gets a fresh instance holding the same text.
        return new ShowNotificationCoroutine(text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowNotificationCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        NotificationManager notificationManager = AppInitializer.notificationManager;
        NotificationType expiredType = NotificationType.DATA_EXPIRED;
        // Reusing id 10007 replaces an already posted notification instead of adding another.
        notificationManager.notify(10007, AppInitializer.notification);
        AppInitializer.showText(this.text);
        return Unit.INSTANCE;
    }
}
