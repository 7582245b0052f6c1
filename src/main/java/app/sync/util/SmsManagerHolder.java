/*
 * Gets the SmsManager for a SIM: a negative or invalid id is first replaced by the default SMS
 * subscription, and the manager is then bound to that id.
 */
package app.sync.util;

import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import com.blankj.utilcode.util.Utils;

/** The SmsManager of a SIM subscription; an invalid id (e.g. -1) gives the default SIM's. */
public final class SmsManagerHolder {
    private SmsManagerHolder() {
    }

    public static SmsManager getForSubscription(int subscriptionId) {
        if (subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID || subscriptionId < 0) {
            subscriptionId = SmsManager.getDefaultSmsSubscriptionId();
        }
        // API 31 and up take the manager from the app's system service, while older releases use
        // the static factories; an id still negative keeps the unbound manager.
        if (Build.VERSION.SDK_INT >= 31) {
            SmsManager manager = Utils.getApp().getSystemService(SmsManager.class);
            return subscriptionId < 0 ? manager : manager.createForSubscriptionId(subscriptionId);
        }
        return subscriptionId < 0 ? SmsManager.getDefault() : SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
    }
}
