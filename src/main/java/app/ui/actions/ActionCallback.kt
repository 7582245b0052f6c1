/*
 * Routes many unrelated callbacks through one Function1 object: the constructor fixes a receiver
 * in `$this` and an action number in `$id`, and invoke casts both the receiver and its argument to
 * the types that number expects, so a mismatched pairing fails with a cast exception at call time.
 * Most actions update a screen, dialog or static helper and return Unit. Action 9 returns the rows
 * read from blocknumentity, action 10 returns the newest message or null, and any number not
 * matched returns whether two attachment selections share an attachmentId. Several actions write
 * shared state in KvStore, TtsManager, RingtoneHolder and SplashActivity's static fields, which
 * other code reads later.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.alnolix.AlnoLixCache
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import app.ads.dialog.NoticeDialog
import analytics.AnalyticsLogger
import app.callhelper.RingtoneHolder
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager
import app.calllog.PhoneFragment
import app.contact.model.NuisanceItem
import app.db.dao.BlockNumDao
import app.db.dao.MessageDaoImpl
import app.db.model.CommMessage
import app.dispatch.MessageFragment
import app.dispatch.SwitchInvoker
import app.helpers.AppFeatureUtils
import app.helpers.PermissionHelper
import app.helpers2.TelecomUtils
import app.helpers2.ViewUtils
import json.JsonUtils
import app.listeners.ToastUtils
import app.analytics.LocaleManager
import app.analytics.Language
import app.logging.KvStore
import app.marknum.model.BlockNumEntity
import app.mock.coroutine.MockViewModel
import app.msg.thread.ThreadSaveContactHandler
import app.network.model.BlockInfoResponse
import app.pricing.util.ReportItem
import subscribe.dialog.SubscribeDiscountDialog
import app.util.HourUtil
import app.ui.confirm.ConfirmDialog
import app.ui.dialog.SingleChoiceDialog
import app.attachment.AttachmentSelection as KeyedItem
import app.ui.binding.MainLayoutBinding
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity
import com.obvavo.contact.elbelio.function.authorize.activity.SetFontSizeActivity
import com.obvavo.contact.elbelio.function.call.activity.DialerActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.NewbieTaskActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.setting.activity.LanguageActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import kotlinx.coroutines.launch
import np.NPFog

/**
 * Callbacks shared by several screens, dialogs and DAOs; [`$id`] selects the action
 * and [`$this`] is the object the action works on.
 */
class ActionCallback(
    @JvmField val `$this`: Any?,
    @JvmField val `$id`: Int,
) : Function1<Any?, Any?> {
    /**
     * The type p0 must have depends on `$id`: a Long, a list, a Boolean, an adapter position, a
     * database connection, a map and so on. For the else branch it must be another attachment
     * selection.
     */
    override fun invoke(p0: Any?): Any? {
        when (`$id`) {
            // Action 0 unboxes p0 as a Long and hands it to the reminder sheet, so a null p0
            // throws here.
            0 -> (`$this` as CallReminderSheet).scheduleReminder(p0 as Long)
            1 -> {
                val list = p0 as List<*>

                val fragment = `$this` as MessageFragment

                // Nothing is reloaded when the fragment holds no messages yet or the incoming list
                // is empty. Both checks return Unit before any coroutine starts.
                if (fragment.messages.isEmpty()) {
                    return Unit
                }

                if (list.isEmpty()) {
                    return Unit
                }

                // The reload runs in the fragment lifecycle's coroutine scope, so it is cancelled
                // if that lifecycle is destroyed before it finishes.
                fragment.lifecycle.coroutineScope.launch {
                    fragment.reloadMessages()
                }
            }
            2 -> {
                // The source marker is set before the save, so any code that reads these static
                // fields during or after the save sees save_edit_contact.
                SplashActivity.sourceMarked = true
                SplashActivity.sourceValue = "save_edit_contact"

                (`$this` as ContactDetailActivity).saveEditedContact()
            }
            3 -> {
                val data = p0 as BlockInfoResponse?

                if (data == null) {
                    AnalyticsLogger.logEvent("report_detail_show", "0")
                    return Unit
                }

                val activity = `$this` as NumberReportDetailActivity
                val binding = activity.binding

                val type = data.spamInfo
                val extra = data.extraData

                // The spam info block is shown only when the response has spam info. With none,
                // selectedTypeId becomes -1 and the type text is set to null.
                ViewUtils.setVisible(binding.layoutSpamInfo, type != null)

                activity.selectedTypeId = type?.typeId ?: -1
                binding.tvSpamType.text = if (type != null) {
                    when {
                        // A zero count shows a fixed string resource. A null count falls to the
                        // else branch and, like a missing type name, also ends in that fixed
                        // string. Otherwise the count and the name found by typeId in the caller
                        // list fill a format string; for example typeId 3 with reportCount 5 and a
                        // matching entry formats with "5" and that entry's typeName.
                        type.reportCount == 0 -> activity.getString(2131954113)

                        else -> {
                            val name = AppFeatureUtils.loadCallerList(true)
                                ?.list
                                ?.firstOrNull { it.typeId == type.typeId }
                                ?.typeName

                            val count = type.reportCount

                            if (count != null && name != null) {
                                activity.getString(NPFog.d(2147300087), count.toString(), name)
                            } else {
                                activity.getString(2131954113)
                            }
                        }
                    }
                } else {
                    null
                }

                // dataList keeps every item of the type, hidden ones included, because the count
                // further down sums over it. The adapter list gets only items whose status is not
                // 1.
                val dataList = mutableListOf<NuisanceItem>()
                val adapterList = activity.items

                type?.items
                    ?.let {
                        dataList.addAll(it)
                        val visibleItems = it.filter { item -> item.status == null || item.status != 1 }
                        // Existing adapter entries are replaced only when the type has an item
                        // list. Each ReportItem keeps just the typeId and count.
                        adapterList.clear()
                        adapterList.addAll(visibleItems.map { item -> ReportItem(item.typeId, item.count, null) })
                    }

                // An empty adapter list hides both the list title and the list. Otherwise the
                // adapter is told to redraw everything, because its contents were replaced
                // wholesale rather than item by item.
                if (adapterList.isEmpty()) {
                    binding.tvReportListTitle.visibility = View.GONE
                    binding.rvReportList.visibility = View.GONE
                } else {
                    activity.adapter.value.notifyDataSetChanged()
                }

                // The analytics value is 1 only when extraData carries markTypeInfo, which is also
                // the condition for filling in the report section below.
                AnalyticsLogger.logEvent("report_detail_show", if (extra?.markTypeInfo != null) {
                        "1"
                    } else {
                        "0"
                    })

                extra?.markTypeInfo?.let { markTypeInfo ->
                    binding.layoutMyReport.visibility = View.VISIBLE
                    binding.dividerMyReport.visibility = View.VISIBLE

                    val reportTime = markTypeInfo.reportTime
                    // A missing report time becomes 0 before it is formatted as MM/dd/yyyy.
                    val timestamp = reportTime ?: 0L
                    val formattedDate = HourUtil.formatDate(timestamp, "MM/dd/yyyy")
                    binding.tvReportDate.text = formattedDate

                    val name = AppFeatureUtils.loadCallerList(true)
                        ?.list
                        ?.firstOrNull { it.typeId == markTypeInfo.typeId }
                        ?.typeName
                    // The type name is looked up in the caller list the same way as above, with
                    // the same fixed string when no entry matches.
                    binding.tvReportType.text = name ?: activity.getString(2131954113)

                    // Counts of every item with the marked typeId are summed, hidden items
                    // included, and a null count adds 0. A total of 0 is shown as 1. For example,
                    // counts 2 and null give 2, and no matching items give 0, which is shown as 1.
                    val reportList = dataList.filter { it.typeId == markTypeInfo.typeId }

                    var reportCount = 0

                    reportList.forEach {
                        reportCount += it.count ?: 0
                    }

                    if (reportCount == 0) {
                        reportCount = 1
                    }

                    binding.tvReportCount.text = reportCount.toString()
                }
            }
            4 -> {
                val activity = `$this` as FlashlightSettingActivity
                // Action 4 sets the flashlight config to timeType 2 with a 09:00 to 22:00 window.
                // It stores the whole config as JSON in KvStore and only then refreshes the time
                // views, so they show the values just saved.
                activity.flashlightConfig.timeType = 2
                activity.flashlightConfig.timeStart = "09:00"
                activity.flashlightConfig.timeEnd = "22:00"
                KvStore.putString(
                    "QRoC4baYlK6jj4TMu",
                    JsonUtils.gson().toJson(activity.flashlightConfig)
                )
                activity.updateTimeViews()
                AnalyticsLogger.logEvent("callfash_notwholeday_count")
            }
            5 -> {
                // The newbie task screen closes only when p0 is true. A null p0 throws on the
                // cast.
                if (p0 as Boolean) {
                    (`$this` as NewbieTaskActivity).finish()
                }
            }
            6 -> {
                (`$this` as SingleChoiceDialog).dismiss()
                // lastText is cleared before TTS stops. If stopping the ringtone throws, the
                // exception is ignored, the ringtone reference stays set, and the dialog has
                // already been dismissed.
                TtsManager.lastText = ""
                TtsManager.stop()
                try {
                    RingtoneHolder.ringtone?.stop()
                    RingtoneHolder.ringtone = null
                } catch (_: Exception) {
                }
            }
            7 -> {
                val fragment = `$this` as PhoneFragment
                val position = p0 as Int
                // p0 is the adapter position, so an out-of-range value throws before anything
                // changes. Using xor true flips isSelected.
                val item = fragment.adapter.dataSource.items[position]
                item.isSelected = item.isSelected xor true
                fragment.adapter.notifyItemChanged(position)
                // When a listener is set, it receives the number of selected items counted across
                // the whole data source, together with the adapter's current edit mode.
                val listener = fragment.selectionListener
                if (listener != null) {
                    val editMode = fragment.adapter.isEditMode
                    listener.onSelectionChanged(
                        fragment.adapter.dataSource.items.count { it.isSelected },
                        editMode
                    )
                }
            }
            8 -> {
                AnalyticsLogger.logEvent("open_start_click")
                AnalyticsLogger.logEvent("new_defaultapp_next_click")
                val activity = `$this` as AuthorizeNewActivity
                // The authorize flag is stored before SetFontSizeActivity is started through
                // fontSizeLauncher, with that extra set to 0.
                KvStore.putBoolean("authorize_permission", true)
                val intent = Intent(activity, SetFontSizeActivity::class.java)
                intent.putExtra("ieleS02hSPns3rdSnVgbW5", 0)
                activity.fontSizeLauncher.launch(intent)
            }
            9 -> {
                val dao = `$this` as BlockNumDao
                // Action 9 queries through the connection passed in p0 and returns an ArrayList of
                // BlockNumEntity. It takes rows with fromType 1 and blockStatus 1, newest
                // updateDate first. The finally block closes the statement even when a column
                // lookup or JSON parsing throws.
                val statement = (p0 as SQLiteConnection)
                    .prepare("SELECT * FROM blocknumentity WHERE fromType = 1 and blockStatus=1 ORDER BY updateDate DESC ")
                try {
                    // getColumnIndexOrThrow throws when a column is absent, so a table lacking any
                    // of these names fails before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val fromTypeIndex = getColumnIndexOrThrow(statement, "fromType")
                    val phonesIndex = getColumnIndexOrThrow(statement, "phones")
                    val blockTypeIndex = getColumnIndexOrThrow(statement, "blockType")
                    val blockStatusIndex = getColumnIndexOrThrow(statement, "blockStatus")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val createDataIndex = getColumnIndexOrThrow(statement, "createData")
                    val updateDateIndex = getColumnIndexOrThrow(statement, "updateDate")
                    val attribute1Index = getColumnIndexOrThrow(statement, "attribute1")
                    val attribute2Index = getColumnIndexOrThrow(statement, "attribute2")
                    val attribute3Index = getColumnIndexOrThrow(statement, "attribute3")
                    val attribute4Index = getColumnIndexOrThrow(statement, "attribute4")
                    val attribute5Index = getColumnIndexOrThrow(statement, "attribute5")
                    val result = ArrayList<BlockNumEntity>()
                    // step moves to the next row and returns false once the rows run out, so an
                    // empty result gives an empty list.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val fromType = statement.getLong(fromTypeIndex).toInt()
                        val phonesJson = statement.getText(phonesIndex)
                        val converters = dao.converter
                        // phone numbers are stored as a JSON array
                        val phones: ArrayList<String> = converters.gson.fromJson(phonesJson, converters.stringListType)
                        // blockType is the only column here that is checked for SQL NULL. Every
                        // other column is read as if it were present.
                        val blockType = if (statement.isNull(blockTypeIndex)) null else statement.getLong(blockTypeIndex).toInt()
                        val blockStatus = statement.getLong(blockStatusIndex).toInt()
                        val status = statement.getLong(statusIndex).toInt()
                        val createData = statement.getLong(createDataIndex)
                        val updateDate = statement.getLong(updateDateIndex)
                        val attribute1 = statement.getText(attribute1Index)
                        val attribute2 = statement.getText(attribute2Index)
                        val attribute3 = statement.getText(attribute3Index)
                        val attribute4 = statement.getText(attribute4Index)
                        val attribute5 = statement.getText(attribute5Index)
                        result.add(
                            BlockNumEntity(
                                id, fromType, phones, blockType, blockStatus, status, createData, updateDate,
                                attribute1, attribute2, attribute3, attribute4, attribute5
                            )
                        )
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            10 -> {
                val dao = `$this` as MessageDaoImpl
                // Action 10 reads at most one row, the message with the largest date. It returns
                // null when the table has no rows.
                val statement = (p0 as SQLiteConnection).prepare("SELECT * FROM messages ORDER BY date DESC LIMIT 1")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val bodyIndex = getColumnIndexOrThrow(statement, "body")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val participantsIndex = getColumnIndexOrThrow(statement, "participants")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val readIndex = getColumnIndexOrThrow(statement, "read")
                    val threadIdIndex = getColumnIndexOrThrow(statement, "thread_id")
                    val isMmsIndex = getColumnIndexOrThrow(statement, "is_mms")
                    val attachmentIndex = getColumnIndexOrThrow(statement, "attachment")
                    val senderPhoneNumberIndex = getColumnIndexOrThrow(statement, "sender_phone_number")
                    val senderNameIndex = getColumnIndexOrThrow(statement, "sender_name")
                    val senderPhotoUriIndex = getColumnIndexOrThrow(statement, "sender_photo_uri")
                    val subscriptionIdIndex = getColumnIndexOrThrow(statement, "subscription_id")
                    val isScheduledIndex = getColumnIndexOrThrow(statement, "is_scheduled")
                    return if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val body = statement.getText(bodyIndex)
                        val type = statement.getLong(typeIndex).toInt()
                        val status = statement.getLong(statusIndex).toInt()
                        // participants and attachment may be NULL in the table. In that case null
                        // is handed to the converters as the JSON text.
                        val participantsJson = if (statement.isNull(participantsIndex)) null else statement.getText(participantsIndex)
                        val participants = dao.converters.parseRecipients(participantsJson)
                        val date = statement.getLong(dateIndex).toInt()
                        // Flags are stored as integers, and any nonzero value reads as true.
                        val read = statement.getLong(readIndex).toInt() != 0
                        val threadId = statement.getLong(threadIdIndex)
                        val isMms = statement.getLong(isMmsIndex).toInt() != 0
                        val attachmentJson = if (statement.isNull(attachmentIndex)) null else statement.getText(attachmentIndex)
                        val attachment = dao.converters.parseContactDetail(attachmentJson)
                        val senderPhoneNumber = statement.getText(senderPhoneNumberIndex)
                        val senderName = statement.getText(senderNameIndex)
                        val senderPhotoUri = statement.getText(senderPhotoUriIndex)
                        val subscriptionId = statement.getLong(subscriptionIdIndex).toInt()
                        val isScheduled = statement.getLong(isScheduledIndex).toInt() != 0
                        CommMessage(
                            id, body, type, status, participants, date, read, threadId, isMms, attachment,
                            senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, isScheduled
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            11 -> {
                val activity = `$this` as MainActivity
                // A missing or non-Boolean success entry counts as a failure and shows the failure
                // toast. Only true shows the success toast and calls onFeedbackSuccess.
                if ((p0 as Map<*, *>)["success"] as? Boolean ?: false) {
                    ToastUtils.showToast(activity, 2131954359)
                    activity.onFeedbackSuccess()
                } else {
                    ToastUtils.showToast(activity, 2131955878)
                }
            }
            12 -> {
                // The cast only checks that p0 is an Int; its value is not used.
                p0 as Int
                AnalyticsLogger.logEvent("search_online_click")
                val activity = `$this` as SearchActivity
                // Without an ad config for searchonline_interstitial, nothing happens beyond the
                // analytics event. Otherwise the interstitial is shown, and its completion lambda
                // runs SwitchInvoker with id 7 on this activity.
                AlnoLixCache.getAdConfig("searchonline_interstitial")?.let {
                    RewardInterDelegate.showInterstitial(
                        activity,
                        "searchonline_interstitial",
                        "",
                        false,
                        it,
                        { SwitchInvoker(activity, 7).invoke() }
                    )
                }
            }
            13 -> {
                // element descriptors of a three-part serializer: kotlinx.serialization's own
                // TripleSerializer lambda, merged here by the shrinker; the library keeps its copy
                // and nothing in the app asks for this kind.
                error("kind 13 is kotlinx.serialization's TripleSerializer descriptor lambda")
            }
            14 -> {
                // A null p0 returns early and leaves the save button as it is. True shows the
                // button, and false removes it from the layout.
                val visible = p0 as Boolean? ?: return Unit
                (`$this` as EditCardInfoActivity).binding
                    .saveButton.visibility = if (visible) View.VISIBLE else View.GONE
            }
            15 -> {
                val activity = `$this` as LanguageActivity
                if (!activity.isApplied) {
                    activity.isApplied = true
                }
                // The chosen code is the item at the adapter's selectedPosition. With no adapter,
                // or a null code, it falls back to en.
                val languageCode = activity.languageAdapter
                    ?.let { it.items[it.selectedPosition] as Language }
                    ?.code
                    ?: "en"
                KvStore.putString("T2QVxlkSuBaw784G", languageCode)
                // The code is saved and languageChanged is posted before MainActivity is started,
                // so the new screen reads the new setting.
                LocaleManager.languageChanged.postValue(true)

                try {
                    activity.applicationContext?.apply {
                        startActivity(
                            Intent(
                                this,
                                MainActivity::class.java
                            )
                                .addFlags(872448000)
                        )
                    }
                } catch (e: Throwable) {
                    // A failure to start MainActivity is only printed, and the language screen
                    // still finishes.
                    e.printStackTrace()
                }
                activity.finish()
            }
            16 -> {
                val type = p0 as Int
                (`$this` as SubscribeActivity).viewModel.apply {
                    // Only type 1 reloads through loadData. Every other value, including 0 and
                    // negatives, queries purchases instead.
                    if (type == 1) {
                        loadData()
                    } else {
                        queryPurchases()
                    }
                }
            }
            17 -> {
                val dialog = `$this` as ConfirmDialog
                // When dismissOnClick is false the dialog stays open, but onConfirm is still
                // called.
                if (dialog.dismissOnClick) {
                    dialog.dismiss()
                }
                // onConfirm may be null, in which case nothing runs after the optional dismiss.
                dialog.onConfirm?.invoke()
            }
            18 -> {
                val dialog = `$this` as SubscribeDiscountDialog
                dialog.dismiss()
                // Dismissing the discount dialog also finishes its host activity.
                dialog.host.finish()
            }
            19 -> {
                (`$this` as NoticeDialog).dismiss()
            }
            20 -> {
                val activity = `$this` as HideMockActivity
                // This cast only checks the viewModel's type. The stored value comes from the
                // switch's checked state at the moment of the call.
                activity.viewModel as MockViewModel
                KvStore.putBoolean(
                    "bind_hide_native",
                    activity.binding
                        .hideBannerSwitch
                        .isChecked
                )
            }
            21 -> {
                AnalyticsLogger.logEvent("calleran_stop_click")
                // TTS is stopped only while it is speaking. The animation is cancelled and the
                // stop button hidden in every case.
                if (TtsManager.tts?.isSpeaking == true) {
                    TtsManager.lastText = ""
                    TtsManager.stop()
                }
                val binding = `$this` as MainLayoutBinding
                binding
                    .callerAnimation
                    .cancelAnimation()
                binding
                    .stopButton
                    .visibility = View.GONE
            }
            22 -> {
                val handle = p0 as PhoneAccountHandle?
                val activity = `$this` as DialerActivity
                // Without a handle, no call is placed, but the dialer finishes either way. With a
                // handle, callUri is dialled on that account, and the video and speakerphone start
                // extras are both set to false.
                if (handle != null) {
                    TelecomUtils.getTelecomManager(activity)
                        .placeCall(activity.callUri, Bundle().apply {
                            putParcelable(
                                "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                                handle
                            )
                            putBoolean("android.telecom.extra.START_CALL_WITH_VIDEO_STATE", false)
                            putBoolean("android.telecom.extra.START_CALL_WITH_SPEAKERPHONE", false)
                        })
                }
                activity.finish()
            }
            23 -> {
                p0 as Int
                // The event is logged with the literal value unknow.
                AnalyticsLogger.logEvent("sms_new_send_click", "unknow")
                val activity = `$this` as NewMessageActivity
                // a saved contact owning the recipient number gives the thread its title
                val contact = activity.contactList.value.firstOrNull {
                    it.phoneNumbers.any { phoneNumber ->
                        phoneNumber.value == activity.recipientNumber
                    }
                }
                ThreadActivity.start(
                    activity,
                    activity.recipientNumber,
                    contact?.name ?: activity.recipientNumber
                )
            }
            24 -> {
                // Contact permissions are requested with a ThreadSaveContactHandler for this
                // activity. The click is logged as soon as the request is issued, without waiting
                // for it to be granted.
                val permissions = PermissionHelper.getContactPermissions()
                val activity = `$this` as ThreadActivity
                PermissionHelper.requestPermissions(
                    activity,
                    ThreadSaveContactHandler(activity),
                    permissions
                )
                AnalyticsLogger.logEvent("sms_save_click")
            }
            else -> return (p0 as KeyedItem).attachmentId == (`$this` as KeyedItem).attachmentId
        }
        // Reached by every action that does not return inside its branch. Only actions 9 and 10
        // and the else branch return something other than Unit, and action 13 throws instead.
        return Unit
    }
}
