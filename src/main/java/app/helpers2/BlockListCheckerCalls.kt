package app.helpers2

import android.content.Context

// The after-call sync kept apart from BlockListChecker (which is built on its own): it needs the
// call-log models of the recent tab.

/**
 * After a call: with call-log access, copies the new calls into the app's history and then hands
 * the recent calls (newest first) to [action] on the main thread; without it [action] gets none.
 */
fun BlockListChecker.runChecked(context: Context, action: (List<app.calllog.model.RecentCall>) -> Any?) {
    if (context.checkSelfPermission(android.Manifest.permission.READ_CALL_LOG) !=
        android.content.pm.PackageManager.PERMISSION_GRANTED
    ) {
        action(emptyList())
        return
    }
    sync.CallLogSyncHelper(context).checkCallLogUpdateAI(callback = { calls -> action(calls) })
}

/** The after-call screens' form of [runChecked]: the app's call history is brought up to date, then [onDone] runs. */
fun BlockListChecker.checkBlockList(context: Context, onDone: () -> Unit) = runChecked(context) { onDone() }
