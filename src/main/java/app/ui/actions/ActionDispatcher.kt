/*
 * Routes many unrelated callbacks through one function object. Each instance pairs a receiver,
 * [target], with an integer [kind], and invoke casts both the receiver and its single argument to
 * the types that kind expects before acting on them. Most kinds react to clicks or to data
 * arriving at an activity, fragment, dialog or adapter. Kind 8 instead runs a parameterised SQL
 * lookup on a passed connection, and the else branch groups cursor phone rows into a SparseArray.
 * A receiver or argument of the wrong type ends in a cast exception rather than a silent no-op.
 */
package app.ui.actions

import android.database.Cursor
import android.util.SparseArray
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import analytics.AnalyticsLogger
import app.calllog.RingtoneLocalFragment
import app.callback.FrequentContactsOrPermissionCallback
import app.callback.SettingsValueFunction
import app.consent.DeviceUtils
import phonebook.ContactPhone
import app.ads.dialog.ActionDialog
import tipdialog.TipDialog as AlertDialogBuilder
import app.db.model.CommMessage as IncomingMessage
import app.dispatch.SmsListFragment
import app.flashlight.ButtonListener
import app.helpers.PermissionHelper
import app.helpers2.ActivityUtils
import app.helpers2.CursorUtils
import app.home.PhoneBgAdapter2
import app.home.SpamInfoAdapter
import app.listeners.ToastUtils
import app.logging.KvStore
import app.marknum.model.CallRecordEntity
import app.pricing.util.BlockPayload as PricingResult
import app.util.HourUtil
import ui.adapters.PromoBannerAdapter
import entity.FrequentlyUsedContactsEntity

import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.FrequentlyUsedContactsActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity

import np.NPFog

/**
 * Shared callback that runs the action selected by [kind] against [target].
 */
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * The unchecked casts are the List, Map and SparseArray casts, whose element types cannot be
     * checked at run time. A mismatch there only surfaces later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        // This branch is wired to the valueText of DialConfirmationDialog in its initData. It
        // stores false under a stored key, reports false to onConfirm and then dismisses, and that
        // dismissal clears SpamAlertNotifier.lastNumber and releases TtsManager.
        0 -> run {
            val it = param as View
            AnalyticsLogger.logEvent("dial_confirm_refuse_click")
            KvStore.putBoolean("oGeG8ocO1Nbjpj0oOAPdSr", false)
            // The bare cast statement smart-casts target for the lines below. Because onConfirm is
            // nullable, a dialog built without a callback just closes.
            target as DialConfirmationDialog
            target.onConfirm?.invoke(false)
            target.dismiss()
        }

        // Toggles the selection of the row at position and forces the adapter into edit mode. A
        // position outside items throws.
        1 -> run {
            val position = param as Int
            target as SmsListFragment
            val item = target.items[position]
            item.isSelected = !item.isSelected
            target.listAdapter?.editMode = true
            target.listAdapter?.notifyDataSetChanged()
            // The tab host gets the selected count and the mode. For example, with three items of
            // which two are selected, it gets setEditMode(2, true). If listAdapter is null, the
            // mode passed is false.
            target.tabHost?.run {
                val editMode = target.listAdapter?.editMode == true
                val selected = target.items.count { it.isSelected }
                setEditMode(selected, editMode)
            }
            Unit
        }

        // The clicked view is not used; only the adapter's current promoState is forwarded to its
        // actionHandler.
        2 -> run {
            val view = param as AppCompatTextView
            target as PromoBannerAdapter
            target.actionHandler.invoke(target.promoState)
            Unit
        }

        // Splits the list between two adapters. With types [1, 2, 1, 3], the spam header gets the
        // first type-1 entity and the frequent list gets the type-2 and type-3 entities, so the
        // second type-1 entry appears in neither.
        3 -> run {
            val list = param as List<FrequentlyUsedContactsEntity>
            target as FrequentlyUsedContactsActivity
            val d2 = target.contactsAdapter
            val spamAdapter = d2 as SpamInfoAdapter
            // The state is null when no entity has type 1; row 0 is still refreshed, so the header
            // shows the empty state.
            spamAdapter.state = list.firstOrNull { it.type == 1 }
            spamAdapter.notifyItemChanged(0)
            val lazyFrequent = target.frequentAdapter
            val freqAdapter = lazyFrequent as PhoneBgAdapter2
            val others = ArrayList<FrequentlyUsedContactsEntity>()
            for (contact in list) if (contact.type != 1) others.add(contact)
            freqAdapter.submitList(others as List<Any>)
            Unit
        }

        // Any non-null Boolean, true or false, makes the content layout visible (0 is
        // View.VISIBLE). A null argument leaves it unchanged.
        4 -> run {
            val it = param as Boolean?
            target as PhoneBgSettingActivity
            if (it != null) {
                target.binding.contentLayout.visibility = 0
            }
        }

        5 -> run {
            // Room's own RoomDatabase lambda, merged here by the shrinker; the library keeps its
            // copy and nothing in the app asks for this kind.
            error("kind 5 is a RoomDatabase internal lambda")
        }

        // Only an explicit true refreshes the list; false and null do nothing.
        6 -> run {
            val it = param as Boolean?
            target as RingtoneLocalFragment
            if (it == true) {
                target.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        7 -> run {
            val view = param as AppCompatTextView
            target as AuthorizeActivity
            AnalyticsLogger.logEvent("open_start_click")
            target.checkAuthorizationStatus()
            Unit
        }

        // Here target is the phone number and param is the connection. The query matches only rows
        // whose deleted column is 0, and a single step means only the first matching row is
        // mapped.
        8 -> run {
            val phoneNumber = target as String
            val conn = param as SQLiteConnection
            val _stmt = conn.prepare("SELECT * FROM serviceentity WHERE tel_no = ? AND deleted = 0")
            try {
                _stmt.bindText(1, phoneNumber)
                // Columns are located by name, so the mapping does not depend on the column order
                // of SELECT *. A column missing from the table throws here.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfServiceName = getColumnIndexOrThrow(_stmt, "service_name")
                val _columnIndexOfCountryCode = getColumnIndexOrThrow(_stmt, "country_code")
                val _columnIndexOfServiceDesc = getColumnIndexOrThrow(_stmt, "service_desc")
                val _columnIndexOfDeleted = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfShowType = getColumnIndexOrThrow(_stmt, "show_type")
                val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
                val _columnIndexOfOrderNum = getColumnIndexOrThrow(_stmt, "order_num")
                val _columnIndexOfTelNo = getColumnIndexOrThrow(_stmt, "tel_no")
                val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCreateData = getColumnIndexOrThrow(_stmt, "createData")
                val _columnIndexOfUpdateDate = getColumnIndexOrThrow(_stmt, "updateDate")
                val _columnIndexOfAttribute1 = getColumnIndexOrThrow(_stmt, "attribute1")
                val _columnIndexOfAttribute2 = getColumnIndexOrThrow(_stmt, "attribute2")
                val _columnIndexOfAttribute3 = getColumnIndexOrThrow(_stmt, "attribute3")
                val _columnIndexOfAttribute4 = getColumnIndexOrThrow(_stmt, "attribute4")
                val _columnIndexOfAttribute5 = getColumnIndexOrThrow(_stmt, "attribute5")
                // When step() finds no row, the result is null rather than an empty entity.
                val _result = if (_stmt.step()) {
                    // Nullable fields are read behind an isNull check. The id, status, the two
                    // dates and attribute1 to attribute5 are read directly.
                    CallRecordEntity(
                        id = _stmt.getText(_columnIndexOfId),
                        type = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getLong(_columnIndexOfType).toInt(),
                        serviceName = if (_stmt.isNull(_columnIndexOfServiceName)) null else _stmt.getText(_columnIndexOfServiceName),
                        countryCode = if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode),
                        serviceDesc = if (_stmt.isNull(_columnIndexOfServiceDesc)) null else _stmt.getText(_columnIndexOfServiceDesc),
                        deleted = if (_stmt.isNull(_columnIndexOfDeleted)) null else _stmt.getLong(_columnIndexOfDeleted).toInt(),
                        showType = if (_stmt.isNull(_columnIndexOfShowType)) null else _stmt.getLong(_columnIndexOfShowType).toInt(),
                        categoryId = if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getLong(_columnIndexOfCategoryId).toInt(),
                        orderNum = if (_stmt.isNull(_columnIndexOfOrderNum)) null else _stmt.getLong(_columnIndexOfOrderNum).toInt(),
                        telNo = if (_stmt.isNull(_columnIndexOfTelNo)) null else _stmt.getText(_columnIndexOfTelNo),
                        version = if (_stmt.isNull(_columnIndexOfVersion)) null else _stmt.getLong(_columnIndexOfVersion),
                        status = _stmt.getLong(_columnIndexOfStatus).toInt(),
                        createData = _stmt.getLong(_columnIndexOfCreateData),
                        updateDate = _stmt.getLong(_columnIndexOfUpdateDate),
                        attribute1 = _stmt.getText(_columnIndexOfAttribute1),
                        attribute2 = _stmt.getText(_columnIndexOfAttribute2),
                        attribute3 = _stmt.getText(_columnIndexOfAttribute3),
                        attribute4 = _stmt.getText(_columnIndexOfAttribute4),
                        attribute5 = _stmt.getText(_columnIndexOfAttribute5),
                    )
                } else {
                    null
                }
                _result
            } finally {
                // The statement is closed in finally, so it is released even when a column lookup
                // or a read throws.
                _stmt.close()
            }
        }

        // Loading is hidden and row two is shown whether or not data arrived. The title and detail
        // text are filled only when result.data is non-null.
        9 -> run {
            val result = param as PricingResult?
            target as SearchNumberInfoActivity
            val bi2 = target.binding
            target.hideLoading()
            bi2.rowTwo.visibility = 0
            result?.data?.let { info ->
                bi2.labelTwo.setText(info.title)
                var text = ""
                val items = info.items
                // Items are joined one per line. Two items give "first\nsecond", with no newline
                // after the last one.
                for ((idx, pri) in items.orEmpty().withIndex()) {
                    val elm = target.getString(
                        NPFog.d(2147300087),
                        "${pri.count}",
                        pri.name,
                    )
                    // info.items is non-null whenever this line runs, because iterating over
                    // orEmpty() runs no iterations when items is null.
                    text += if (idx < info.items.size - 1) elm + "\n" else elm
                }
                // Empty text, from null or empty items, shows "--" and logs the no-info event
                // instead of the success event.
                if (text.isEmpty()) {
                    AnalyticsLogger.logEvent("query_idnoinfo_count")
                    text = "--"
                } else {
                    AnalyticsLogger.logEvent("query_idsuccess_count")
                }
                bi2.labelThree.setText(text)
            }
            Unit
        }

        // The response must carry a Boolean under "success". A missing or non-Boolean value makes
        // the cast throw before any branch runs.
        10 -> run {
            val response = param as Map<String, Any?>
            target as MyReportActivity
            val booleanValue = response["success"] as Boolean
            if (booleanValue) {
                // Any exception in the success path, such as a missing or non-Long expire_time, is
                // caught and dropped, so the dialog is then not shown.
                try {
                    target.reportAdapter.notifyDataSetChanged()
                    AnalyticsLogger.logEvent("reportactivty_success_count")
                    val time = response["expire_time"] as Long
                    // The expiry timestamp is rendered as MM/dd/yyyy and placed into the dialog
                    // message.
                    val expireDate = HourUtil.formatDate(time, "MM/dd/yyyy")
                    AlertDialogBuilder(target).apply {
                        setIcon(com.obvavo.contact.elbelio.R.drawable.ic_report_user_dialog)
                        setTitle(com.obvavo.contact.elbelio.R.string.my_report)
                        setMessage(target.getString(NPFog.d(2147301109), expireDate))
                        setPositiveButton(0, ButtonListener(4))
                    }.show()
                } catch (e: Exception) {
                    e.toString()
                }
            } else if (com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                ToastUtils.show(target, 2131955878)
            } else {
                ToastUtils.show(target, 2131955881)
            }
            Unit
        }

        // Runs the dialog's primary action first. The dialog closes only when primaryFlag is set,
        // so otherwise it stays open after the action.
        11 -> run {
            val it = param as View
            target as ActionDialog
            target.onPrimary?.invoke()
            if (target.primaryFlag) {
                target.dismiss()
            }
        }

        // The click is logged even when callDetails is null, but the reminder sheet appears only
        // when call details exist.
        12 -> run {
            val it = param as View
            target as CallActivity
            AnalyticsLogger.logEvent("incoming_reminder_click")
            val call = target.callDetails
            if (call != null) {
                CallReminderSheet(target, call).show()
            }
        }

        13 -> run {
            val it = param as View
            target as CallEndAlphaActivity
            target.finishWithAnimation()
            Unit
        }

        // Only false triggers the hide animation; true leaves the screen as it is.
        14 -> run {
            val booleanValue = param as Boolean
            target as EldCallEndActivity
            if (!booleanValue) {
                target.hideWithAnimation()
            }
            Unit
        }

        // Requests POST_NOTIFICATIONS. The result comes back through
        // FrequentContactsOrPermissionCallback, which wraps SettingsValueFunction built on the
        // same activity.
        15 -> run {
            val it = param as View
            target as MessageSettingActivity
            val callback = SettingsValueFunction(target, 1)
            val strArr = arrayOf("android.permission.POST_NOTIFICATIONS")
            // The SplashActivity flags are set before the request call, so anything the request
            // path reads already sees them. They are set only below Tiramisu.
            if (!DeviceUtils.isTiramisuOrLater()) {
                SplashActivity.sourceMarked = true
                SplashActivity.sourceValue = "permission_notification"
            }
            PermissionHelper.request(target, FrequentContactsOrPermissionCallback(callback, 1), *strArr)
            Unit
        }

        // The list is cleared and refilled in place, so holders of the same list instance see the
        // new messages.
        16 -> run {
            val data = param as List<IncomingMessage>
            target as ThreadActivity
            target.messages.clear()
            target.messages.addAll(data)
            Unit
        }

        else -> run {
            // Handles any other kind, including negative values. Each call consumes one cursor row
            // and groups its phone numbers by raw contact id.
            val cursor = param as Cursor
            val rawId = CursorUtils.getIntColumn(cursor, "raw_contact_id")
            val phone = cursor.getString(cursor.getColumnIndexOrThrow("data1"))
            // Rows whose data1 is null are skipped entirely, so no empty list is created for them.
            if (phone != null) {
                val type = cursor.getInt(cursor.getColumnIndexOrThrow("data2"))
                target as SparseArray<ArrayList<ContactPhone>>
                // A list is created the first time a raw id appears. Rows (7, "123", 2) and (7,
                // "456", 1) leave target[7] holding two entries, in cursor order.
                if (target.get(rawId) == null) {
                    target.put(rawId, ArrayList<ContactPhone>())
                }
                // The lookup cannot be null here because the lines above put a list for rawId when
                // there was none.
                target.get(rawId)!!.add(
                    ContactPhone().apply {
                        this.number = phone
                        this.type = type
                    },
                )
            }
        }
    }
}
