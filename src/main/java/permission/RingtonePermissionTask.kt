package permission

import android.content.Context
import android.provider.Settings
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs when the host is started again after the write-settings screen: waits half a second, then
 * opens the ringtone screen only if writing system settings is now allowed (the same check as
 * MineCardInfoActivity.ringtoneWriteCheck); otherwise it does nothing.
 */
class RingtonePermissionTask(private val context: Context, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        if (Settings.System.canWrite(context)) {
            RingtonesActivity.start(context)
        }
    }
}
