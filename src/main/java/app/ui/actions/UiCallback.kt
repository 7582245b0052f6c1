/*
 * Routes one callback to one of many unrelated UI reactions, chosen by the integer kind. Each
 * branch casts the stored target to the class that branch expects and, where it needs one, casts
 * p1 to its payload type. Kinds 0 to 14 each have their own branch, and any other kind fills a
 * SparseArray of contact names from the current cursor row. Only kinds 2 and 10 return the result
 * of a wrapped Function0, and every other branch returns Unit. Callers must pair each kind with a
 * target of the matching class, or the cast throws ClassCastException.
 */
package app.ui.actions

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.Settings
import android.util.SparseArray
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.analytics.AccountManager
import analytics.AnalyticsLogger
import app.block2.BlockFragment
import app.callback.ActionRunner
import app.calllog.BgContactFragment
import app.common.CommonUtils
import app.compose.RubbishHeaderAdapter
import app.contact.ContactName
import app.helpers2.CursorUtils
import app.binding.ActivityActionFunction
import json.JsonUtils
import app.network.NetworkChecker as NetworkUtils
import app.listeners.LifecycleLaunchKt.launchLifecycleTask
import app.listeners.ToastUtilsKt.showToastRes
import app.logging.FloatWindowHelper
import app.logging.KvStore
import phone.dialog.CheckinSuccessFragment
import call.model.SelectionItem
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.ads.activity.NativeOpenActivity
import com.obvavo.contact.elbelio.function.block.activity.BlacklistActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.blankj.utilcode.util.ToastUtils
import elbelio.thread.vm.updateMessageBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

public class UiCallback(
  val target: Any,
  val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val item = p1 as SelectionItem
        // The optional listener gets the item before the dialog closes, and
        // dismissAllowingStateLoss still dismisses after the host has saved its state.
        with ((target as ListDialogFragment)) { onItemSelected?.invoke(item); dismissAllowingStateLoss() }
      }
      1 -> with ((target as TTSSettingActivity)) {
        // Switches the schedule to type 2 with a 09:00 to 22:00 window, stores the whole config as
        // JSON with a flag, then calls saveConfig.
        config.timeType = 2
        config.timeStart = "09:00"
        config.timeEnd = "22:00"
        val raw = JsonUtils.gson().toJson(config)
        KvStore.putString("t8uTHHmJR0p0UrBk44W", raw)
        KvStore.putBoolean("5l9m6aeiA1m86GWNwzh9Kc", true)
        saveConfig()
        AnalyticsLogger.logEvent("callan_notwholeday_count")
      }
      // Passes back whatever the wrapped Function0 returns, so the caller gets its result instead
      // of Unit.
      2 -> return (target as Function0<Any?>)()
      3 -> {
        val choice = p1 as SelectionItem
        with ((target as BgContactFragment)) {
          // 1001 picks an image from the gallery
          if (choice.itemId == 1001) {
            permissionLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
          } else {
            // For any item other than 1001, the selected contact's background is reset on the IO
            // dispatcher, and nothing happens when no contact is selected.
            val contact = selectedContact
            if (contact != null) {
              lifecycle.coroutineScope.launch(Dispatchers.IO) {
                resetContactBackground(contact)
              }
            }
          }
        }
      }
      4 -> with ((target as AvatarSearchBarView)) {
        val activity = context as? FragmentActivity
        if (activity != null) {
          // A null status is treated as inactive, so it takes the else branch and logs "2".
          if (AccountManager.statusActive.value == true) {
            AnalyticsLogger.logEvent("home_checkin_click", "1")
            // If the user already checked in today, the success dialog is shown right away without
            // checking in again.
            if (AccountManager.isToday()) {
              CheckinSuccessFragment(activity).show()
            } else {
              activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                // Checks in; the sign-in flag's observer then shows the success dialog once.
                shouldShowDialog = true
                AccountManager.signInUser()
              }
            }
          } else {
            AnalyticsLogger.logEvent("home_checkin_click", "2")
            activity.startActivity(Intent(activity, CheckInActivity::class.java).putExtras(
              bundleOf()
            ))
          }
        }
      }
      5 -> with ((target as BlacklistActivity)) {
        // Clearing before addAll replaces the list rather than appending to it, and any element
        // that is not a BlockNumEntity is dropped.
        blacklistItems.clear()
        blacklistItems.addAll((p1 as List<*>).filterIsInstance<app.marknum.model.BlockNumEntity>())
        adapter.notifyDataSetChanged()
        // Runs after the adapter refresh so the empty view reflects the new contents.
        updateEmptyView()
      }
      6 -> {
        // A null p1 throws here, and only true opens the system write-settings page.
        val status = p1 as Boolean
        if (status == true) {
          AnalyticsLogger.logEvent("me_ringtone_sysset_allow")
          val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          intent.data = Uri.parse("package:" + MyApp.instance.packageName)
          // 启动特殊权限设置页面
          (target as MineCardInfoActivity).startActivity(intent)
          (target as MineCardInfoActivity).lifecycle.coroutineScope.launchWhenStarted {
            (target as MineCardInfoActivity).checkWriteSettingsResult()
          }
        }
      }
      7 -> with ((target as SubscribeActivity)) {
        if (p1 as Boolean? == true) {
          // Only a true p1 leads to the network check, and a false or null p1 goes to the else
          // branch.
          if (NetworkUtils.isAvailable()) {
            viewModel.setLoading(true)
            viewModel.viewModelScope.launch {
              viewModel.loadPayInfo()
            }
          } else {
            ToastUtils.showShort(getString(R.string.network_connection_error))
          }
        } else {
          viewModel.setLoading(true)
        }
      }
      8 -> {
        val enable = p1 as Boolean?
        with((target as BlockFragment)) {
          // A null enable throws at the non-null assertion, while a null binding or panel skips
          // the assignment.
          binding?.blockPanel?.switchOne?.isChecked = enable!!
        }
      }
      9 -> {
        with((target as NativeOpenActivity)) {
          finish()
          notifyAdClosed()
        }
      }
      10 -> {
        return (target as Function0<Any?>)()
      }
      11 -> {
        (target as CallEndAlphaActivity).openMainWithAd(true);
      }
      12 -> with((target as MessageSettingActivity)) {
        FloatWindowHelper.showOverlayPermissionDialog(this)
        // Shows the overlay permission dialog first, then schedules ActionRunner kind 10 with a
        // 500 ms delay through launchLifecycleTask.
        launchLifecycleTask(this, 500L, ActionRunner(this, 10))
      }
      13 -> with(target as ThreadActivity) {
        val selection = p1 as Map<*, *>
        // A missing or non-Boolean "success" counts as false, and a missing "type" becomes -1. For
        // example, {"success": true, "type": 3} leads to updateMessageBlock(1, 3, selected items,
        // callback).
        val isRight = selection.get("success") as? Boolean? ?: false
        val tmpType = selection.get("type") as? Int? ?: -1
        if (isRight){
          val items = selectedItems()
          // Wraps ActivityActionFunction kind 10 in a lambda that returns Unit, to match the
          // callback type updateMessageBlock takes.
          val callback = { ActivityActionFunction(this, 10).invoke(); Unit }
          viewModel.viewModelScope.launch {
            viewModel.updateMessageBlock(1, tmpType, items, callback)
          }
        }else{
          showToastRes(this, R.string.network_connection_error)
        }
      }
      14 -> {
        CommonUtils.handleClick((target as RubbishHeaderAdapter).mContext)
      }
      else -> with ((target as SparseArray<ContactName>)) {
        val cursor = p1 as Cursor
        // Null name columns become empty strings, and a row is stored only if at least one name is
        // non-empty. For example, id 7 with data1 null and data4 "abc" stores ContactName("",
        // "abc") under key 7. A later row with the same id replaces the earlier entry.
        val rawContactId = CursorUtils.getInt(cursor, "raw_contact_id")
        val displayName = cursor.getString(cursor.getColumnIndexOrThrow("data1")) ?: ""
        val phoneticName = cursor.getString(cursor.getColumnIndexOrThrow("data4")) ?: ""
        if (displayName.isNotEmpty() || phoneticName.isNotEmpty()) {
          val contactName = ContactName(displayName, phoneticName)
          put(rawContactId, contactName)
        }
      }
    }
    return Unit
  }
}
