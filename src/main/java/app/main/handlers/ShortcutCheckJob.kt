/*
 * Publishes a dynamic shortcut at launch, decides whether to ask the user to pin it, and reports
 * the outcome through next on the main thread. next(true) lets the launch go on. next(false)
 * follows a pin request, after pendingFlag is set.
 */
package app.main.handlers

import android.content.pm.ShortcutInfo
import android.os.Build
import app.consent.daysBetween
import app.consent.getDaysSinceInstall
import app.helpers2.ActivityUtils.createShortcut
import app.helpers2.BlockListChecker.getShortcutManager
import app.helpers2.ActivityUtils.pinDialpadShortcut
import app.logging.KvStore
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.checkShortcuts(next: (Boolean) -> Unit) {
    // Below API 25 there is no ShortcutManager, so the launch goes on at once.
    if (Build.VERSION.SDK_INT < 25) {
        withContext(Dispatchers.Main) { next(true) }
        return
    }

    val shortcut: ShortcutInfo = createShortcut(this)
    try {
        ShortcutHelper.publishDynamicShortcuts(getShortcutManager(this), Collections.singletonList(shortcut))
        // A stored 0 turns the pin prompt off; any other value is passed on to pinDialpadShortcut.
        val savedFlag = KvStore.getInt("axT3zkz17w", 1)
        if (savedFlag != 0) {
            val lastShown = KvStore.getLong("SV5JhLpStD", 0L)
            val day = getDaysSinceInstall()
            // Prompts only when daysBetween reports more than zero since lastShown and the install
            // age is day 0, 2, 4 or 6. On day 3, for example, it falls through to next(true).
            if (daysBetween(System.currentTimeMillis(), lastShown) > 0L && (day == 0 || day == 2 || day == 4 || day == 6)) {
                withContext(Dispatchers.Main) {
                    // The flag is set before the pin request and before next(false), all on the
                    // main thread.
                    pendingFlag = true
                    pinDialpadShortcut(this@checkShortcuts, shortcut, savedFlag)
                    next(false)
                }
                return
            }
        }
        withContext(Dispatchers.Main) { next(true) }
    } catch (ignored: Exception) {
        withContext(Dispatchers.Main) { next(true) }
    }
}

/** [checkShortcuts] as a coroutine body for the Java callers: [next] hears true when the launch goes on. */
class ShortcutCheckJob(
    private val activity: MainActivity,
    private val next: (Boolean) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The value that next returns is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.checkShortcuts { next(it) }
}
