/*
 * Holds three callbacks. The first is a click that opens CallActivity with the selected contact
 * and hides the service overlay. The second watches download progress and, on completion, records
 * a flag in KvStore and passes the file's Uri on. The third handles a notification switch: it
 * stores and posts the off state, or, when the switch is on, either tells the fragment directly or
 * first requests the POST_NOTIFICATIONS permission.
 */
package app.incomingcall

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.block2.BlockFragment
import app.block2.FlagChangeHandler
import app.callback.FrequentContactsOrPermissionCallback
import app.consent.DeviceUtils
import app.helpers.PermissionHelper
import app.logging.KvStore
import app.ui.binding.BlockSettingsBinding
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import java.io.File
import kotlin.jvm.internal.Ref
import app.helpers.NotificationHelper
import ui.cardlabel.CallBlockInfo

class PermissionClickHandler(private val view: View, private val service: CallerCallService, private val selectContact: Ref.ObjectRef<CallBlockInfo?>) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // This works like CallClickHandler, except that it passes 2 and does not call
        // CallServiceHolder.answer(). The contact is still read from the Ref at click time.
        val intent = CallActivity.newIntent(view.context, 2, selectContact.element)
        service.startActivity(intent)
        service.hideOverlay(true)
    }
}

class DownloadProgressHandler(
    private val key: String,
    private val onDownloaded: (Uri) -> Unit,
    private val file: File,
) : Function1<Int, Unit> {

    override fun invoke(progress: Int) {
        // Only an exact value of 100 does anything. If 100 is reported twice, the flag is written
        // twice and onDownloaded is called twice. The flag is stored before the callback runs, so
        // it stays set even if the callback throws.
        if (progress == 100) {
            KvStore.putBoolean(key, true)
            val uri = Uri.fromFile(file)
            onDownloaded.invoke(uri)
        }
    }
}

class NotificationSwitchClickHandler(
    private val binding: BlockSettingsBinding,
    private val fragment: BlockFragment,
    private val host: FragmentActivity,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // When the switch is unchecked, false is both saved and posted. postValue means the
        // LiveData update can also be made from a background thread.
        if (!binding.notificationItem.switchView.isChecked) {
            KvStore.putBoolean("Nct4bUc8V5YZVYwo", false)
            BlockHelperManager.notificationEnabled.postValue(false)
        } else {
            val app = MyApp.instance
            val areNotificationsEnabled = NotificationHelper(app).notificationManager.areNotificationsEnabled()
            // When the system already allows notifications, no prompt is needed and the fragment
            // is told directly.
            if (areNotificationsEnabled) {
                fragment.onNotificationEnabled()
            } else {
                val handler = FlagChangeHandler(fragment)
                val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                // The launch source is recorded only when isTiramisuOrLater() returns false. The
                // permission request below is made in both cases.
                if (!DeviceUtils.isTiramisuOrLater()) {
                    SplashActivity.setLaunchSource("permission_notification")
                }
                val callback = FrequentContactsOrPermissionCallback(handler, 1)
                PermissionHelper.request(host, callback, *permissions)
            }
        }
    }
}
