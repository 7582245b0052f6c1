/*
 * Asks the launcher to pin a dialpad shortcut and arranges a broadcast to
 * DialpadShortcutAddedReceiver carrying the source value. Source 0 also logs that the guide was
 * shown.
 */
package app.helpers2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import analytics.AnalyticsLogger;

import com.obvavo.contact.elbelio.receivers.phone.DialpadShortcutAddedReceiver;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialpadShortcutAction implements Function0<Unit> {
    public final Activity activity;
    public final ShortcutInfo shortcutInfo;
    public final int source;

    public DialpadShortcutAction(Activity activity, int source, ShortcutInfo shortcutInfo) {
        this.activity = activity;
        this.source = source;
        this.shortcutInfo = shortcutInfo;
    }

    public Unit invoke() {
        Activity activity = this.activity;
        Intent intent = new Intent(this.activity, DialpadShortcutAddedReceiver.class);
        intent.putExtra("source", this.source);
        PendingIntent broadcast = PendingIntent.getBroadcast(activity, 0, intent, 201326592);
        // requestPinShortcut fires this IntentSender once the shortcut is pinned, so the receiver
        // learns which source led to a successful pin.
        BlockListChecker.getShortcutManager(activity).requestPinShortcut(this.shortcutInfo, broadcast.getIntentSender());
        if (this.source == 0) {
            AnalyticsLogger.logEvent("quick_dial_guide_show");
        }
        return Unit.INSTANCE;
    }
}
