/*
 * Routes one callback argument into per-screen work selected by closeOnBlock: list refreshes,
 * analytics events, settings saves, dialogs and pickers, a Room row read, and grouping of contacts
 * cursor rows. The view field holds whatever object the chosen mode needs, and invoke casts both
 * it and the argument to that mode's types, so a mismatch fails at the cast. Only modes 8 and 9
 * return a real value; the others return Unit or throw. Any mode value not matched by a branch
 * falls through to the cursor-grouping branch at the end.
 */
package app.callbacks


import analytics.AnalyticsLogger
import app.ads.ActionLambda as AvatarDialogAction
import android.app.Dialog
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ads.dialog.SimpleDialog
import app.block.vm.BlockUriViewModel
import app.calllog.BgContactFragment
import app.calllog.RingtoneServerFragment
import app.db.model.CallHistory
import app.db.model.ContactInfo
import app.helpers.PerfInfo
import app.helpers2.BlockListChecker
import app.helpers2.CursorUtils
import app.listeners.ClickUtils
import app.logging.KvStore
import app.marknum.model.CallRecordEntity
import app.phone.helper.FrequentContactsKt
import app.ui.actions.ClickHandler
import app.ui.actions.ListDialogFragment
import app.ui.actions.UiCallback
import app.ui.binding.HomeFragmentBinding
import app.ui.binding.RecyclerBinding
import blockhelper.BlockHelperManager
import call.model.SelectionItem
import com.obvavo.contact.elbelio.ads.activity.FullNativeActivity
import com.obvavo.contact.elbelio.function.block.activity.AbroadNumChooseActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import entity.ChannelItem
import json.JsonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import android.content.Intent
import np.NPFog
import phone.dialog.HomeReminderFragment
import phonebook.ContactPhone
import java.util.UUID

// One callback class for several screens; closeOnBlock picks which one runs.
class ViewCallback(
    val view: Any,
    val closeOnBlock: Int,
) : (Any?) -> Any? {
    /** The foreign-number chooser's save button (mode 11). */
    constructor(activity: AbroadNumChooseActivity) : this(activity, 11)

    /**
     * Each branch reads changedList as its own type; closeOnBlock is fixed at construction, so one
     * instance always takes the same branch.
     */
    override fun invoke(changedList: Any?): Any? {
        if (this.closeOnBlock == 0) {
            val list = changedList as List<Any?>?
            val viewModel = this.view as phone.ringtone.RingtoneListViewModel
            (viewModel.items.value as MutableList<Any?>).clear()
            // Clearing and then adding into the existing MutableList replaces its contents in
            // place instead of assigning a new list, so the same list instance stays in the
            // LiveData.
            val value = viewModel.items.value as MutableList<Any?>
            value.addAll(list!!)
        } else if (this.closeOnBlock == 1) {
            val contact = changedList as CallHistory?
            if (contact != null) {
                // The time is captured here, before the coroutine starts, and is passed to the
                // lookup task along with the contact.
                val currentTimeMillis = System.currentTimeMillis()
                val activity = this.view as ContactDetailActivity
                // lifecycleScope cancels the task when the activity is destroyed; a null history
                // entry starts nothing.
                activity.lifecycleScope.launch(
                    block = ContactLookupTask(contact, currentTimeMillis, activity, null)
                )
            }
        } else if (this.closeOnBlock == 2) {
            val path = changedList as String?
            if (path != null) {
                val activity = this.view as PhoneBgSettingActivity
                activity.setContentVisible(true)
                val preview = activity.preview
                if (preview != null) {
                    // Each preview gets a fresh random id and carries the picked path; a null path
                    // leaves the screen untouched.
                    val itemId: String = UUID.randomUUID().toString()
                    preview.display(ChannelItem(itemId, false, 3, path, "", true, null))
                }
            }
        } else if (this.closeOnBlock == 3) {
            val activity = this.view as TTSSettingActivity
            // The schedule fields are reset before serializing, so the stored JSON already carries
            // timeType 1 and both times as 00:00; the Boolean flag is written after the JSON, and
            // save runs last.
            activity.config().timeType = 1
            activity.config().timeStart = "00:00"
            activity.config().timeEnd = "00:00"
            val config: TTSConfig = activity.config()
            val json: String = JsonUtils.gson().toJson(config)
            KvStore.putString("t8uTHHmJR0p0UrBk44W", json)
            KvStore.putBoolean("5l9m6aeiA1m86GWNwzh9Kc", true)
            activity.save()
        } else if (this.closeOnBlock == 4) {
            // The comparison is strictly greater than 70: a reading of exactly 70.0 logs nothing,
            // while 75.5 logs the active event if the BooleanRef is true and the passive one
            // otherwise.
            if ((changedList as PerfInfo).systemMemUsagePercent > 70.0F) {
                if ((this.view as Ref.BooleanRef).element) {
                    AnalyticsLogger.logEvent("less_4gb_user_active_mem_70")
                } else {
                    AnalyticsLogger.logEvent("less_4gb_user_passive_mem_70")
                }
            }
        } else if (this.closeOnBlock == 5) {
            AnalyticsLogger.logEvent("home_reminder_cancel_click")
            // The static shown flag is cleared before dismissing, so it no longer reports the
            // reminder as open.
            HomeReminderFragment.shown = false
            (this.view as HomeReminderFragment).dismiss()
        } else if (this.closeOnBlock == 6) {
            val position: Int = changedList as Int
            val fragment = this.view as BgContactFragment
            // The looked-up entry is stored on the fragment before either branch runs, and this
            // includes a null entry.
            val contact = fragment.contactList.get(position) as ContactInfo?
            fragment.selectedContact = contact
            // Only a non-null contact whose key is empty goes to the image picker; a null contact
            // falls through to the chooser branch.
            if (contact != null && FrequentContactsKt.isKeyEmpty(contact)) {
                SplashActivity.setLaunchSource("contact_bg_permission")
                fragment.permissionLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                val childFragmentManager = fragment.childFragmentManager
                val list = ArrayList<SelectionItem>()
                // The chooser offers two entries with ids 1001 and 1002, and the pick goes to a
                // UiCallback bound to the fragment in mode 3.
                list.add(SelectionItem(1001, 2131954134, null, false))
                list.add(SelectionItem(1002, 2131954130, null, false))
                val items = list.toTypedArray()
                val callback = UiCallback(fragment, 3)
                val bundle = Bundle()
                bundle.putInt("title_string", 2131954181)
                val itemList = arrayListOf(*items)
                bundle.putParcelableArrayList("data", ArrayList(itemList))
                val chooser = ListDialogFragment()
                chooser.arguments = bundle
                chooser.onItemSelected = callback
                // Showing after the fragment manager has saved its state would throw
                // IllegalStateException, so in that case the chooser is silently skipped.
                if (!childFragmentManager.isStateSaved) {
                    chooser.show(childFragmentManager, "BottomSheetChooserDialog")
                }
            }
        } else if (this.closeOnBlock == 7) {
            // A null flag returns early without touching either view.
            val visible = changedList as Boolean?
            if (visible == null) {
                return Unit
            }

            // The label and the list always take opposite states: 0 is View.VISIBLE and 8 is
            // View.GONE, so true shows the label and hides the list.
            val fragment = this.view as RingtoneServerFragment
            (fragment.binding as RecyclerBinding).labelText.visibility = if (visible) 0 else 8
            (fragment.binding as RecyclerBinding).recyclerView.visibility = if (!visible) 0 else 8
        } else if (this.closeOnBlock == 8) {
            val index: Int = changedList as Int
            // Returns the group at that index, or null when that group took no part in the match.
            return (this.view as kotlin.text.MatchGroupCollection)[index]
        } else if (this.closeOnBlock == 9) {
            // Here view is the row id to look up and the argument is an open SQLiteConnection; the
            // result is the first matching row not marked deleted, or null.
            val serviceId: String = this.view as String
            val statement = (changedList as SQLiteConnection)
                .prepare("SELECT * FROM serviceentity WHERE id = ? AND deleted = 0")
            val entity: CallRecordEntity? = try {
                // Bind parameters are 1-based, so index 1 fills the single ? in the query.
                statement.bindText(1, serviceId)
                // Column positions are resolved by name once, before stepping; a column missing
                // from the result throws instead of reading the wrong slot.
                val idIndex: Int = getColumnIndexOrThrow(statement, "id")
                val typeIndex: Int = getColumnIndexOrThrow(statement, "type")
                val serviceNameIndex: Int = getColumnIndexOrThrow(statement, "service_name")
                val countryCodeIndex: Int = getColumnIndexOrThrow(statement, "country_code")
                val serviceDescIndex: Int = getColumnIndexOrThrow(statement, "service_desc")
                val deletedIndex: Int = getColumnIndexOrThrow(statement, "deleted")
                val showTypeIndex: Int = getColumnIndexOrThrow(statement, "show_type")
                val categoryIdIndex: Int = getColumnIndexOrThrow(statement, "category_id")
                val orderNumIndex: Int = getColumnIndexOrThrow(statement, "order_num")
                val telNoIndex: Int = getColumnIndexOrThrow(statement, "tel_no")
                val versionIndex: Int = getColumnIndexOrThrow(statement, "version")
                val statusIndex: Int = getColumnIndexOrThrow(statement, "status")
                val createDataIndex: Int = getColumnIndexOrThrow(statement, "createData")
                val updateDateIndex: Int = getColumnIndexOrThrow(statement, "updateDate")
                val attribute1Index: Int = getColumnIndexOrThrow(statement, "attribute1")
                val attribute2Index: Int = getColumnIndexOrThrow(statement, "attribute2")
                val attribute3Index: Int = getColumnIndexOrThrow(statement, "attribute3")
                val attribute4Index: Int = getColumnIndexOrThrow(statement, "attribute4")
                val attribute5Index: Int = getColumnIndexOrThrow(statement, "attribute5")
                // step is called once, so only the first row is read even if several rows share
                // the id; no row yields null.
                if (statement.step()) {
                    val id: String = statement.getText(idIndex)
                    // Nullable columns are checked with isNull before reading, and integer columns
                    // read as Long are narrowed with toInt.
                    val type: Int? =
                        if (statement.isNull(typeIndex)) null else statement.getLong(typeIndex).toInt()
                    val serviceName: String? =
                        if (statement.isNull(serviceNameIndex)) null else statement.getText(serviceNameIndex)
                    val countryCode: String? =
                        if (statement.isNull(countryCodeIndex)) null else statement.getText(countryCodeIndex)
                    val serviceDesc: String? =
                        if (statement.isNull(serviceDescIndex)) null else statement.getText(serviceDescIndex)
                    val deleted: Int? =
                        if (statement.isNull(deletedIndex)) null else statement.getLong(deletedIndex).toInt()
                    val showType: Int? =
                        if (statement.isNull(showTypeIndex)) null else statement.getLong(showTypeIndex).toInt()
                    val categoryId: Int? =
                        if (statement.isNull(categoryIdIndex)) null else statement.getLong(categoryIdIndex).toInt()
                    val orderNum: Int? =
                        if (statement.isNull(orderNumIndex)) null else statement.getLong(orderNumIndex).toInt()
                    val telNo: String? =
                        if (statement.isNull(telNoIndex)) null else statement.getText(telNoIndex)
                    val version: Long? =
                        if (statement.isNull(versionIndex)) null else statement.getLong(versionIndex)
                    // From status onward the columns are read without an isNull check, because the
                    // locals that receive them are non-null.
                    val status: Int = statement.getLong(statusIndex).toInt()
                    val createdDate: Long = statement.getLong(createDataIndex)
                    val updateDate: Long = statement.getLong(updateDateIndex)
                    val attribute1: String = statement.getText(attribute1Index)
                    val attribute2: String = statement.getText(attribute2Index)
                    val attribute3: String = statement.getText(attribute3Index)
                    val attribute4: String = statement.getText(attribute4Index)
                    val attribute5: String = statement.getText(attribute5Index)
                    CallRecordEntity(
                        id,
                        type,
                        serviceName,
                        countryCode,
                        serviceDesc,
                        deleted,
                        showType,
                        categoryId,
                        orderNum,
                        telNo,
                        version,
                        status,
                        createdDate,
                        updateDate,
                        attribute1,
                        attribute2,
                        attribute3,
                        attribute4,
                        attribute5
                    )
                } else {
                    null
                }
            } finally {
                // The statement is closed on every path, including when binding or reading throws.
                statement.close()
            }

            return entity
        } else if (this.closeOnBlock == 10) {
            // The event is logged before the context check, so it is recorded even when no dialog
            // opens.
            AnalyticsLogger.logEvent("home_incomingset_click")
            val searchBar: View = this.view as AvatarSearchBarView
            // A search bar not hosted in a FragmentActivity gets no dialog.
            val context: FragmentActivity? = searchBar.context as? FragmentActivity
            if (context != null) {
                val dialog = Dialog(context)
                // Inflating with a null root drops the layout params of the layout's own root, so
                // the dialog window decides size and placement.
                val contentView = LayoutInflater.from(context).inflate(2131559819, null)
                dialog.setContentView(contentView)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val window: Window? = dialog.window
                if (window != null) {
                    // A transparent ColorDrawable replaces the default window background, so only
                    // the inflated layout shows.
                    window.setBackgroundDrawable(ColorDrawable(0))
                    // Top-left for right-to-left layouts, top-right otherwise
                    if (window.context.resources.configuration.layoutDirection == 1) {
                        window.setGravity(8388659)
                    } else {
                        window.setGravity(8388661)
                    }

                    // With the gravity set above, x and y act as offsets from that corner and come
                    // from dimension resources; dimAmount 0.3 lightly darkens what lies behind the
                    // dialog.
                    val params: WindowManager.LayoutParams? = window.attributes
                    if (params != null) {
                        params.dimAmount = 0.3F
                    }

                    if (params != null) {
                        params.x = context.resources.getDimensionPixelSize(2131166933)
                    }

                    if (params != null) {
                        params.y = context.resources.getDimensionPixelSize(2131167175)
                    }

                    // The edited attributes take effect once they are passed back through
                    // setAttributes.
                    window.setAttributes(params)
                }

                // Each of the four targets is looked up with !!, so a missing id throws; the two
                // launch lambdas dismiss the dialog after starting their screen.
                ClickUtils.setOnClick(
                    contentView.findViewById<View>(NPFog.d(2145662360))!!,
                    { _: View -> context.startActivity(Intent(context, PhoneBgSettingActivity::class.java)); dialog.dismiss() }
                )
                ClickUtils.setOnClick(
                    contentView.findViewById<View>(NPFog.d(2145662365))!!,
                    ClickHandler(6, context, dialog)
                )
                ClickUtils.setOnClick(
                    contentView.findViewById<View>(NPFog.d(2145662361))!!,
                    { _: View -> context.startActivity(Intent(context, TTSSettingActivity::class.java)); dialog.dismiss() }
                )
                ClickUtils.setOnClick(
                    contentView.findViewById<View>(NPFog.d(2145662364))!!,
                    AvatarDialogAction(dialog, searchBar, context, 3)
                )

                // The dialog is shown only after all four click targets are wired.
                dialog.show()
            }
        } else if (this.closeOnBlock == 11) {
            val activity = this.view as AbroadNumChooseActivity
            val uriList = (activity.viewModel as BlockUriViewModel).uriList as List<app.block.vm.BlockItemSelection>
            // Entries with id -1 are dropped first, then the selected ones are kept and joined
            // with commas: ids -1, 5 and 9 with 5 and 9 selected store 5,9, and no selection
            // stores an empty string.
            val validItems = uriList.filter { item -> item.item.id != -1 }
            val selectedItems = validItems.filter { item -> item.selected }
            val ids = selectedItems.map { item -> item.item.id.toString() }
            KvStore.putString("TwMYXhFSdpZvZG21", ids.joinToString(","))
            // The count LiveData is updated with setValue, which must run on the main thread; the
            // toast follows and then the screen closes.
            BlockHelperManager.blockListCountLiveData.setValue(BlockHelperManager.loadBlockedNumbers().size)
            BlockListChecker.showToast(activity, 0, activity.getString(NPFog.d(2147297434)))
            activity.finish()
        } else if (this.closeOnBlock == 12) {
            // A null footer view is skipped by the safe call.
            val visible = changedList as Boolean
            (this.view as SubscribeActivity).footerView?.setVisibility(if (visible) 0 else 8)
        } else if (this.closeOnBlock == 13) {
            // kotlinx.serialization-json's own encoder lambda, merged here by the shrinker; the
            // library keeps its copy and nothing in the app asks for this mode.
            error("mode 13 is a kotlinx.serialization encoder lambda")
            /*
            val encoder = this.view as ro.e_2
            encoder.X(bn.b0_2.E(encoder.a), changedList as qo.i_2)
            */
        } else if (this.closeOnBlock == 14) {
            (this.view as FullNativeActivity).finish()
        } else if (this.closeOnBlock == 15) {
            // Dismisses only when the dialog's enabledFlag is set; otherwise the call does
            // nothing.
            if ((this.view as SimpleDialog).enabledFlag) {
                (this.view as SimpleDialog).dismiss()
            }
        } else if (this.closeOnBlock == 16) {
            (this.view as CallEndAlphaActivity).openMainWithAd(true)
        } else if (this.closeOnBlock == 17) {
            // textOne is shown while the flag is false and hidden while it is true.
            val enabled = changedList as Boolean
            (this.view as MessageSettingActivity).binding.textOne.visibility = if (!enabled) 0 else 8
        } else if (this.closeOnBlock == 18) {
            // A null flag changes nothing; otherwise the flag is stored on the activity and the
            // subtitle takes one of two string resources according to it.
            val enabled = changedList as Boolean?
            if (enabled != null) {
                val activity = this.view as ThreadActivity
                activity.enabledFlag = enabled
                (activity.binding as HomeFragmentBinding).subtitleText
                    .setText(activity.getString(if (enabled) NPFog.d(2147300079) else 2131955548))
            }
        } else {
            // Every closeOnBlock value not matched above, negatives included, lands here. The
            // argument is one contacts-data cursor row, already positioned by the caller, and its
            // phone is added to the list for its raw contact id.
            val cursor: Cursor = changedList as Cursor
            val rawContactId: Int = CursorUtils.getIntColumn(cursor, "raw_contact_id")
            val number: String? = cursor.getString(cursor.getColumnIndexOrThrow("data1"))
            // Rows with a null number are skipped; a null label becomes an empty string.
            if (number != null) {
                val type: Int = cursor.getInt(cursor.getColumnIndexOrThrow("data2"))
                val label: String = cursor.getString(cursor.getColumnIndexOrThrow("data3")) ?: ""
                val phones = this.view as SparseArray<ArrayList<ContactPhone>>
                // The list for a raw contact is created on first use, so two rows with
                // raw_contact_id 7 end up as two ContactPhone entries in one list under key 7.
                if (phones.get(rawContactId) == null) {
                    phones.put(rawContactId, ArrayList())
                }

                val list: ArrayList<ContactPhone> = phones.get(rawContactId)!!
                val phone = ContactPhone()
                phone.number = number
                phone.type = type
                phone.label = label
                list.add(phone)
            }
        }
        // Every branch except 8, 9 and 13 reaches this Unit result; mode 7 returns Unit earlier
        // when its flag is null.
        return Unit
    }
}
