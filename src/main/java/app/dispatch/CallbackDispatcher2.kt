/*
 * Routes many UI, dialog, database and cursor callbacks through one Function1 whose branch is
 * picked by caseId. The receiver is passed in as target and the callback payload as view, and each
 * branch casts both to the types it expects. Most branches act on an activity, fragment or dialog
 * and return Unit. Branch 9 returns the rows it reads from a database, and branch 12 returns a
 * view holder. Branch 20 and the else branch take one cursor row per call and add it to a
 * collection held in target, so a caller must call invoke once per row and keep the same
 * dispatcher for the whole cursor.
 */
package app.dispatch

import app.binding.DispatchThunk
import android.content.Intent
import android.database.Cursor
import android.telephony.PhoneNumberUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBinding
import app.analytics.AccountManager
import app.base2.BindingViewHolder
import app.alnolix.AlnoLixCache
import ads.delegate.BannerOrNativeDelegate
import analytics.AnalyticsLogger
import app.base.AppMVVMActivity
import app.block2.BlockFragment
import app.binding.ActivityActionFunction as SyncContinuation
import app.binding.VisibilityUpdater
import app.calllog.PhoneFragment
import picker.dialog.CheckinFragment
import app.db.dao.ContactDaoImpl
import app.ads.dialog.NoticeDialog
import app.callbacks.DialpadFragment
import app.callback.FlashlightTimeRangeSaveFunction
import app.helpers2.CallUtils
import app.callhelper.CallServiceHolder
import app.helpers2.CursorUtils
import app.helpers2.MessageTextUtils
import json.JsonUtils
import app.network.model.MarkStats
import app.db.model.ContactInfo
import app.helpers.AppFeatureUtils as JsonParsers
import phone.dialog.doRunCallNotice
import phone.dialog.TimeRangePickerDialog
import app.logging.KvStore
import subscribe.dialog.SubscribeDiscountDialog
import listeners.showToastRes
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView
import com.obvavo.contact.elbelio.function.block.activity.BlacklistActivity
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.NewMessageActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import np.NPFog
import app.contacts.Recipient
import org.gorilla.commons.models.PhoneNumber

/**
 * target and caseId are fixed when the dispatcher is built. If target or the argument does not
 * match the types the selected branch casts to, the branch throws ClassCastException.
 */
class CallbackDispatcher2(
    val target: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    // Creates a view holder factory from a binding inflate function
    constructor(inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) : this(inflate, 12)

    /**
     * Branches 9 and 12 return their own result, and branches 14, 20 and the else branch can leave
     * early with Unit; every other path falls through to the final return Unit.
     */
    override fun invoke(view: Any?): Any? {
        when (caseId) {
            // Launching on the fragment's lifecycleScope ties the work to the fragment's
            // lifecycle, so the coroutine is cancelled if the fragment is destroyed before
            // setFragmentData finishes.
            0 -> {
                val data = view as List<*>
                data.size
                System.currentTimeMillis()
                val fragment = target as MessageFragment
                fragment.lifecycleScope.launch {
                    fragment.setFragmentData(data)
                }
            }

            1 -> {
                // The cast only checks that the click came from an image view; the view itself is
                // not used after that.
                view as AppCompatImageView
                (target as DialpadFragment).addToContacts()
            }

            2 -> {

                // A false payload only shows a toast. A true payload counts one more report and
                // opens a dialog showing the mark count.
                val sd = view as Boolean

                val ctx = target as NumberReportDetailActivity
                if (!sd) {
                    ctx.showToastRes(2131955878)
                } else {
                    // Reads the counter, adds one and writes it back; this putInt takes the value
                    // first and the key second. For example, a stored 3 becomes 4.
                    KvStore.putInt(
                        KvStore.getInt("Bdp8kRIvEP", 0) + 1,
                        "Bdp8kRIvEP"
                    )
                    // The banner container is created and later added to the dialog's frame even
                    // when no ad is cached, in which case it stays empty.
                    val bannerContainer = NativeOrBannerView(ctx, null)

                    AnalyticsLogger.logEvent("contact_report_count")
                    val obj = ctx
                    val renewDlg = NoticeDialog(obj).apply { setCancelable(false) }
                    // The banner delegate is attached and the visibility update is queued only
                    // when an ad is already cached for this placement. post runs the update on the
                    // view's message queue after the current handling finishes.
                    val cachedAd = AlnoLixCache.peekAd("marked_banner")
                    if (cachedAd != null) {
                        val container = bannerContainer
                        BannerOrNativeDelegate(
                            container, obj, "marked_banner",
                            lifecycleOwner = renewDlg.getLifecycleOwner()
                        )
                        container.post(VisibilityUpdater(container, cachedAd, 1))
                    }
                    // An empty stored string skips parsing, and JSON that fails to parse is caught
                    // and becomes null, so both cases fall back to the local counter.
                    val stats = KvStore.getStringOrEmpty("mark_status_data").takeIf { it.isNotEmpty() }
                        ?.let {
                            try {
                                JsonUtils.gson().fromJson<MarkStats?>(it, JsonParsers.MarkStatusTypeToken().type)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    // With stored stats whose validMarkCount is 7, the badge reads "7". Without
                    // stats it reads the counter just written, such as 4.
                    val markCount = if (stats != null)
                        stats.validMarkCount
                    else
                        KvStore.getInt("Bdp8kRIvEP", 0)
                    renewDlg.showBadge(
                        obj.getColor(NPFog.d(2145926370)),
                        obj.getColor(NPFog.d(2145926369)),
                        markCount.toString()
                    )
                    renewDlg.setTitleRes(2131954380)
                    renewDlg.showCloseHint()
                    renewDlg.binding.frameOne.addView(bannerContainer)
                    // The action button runs DispatchThunk with case 1. Branch 15 of this
                    // dispatcher handles a NoticeDialog action click by dismissing first and then
                    // calling onAction.
                    renewDlg.showAction { DispatchThunk(obj, 1).invoke() }
                    renewDlg.show()
                }
            }

            3 -> {
                view as View

                val act = target as FlashlightSettingActivity
                // The picker opens on the currently configured start and end times, and a chosen
                // range is passed to FlashlightTimeRangeSaveFunction to be stored.
                TimeRangePickerDialog(act).apply {
                    binding.labelThree.text = act.getString(NPFog.d(2147299867))
                    setTimeRange(act.cfg().timeStart, act.cfg().timeEnd)
                    onRangeSelected = { start, end -> FlashlightTimeRangeSaveFunction(act).invoke(start, end) }
                }.show()
            }

            4 -> {
                val act = target as PhoneBgSettingActivity
                // The payload is the index of the selected tab. Tabs are restyled on every
                // selection before the flag and background are updated.
                val idx = view as Int
                try {
                    act.styleTabs()
                    // Selecting the detail tab clears ignoreTabChange and restores the saved
                    // background. Any other tab sets the flag first and then republishes the
                    // current selection.
                    if (idx == act.indexOfDetailTab()) {
                        act.ignoreTabChange = false
                        act.restoreSavedBackground(false)
                    } else {
                        act.ignoreTabChange = true
                        val viewModel = act.viewModel
                        // postValue delivers on the main thread later, so observers of
                        // selectedBgLive already see ignoreTabChange set to true.
                        viewModel.selectedBgLive.postValue(viewModel.getSelectedBg())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            5 -> {
                // A click always opens option 0 of the settings screen.
                view as View

                (target as PhoneSettingActivity).onOptionClick(0)
            }

            6 -> {
                val act = target as RingtonesActivity

                // The tab index is cast but not used; this branch only restyles the tabs.
                view as Int

                try {
                    act.styleTabs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            7 -> {
                val ts = view as Int
                val dialog = target as CheckinFragment

                // The dialog is dismissed before the callback runs. A null onDateSelected means
                // the date is dropped without error.
                dialog.dismiss()
                dialog.onDateSelected?.invoke(ts)
            }

            8 -> {
                val pos = view as Int
                val frag = target as PhoneFragment
                // The item's selected flag is changed in place in the differ's current list. No
                // new list is submitted, so notifyDataSetChanged is what redraws the rows. A pos
                // outside the list throws IndexOutOfBoundsException.
                frag.bgAdapter.differ.currentList[pos].selected =
                    !frag.bgAdapter.differ.currentList[pos].selected
                // Any toggle, including one that deselects the last item, turns selection mode on.
                frag.bgAdapter.selectionMode = true
                frag.bgAdapter.notifyDataSetChanged()
                // The host only hears about the change if it is set. For example, with two items
                // already selected, selecting a third reports 3 and true.
                frag.hostFragment?.let { parent ->
                    val multiSelect = frag.bgAdapter.selectionMode
                    val selected = frag.bgAdapter.differ.currentList.count { it.selected }
                    parent.setSelectMode(selected, multiSelect)
                }
            }

            9 -> {
                val dao = target as ContactDaoImpl

                val connection = view as SQLiteConnection

                // Reads every row of the contacts table. Every column index is resolved once
                // before the loop, and a missing column throws before any row is read.
                val cursor = connection.prepare("SELECT * FROM contacts")
                try {
                    val colId = getColumnIndexOrThrow(cursor, "id")
                    val colPrefix = getColumnIndexOrThrow(cursor, "prefix")
                    val colFirstName = getColumnIndexOrThrow(cursor, "first_name")
                    val colMiddleName = getColumnIndexOrThrow(cursor, "middle_name")
                    val colSurname = getColumnIndexOrThrow(cursor, "surname")
                    val colSuffix = getColumnIndexOrThrow(cursor, "suffix")
                    val colNickname = getColumnIndexOrThrow(cursor, "nickname")
                    val colPhoto = getColumnIndexOrThrow(cursor, "photo")
                    val colPhotoUri = getColumnIndexOrThrow(cursor, "photo_uri")
                    val colPhoneNumbers =
                        getColumnIndexOrThrow(cursor, "phone_numbers")
                    val colEmails = getColumnIndexOrThrow(cursor, "emails")
                    val colEvents = getColumnIndexOrThrow(cursor, "events")
                    val colStarred = getColumnIndexOrThrow(cursor, "starred")
                    val colAddresses = getColumnIndexOrThrow(cursor, "addresses")
                    val colNotes = getColumnIndexOrThrow(cursor, "notes")
                    val colGroups = getColumnIndexOrThrow(cursor, "groups")
                    val colCompany = getColumnIndexOrThrow(cursor, "company")
                    val colJobPosition =
                        getColumnIndexOrThrow(cursor, "job_position")
                    val colWebsites = getColumnIndexOrThrow(cursor, "websites")
                    val colIms = getColumnIndexOrThrow(cursor, "ims")
                    val colRingtone = getColumnIndexOrThrow(cursor, "ringtone")
                    val colContactId =
                        getColumnIndexOrThrow(cursor, "contact_id")
                    val result: ArrayList<ContactInfo> = ArrayList<ContactInfo>()
                    // step returns false once the rows run out, so an empty table gives an empty
                    // list.
                    while (cursor.step()) {
                        // Only id, photo, ringtone and contactId are checked for SQL NULL. The
                        // list columns are JSON decoded with the DAO's shared gson and type
                        // tokens, phone numbers go through parsePhoneNumbers, and starred is read
                        // as a long and narrowed to Int.
                        val contact = ContactInfo(
                            id = if (cursor.isNull(colId)) null else cursor.getLong(colId)
                                .toInt(),
                            prefix = cursor.getText(colPrefix),
                            firstName = cursor.getText(colFirstName),
                            middleName = cursor.getText(colMiddleName),
                            surname = cursor.getText(colSurname),
                            suffix = cursor.getText(colSuffix),
                            nickname = cursor.getText(colNickname),
                            photo = if (cursor.isNull(colPhoto)) null else cursor.getBlob(
                                colPhoto
                            ),
                            photoUri = cursor.getText(colPhotoUri),
                            phoneNumbers = dao.converters.parsePhoneNumbers(
                                cursor.getText(colPhoneNumbers)
                            ),
                            emails = dao.converters.gson.fromJson(
                                cursor.getText(colEmails),
                                dao.converters.emailListType
                            ),
                            events = dao.converters.gson.fromJson(
                                cursor.getText(colEvents),
                                dao.converters.eventListType
                            ),
                            starred = cursor.getLong(colStarred).toInt(),
                            addresses = dao.converters.gson.fromJson(
                                cursor.getText(colAddresses),
                                dao.converters.addressListType
                            ),
                            notes = cursor.getText(colNotes),
                            groups = dao.converters.gson.fromJson(
                                cursor.getText(colGroups),
                                dao.converters.longListType
                            ),
                            company = cursor.getText(colCompany),
                            jobPosition = cursor.getText(colJobPosition),
                            websites = dao.converters.gson.fromJson(
                                cursor.getText(colWebsites),
                                dao.converters.stringListType
                            ),
                            ims = dao.converters.gson.fromJson(
                                cursor.getText(colIms),
                                dao.converters.imListType
                            ),
                            ringtone = if (cursor.isNull(colRingtone)) null else cursor.getText(
                                colRingtone
                            ),
                            contactId = if (cursor.isNull(colContactId)) null else cursor.getLong(
                                colContactId
                            ).toInt()
                        )
                        result.add(contact)
                    }
                    // The finally block closes the statement both after this return and when
                    // reading or decoding a row throws.
                    return result
                } finally {
                    cursor.close()
                }
            }

            10 -> {
                // The payload is stored as firstResume either way. Only a true value starts the
                // call notice, whose continuation runs SyncContinuation with case 6.
                val i = view as Boolean
                val act = target as MainActivity

                act.firstResume = i
                if (i) {
                    doRunCallNotice(act) { SyncContinuation(act, 6).invoke() }
                }
            }

            11 -> {
                view as View
                val vg = target as AvatarSearchBarView
                // Accounts that are not type three are sent to sign in. That only happens when the
                // view's context is a FragmentActivity and a callback is set; otherwise the click
                // does nothing.
                if (!AccountManager.isTypeThree()) {
                    (vg.context as? FragmentActivity)?.let { act ->
                        vg.callback?.signIn(act)
                    }
                } else {
                    // Type three accounts open MineCardInfoActivity directly from the view's
                    // context.
                    vg.context?.let { cx ->
                        cx.startActivity(Intent(cx, MineCardInfoActivity::class.java))
                    }
                }
            }

            12 -> {
                view as ViewGroup
                @Suppress("UNCHECKED_CAST")
                val inflate = target as (LayoutInflater, ViewGroup, Boolean) -> app.viewbinding.RootViewHolder
                // target is the inflate function given to the secondary constructor. The parent is
                // passed so layout params can be resolved, and attachToParent is false because the
                // holder's owner attaches the row.
                val binding = inflate(LayoutInflater.from(view.context), view, false)
                return BindingViewHolder(binding)
            }

            13 -> {
                view as View
                val dialog = target as SubscribeDiscountDialog
                // When canNotify is true, a toast is shown and no purchase starts. Otherwise the
                // purchase for the dialog's plan is started with the host.
                if (AccountManager.canNotify()) {
                    ToastUtils.showShort(dialog.host.getString(NPFog.d(2147301253)))
                } else {
                    dialog.viewModel.purchase(dialog.host, plan = dialog.plan)
                }
            }

            14 -> {
                view as View
                // The pair array is empty, so the intent carries an empty extras bundle.
                val pairs = arrayOfNulls<Pair<String, Any?>>(0)
                // A fragment with no context, such as one that is detached, makes the click return
                // without starting anything.
                val ctx2 = (target as BlockFragment).context ?: return Unit
                ctx2.startActivity(
                    Intent(
                        ctx2,
                        BlacklistActivity::class.java
                    ).putExtras(bundleOf(*pairs.requireNoNulls()))
                )
            }

            15 -> {
                view as AppCompatTextView
                val noticeDialog = target as NoticeDialog

                // Clicks are ignored unless the action is shown. The dialog closes before onAction
                // runs, and a null onAction is skipped.
                if (noticeDialog.actionShown) {
                    noticeDialog.dismiss()
                    noticeDialog.onAction?.invoke()
                }
            }

            16 -> {
                view as View
                val activity2 = target as HideMockActivity
                activity2.viewModel
                // The checkbox state is stored as 1 or 0.
                val checked = if (activity2.binding.rewardCheckBox.isChecked) 1 else 0
                KvStore.putInt(checked, "pzjQ4M7qnw")
                System.currentTimeMillis()
                // Checked stores a time 300000 ms, or five minutes, after now. Unchecked stores
                // now minus 1 ms, a time already past. Listeners are notified after both writes.
                KvStore.putLong(
                    if (checked != 0) System.currentTimeMillis() + 300000L else System.currentTimeMillis() - 1L,
                    "XRqgqKX7oN"
                )
                AccountManager.notifyListeners()
            }

            17 -> {
                view as View
                AnalyticsLogger.logEvent("calling_review_click")
                val obj = target as CallActivity
                // The call's own number: callerName holds the contact's name once the lookup matched.
                val phoneNumber = CallUtils.getPhoneNumber(CallServiceHolder.currentCall)
                val arrayOfPair = arrayOf(
                    "phoneNumber" to phoneNumber
                )
                obj.startActivity(
                    Intent(
                        obj,
                        ContactDetailActivity::class.java
                    ).putExtras(bundleOf(*arrayOfPair))
                )
            }

            18 -> {
                view as View
                val act = target as MessageSettingActivity
                // A click only asks the activity to request the default SMS role.
                act.requestDefaultSmsRole()
            }

            19 -> {
                // The payload is a position in the activity's contact list, and a position outside
                // that list throws.
                val position = view as Int
                AnalyticsLogger.logEvent("sms_new_send_click", "contact")
                val act = target as NewMessageActivity
                val c = act.getContactList()[position]
                // Contacts without numbers do nothing. Otherwise the thread opens with the first
                // stored number and the contact's display name.
                if (c.phoneNumbers.isNotEmpty()) {
                    ThreadActivity.start(
                        act,
                        c.phoneNumbers.first().value,
                        c.displayName()
                    )
                }
            }

            20 -> {
                // Handles one phone row per call and groups numbers by raw contact id in the
                // SparseArray passed as target.
                val cursor = view as Cursor
                val contactId =
                    CursorUtils.getIntValue(cursor, "raw_contact_id")
                // A row whose data1 is null is skipped without touching the map.
                val rawNumber =
                    cursor.getString(cursor.getColumnIndexOrThrow("data1"))
                        ?: return Unit
                // The display form of the number fills both number fields of the PhoneNumber.
                val number = MessageTextUtils.toDisplayNumber(rawNumber)
                val dataType =
                    cursor.getInt(cursor.getColumnIndexOrThrow("data2"))
                val dataLabel =
                    cursor.getString(cursor.getColumnIndexOrThrow("data3"))
                        ?: ""
                val isPrimary =
                    cursor.getInt(cursor.getColumnIndexOrThrow("is_primary")) != 0
                @Suppress("UNCHECKED_CAST")
                val map = target as SparseArray<ArrayList<PhoneNumber>>
                // The first row for an id creates and stores its list, and later rows reuse it.
                // For example, two rows with raw_contact_id 5 leave one list with two entries
                // under key 5.
                val list = map.get(contactId) ?: run {
                    ArrayList<PhoneNumber>().also { map.put(contactId, it) }
                }
                val phone = PhoneNumber(
                    number, dataType, dataLabel, number, isPrimary
                )
                list.add(phone)
            }

            else -> {
                // Handles one phone row per call and adds it to a list of Recipient grouped by raw
                // id.
                val cursor = view as Cursor
                // The data4 value is used when present. Otherwise data1 is normalized with
                // PhoneNumberUtils.normalizeNumber, and a row with neither is skipped.
                val normalized =
                    CursorUtils.getStringColumn(
                        cursor, "data4"
                    )
                        ?: cursor.getString(cursor.getColumnIndexOrThrow("data1"))
                            ?.let { PhoneNumberUtils.normalizeNumber(it) }
                        ?: return Unit
                val contactId = cursor.getInt(
                    cursor.getColumnIndexOrThrow("raw_contact_id")
                )
                val contactDetailId = cursor.getInt(
                    cursor.getColumnIndexOrThrow("contact_id")
                )
                val dataType = cursor.getInt(
                    cursor.getColumnIndexOrThrow("data2")
                )
                val dataLabel = cursor.getString(
                    cursor.getColumnIndexOrThrow("data3")
                ) ?: ""
                val isPrimary = cursor.getInt(
                    cursor.getColumnIndexOrThrow("is_primary")
                ) != 0
                @Suppress("UNCHECKED_CAST")
                val list = target as ArrayList<Recipient>
                // A Recipient with empty names and empty lists is created the first time a raw id
                // is seen, so later rows for the same id only add numbers.
                if (list.find { it.rawId == contactId } == null) {
                    list.add(
                        Recipient(
                            contactId, contactDetailId, "", "",
                            ArrayList(), ArrayList(), ArrayList()
                        )
                    )
                }
                val phone = PhoneNumber(
                    normalized, dataType, dataLabel, normalized, isPrimary
                )
                // The list is searched a second time to find the Recipient that now surely exists.
                // Each row costs two linear scans of the list.
                list.find { it.rawId == contactId }?.phoneNumbers?.add(phone)
            }
        }
        // Every branch that does not return its own value ends here and returns Unit.
        return Unit
    }
}
