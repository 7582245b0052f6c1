/*
 * Handles the system time-tick broadcast, which arrives once a minute. Every tick launches
 * onTimeTickNext in the application-wide coroutine scope. At minute zero of each hour it also runs
 * the message check. At midnight (hour 0, minute 0) it first sends the update broadcast with
 * argument 1.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvavo.contact.elbelio.MyApp;

import app.notification.AppInitializer;
import app.callhelper.MessageChecker;
import app.replenish.OnTimeTickCoroutineKt;
import app.replenish.ReplenishManager;

import java.util.ArrayList;
import java.util.Calendar;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TimeTickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        if (intent != null) {
            intent.getAction();
        }
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        // The hash comparison is only a quick pre-check; the equals call decides, and any other
        // action, or a missing intent, is ignored.
        if (action != null && action.hashCode() == -1513032534 && action.equals("android.intent.action.TIME_TICK")) {
            if (context == null) {
                // A null context is replaced with the application instance, so the coroutine
                // always receives a context.
                context = MyApp.getInstance();
            }
            MyApp app = MyApp.getInstance();
            Context tickContext = context;
            BuildersKt.launch(app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, job) -> OnTimeTickCoroutineKt.onTimeTickNext(tickContext, job));
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            // Minute and hour are read from separate Calendar instances; only minute 0 reaches the
            // hourly and midnight work.
            if (minute == 0) {
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
                    AppInitializer.sendUpdateBroadcast(1);
                }
                MessageChecker.INSTANCE.check();
            }
        }
    }
}
