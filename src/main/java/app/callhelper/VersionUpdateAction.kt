/*
 * Carries out the update choice from an UpdateInfo when invoked, by updateType. Type 1 starts a
 * Play Core in-app update flow through AppUpdateManager and the given launcher. Type 2 opens the
 * store listing of the redirect package or of this app, and type 3 opens a redirect URL. Any other
 * type does nothing. VersionUpdateCheck installs it as the update dialog's confirm action.
 */
package app.callhelper

import android.content.Intent
import android.net.Uri
import app.actions.MultiCaseAction
import app.binding.MultiCaseCallback
import androidx.activity.result.IntentSenderRequest as LaunchRequest
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import app.model.UpdateInfo
import app.task.MultiCaseSuccessListener
import app.update.MultiCaseUpdateHandler
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as UpdateManagerFactory
import com.obvavo.contact.elbelio.MyApp

/**
 * As a function type () -> Unit, an instance can be assigned directly as a click handler.
 */
class VersionUpdateAction(
    private val updateInfo: UpdateInfo,
    private val launcher: ResultLauncher<LaunchRequest>
) : () -> Unit {
    override fun invoke() {
        if (updateInfo.updateType == 1) {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            // forceType 1 and other values attach different success handlers to the same
            // appUpdateInfo task; in the first branch any throw during setup is swallowed.
            if (updateInfo.forceType == 1) {
                try {
                    val manager = UpdateManagerFactory.create(MyApp.instance)
                    manager.appUpdateInfo
                        .addOnSuccessListener(
                            MultiCaseSuccessListener(
                                MultiCaseCallback(8, manager, launcher),
                                9
                            )
                        )
                } catch (t: Throwable) {
                }
            } else {
                val callback = MultiCaseAction(12)
                val manager = UpdateManagerFactory.create(MyApp.instance)
                manager.appUpdateInfo
                    .addOnSuccessListener(
                        com.google.android.gms.tasks.OnSuccessListener(
                            MultiCaseUpdateHandler(manager, launcher, callback, 1)
                        )
                    )
                manager.appUpdateInfo.addOnFailureListener {
                }
                manager.appUpdateInfo.addOnCompleteListener {
                }
                manager.appUpdateInfo.addOnCanceledListener {
                }
            }
        } else if (updateInfo.updateType == 2) {
            // Requires a top activity: with none, !! throws before the try blocks below.
            val c = com.blankj.utilcode.util.ActivityUtils.getTopActivity()!!
            val redirectPackage = updateInfo.redirectPackage
            try {
                // The store app is tried first by pinning the intent to com.android.vending. If
                // starting it throws, the web listing is opened instead, and the outer catch
                // swallows any failure of that fallback. With redirectPackage null and a package
                // of a.b, both URLs end in id=a.b.
                try {
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "market://details?id=" + (redirectPackage
                                ?: c.packageName)
                        )
                    )
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    c.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The web fallback also uses redirectPackage, falling back to this app's package.
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + (redirectPackage
                                ?: c.packageName)
                        )
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    c.startActivity(intent)
                }
            } catch (t: Throwable) {
            }
        } else if (updateInfo.updateType == 3) {
            val c = com.blankj.utilcode.util.ActivityUtils.getTopActivity()!!
            // The template gives the text "null" when redirectUrl is null, and a failure to start
            // the view is caught and ignored.
            val redirectUrl = "${updateInfo.redirectUrl}"
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(redirectUrl)
                c.startActivity(intent)
            } catch (e: Exception) {
                e.toString()
            }
        }
    }
}
