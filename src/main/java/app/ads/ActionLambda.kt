/*
 * Provides a single Function1 whose behaviour depends on actionId. Id 0 passes an ad on when its
 * bid beats a threshold, 1 sets a prompt dialog's secondary button from the selected report item,
 * and 2 runs a prepared SQLite query for at most one PhoneRecord. Any other id handles a ringtone
 * click. The three untyped constructor slots hold different types for each id, and every branch
 * casts them on use, so a wrong pairing of id and arguments fails at invoke time rather than at
 * construction. Only branch 2 returns a value (the record or null); every other branch falls
 * through to return Unit.
 */
package app.ads

import androidx.sqlite.SQLiteConnection


import analytics.AnalyticsLogger
import android.app.Dialog
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import app.marknum.model.PhoneRecord
import app.ads.model.AdInfo
import strategy.AdBidManager
import app.db.util.CursorUtil
import app.ads.dialog.AdPromptDialog
import ads.delegate.PopupBannerDelegate
import app.binding.DispatchLambda
import app.helpers2.PermissionGuide
import app.base.AppMVVMActivity
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * The meaning of listener, thisRef and dialog depends on actionId. For id 2, listener is the SQL
 * text, thisRef is the first bound string and dialog is the list of integer arguments; for the
 * ringtone branch, listener is the Dialog to dismiss and thisRef is the AvatarSearchBarView.
 */
internal class ActionLambda(
    private val listener: Any?,
    private val thisRef: Any?,
    val dialog: Any?,
    private val actionId: Int
) : Function1<Any?, Any?> {

    override fun invoke(v: Any?): Any? {
        when (actionId) {
            0 -> {
                val ctrl = v.cast<AdInfo>()
                // All three checks must pass before the ad is passed on: the shared BooleanRef
                // flag is set, the ad has a bid, and bid.value is strictly greater than the
                // manager's elapsed value. For example, a bid of 1.5 against 1.2 calls the
                // CallScreeningAction, but 1.2 against 1.2 does nothing.
                val callRecord = (listener.cast<Ref.BooleanRef>()).element
                if (callRecord) {
                    val bid = ctrl.bid
                    if (bid != null) {
                        val it2 = thisRef.cast<AdBidManager<*>>().elapsed
                        if (bid.value > it2) {
                            dialog.cast<CallScreeningAction>()(ctrl)
                        }
                    }
                }
            }
            1 -> {
                val v = v.cast<Int>()
                val thisRef2 = listener.cast<NumberReportDetailActivity>()
                val it = thisRef2.pendingItems
                // Takes the first pending item whose select flag is set. If no item is selected,
                // or that item has no typeId, the button gets the other resource and a false flag.
                val pendingReportItem = it.asSequence().firstOrNull {
                    it.select
                }
                val promptDialog = dialog.cast<AdPromptDialog>()
                val w = pendingReportItem?.typeId
                if (w != null) {
                    promptDialog.showSecondaryButton(2131232717, true)
                } else
                    promptDialog.showSecondaryButton(2131232767, false)
                // The banner delegate is held through a shared ObjectRef and may still be null, in
                // which case no visibility change is sent.
                val it2 = thisRef.cast<Ref.ObjectRef<PopupBannerDelegate?>>().element
                it2?.onVisibilityChanged(true)
            }
            2 -> {
                // The statement is closed in the finally block, so it is released whether binding,
                // stepping or reading throws, and also after the early return of the result.
                val statement = v.cast<SQLiteConnection>().prepare(listener.cast<String>())
                try {
                    statement.bindText(1, thisRef.cast<String>())
                    // Parameter 1 is the thisRef string, and the list elements fill parameters
                    // from 2 onward in list order, so the SQL needs one more placeholder than the
                    // list has elements. For example, [3, 5] binds ?2=3 and ?3=5. Each element
                    // must be a Number, and is narrowed with toInt.
                    var index = 2
                    dialog.cast<ArrayList<*>>().forEach { element ->
                        statement.bindInt(index++, (element as Number).toInt())
                    }
                    // Column positions are resolved once by name before stepping, so the query's
                    // column order does not matter.
                    val columnIndex = CursorUtil.columnIndex(statement, "id")
                    val columnIndex1 = CursorUtil.columnIndex(statement, "country_code")
                    val columnIndex2 = CursorUtil.columnIndex(statement, "tel_no")
                    val columnIndex3 = CursorUtil.columnIndex(statement, "mark_type")
                    val columnIndex4 = CursorUtil.columnIndex(statement, "block_level")
                    val columnIndex5 = CursorUtil.columnIndex(statement, "mark_count")
                    val columnIndex6 = CursorUtil.columnIndex(statement, "version")
                    val columnIndex7 = CursorUtil.columnIndex(statement, "deleted")
                    val columnIndex8 = CursorUtil.columnIndex(statement, "verified")
                    val columnIndex9 = CursorUtil.columnIndex(statement, "status")
                    val columnIndex10 = CursorUtil.columnIndex(statement, "createData")
                    val columnIndex11 = CursorUtil.columnIndex(statement, "updateDate")
                    val columnIndex12 = CursorUtil.columnIndex(statement, "attribute1")
                    val columnIndex13 = CursorUtil.columnIndex(statement, "attribute2")
                    val columnIndex14 = CursorUtil.columnIndex(statement, "attribute3")
                    val columnIndex15 = CursorUtil.columnIndex(statement, "attribute4")
                    val columnIndex16 = CursorUtil.columnIndex(statement, "attribute5")
                    var _result: PhoneRecord? = null
                    // Only the first row is read. If the query returns no row, _result stays null
                    // and null is returned.
                    if (statement.step()) {
                        val _tmpId: String
                        _tmpId = statement.getText(columnIndex)
                        // Nullable columns are checked with isNull first, so an SQL NULL becomes a
                        // Kotlin null rather than a read value. Integer columns are narrowed from
                        // Long with toInt, while version is kept as a Long.
                        val _tmpCountryCode: String?
                        if (statement.isNull(columnIndex1)) {
                            _tmpCountryCode = null
                        } else {
                            _tmpCountryCode = statement.getText(columnIndex1)
                        }
                        val _tmpTelNo: String?
                        if (statement.isNull(columnIndex2)) {
                            _tmpTelNo = null
                        } else {
                            _tmpTelNo = statement.getText(columnIndex2)
                        }
                        val _tmpMarkType: Int?
                        if (statement.isNull(columnIndex3)) {
                            _tmpMarkType = null
                        } else {
                            _tmpMarkType = statement.getLong(columnIndex3).toInt()
                        }
                        val _tmpBlockLevel: Int?
                        if (statement.isNull(columnIndex4)) {
                            _tmpBlockLevel = null
                        } else {
                            _tmpBlockLevel = statement.getLong(columnIndex4).toInt()
                        }
                        val _tmpMarkCount: Int?
                        if (statement.isNull(columnIndex5)) {
                            _tmpMarkCount = null
                        } else {
                            _tmpMarkCount = statement.getLong(columnIndex5).toInt()
                        }
                        val _tmpVersion: Long?
                        if (statement.isNull(columnIndex6)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = statement.getLong(columnIndex6)
                        }
                        val _tmpDeleted: Int?
                        if (statement.isNull(columnIndex7)) {
                            _tmpDeleted = null
                        } else {
                            _tmpDeleted = statement.getLong(columnIndex7).toInt()
                        }
                        // The verified, status, createData and updateDate columns are read with no
                        // isNull check, so the record treats them as always present.
                        val _result1 = statement.getLong(columnIndex8).toInt()
                        val _result2 = statement.getLong(columnIndex9).toInt()
                        val _result3 = statement.getLong(columnIndex10)
                        val _result4 = statement.getLong(columnIndex11)
                        // The attribute columns are read straight into nullable variables, without
                        // the isNull check used for the columns above.
                        val _tmpAttribute1: String?
                        _tmpAttribute1 = statement.getText(columnIndex12)
                        val _tmpAttribute2: String?
                        _tmpAttribute2 = statement.getText(columnIndex13)
                        val _tmpAttribute3: String?
                        _tmpAttribute3 = statement.getText(columnIndex14)
                        val _tmpAttribute4: String?
                        _tmpAttribute4 = statement.getText(columnIndex15)
                        val _tmpAttribute5: String?
                        _tmpAttribute5 = statement.getText(columnIndex16)
                        _result =
                            PhoneRecord(
                                _tmpId, _tmpCountryCode, _tmpTelNo, _tmpMarkType, _tmpBlockLevel,
                                _tmpMarkCount, _tmpVersion, _tmpDeleted, _result1, _result2, _result3,
                                _result4, _tmpAttribute1, _tmpAttribute2, _tmpAttribute3, _tmpAttribute4,
                                _tmpAttribute5
                            )
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            else -> {
                // The cast only asserts that the argument is a View; the clicked view itself is
                // not used further.
                v.cast<View>()
                AnalyticsLogger.logEvent("me_ringtone_click")
                (listener.cast<Dialog>()).dismiss()
                // The activity is taken from the search bar's context. If that context is not an
                // AppMVVMActivity, nothing happens after the log event and the dismissal.
                val activity: AppMVVMActivity<*, *>? = thisRef.cast<AvatarSearchBarView>().context.run {
                    this as? AppMVVMActivity<*, *>
                }
                activity?.run {
                    // Without permission to write system settings, the code records the launch
                    // source and shows the ringtone permission guide, passing a DispatchLambda
                    // with id 4 as its Boolean callback. With permission, it opens the ringtone
                    // screen directly.
                    if (!Settings.System.canWrite(activity)) {
                        SplashActivity.setLaunchSource("permission_system_write_setting")
                        PermissionGuide.showRingtoneDialog(activity, DispatchLambda(4, dialog.cast<FragmentActivity>(), activity) as (Boolean) -> Unit)
                    } else
                        RingtonesActivity.RingtoneLauncher.launch(activity)
                }
            }
        }
        return Unit
    }

}

/** The cast each branch applies to its fields; a wrong pairing throws here. */
private inline fun <reified T> Any?.cast(): T = this as T
