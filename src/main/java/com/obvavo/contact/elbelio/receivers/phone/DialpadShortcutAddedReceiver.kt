package com.obvavo.contact.elbelio.receivers.phone

import analytics.AnalyticsLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the launcher's answer once the dialpad shortcut has been pinned (the pin request's
 * callback intent); "source" says which screen asked for it (0 quick-dial guide, 3 contact detail).
 */
class DialpadShortcutAddedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val source = intent.getIntExtra("source", 0)
        AnalyticsLogger.logEvent("quick_dial_shortcut_added", source.toString())
    }
}
