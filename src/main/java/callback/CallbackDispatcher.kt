/*
 * Runs one of twenty-one numbered behaviours, or a fallback for any other number, chosen by the
 * integer kind fixed at construction, so one class can serve as many different listeners and
 * callbacks. Each branch first casts the owner and the argument to the types it expects, then acts
 * on the owner: opening screens, updating bindings, launching coroutines in the owner's scopes,
 * logging analytics events or building values. Most branches return Unit; only the string-joining,
 * descriptor-label and contact-sorting branches return a computed value. The dispatcher keeps no
 * state of its own between calls; any lasting effect is written into the owner.
 */
package callback

import app.callback.SettingsValueFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.coroutineScope

import androidx.lifecycle.lifecycleScope

import android.content.Intent
import android.database.Cursor
import android.util.SparseArray
import android.view.View

import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity
import com.obvavo.contact.elbelio.function.block.activity.BlacklistActivity
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mine.activity.CropImageActivity
import com.obvavo.contact.elbelio.function.mine.activity.FeedbackActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.ReceiveMessageActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity

import app.ui.binding.OnboardingBinding
import app.ui.binding.SwitchNativeAdBinding
import app.ui.binding.WheelPickerBinding2

import app.block.SignInViewModel
import app.ui.actions.BindingFactory
import app.ui.actions.ClickActionHandler
import app.block.adapter.RecordAdapter
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import app.alnolix.AlnoLixCache
import analytics.AnalyticsLogger
import app.login.SignInResult
import app.block2.BlockFragment
import app.callhelper.CallServiceHolder
import ui.cardlabel.CallBlockInfo
import app.calllog.CallRecordFragment
import app.calllog.DynamicBgFragment
import app.contact2.CallLogSyncer
import app.contact2.ComparatorAdapter
import app.contact2.ContactNameComparator
import app.contact2.ContactNameComparison
import app.binding.ContactDetailDefaultAction
import phone.dialog.TimeRangePickerDialog
import entity.PhoneTab
import app.helpers2.CallUtils
import app.helpers2.CursorUtils
import app.helpers2.MessageTextUtils
import app.home.SpamInfoAdapter
import kotlinx.serialization.descriptors.SerialDescriptor as LabelSource
import app.listeners.ClickUtils
import listeners.showToastRes
import maintab.TabSwitchEvent
import mine.card.action.ReportDetailOpenAction
import app.db.model.ContactInfo
import app.onboarding.PermissionStepsViewModel
import app.model.MyReportListModel as ReportListModel
import elbelio.thread.vm.UpdateBlockStateCoroutine

import np.NPFog

import java.text.Collator
import java.util.Locale

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [owner] is the object the callback acts on.
 */
class CallbackDispatcher(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The result is Unit unless a branch returns early with a value, so callers that need a value
     * must use a kind that produces one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A kind paired with an owner or argument of the wrong type fails at the first cast with a
        // ClassCastException.
        when (kind) {
            0 -> {
                owner as TTSSettingActivity
                p1 as View
                val timePickerDialog = TimeRangePickerDialog(owner)
                val title = owner.getString(NPFog.d(2147299867))
                (timePickerDialog.binding as WheelPickerBinding2).labelThree.text = title
                // The picker starts from the owner's saved start and end, and the chosen range is
                // forwarded to SettingsValueFunction with mode 0 on the same owner.
                timePickerDialog.setTimeRange(owner.timeSettings.timeStart, owner.timeSettings.timeEnd)
                timePickerDialog.onRangeSelected = { start, end -> SettingsValueFunction(owner, 0)(start, end) }
                timePickerDialog.show()
            }

            1 -> {
                owner as SpamInfoAdapter
                p1 as View
                // The non-null assertion throws if the adapter's state has not been set before the
                // click.
                owner.listener.invoke(owner.state!!)
            }

            2 -> {
                owner as DynamicBgFragment
                // A null argument ends the call; both true and false continue.
                if (p1 as Boolean? == null) return Unit
                owner.binding
                owner.clearSelection()
                (owner.lifecycle).coroutineScope.launchWhenStarted(DynamicBgFragment.UpdateTask(owner, null))
            }

            3 -> {
                owner as CallRecordFragment
                p1 as Int
                try {
                    owner.refreshTabTitles()
                    org.greenrobot.eventbus.EventBus.getDefault().post(TabSwitchEvent(0))
                    // The argument is used as an index into the map's entry iteration order, and
                    // the key's action is logged; any exception, such as an out-of-range index, is
                    // caught and discarded.
                    AnalyticsLogger.logEvent("recent_tab_click", ((owner.tabPages.entries.elementAt(p1) as Map.Entry<*, *>).key as PhoneTab).action)
                } catch (e: Exception) {
                    e.toString()
                }
            }

            4 -> {
                owner as AuthorizeActivity
                p1 as Int
                val onboardingBinding = owner.binding as OnboardingBinding
                val pages = (owner.viewModel as PermissionStepsViewModel).steps
                // Each step is a Pair whose second value is a string resource id, so page 2 shows
                // the title stored in steps[2].second.
                onboardingBinding.tvStepTitle.text = owner.getString(((pages[p1] as Pair<*, *>).second as Number).toInt())
                (owner.binding as OnboardingBinding).stepIndicator.setSelectedPosition(p1)
            }

            5 -> {
                // The owner here is a plain String used as a prefix, not an object.
                val otherOwner = owner as String
                val currentValue = p1 as String
                // Blank lines are padded up to the prefix length; other lines are handed to StringUtils.prefer
                return if (currentValue.isBlank()) {
                    // A blank value shorter than the prefix is replaced by the prefix, so owner
                    // "ab" with value " " gives "ab"; a blank value at least as long is returned
                    // unchanged.
                    if (currentValue.length < otherOwner.length) otherOwner else currentValue
                } else {
                    // A non-blank value is appended to the prefix: "ab" with "c" gives "abc".
                    otherOwner + currentValue
                }
            }

            6 -> {
                owner as MainActivity
                // Any non-null value, true or false, opens the card info screen.
                if (p1 as Boolean? == null) return Unit
                owner.startActivity(Intent(owner, MineCardInfoActivity::class.java))
            }

            7 -> {
                owner as LabelSource
                p1 as Int
                // Builds a label from the serial descriptor, for example an element named "id" of
                // kind "kotlin.Int" gives "id: kotlin.Int".
                return owner.getElementName(p1) + ": " + owner.getElementDescriptor(p1).serialName
            }

            8 -> {
                val token = (p1 as SignInResult).token
                owner as SignInViewModel
                (owner).viewModelScope.launch { app.block.LoginServerCoroutine(token, owner).run() }
                // launch does not wait for the login coroutine, so hideLoading runs without
                // waiting for the server call to finish.
                owner.hideLoading()
            }

            9 -> {
                p1 as Map<String, Any>
                // The map must carry a Boolean "success" and an Int "position"; a missing key
                // makes the cast fail.
                val success = p1["success"] as Boolean
                val position = p1["position"] as Int
                owner as BlacklistActivity
                if (success) {
                    owner.showToastRes(2131954407)
                    // Removal happens only for a position inside the list, so -1 or a stale index
                    // past the end leaves the list untouched while the success toast still shows.
                    if (position >= 0) {
                        val list = owner.blacklist
                        if (position < list.size) {
                            // The item is removed from the backing list before the adapter is
                            // notified, keeping the adapter's count in step with the data.
                            list.removeAt(position)
                            val adapterDelegate = lazyOf(owner.adapter)
                            (adapterDelegate.value as RecordAdapter).notifyItemRemoved(position)
                            (adapterDelegate.value as RecordAdapter).notifyItemRangeChanged(position, 1)
                            owner.updateEmptyView()
                        }
                    }
                } else {
                    // Same toast resource as the failure branch of kind 19.
                    owner.showToastRes(2131955878)
                }
            }

            10 -> {
                owner as CropImageActivity
                p1 as View
                (owner).lifecycleScope.launch(block = CropImageActivity.FinishCropCoroutine(owner, null) as suspend CoroutineScope.() -> Unit)
            }

            11 -> {
                owner as FeedbackActivity
                p1 as Boolean
                (owner).lifecycleScope.launch(block = FeedbackActivity.ToastFinishCoroutine(
                        owner,
                        p1,
                        null
                    ) as suspend CoroutineScope.() -> Unit)
            }

            12 -> {
                owner as MineCardInfoActivity
                p1 as View
                AnalyticsLogger.logEvent("me_premium_click")
                // The click is logged before the subscribe screen opens.
                owner.startActivity(Intent(owner, SubscribeActivity::class.java))
            }

            13 -> {
                owner as MyReportActivity
                p1 as Int
                // The argument is the clicked row index in the owner's item list.
                val reportModel = owner.itemList[p1] as ReportListModel
                val telNo = reportModel.telNo
                // The report detail opens through the ad delegate when an interstitial is
                // cached; when none is available, it opens directly.
                val cachedAd = AlnoLixCache.peekAd("report_detail_interstitial")
                // Exactly one path opens the detail: directly when no ad is cached, or through the
                // delegate's completion callback when one is.
                if (cachedAd == null) ReportDetailOpenAction(owner, telNo, p1).invoke()
                cachedAd?.let {
                    RewardInterDelegate.instance.showAdPrepareWithDelegate(
                        owner,
                        "report_detail_interstitial",
                        false,
                        it,
                        { ReportDetailOpenAction(owner, telNo, p1).invoke() }
                    )
                }
                // Logged on every click, whichever path opened the detail.
                AnalyticsLogger.logEvent("myreport_num_click")
            }

            14 -> {
                owner as BlockFragment
                // Each safe call means nothing happens when the binding or the panel is absent,
                // for example after the view is gone.
                owner.binding?.switchPanel?.toggleSwitch?.isChecked = p1 as Boolean
            }

            15 -> {
                // A null block info ends the call before any logging or state change.
                val blockInfo = p1 as CallBlockInfo? ?: return Unit
                // False whenever there is no current call or CallUtils.isCallOngoing is not true.
                val isOutgoing = CallServiceHolder.call?.let { CallUtils.isCallOngoing(it) } == true
                owner as CallActivity
                // The callingCountLogged flag on the activity limits this event to once per
                // activity instance.
                if (!owner.callingCountLogged) {
                    AnalyticsLogger.logEvent("calling_idbyservice_count", if (isOutgoing) "outgo" else "come")
                    owner.callingCountLogged = true
                }
                // A missing caller name is reported as an empty string.
                owner.viewModel.markCallIdSuccess(
                    owner.callerName?.let { MessageTextUtils.toDisplayNumber(it) } ?: "",
                    isOutgoing
                )
                owner.callerPhoneInfo = blockInfo
                // The block info is stored even when caller info is absent; only the loader launch
                // is skipped.
                val contactInfo = owner.callerInfo ?: return Unit
                (owner.lifecycle).coroutineScope.launch(block = CallActivity.CallerInfoLoader(
                        owner,
                        contactInfo.name,
                        contactInfo.number,
                        isOutgoing,
                        null
                    ) as suspend CoroutineScope.() -> Unit)
            }

            16 -> {
                owner as CallEndAlphaActivity
                p1 as View
                // Passes false to the owner's openMainWithAd.
                owner.openMainWithAd(false)
            }

            17 -> {
                owner as MessageSettingActivity
                p1 as Boolean
                // Off state: the text gets a click handler for kind 18, a formatted message with
                // the app name, and a drawable at its right end.
                if (!p1) {
                    ClickUtils.setOnClick(
                        (owner.binding as SwitchNativeAdBinding).textThree,
                        ClickActionHandler(
                            owner,
                            18
                        )
                    )
                    (owner.binding as SwitchNativeAdBinding).textThree.text = String.format(
                        owner.getString(NPFog.d(2147301294)),
                        com.blankj.utilcode.util.AppUtils.getAppName()
                    )
                    (owner.binding as SwitchNativeAdBinding).textThree.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        owner.getDrawable(NPFog.d(2145792305)),
                        null
                    )
                } else {
                    // On state: the click handler is swapped to BindingFactory(10), the other
                    // message is shown, and all four drawables are cleared.
                    ClickUtils.setOnClick(
                        (owner.binding as SwitchNativeAdBinding).textThree,
                        BindingFactory(10)
                    )
                    (owner.binding as SwitchNativeAdBinding).textThree.text = String.format(
                        owner.getString(NPFog.d(2147301288)),
                        com.blankj.utilcode.util.AppUtils.getAppName()
                    )
                    (owner.binding as SwitchNativeAdBinding).textThree.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }

            18 -> {
                owner as ReceiveMessageActivity
                p1 as View
                // Any click on the bound view closes the screen.
                owner.finish()
            }

            19 -> {
                p1 as Boolean
                owner as ThreadActivity
                if (p1) {
                    // Uses the same toast resources as kind 9 for success and failure.
                    owner.showToastRes(2131954407)
                    val viewModel = owner.viewModel
                    val items = owner.selectedItems()
                    val action: () -> Unit = { ContactDetailDefaultAction(5).invoke() }
                    (viewModel).viewModelScope.launch(block = UpdateBlockStateCoroutine(viewModel, 0, -1, items, action, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    owner.showToastRes(2131955878)
                }
            }

            20 -> {
                val cursor = p1 as Cursor
                // Reads the contact id and the data1 column of the current cursor row; rows whose
                // data1 is null are skipped.
                val rawContactId = CursorUtils.getIntColumn(cursor, "raw_contact_id")
                val nickname = cursor.getString(cursor.getColumnIndexOrThrow("data1")) ?: return Unit
                (owner as SparseArray<String>).put(rawContactId, nickname)
            }

            else -> {
                // Splits contacts by whether their name starts with a letter, as decided by
                // CallLogSyncer.startsWithLetter.
                val contacts = p1 as List<ContactInfo>
                val syncer = owner as CallLogSyncer
                val collator = Collator.getInstance(Locale.getDefault())
                val letterContacts = contacts.filter { CallLogSyncer.startsWithLetter(it.name) }
                // Letter names get their uppercased first character as sort key, so "alice" gets
                // "A".
                letterContacts.forEach { it.sortKey = it.name[0].uppercaseChar().toString() }
                // The letter group is ordered by a comparator built from SettingsValueFunction
                // with mode 2 on the syncer.
                val letterList = letterContacts.sortedWith(
                    ComparatorAdapter(
                        SettingsValueFunction(
                            syncer,
                            2
                        )
                    )
                )
                val nonLetterContacts = contacts.filter { !CallLogSyncer.startsWithLetter(it.name) }
                // Every other name shares the "#" key and is ordered with a collator for the
                // device's default locale.
                nonLetterContacts.forEach { it.sortKey = "#" }
                val nonLetterList = nonLetterContacts.sortedWith(
                    ContactNameComparator(ContactNameComparison(collator))
                )
                // The "#" group comes first: for "1abc", "Bob" and "alice" the result starts with
                // "1abc", followed by the two letter names in comparator order.
                return nonLetterList + letterList
            }
        }
        // Reached by every branch that does not return early, so their callers receive Unit.
        return Unit
    }
}
