/*
 * Checks the server for a newer app version and, when one is found, shows UpdateDialog wired to
 * VersionUpdateAction. check() first requires an available network, then optionally shows a
 * loading dialog, calls checkVersion and folds the reply into a Result. The success and failure
 * paths both dismiss that loading dialog and report to the callback. UpdateCheckState.isSilent
 * suppresses the loading dialog and toasts, and lets an already-announced optional version be
 * skipped.
 */
package app.callhelper

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.api.ApiHolder as ApiClient
import app.base.BaseActivity
import app.binding.MultiCaseFunction0
import app.binding.ViewBindingFactory3 as MultiCaseInflater
import app.dialog.UpdateDialog
import androidx.activity.result.IntentSenderRequest as LaunchRequest
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import app.logging.KvStore
import app.model.UpdateInfo
import app.net.ApiException
import app.listeners.ToastUtilsKt as ToastsUtils
import com.obvavo.contact.elbelio.MyApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import flashlight.MultiCaseHandler
import kotlinx.coroutines.delay
import np.NPFog

/**
 * Every direct call of callback in check passes false; when the dialog is shown, callback is
 * handed to its dismiss handler instead.
 */
class VersionUpdateCheck(
    val callback: ((Boolean) -> Unit)?,
    val updateJob: ResultLauncher<LaunchRequest>
) {

    suspend fun check() {
        val context = MyApp.instance
        // Starts as an error and is cleared only when an active network reports available, so a
        // throw from the lookup also counts as no network.
        var isNetError = true
        try {
            val activeNetworkInfo =
                (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                isNetError = false
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        if (isNetError) {
            // The 500 ms pause runs before the callback gets false, and no request is made.
            delay(500)
            callback?.invoke(false)
            return
        }

        if (!UpdateCheckState.isSilent) {
            val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            if (topActivity is BaseActivity) {
                topActivity.loadingDialog.show(topActivity.getString(NPFog.d(2147300667)))
            }
        }

        // Code 0 with non-null data is success. Any other code, or null data, becomes an
        // ApiException carrying the message, and a throw from the call itself also becomes a
        // failure.
        val accountResult: Result<UpdateInfo> = try {
            val response = ApiClient.service.checkVersion(JsonObject())
            try {
                val data = response.data
                if (response.code == 0 && data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiException(response.msg, null))
                }
            } catch (t: Throwable) {
                Result.failure(t)
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // The loading dialog is dismissed before anything else is decided.
        accountResult.onSuccess {
            if (!UpdateCheckState.isSilent) {
                val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                if (topActivity is BaseActivity) {
                    topActivity.loadingDialog.dismiss()
                }
            }
            // Only isLatest 0 goes on to the version comparison; any other value is reported like
            // no update.
            if (it.isLatest == 0) {
                var isUpdate = false
                // 已经弹出过版本更新提示框了，不再提示。
                if (UpdateCheckState.isSilent && it.forceType == 0
                    && KvStore.getLong("MFnOLUiiHLyLeWwfX6O", 0L) == it.versionCode
                ) {
                } else {
                    val remoteVersionCode = it.versionCode // 远程版本号
                    val packageName = com.blankj.utilcode.util.Utils.getApp().packageName // 应用包名
                    // Stays -1 when the package name is blank or the lookup fails, so any remote
                    // code of 0 or more counts as newer.
                    var currentVersionInt = -1
                    if (!com.blankj.utilcode.util.StringUtils.isSpace(packageName)) {
                        try {
                            val info =
                                com.blankj.utilcode.util.Utils.getApp().packageManager.getPackageInfo(
                                    packageName,
                                    0
                                )
                            if (info != null) {
                                currentVersionInt = info.versionCode
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    if (remoteVersionCode > currentVersionInt) {
                        val isFinishing: Boolean
                        val isDestroyed: Boolean
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() // 顶层Activity
                        if (activity is FragmentActivity) {
                            isFinishing = activity.isFinishing
                            isDestroyed = activity.isDestroyed
                            if (!isFinishing && !isDestroyed) {
                                // Stored before showing, this is the value the skip check above
                                // compares against on a later silent run.
                                KvStore.putLong(
                                    it.versionCode,
                                    "MFnOLUiiHLyLeWwfX6O"
                                )
                                UpdateDialog(activity, MultiCaseInflater(6) as (android.view.LayoutInflater) -> app.ui.binding.ScrollTextBinding).apply {
                                    isCancel = true
                                    val version = "${it.version}"
                                    val title = "${it.title}"
                                    val msg = "${it.descn}"
                                    val contentBinding = binding
                                    contentBinding.footerText.text = title
                                    contentBinding.rightText.text = version
                                    contentBinding.scrollableBody.text = Html.fromHtml(msg)
                                    // forceType 1 makes the dialog non-cancelable, makes its
                                    // bottom sheet non-hideable and hides the header; other values
                                    // allow all three.
                                    isCancel = it.forceType != 1
                                    setCancelable(isCancel)
                                    findViewById<View>(NPFog.d(2145661999))?.let {
                                        BottomSheetBehavior
                                            .from(it)
                                            .isHideable = isCancel
                                    }
                                    if (!isCancel) {
                                        binding.headerText.visibility = View.GONE
                                    } else {
                                        binding.headerText.visibility = View.VISIBLE
                                    }
                                    // Confirm runs the chosen update action; dismissal goes to
                                    // MultiCaseFunction0, which holds the callback and the update
                                    // info.
                                    onOkClick = VersionUpdateAction(it, updateJob)
                                    onCancelClick = MultiCaseHandler(7)
                                    onDismissClick = MultiCaseFunction0(2, callback, it)
                                    show()
                                }
                            }
                        }
                        // Set even when the top activity can't host the dialog, so no toast
                        // follows in that case; the callback then receives false here.
                        if (activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed) callback?.invoke(false)
                        isUpdate = true
                    }
                }
                // Reached for a skipped or not-newer version; a toast shows only for non-silent
                // checks.
                if (!isUpdate) {
                    if (!UpdateCheckState.isSilent) {
                        val afApplication = MyApp.instance
                        ToastsUtils.showToastText(
                            afApplication,
                            afApplication.getString(2131954961)
                        )
                    }
                    callback?.invoke(false)
                }
            } else {
                if (!UpdateCheckState.isSilent) {
                    val afApplication = MyApp.instance
                    ToastsUtils.showToastText(
                        afApplication,
                        afApplication.getString(2131954961)
                    )
                }
                callback?.invoke(false)
            }
        }
        // Network, parse and API errors all end here, with the loading dialog dismissed and false
        // reported.
        accountResult.onFailure {
            if (!UpdateCheckState.isSilent) {
                val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                if (activity is BaseActivity) {
                    activity.loadingDialog.dismiss()
                }
            }
            callback?.invoke(false)
        }
    }
}
