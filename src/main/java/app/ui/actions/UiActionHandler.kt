/*
 * Dispatches one of many UI callbacks, chosen by kind, as a single function object that takes one
 * argument. The constructor fixes both the branch and the host object in target. Each branch casts
 * target to the host it needs and p1 to the event value it expects, such as a view, flag, text,
 * list or cursor row. Every branch returns Unit except kind 3, which returns a Boolean match. The
 * two cursor branches add to the collection held in target, one row per call, so a caller builds a
 * full result by invoking the same instance for every row.
 */
package app.ui.actions

import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.callbacks.DialpadFragment
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getPrimaryLabel as describeCallInfo
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.ads.strategy.AdConfigStrategyManager
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.obvavo.contact.elbelio.function.splash.ForegroundAdActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import org.gorilla.commons.models.IM
import app.contacts.Recipient as RecipientEntry
import app.ui.binding.ContactItemBinding2
import databinding.ContactDetailBinding
import app.ui.binding.MainTabsBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.SearchHeaderBinding
import android.app.Dialog as DialogListenerOwner
import app.ads.model.AdInfo
import flashlight.FlashlightManager
import flashlight.StopFlashlightCoroutine
import app.calllog.CallRecordFragment
import app.calllog.PhoneBgFragment as ImageBgFragment
import app.calllog.RingtoneBaseFragment
import app.calllog.DynamicBgFragment as VideoBgFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.ActivityActionFunction
import app.compose.MessageComposer
import app.mock.coroutine.DialogDismissListener
import app.mock.coroutine.DialogShowColorListener
import app.mock.coroutine.PhoneInputConfirmListener as UmpInputClickListener
import app.ads.dialog.NoticeDialog
import app.logging.KvStore
import phone.dialog.doRunCallNotice
import np.NPFog
import org.gorilla.commons.models.PhoneNumber
import records.CallRecordItem
import app.ads.BidSession
import app.callback.ActionRunner
import app.block.vm.BlockItemSelection
import subscribe.dialog.SubscribeDialog
import app.helpers2.CallUtils
import app.callhelper.CallServiceHolder
import app.helpers2.CursorUtils
import app.helpers2.MessageTextUtils
import app.helpers2.ViewUtils
import phone.ringtone.PhoneBgSettingViewModel

/**
 * 按 kind 分发的 UI 回调，target 为各分支所需的宿主对象。
 */
class UiActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Both target and p1 are cast without checks, so a handler built with the wrong host or called
     * with the wrong argument type throws ClassCastException. Bare casts such as "p1 as View" only
     * enforce the argument type and leave the value unused.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as DialConfirmationDialog
                // onConfirm receives false before the dialog closes, so the listener still runs
                // against a live dialog. If onConfirm is null, the dialog is only dismissed.
                dialog.onConfirm?.invoke(false)
                dialog.dismiss()
                return Unit
            }

            1 -> {
                (target as DialpadFragment).filterContacts(p1 as String)
                return Unit
            }

            2 -> {
                p1 as AppCompatImageView
                AnalyticsLogger.logEvent("callpad_callbg_click")
                val context = target as Context
                context.startActivity(Intent(context, PhoneBgSettingActivity::class.java))
                return Unit
            }

            3 -> {
                // A predicate rather than an action: a bid job matches the ad only when the job's
                // adId equals the ad's id.
                return (p1 as BidSession.JobDelegate<*>).adId == (target as AdInfo).id
            }

            4 -> {
                p1 as View
                ViewUtils.hide((target as ContactDetailBinding).swipeLayout)
                return Unit
            }

            5 -> {
                p1 as View
                val previewManager = FlashlightManager.getInstance()
                val runningJob = previewManager.job

                val setting = target as FlashlightSettingActivity
                // Toggles the flashlight preview. While a job is running, it is cancelled and a
                // stop coroutine is launched on IO. Otherwise the click is logged and the
                // activity's flash count is copied in before start(), because start() reads the
                // count from the manager.
                if (runningJob != null && runningJob.isActive) {
                    previewManager.job?.cancel(null)
                    previewManager.scope.launch(Dispatchers.IO, block = StopFlashlightCoroutine(2, null))
                } else {
                    AnalyticsLogger.logEvent("callflash_try_click")
                    previewManager.flashCount = setting.config.flashCount
                    previewManager.start()
                }
                return Unit
            }

            6 -> {
                (p1 as Boolean?) ?: return Unit
                val activity = target as PhoneBgSettingActivity

                val index = activity.getRequestedIndex()

                // A requested index other than -1 wins. Only when there is none does the pager
                // jump, without animation, to the video page if a video is selected, or else to
                // the image page.
                if (index != -1) {
                    activity.restoreSelection(true)
                } else {
                    if ((activity.getViewModel() as PhoneBgSettingViewModel).videoSelection.value != null) {
                        val v = activity.getBinding()
                        val positionById = activity.pages.values.indexOfFirst { it is VideoBgFragment }
                        v.pager.setCurrentItem(positionById, false)
                    } else if ((activity.getViewModel() as PhoneBgSettingViewModel).imageSelection.value != null) {
                        val v2 = activity.getBinding()
                        val positionById2 = activity.pages.values.indexOfFirst { it is ImageBgFragment }
                        v2.pager.setCurrentItem(positionById2, false)
                    }
                }
                return Unit
            }

            7 -> {
                p1 as AppCompatImageView
                (target as DialogListenerOwner).dismiss()
                return Unit
            }

            8 -> {
                val item = p1 as CallRecordItem

                val fragment = target as CallRecordFragment
                val currentItem = (fragment.getViewBinding() as MainTabsBinding).viewPager.currentItem
                // On tab 2 the stored intercept count is reset to 0 and the badge is cleared.
                // Example: item.count 5 with currentItem 0 gives a badge of 5, but currentItem 2
                // stores 0 and shows 0.
                val count = if (currentItem == 2) {
                    KvStore.putInt(0, "intercept_num")
                    0
                } else {
                    item.count
                }
                fragment.updateTabBadge(2, count)
                val mainActivity = fragment.activity as? MainActivity
                // The main activity's badge is set only when the fragment is attached to a
                // MainActivity. Otherwise the safe call skips it.
                mainActivity?.setTabBadge(mainActivity.indexOfTab("ipa_tab_recent"), count)
                return Unit
            }

            9 -> {
                val i = p1 as Int
                (target as RingtoneBaseFragment<*>).selectItem(i)
                return Unit
            }

            10 -> {
                val bool = p1 as Boolean
                val mainActivity = target as MainActivity
                // The flag is stored on every call. The call notice runs only when it is true, and
                // its follow-up action runs the activity's kind-6 function.
                mainActivity.firstResume = bool
                if (bool) {
                    doRunCallNotice(mainActivity) { ActivityActionFunction(mainActivity, 6).invoke() }
                }
                return Unit
            }

            11 -> {
                val item2 = p1 as BlockItemSelection
                // With no ad available peekAd returns null and the selection action runs directly;
                // on low-RAM devices it returns "low_ad" and the ad path is still taken.
                val loadAd = AdConfigStrategyManager.peekAd("changeorigin_interstitial")
                if (loadAd != null) {
                    // When an ad config exists, the selection action is handed to the ad delegate
                    // as its callback. In the else branch the same action runs at once, so both
                    // paths end in the same work.
                    RewardInterDelegate.showAd(
                        target as SearchActivity,
                        "changeorigin_interstitial",
                        "",
                        false,
                        loadAd,
                        ActionRunner(item2, 5)
                    )
                } else {
                    ActionRunner(item2, 5).invoke()
                }
                return Unit
            }

            12 -> {
                val editText = p1 as String
                val editText2 = (target as app.ui.binding.EditFormBinding).labelFour
                // Non-empty text switches the field to the c8 shape and black text. Empty text,
                // for example "", gives the c4 shape and the other color.
                val drawable: Drawable = editText2.resources.getDrawable(
                    if (editText.length > 0) R.drawable.shape_white_c8 else R.drawable.shape_white_c4,
                    null
                )
                editText2.background = drawable
                editText2.setTextColor(
                    editText2.resources.getColor(
                        if (editText.length > 0) R.color.black_100 else NPFog.d(2145923134),
                        null
                    )
                )
                return Unit
            }

            13 -> {
                p1 as View
                ((target as MainScreenBinding).includedStats).avatarImage.performClick()
                return Unit
            }

            14 -> {
                p1 as View
                val subscribeActivity = target as SubscribeActivity
                SubscribeDialog(subscribeActivity).show()
                return Unit
            }

            15 -> {
                p1 as Boolean
                (target as ForegroundAdActivity).finish()
                return Unit
            }

            16 -> {
                p1 as AppCompatTextView
                val dialog = target as NoticeDialog
                // A dialog marked as not dismissible ignores the click and stays open.
                if (dialog.dismissible) {
                    dialog.dismiss()
                }
                return Unit
            }

            17 -> {
                p1 as View
                val hideMockActivity = target as HideMockActivity
                val builder = AlertDialog.Builder(hideMockActivity)
                builder.setTitle("Setting UMP")
                val editText = EditText(hideMockActivity)
                // Input type 1 is InputType.TYPE_CLASS_TEXT, plain text entry. The OK listener
                // receives the EditText so it can read what was typed.
                editText.inputType = 1
                builder.setView(editText)
                val clickListener = UmpInputClickListener(editText)
                builder.setPositiveButton("OK", clickListener)
                val alertDialog = builder.create()
                // Both listeners are attached before show(), so the show listener fires on the
                // first display.
                alertDialog.setOnShowListener(
                    DialogShowColorListener(
                        alertDialog,
                        hideMockActivity
                    )
                )
                alertDialog.setOnDismissListener(
                    DialogDismissListener(
                        hideMockActivity
                    )
                )
                alertDialog.show()
                return Unit
            }

            18 -> {
                p1 as View
                AnalyticsLogger.logEvent("calling_review_click")
                val callActivity = target as CallActivity
                // The call's own number: callerName holds the contact's name once the lookup matched.
                val number = CallUtils.getPhoneNumber(CallServiceHolder.currentCall)
                // The number goes in as the "phoneNumber" extra, so ContactDetailActivity opens
                // for the number of the call currently held by CallServiceHolder.
                val pairs = arrayOf(Pair("phoneNumber", number))
                callActivity.startActivity(
                    Intent(callActivity, ContactDetailActivity::class.java)
                        .putExtras(bundleOf(*pairs))
                )
                return Unit
            }

            19 -> {
                val info = p1 as CallBlockInfo?
                if (info != null) {
                    val eldCallEndActivity = target as EldCallEndActivity
                    // The direction label is "outgo" when isBlocked() is true, otherwise "come",
                    // and the same rule applies to the success event below.
                    AnalyticsLogger.logEvent("callfinish_idbyservice_count", if (eldCallEndActivity.isBlocked()) "outgo" else "come")
                    val l = eldCallEndActivity.phoneNumber
                    val normalized = l?.let { MessageTextUtils.normalizeNumber(it) }
                    // Success is logged only when the cache holds exactly false for the normalized
                    // number. A missing entry (null) or true skips it, and so does a null phone
                    // number.
                    if (normalized != null && CallerCallService.callerIdCache[normalized] == false) {
                        val l2 = eldCallEndActivity.isBlocked()
                        AnalyticsLogger.logEvent("callid_success", if (l2) "outgo" else "come")
                    }
                    val binding =
                        (eldCallEndActivity.getBinding() as ContactItemBinding2).resultText
                    // The result text is shown only when block info arrived.
                    binding.visibility = View.VISIBLE
                    val label = describeCallInfo(info, eldCallEndActivity)
                    binding.text = label
                }
                return Unit
            }

            20 -> {
                val list = p1 as List<*>
                val newMessageActivity = target as NewMessageActivity
                // Replaces the whole list rather than merging it, then redraws the full adapter.
                newMessageActivity.items.clear()
                newMessageActivity.items.addAll(list as List<Any>)
                (newMessageActivity.adapter.value as MessageComposer).notifyDataSetChanged()
                return Unit
            }

            21 -> {
                val cursor = p1 as Cursor
                val rawId: Int = CursorUtils.getIntValue(cursor, "raw_contact_id")
                val string: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow("data1"))
                // Rows without a data1 value are skipped entirely. A missing data6 label becomes
                // "".
                val value = string ?: return Unit
                val type =
                    cursor.getInt(cursor.getColumnIndexOrThrow("data5"))
                val string2: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow("data6"))
                val label = string2 ?: ""
                val array = target as SparseArray<ArrayList<Any?>>
                // Groups IM rows by raw contact id. Example: two rows with raw_contact_id 7 end up
                // as two IM entries in one list stored at key 7.
                if (array.get(rawId) == null) {
                    val arrayList = arrayListOf<Any?>()
                    array.put(rawId, arrayList)
                }
                val arrayList2: ArrayList<Any?> = array.get(rawId)!!
                arrayList2.add(IM(value, type, label))
                return Unit
            }

            else -> {
                val cursor = p1 as Cursor
                val rawId: Int = CursorUtils.getIntValue(cursor, "raw_contact_id")
                val contactId = cursor.getInt(cursor.getColumnIndexOrThrow("contact_id"))

                val mimetype: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow("mimetype"))
                val string2 = cursor.getString(cursor.getColumnIndexOrThrow("photo_thumb_uri"))
                val photoUri: String = string2 ?: ""

                // Each row has one mimetype, so a row adds at most one entry: a name row, an
                // organization row, or nothing for any other type.
                if (mimetype == "vnd.android.cursor.item/name") {
                    val string2: String? = cursor.getString(cursor.getColumnIndexOrThrow("data4"))
                    val prefix: String = string2 ?: ""
                    val string3: String? = cursor.getString(cursor.getColumnIndexOrThrow("data2"))
                    val givenName: String = string3 ?: ""
                    val string4: String? = cursor.getString(cursor.getColumnIndexOrThrow("data5"))
                    val middleName: String = string4 ?: ""
                    val string5: String? = cursor.getString(cursor.getColumnIndexOrThrow("data3"))
                    val familyName: String = string5 ?: ""
                    val string6: String? = cursor.getString(cursor.getColumnIndexOrThrow("data6"))
                    val suffix: String = string6 ?: ""

                    // Prefix or suffix alone is not enough, because at least one of given, middle
                    // or family name must be non-empty. Example: prefix "Dr", given "Ann", middle
                    // "", family "Lee" joins to "Dr Ann Lee".
                    if (givenName.length > 0 || middleName.length > 0 || familyName.length > 0) {
                        // 只拼接非空的姓名各部分
                        val parts = arrayOf(prefix, givenName, middleName, familyName, suffix).filter { it.length > 0 }
                        val fullName: String = TextUtils.join(" ", parts)

                        // The new entry starts with empty number and string lists. Only id,
                        // contact id, display name and photo uri are filled here.
                        val arrayList33 = arrayListOf<PhoneNumber>()
                        val arrayList2 = arrayListOf<String>()
                        val arrayList4 = arrayListOf<String>()

                        (target as ArrayList<RecipientEntry>).add(
                            RecipientEntry(rawId, contactId, fullName, photoUri, arrayList33, arrayList2, arrayList4)
                        )
                    }
                }

                if (mimetype == "vnd.android.cursor.item/organization") {
                    val string7: String? = cursor.getString(cursor.getColumnIndexOrThrow("data1"))
                    val company: String = string7 ?: ""
                    val string8 = cursor.getString(cursor.getColumnIndexOrThrow("data4"))
                    val title: String = string8 ?: ""

                    // Company and title are joined by one space, then trimmed. Example: company ""
                    // and title "CTO" gives " CTO", which becomes "CTO".
                    if (company.length > 0 || title.length > 0) {
                        val sb = StringBuilder()
                        sb.append(company)
                        sb.append(' ')
                        sb.append(title)
                        val strTrim: String = sb.toString().trim()

                        val arrayList332 = arrayListOf<PhoneNumber>()
                        val arrayList5 = arrayListOf<String>()
                        val arrayList6 = arrayListOf<String>()

                        (target as ArrayList<RecipientEntry>).add(
                            RecipientEntry(rawId, contactId, strTrim, photoUri, arrayList332, arrayList5, arrayList6)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
