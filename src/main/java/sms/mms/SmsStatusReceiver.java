/*
 * Base receiver for SMS sent and delivered status broadcasts, whose action strings it defines.
 * onReceive reads the result code at once and hands the intent to ReceiverResultAction on a
 * background thread, which calls both abstract handlers.
 */
package sms.mms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvavo.contact.elbelio.MyApp;

import app.threads.BackgroundRunner;
import app.useragent.StringUtils;

import org.jetbrains.annotations.NotNull;

public abstract class SmsStatusReceiver extends BroadcastReceiver {
   @NotNull
   public static final String SMS_DELIVERED_ACTION;
   @NotNull
   public static final String SMS_SENT_ACTION;

   static {
      // Built once, when the class loads, from the running app's package name plus a fixed suffix.
      SMS_SENT_ACTION = StringUtils.concatStrings(MyApp.getInstance().getPackageName(), ".receiver.SMS_SENT");
      SMS_DELIVERED_ACTION = StringUtils.concatStrings(MyApp.getInstance().getPackageName(), ".receiver.SMS_DELIVERED");
   }

   public abstract void handleSmsDelivered(@NotNull Context context, @NotNull Intent intent, int resultCode);

   public abstract void handleSmsSent(@NotNull Context context, @NotNull Intent intent, int resultCode);

   @Override
   public final void onReceive(@NotNull Context context, @NotNull Intent intent) {
      // The result code is read here, while the broadcast is still being delivered, and passed as
      // a plain value to the background action.
      BackgroundRunner.ensureBackgroundThread(new ReceiverResultAction(this, context, intent, this.getResultCode()));
   }
}
