/*
 * Routes many unrelated UI callbacks through one function object. Each ClickDispatcher pairs a
 * receiver with an integer kind, and invoke uses the kind to pick a case. That case casts both the
 * receiver and the incoming argument to the types it expects. The cases fall into a few patterns:
 * dismissing dialogs and running their callbacks, starting activities, replacing list contents and
 * refreshing adapters, and launching coroutines. Every case returns Unit except kind 11, which
 * throws. If the kind does not match the real receiver or argument type, the cast throws a
 * ClassCastException.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Intent
import android.provider.MediaStore
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope

import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.call.activity.QuickCallActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.blankj.utilcode.util.ToastUtils

import app.ui.binding.RecyclerBinding
import app.ui.binding.ScrollContentBinding

import app.analytics.AccountManager

import app.calllog.CallRecordFragment
import app.calllog.PhoneBgFragment
import app.calllog.PhoneBgInitLambda
import app.calllog.RingtoneCategoryFragment

import app.logging.KvStore

import app.contact.ContactChildFragment
import app.contact.ItemPickHandler

import app.contact.adapter.ContactChannel
import app.contact.adapter.HeaderAdapter

import app.db.model.ContactInfo
import app.db.model.RecordUtil

import app.dispatch.MessageFragment

import app.ads.dialog.ActionDialog
import app.ads.dialog.AdPromptDialog

import app.subscribe.SubscribeViewModel

import app.helpers2.ContactLoadBlock

import call.model.BgSelectedEvent

import phone.dialog.CheckinSuccessFragment

import subscribe.dialog.SubscribeDialog

import dialog.PopupDialog

import picker.dialog.CheckinFragment


import org.greenrobot.eventbus.EventBus



import analytics.AnalyticsLogger

import np.NPFog

/**
 * The kind is fixed at construction, so each instance always runs the same case. The target must
 * be of the type that case casts it to. Early exits inside a case also return Unit.
 */
class ClickDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> { // dismiss the sheet
                (target as SmsReplySheet).dismiss()
                Unit
            }
            1 -> {
                (target as MessageFragment).handleBackPress()
                Unit
            }
            // Clearing first means the incoming list replaces the pending items instead of being
            // appended to them.
            2 -> { // store the loaded items
                val list = arg as List<app.network.model.BlockType>
                val host = target as NumberReportDetailActivity
                host.pendingItems.clear()
                host.pendingItems.addAll(list)
                Unit
            }
            // The analytics event and the key-value write both happen before the settings screen
            // opens.
            3 -> { // fullscreen setting click
                val view = arg as View
                AnalyticsLogger.logEvent("phset_fullscreen_count")
                KvStore.putInt(11, "O8ZePw5fw5gm1o7c")
                (target as PhoneSettingActivity).openFullscreenSetting()
                Unit
            }
            4 -> { // open the card info page
                val view = arg as ConstraintLayout
                // The card info page opens only when this check passes; otherwise the click is
                // consumed without effect.
                if (AccountManager.isTypeThree()) {
                    @Suppress("UNCHECKED_CAST")
                    val host = (target as HeaderAdapter).host
                    host.startActivity(Intent(host, MineCardInfoActivity::class.java))
                }
                Unit
            }
            5 -> { // edit the check-in
                val view = arg as View
                AnalyticsLogger.logEvent("checkin_success_edit_click")
                val host = target as CheckinSuccessFragment
                // The activity is started from the fragment's host activity before the fragment
                // dismisses itself.
                host.hostActivity.startActivity(
                    Intent(host.hostActivity, CheckInActivity::class.java).putExtras(bundleOf())
                )
                host.dismiss()
                Unit
            }
            6 -> { // contact row click
                // The argument is a row index into host.items, and the row there must be a
                // ContactInfo.
                val pos = arg as Int
                @Suppress("UNCHECKED_CAST")
                val host = target as ContactChildFragment
                // In select mode the row picks a number and returns. Otherwise the row opens the
                // contact's detail page. A missing arguments bundle counts as not selecting.
                val isSelect = host.arguments?.getBoolean("3BqKStrOrD") ?: false
                val data = host.items[pos] as ContactInfo
                if (isSelect) {
                    // With exactly one number, the choice is made at once. For example, a contact
                    // with one number posts a BgSelectedEvent with that number, the contact id and
                    // the name, then finishes the activity.
                    if (data.phoneNumbers.size == 1) {
                        // A null normalized number becomes an empty string rather than aborting
                        // the selection.
                        val contactNumber =
                            data.phoneNumbers.firstOrNull()?.normalizedNumber ?: ""
                        var contactName = "" //获取联系人名称
                        (host.items[pos] as ContactInfo?)?.let {
                            contactName = RecordUtil.nameOrDefault(
                                it,
                                contactNumber
                            ) ?: ""
                        }
                        EventBus.getDefault().post(
                            BgSelectedEvent(
                                contactNumber,
                                (host.items[pos] as ContactInfo).contactId,
                                contactName
                            )
                        )
                        host.activity?.finish()
                    } else if (data.phoneNumbers.size > 1) {
                        // Null or empty numbers are dropped. The same filtered list feeds both the
                        // dialog and ItemPickHandler, so a picked position indexes the list the
                        // user saw.
                        val phoneNumbers = data.phoneNumbers.map {
                            it.normalizedNumber
                        }.filter { it.isNullOrEmpty().not() }
                        val contactId = (host.items[pos] as ContactInfo).contactId
                        val title = host.getString(NPFog.d(2147301003))
                        host.activity?.let { activity ->
                            CheckinFragment(
                                activity,
                                title,
                                ContactChannel.PHONE
                            ).apply {
                                items.clear()
                                items.addAll(phoneNumbers)
                                (adapterLazy.value as app.contact.adapter.NumberListAdapter).notifyDataSetChanged()
                                // 设置item点击回调
                                onDateSelected = ItemPickHandler(ArrayList(phoneNumbers), contactId, host, activity) as (Int) -> Unit
                            }.show()
                        }
                    }
                    // The early return keeps select mode from also opening the detail page.
                    return Unit
                }
                host.context?.startActivity(
                    Intent(
                        host.context,
                        ContactDetailActivity::class.java
                    ).apply {
                        // Only the contact id is passed; the detail page must look up the rest
                        // itself.
                        putExtras(bundleOf("contactId" to data.contactId))
                    }
                )
                Unit
            }
            7 -> {
                // Only a null argument stops here. Both true and false go on to the refresh.
                if (arg as Boolean? == null) return Unit
                val host = target as PhoneBgFragment
                host.refreshViews()
                // The views are refreshed and the binding is fetched before the coroutine is
                // queued.
                host.getBinding()
                (host.lifecycle).coroutineScope
                    .launchWhenStarted(PhoneBgInitLambda(host, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            8 -> { // exit select mode
                val view = arg as View
                (target as CallRecordFragment).exitSelectMode()
                Unit
            }
            9 -> { // refresh the list
                // A null argument counts as false, so only an explicit true refreshes the list.
                val flag = arg as Boolean? == true
                if (flag) {
                    @Suppress("UNCHECKED_CAST")
                    ((target as RingtoneCategoryFragment).getBinding() as RecyclerBinding)
                        .recyclerView.adapter?.notifyDataSetChanged()
                }
                Unit
            }
            10 -> { // replace the search results
                val list = arg as List<*>
                @Suppress("UNCHECKED_CAST")
                val host = target as SearchActivity
                (host.searchAdapter.value as MutableList<Any?>).clear()
                (host.searchAdapter.value as MutableList<Any?>).addAll(list)
                Unit
            }
            // error() throws an IllegalStateException, so invoking a dispatcher of this kind
            // always fails.
            11 -> { // element label
                // kotlinx.serialization's own descriptor toString lambda, merged here by the
                // shrinker; the library keeps its copy and nothing in the app asks for this kind.
                error("kind 11 is kotlinx.serialization's element label lambda")
            }
            // Here the target itself is the callback: it is cast to a one-argument function and
            // handed to ContactLoadBlock with the list.
            12 -> { // handle the loaded list in the background
                val list = arg as List<*>
                val inst = MyApp.instance
                @Suppress("UNCHECKED_CAST")
                inst.appScope.launch(Dispatchers.IO, block = ContactLoadBlock(
                        list, target as (Any?) -> Unit, null
                    ) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            13 -> { // pick an image from the gallery
                val view = arg as View
                // Two static fields on SplashActivity are set before the picker leaves the app.
                SplashActivity.sourceMarked = true
                SplashActivity.sourceValue = "permission"
                val path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val intent = Intent(Intent.ACTION_PICK, path)
                // Setting data and type together is needed because calling setType alone would
                // clear the data URI.
                intent.setDataAndType(path, "image/*")
                (target as EditCardInfoActivity).startActivityForResult(intent, 100)
                Unit
            }
            14 -> { // subscribe click
                val view = arg as View
                val host = target as SubscribeActivity
                // While a purchase is loading, further clicks are ignored, so one tap cannot start
                // two purchases.
                if ((host.getViewModel() as SubscribeViewModel).loading.value == true)
                    return Unit
                // When canNotify is true, a toast is shown instead of starting the purchase.
                if (AccountManager.canNotify()) {
                    ToastUtils.showShort(host.getString(2131955630))
                } else {
                    (host.getViewModel() as SubscribeViewModel).purchase(host)
                }
                Unit
            }
            15 -> { // close the popup
                val view = arg as AppCompatImageView
                (target as PopupDialog).dismiss()
                Unit
            }
            16 -> { // subscribe click
                val view = arg as View
                val host = target as SubscribeDialog
                // This is the same loading guard as kind 14, but the purchase runs against the
                // dialog's main activity with an extra true flag.
                if (host.viewModel.loading.value == true) return Unit
                if (AccountManager.canNotify()) {
                    ToastUtils.showShort(
                        host.context.getString(2131955630)
                    )
                } else {
                    host.viewModel.purchase(host.mainActivity, true)
                }
                Unit
            }
            17 -> { // dismiss, then callback
                val view = arg as AppCompatImageView
                val host = target as AdPromptDialog
                // The dialog is dismissed before onTertiary runs. A null callback just leaves the
                // dialog closed.
                host.dismiss()
                host.onTertiary?.invoke()
                Unit
            }
            18 -> { // dismiss, then callback
                val view = arg as AppCompatTextView
                val host = target as ActionDialog
                // When primaryFlag is false, the click neither dismisses the dialog nor runs
                // onPrimary.
                if (host.primaryFlag) {
                    host.dismiss()
                    host.onPrimary?.invoke()
                }
                Unit
            }
            19 -> { // mute button
                val view = arg as View
                AnalyticsLogger.logEvent("calling_mute_click")
                (target as CallActivity).toggleMute()
                Unit
            }
            20 -> { // close id tip
                val view = arg as View
                AnalyticsLogger.logEvent("callfinish_callidtips_close_click")
                (target as ScrollContentBinding).listLayout.setVisibility(8)
                Unit
            }
            21 -> { // refresh the changed item
                // A null index skips the refresh. A null helper also skips it, through the safe
                // call.
                val maybeIdx = arg as Int?
                if (maybeIdx == null)
                    return Unit
                @Suppress("UNCHECKED_CAST")
                val host = target as QuickCallActivity
                host.helper?.notifyItemChanged(maybeIdx)
                Unit
            }
            else -> { // replace the contacts and refresh the results
                // Any kind outside 0 to 21, such as 22 or -1, falls through to this case.
                val list = arg as List<*>
                @Suppress("UNCHECKED_CAST")
                val host = target as NewMessageActivity
                (host.allContacts.value as MutableList<Any?>).clear()
                (host.allContacts.value as MutableList<Any?>).addAll(list)
                host.updateSearchResults("", list as List<ContactInfo>)
                Unit
            }
        }
    }
}
