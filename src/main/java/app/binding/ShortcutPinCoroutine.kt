package app.binding

import android.app.PendingIntent
import android.content.pm.ShortcutManager
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the launcher to pin the contact's shortcut (Android 8+, checked by the caller); [callback]
 * is sent once the launcher has added it (DialpadShortcutAddedReceiver).
 */
class ShortcutPinCoroutine(
    private val activity: ContactDetailActivity,
    private val callback: PendingIntent,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shortcutInfo = activity.createShortcutInfo()
        activity.getSystemService(ShortcutManager::class.java)?.requestPinShortcut(shortcutInfo, callback.intentSender)
    }
}
