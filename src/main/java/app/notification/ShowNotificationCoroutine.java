/*
 * Coroutine body that posts the app's prebuilt notification through AppInitializer's
 * NotificationManager under a fixed id, then logs the shown text. create copies text into a fresh
 * instance for each start, and invoke runs that instance's invokeSuspend directly. The body never
 * suspends, so it finishes in one step and returns Unit.
 */
package app.notification;

import android.app.NotificationManager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.notification.ResidentNotificationHelper$showNotification$2", f = "ResidentNotificationHelper.kt", l = {}, m = "invokeSuspend")
public final class ShowNotificationCoroutine extends SuspendLambda  implements Function2<Object, Object, Object> {
    public final String text;
    public ShowNotificationCoroutine(String text, Continuation<? super ShowNotificationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.text = text;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNotificationCoroutine(text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowNotificationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before anything is posted.
        ResultKt.throwOnFailure(obj);
        NotificationManager notificationManager = AppInitializer.INSTANCE.getNotificationManager();
        BlockReason expiredType = BlockReason.DATA_EXPIRED;
        // Posting again with the same fixed id updates the notification already shown under that
        // id instead of adding a second one.
        notificationManager.notify(10007, AppInitializer.INSTANCE.getNotification());
        AppInitializer.INSTANCE.logNotificationShow(this.text);
        return Unit.INSTANCE;
    }
}
