/*
 * Routes many unrelated callbacks through one function object: the constructor captures a target
 * and a caseId, and each invoke call casts the target and its single argument to the types that
 * case expects, then acts on them. Most cases react to UI events such as tab clicks, button taps,
 * list refreshes and toggle states on fragments, activities and dialogs. One case runs a
 * parameterized SQLite query and returns the mapped row, while every other case returns Unit. A
 * caller must pair each caseId with a target and an argument of matching types, because a mismatch
 * fails with a ClassCastException at the cast.
 */
package app.dispatch

import androidx.sqlite.SQLiteConnection

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsLogger
import app.ads.ActionLambda
import ads.delegate.AdSlotArgs
import ads.delegate.PopupBannerDelegate
import app.ads.dialog.AdPromptDialog
import app.ads.dialog.SimpleDialog
import app.base.AppMVVMActivity
import app.binding.ViewBindingFactory2
import app.block2.BlockFragment
import app.calllog.CallRecordFragment
import app.calllog.PhoneFragment
import app.calllog.RingtoneServerFragment
import app.calllog.model.EventMessage
import app.contact.ContactChildFragment
import app.contact.adapter.ContactItemAdapter
import app.contact.adapter.HeaderAdapter
import app.db.model.CallHistory
import app.db.model.ContactGroup as ContactEntry
import app.db.util.findColumnIndexBySuffix
import entity.ChannelItem
import app.helpers.PermissionHelper
import app.helpers2.GrantGuideResultAction
import app.helpers2.BlockListChecker
import app.helpers2.CursorUtils
import app.logging.KvStore
import app.marknum.model.CallRecordEntity
import app.ui.binding.RecyclerListBinding2
import app.listeners.onClick as bind
import app.work.unfinished.WorkTask as ReportAction
import blockhelper.BlockHelperManager
import org.greenrobot.eventbus.EventBus as MessageBus
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mock.HideMockActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.obvavo.contact.elbelio.views.FlowLayoutManager
import kotlin.jvm.internal.Ref
import maintab.TabEvent
import np.NPFog
import app.permission.ContextPermissionChecker
import phone.dialog.HomeReminderFragment
import phone.dialog.TimeRangePickerDialog
import flashlight.RoleRequestFlag
import subscribe.dialog.SubscribeDialog

/**
 * The target stays referenced for as long as this dispatcher is held, so the captured fragment,
 * activity or list stays reachable while a listener keeps this object.
 */
class ActionDispatcher(val target:Any, val caseId:Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Values 0 through 15 have their own branches; any other caseId, including a negative one,
        // reaches the else branch, which treats p1 as a Cursor.
        when (caseId){
            0-> {
                // p1 is the index of the tapped tab and selects an entry of msg.fragments by
                // iteration order, so that map's order has to match the tab order.
                val position = p1 as Int

                val msg = target as MessageFragment
                // An out-of-range position or any other exception in this block is caught and
                // discarded, so the TabEvent below is still posted.
                try {
                    msg.refreshTabBadges()

                    val pair = msg.fragments.entries.elementAt(position)
                    val tab = pair.key
                    val tabName = tab.tabName


                    AnalyticsLogger.logEvent("sms_tab_click", tabName)

                    // Only the tab named rubbish can trigger the default SMS role request, and
                    // only when BlockListChecker reports false for the app instance; a host that
                    // is not a MainActivity skips the request without error.
                    if (tabName == "rubbish" && !BlockListChecker.isBlocked(MyApp.instance)) {
                        val activity = msg.context as? MainActivity
                        if (activity != null) {
                            activity.requestDefaultSmsRole(RoleRequestFlag(4))
                        }
                    }
                } catch (e: Exception) {
                    e.toString()
                }

                // Posted on every tab click, whether or not the block above threw.
                MessageBus.getDefault().post(TabEvent(0))
            }
            1-> {
                val view = p1 as View
                val activity = target as NumberReportDetailActivity
                val reportDialog = AdPromptDialog(activity)

                // The holder lets the selection callback, created before the delegate exists,
                // reach the PopupBannerDelegate that is assigned to it further down.
                val bannerDelegateRef = Ref.ObjectRef<PopupBannerDelegate>()

                val bindingForDialog = RecyclerListBinding2.inflate(activity.getLayoutInflater())
                bindingForDialog.headerRow.setVisibility(View.GONE)

                // The string resource resolved through NPFog.d is formatted with the fixed
                // arguments 10 and sale for its placeholders.
                val reportPrompt = activity.getString(
                    NPFog.d(2147300086), "10", "sale"
                )

                bindingForDialog.subtitleText.setText(reportPrompt)

                val uiState = ViewBindingFactory2(0)

                val dialogView = bindingForDialog.root
                bindingForDialog.titleText.bind(uiState)

                // Every pending item is deselected before the adapter is built, so the dialog
                // opens with nothing selected; the objects in the activity's own list are changed,
                // so the activity sees the cleared flags too.
                val reportEntries = activity.pendingItems
                for (item in reportEntries) {
                    item.select = false
                }

                val reportAdapter = ContactItemAdapter(
                    activity,
                    reportEntries
                )


                // ActionLambda gets the activity, the delegate holder and the dialog, so a tapped
                // position can act on the banner delegate and the dialog it belongs to.
                reportAdapter.onPositionSelected = ActionLambda(activity, bannerDelegateRef, reportDialog, 1)

                val recyclerView = bindingForDialog.recyclerView
                recyclerView.adapter = reportAdapter
                recyclerView.layoutManager = FlowLayoutManager(activity)

                // With no item animator, toggling a selection redraws the chip at once without
                // change animations.
                recyclerView.setItemAnimator(null)

                val adView = NativeOrBannerView(activity, null, 6)


                reportDialog.setIconImage(2131233300)

                // The same adView fills both of the first two slots, and the dialog's lifecycle
                // owner ties the ad slot to the dialog rather than to the activity.
                val adSlotArgs = AdSlotArgs(
                    adView,
                    adView,
                    activity,
                    reportDialog.getLifecycleOwner()
                )



                bannerDelegateRef.element = PopupBannerDelegate(adSlotArgs, 2131100820, 8)

                // Falls back to the phone number whenever the contact name is null.
                val displayName =
                    activity.contactName ?: activity.phoneNumber


                reportDialog.setMessage(
                    activity.getString(
                        NPFog.d(2147300089), displayName
                    )
                )



                // Adds the secondary action, whose handler is ReportAction with case 2 on this
                // activity.
                AdPromptDialog.showSecondaryAction(
                    reportDialog,
                    0,
                    2131232767,
                    ReportAction(activity, 2),
                    1
                )


                // Content is added and expanded before the banner view is attached and before
                // show, so the dialog appears fully assembled.
                reportDialog.addContentView(dialogView)
                reportDialog.expand()
                reportDialog.addBannerView(adView)
                reportDialog.show()

                // Logged after show, once per tap on the report-others entry.
                AnalyticsLogger.logEvent("report_detail_reportothers_click")
            }
            2-> {
                // p1 may be null; a null item skips the whole branch, leaving visibility and
                // preview unchanged.
                val item = p1 as ChannelItem?
                item ?.let {
                    val activity = target as PhoneBgSettingActivity
                    // When an index is requested and KvStore holds a non-empty string under the
                    // key built from it, the content is shown and the preview is left as it is;
                    // for example, index 3 reads the key ending in _3.
                    if (activity.getRequestedIndex() != -1) {
                        val idx = activity.getRequestedIndex()
                        val key =
                            "ODcmwjHwTifymdstrHkSrU_" + idx
                        val url = KvStore.getString(key, "")
                        if (url != null && url.length != 0) {
                            activity.setContentVisible(true)
                            return@let
                        }
                    }
                    // Reached when the requested index is -1 or the stored string is null or
                    // empty; content is hidden and the item is handed to the preview only if a
                    // preview exists.
                    activity.setContentVisible(false)
                    val previewView = activity.preview
                    previewView?.display(item)
                }
            }
            3-> {
                val view = p1 as AppCompatTextView
                val dialog = target as HomeReminderFragment
                // Opens the call detail for the reminder's phone number from the fragment's
                // activity, passing false as the third argument.
                app.base.BaseActivity.openCallDetail(
                    dialog.activity3,
                    dialog.callData.phoneNumber,
                    false
                )

                AnalyticsLogger.logEvent("home_reminder_dial_click")


                // The static shown flag is cleared right after dismissal, so it reads false once
                // this reminder is gone.
                dialog.dismiss()
                HomeReminderFragment.shown = false
            }
            4-> {
                // Any click on the bound view only dismisses the picker; the view itself is not
                // used.
                val v= p1 as View
                (target as TimeRangePickerDialog).dismiss()
            }
            5-> {

                // Only the first header row is rebound with the new user info; nothing happens if
                // the header adapter has not been created yet.
                val event = p1 as EventMessage
                val activity: ContactChildFragment = target as ContactChildFragment
                val headerAdapter: HeaderAdapter? = activity.headerAdapter
                if (headerAdapter != null) {
                    headerAdapter.info = event.userInfo
                    headerAdapter.notifyItemChanged(0)
                }
            }
            6-> {
                // Splits the call list three ways: the full list, entries of type 3 and entries of
                // type 6; for types [1, 3, 6, 3] that gives four, two and one entries.
                val list = p1 as List<CallHistory>
                val allList = ArrayList(list)
                val threeList = ArrayList<CallHistory>()
                for (i in list) {
                    if (i.type == 3) {
                        threeList.add(i)
                    }
                }
                // Each page receives its own ArrayList, so a page changing its list does not alter
                // what the other pages hold.
                val threeCopy = ArrayList(threeList)
                val sixList = ArrayList<CallHistory>()
                for (i in list) {
                    if (i.type == 6) {
                        sixList.add(i)
                    }
                }
                val sixCopy = ArrayList(sixList)
                val activity=target as CallRecordFragment
                // PhoneFragment pages of type 1, 2 and 3 receive the full, type-3 and type-6 lists
                // respectively; other pages and other types are skipped.
                for (k in activity.tabPages.keys){
                    val f = activity.tabPages[k]
                    if (f is PhoneFragment){
                        when(f.type){
                            1->{
                                f.showContacts(allList)
                            }
                            2->{
                                f.showContacts(threeCopy)
                            }
                            3->{
                                f.showContacts(sixCopy)
                            }
                        }
                    }
                }

            }
            7->{
                // Only a Boolean true refreshes the adapter; false, null or any other value does
                // nothing.
                if (p1 == true) {
                    val callRecordFragment = target as RingtoneServerFragment
                    val adapter = callRecordFragment.binding.recyclerView.getAdapter()
                    adapter?.notifyDataSetChanged()
                }
            }
            8->{
                // target is the telephone number to look up and p1 the open connection; the
                // statement matches type 1, that tel_no and deleted = 0, and yields the first row
                // as a CallRecordEntity, or null when nothing matches.
                val target2=target as String
                val database=p1 as SQLiteConnection
                val serviceEntity=(database as SQLiteConnection).prepare("SELECT * FROM serviceentity WHERE " + "type = ? AND tel_no = ? AND " + "deleted = 0")
                try {
                    var _argIndex = 1
                    // Placeholders are 1-based: index 1 takes the type value 1 and index 2 the
                    // number.
                    serviceEntity.bindLong(_argIndex, 1.toLong())
                    _argIndex = 2
                    serviceEntity.bindText(_argIndex, target2)
                    // Column indices are resolved by name suffix from the prepared statement's
                    // result columns, before any row is stepped.
                    val _columnIndexOfId = findColumnIndexBySuffix(serviceEntity, "id")
                    val _columnIndexOfType = findColumnIndexBySuffix(serviceEntity, "type")
                    val _columnIndexOfServiceName = findColumnIndexBySuffix(serviceEntity, "service_name")
                    val _columnIndexOfCountryCode = findColumnIndexBySuffix(serviceEntity, "country_code")
                    val _columnIndexOfServiceDesc = findColumnIndexBySuffix(serviceEntity, "service_desc")
                    val _columnIndexOfDeleted = findColumnIndexBySuffix(serviceEntity, "deleted")
                    val _columnIndexOfShowType = findColumnIndexBySuffix(serviceEntity, "show_type")
                    val _columnIndexOfCategoryId = findColumnIndexBySuffix(serviceEntity, "category_id")
                    val _columnIndexOfOrderNum = findColumnIndexBySuffix(serviceEntity, "order_num")
                    val _columnIndexOfTelNo = findColumnIndexBySuffix(serviceEntity, "tel_no")
                    val _columnIndexOfVersion = findColumnIndexBySuffix(serviceEntity, "version")
                    val _columnIndexOfStatus = findColumnIndexBySuffix(serviceEntity, "status")
                    val _columnIndexOfCreateData = findColumnIndexBySuffix(serviceEntity, "createData")
                    val _columnIndexOfUpdateDate = findColumnIndexBySuffix(serviceEntity, "updateDate")
                    val _columnIndexOfAttribute1 = findColumnIndexBySuffix(serviceEntity, "attribute1")
                    val _columnIndexOfAttribute2 = findColumnIndexBySuffix(serviceEntity, "attribute2")
                    val _columnIndexOfAttribute3 = findColumnIndexBySuffix(serviceEntity, "attribute3")
                    val _columnIndexOfAttribute4 = findColumnIndexBySuffix(serviceEntity, "attribute4")
                    val _columnIndexOfAttribute5 = findColumnIndexBySuffix(serviceEntity, "attribute5")
                    val _result: CallRecordEntity?
                    if (serviceEntity.step()) {
                        val _tmpId: String
                        // id is read without a null check, while the nullable columns below are
                        // each tested with isNull before reading.
                        _tmpId = serviceEntity.getText(_columnIndexOfId)
                        val _tmpType: Int?
                        if (serviceEntity.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = serviceEntity.getLong(_columnIndexOfType).toInt()
                        }
                        val _tmpServiceName: String?
                        if (serviceEntity.isNull(_columnIndexOfServiceName)) {
                            _tmpServiceName = null
                        } else {
                            _tmpServiceName = serviceEntity.getText(_columnIndexOfServiceName)
                        }
                        val _tmpCountryCode: String?
                        if (serviceEntity.isNull(_columnIndexOfCountryCode)) {
                            _tmpCountryCode = null
                        } else {
                            _tmpCountryCode = serviceEntity.getText(_columnIndexOfCountryCode)
                        }
                        val _tmpServiceDesc: String?
                        if (serviceEntity.isNull(_columnIndexOfServiceDesc)) {
                            _tmpServiceDesc = null
                        } else {
                            _tmpServiceDesc = serviceEntity.getText(_columnIndexOfServiceDesc)
                        }
                        val _tmpDeleted: Int?
                        if (serviceEntity.isNull(_columnIndexOfDeleted)) {
                            _tmpDeleted = null
                        } else {
                            _tmpDeleted = serviceEntity.getLong(_columnIndexOfDeleted).toInt()
                        }
                        val _tmpShowType: Int?
                        if (serviceEntity.isNull(_columnIndexOfShowType)) {
                            _tmpShowType = null
                        } else {
                            _tmpShowType = serviceEntity.getLong(_columnIndexOfShowType).toInt()
                        }
                        val _tmpCategoryId: Int?
                        if (serviceEntity.isNull(_columnIndexOfCategoryId)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = serviceEntity.getLong(_columnIndexOfCategoryId).toInt()
                        }
                        val _tmpOrderNum: Int?
                        if (serviceEntity.isNull(_columnIndexOfOrderNum)) {
                            _tmpOrderNum = null
                        } else {
                            _tmpOrderNum = serviceEntity.getLong(_columnIndexOfOrderNum).toInt()
                        }
                        val _tmpTelNo: String?
                        if (serviceEntity.isNull(_columnIndexOfTelNo)) {
                            _tmpTelNo = null
                        } else {
                            _tmpTelNo = serviceEntity.getText(_columnIndexOfTelNo)
                        }
                        val _tmpVersion: Long?
                        if (serviceEntity.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = serviceEntity.getLong(_columnIndexOfVersion)
                        }
                        // Status, the two dates and the five attributes are read directly without
                        // isNull checks, matching their non-null types in the entity.
                        val _tmpStatus: Int
                        _tmpStatus = serviceEntity.getLong(_columnIndexOfStatus).toInt()
                        val _tmpCreateData: Long
                        _tmpCreateData = serviceEntity.getLong(_columnIndexOfCreateData)
                        val _tmpUpdateDate: Long
                        _tmpUpdateDate = serviceEntity.getLong(_columnIndexOfUpdateDate)
                        val _tmpAttribute1: String
                        _tmpAttribute1 = serviceEntity.getText(_columnIndexOfAttribute1)
                        val _tmpAttribute2: String
                        _tmpAttribute2 = serviceEntity.getText(_columnIndexOfAttribute2)
                        val _tmpAttribute3: String
                        _tmpAttribute3 = serviceEntity.getText(_columnIndexOfAttribute3)
                        val _tmpAttribute4: String
                        _tmpAttribute4 = serviceEntity.getText(_columnIndexOfAttribute4)
                        val _tmpAttribute5: String
                        _tmpAttribute5 = serviceEntity.getText(_columnIndexOfAttribute5)
                        _result =
                            CallRecordEntity(
                                _tmpId,
                                _tmpType,
                                _tmpServiceName,
                                _tmpCountryCode,
                                _tmpServiceDesc,
                                _tmpDeleted,
                                _tmpShowType,
                                _tmpCategoryId,
                                _tmpOrderNum,
                                _tmpTelNo,
                                _tmpVersion,
                                _tmpStatus,
                                _tmpCreateData,
                                _tmpUpdateDate,
                                _tmpAttribute1,
                                _tmpAttribute2,
                                _tmpAttribute3,
                                _tmpAttribute4,
                                _tmpAttribute5
                            )
                    } else {
                        _result = null
                    }

                    // Returns straight out of invoke, so this is the one case whose result is not
                    // Unit; the finally block still closes the statement on both the found and the
                    // null path.
                    return   _result

                } finally {
                    serviceEntity.close()
                }
            }
            9->{
                val v = p1 as View
                AnalyticsLogger.logEvent("home_removead_click")

                // The subscription screen starts only if the view's context is a FragmentActivity;
                // otherwise the click is only logged.
                val ctx = (target as AvatarSearchBarView).getContext() as? FragmentActivity

                ctx?.startActivity(Intent(ctx, SubscribeActivity::class.java))
            }
            10->{
                // p1 must be a non-null Boolean; when true and the overlay permission is not
                // granted yet, the overlay permission request is started with a
                // GrantGuideResultAction.
                if (p1 as Boolean) {
                    val permissions = arrayOf(
                        Manifest.permission.SYSTEM_ALERT_WINDOW
                    )
                    val activity = target as MainActivity
                    if (!ContextPermissionChecker.hasPermissions(
                            activity,
                            *permissions
                        )
                    ) {
                        PermissionHelper.requestOverlayPermission(activity, GrantGuideResultAction(true))
                    }
                }
            }
            11->{
                val view = p1 as View
                val dialog  = target as SubscribeDialog
                dialog.dismiss()
            }
            12->{
                // The argument is only cast, never used; the label depends solely on
                // BlockHelperManager.isBlockAllMode and is not set when the binding is null.
                p1 as Int?
                val activity = target as BlockFragment

                activity.binding?.let {
                    it.blockPanel.labelText.text =
                        activity.getString(if (BlockHelperManager.isBlockAllMode()) NPFog.d(2147299723) else 2131954059)
                }
            }
            13->{
                val view = p1 as AppCompatTextView
                val dialog=target as SimpleDialog
                // Acts only while visibleFlag is true; the dialog is dismissed before onAction
                // runs, and onAction runs only if one is set.
                if (dialog.visibleFlag) {
                    dialog.dismiss()
                    dialog.onAction?.invoke()
                }
            }
            14->{
                val enableMock =p1 as Boolean
                val mockBinding= (target as HideMockActivity).binding
                // The toggle shows the inverse of the received value: true leaves it unchecked,
                // false checks it.
                mockBinding.rewardToggle.isChecked = !enableMock
            }
            15->{
                p1 as View
                val activity= target as CallEndAlphaActivity
                // Any click opens the main screen through openMainWithAd with true.
                activity.openMainWithAd(true)
            }
            else-> {
                // Adds a ContactEntry for the cursor's current row into the target list, using the
                // id column from CursorUtils and the title and system_id columns by name.
                val cursor = p1 as Cursor

                val contactId = CursorUtils.getIdColumn(cursor)
                val displayName = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                // Rows with a null title add nothing and return Unit early.
                if (displayName == null) return Unit
                val uuid =
                    cursor.getString(cursor.getColumnIndexOrThrow("system_id"))
                val contacts1 = target as ArrayList<ContactEntry>
                val existingNames: MutableList<String> = mutableListOf()
                // Convert existing contact names to a list for easier checking
                val contacts = contacts1
                for (contact in contacts) {
                    existingNames.add(contact.title)
                }

                // A new title is always added, while a title already in the list is added again
                // only when system_id is null; with titles [A, B], row A with a null system_id is
                // added, row A with system_id set is skipped, and row C is added.
                if (!existingNames.contains(displayName) || uuid == null) {
                    val record = ContactEntry(contactId, displayName, 0)
                    contacts1.add(record)
                }
            }
        }
        return Unit
    }
}
