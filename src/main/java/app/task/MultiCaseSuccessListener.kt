package app.task

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Success listener of an update-info request; [kind] 9 hands the info found to [callback]. */
class MultiCaseSuccessListener(
    val callback: (AppUpdateInfo) -> Any?,
    val kind: Int,
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        when (kind) {
            9 -> callback(info)
        }
    }
}
