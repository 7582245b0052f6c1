/*
 * Acts as a single-argument callback whose body is chosen by branch, with owner and value holding
 * objects captured when it was built and obj supplying the per-call argument. Some branches are UI
 * actions: dialing a matching number from a contact, opening a message thread from a contact
 * screen, or logging a close event and hiding an ad row. Others work on a SQLiteConnection passed
 * as obj: reading block-number rows by phone substring, running a statement with bound string
 * arguments, or inserting a message. The last branch groups one cursor row's group into a
 * SparseArray keyed by contact id, so it is meant to be called once per row.
 */
package app.callbacks

import androidx.sqlite.SQLiteConnection

import android.database.Cursor
import android.provider.ContactsContract
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import analytics.AnalyticsLogger
import app.base.AppMVVMActivity
import app.db.dao.BlockNumDao
import app.db.dao.MessageDaoImpl
import app.marknum.model.BlockNumEntity
import app.db.model.CommMessage
import app.db.model.ContactInfo
import app.db.model.ContactGroup as GroupItem
import app.db.util.CursorUtil
import app.helpers2.CursorUtils
import app.binding.ThreadOpenAction
import app.ui.binding.NativeAdsPageBinding
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import app.contact.adapter.HorizontalContactAdapter

/**
 * Объединяет несколько небольших лямбда-функций в одном классе:
 * тело выбирается по [branch], поля хранят захваченные значения.
 */
class ContactLookupFunction(
    val branch: Int,
    val owner: Any?,
    val value: Any?
) : Function1<Any?, Any?> {

    /**
     * Takes the same three values with value first; branch still decides which body runs.
     */
    constructor(value: String, owner: Any?, branch: Int) : this(branch, owner, value)

    /**
     * Each branch casts obj, owner and value to the types it expects, so building this with a
     * branch that does not match the captured objects fails with ClassCastException at call time.
     */
    override fun invoke(obj: Any?): Any? {
        return when (branch) {
            0 -> {
                val it = obj as app.db.model.ContactInfo
                // Keeps the contact's numbers whose normalizedNumber contains value as a
                // substring, for example value "555" matches "+15551234"; the !! throws if any
                // number has a null normalizedNumber.
                val filter = it.phoneNumbers.filter { it.normalizedNumber!!.contains(value as String) }
                if (filter.isNotEmpty()) {
                    // The safe cast means no call is placed when the host activity is not an
                    // AppMVVMActivity, and requireActivity throws if the fragment is detached.
                    val appMVVMActivity = (owner as DialpadFragment).requireActivity() as? AppMVVMActivity<*, *>
                    // Only the first matching number is dialed, even when several match.
                    appMVVMActivity?.callNumber(filter[0].normalizedNumber!!)
                }
                Unit
            }
            1 -> {
                val obj = obj as AppCompatImageView
                AnalyticsLogger.logEvent("contact_profile_sms_click")
                // The adapter's host is checked with a safe cast, so the thread is opened only
                // from a ContactDetailActivity, and only through runWithContactPermission.
                val callback = (owner as HorizontalContactAdapter).host
                (callback as? ContactDetailActivity)?.runWithContactPermission { ThreadOpenAction(callback as ContactDetailActivity, value as String, 0).invoke() }
                Unit
            }
            2 -> {
                val n = value as String
                val blockNumDao = owner as app.db.dao.BlockNumDao
                // Concatenating '%' around the bound parameter matches rows whose stored phones
                // text contains n anywhere, for example n "123" matches a row holding "5551234".
                val statement = (obj as SQLiteConnection).prepare("SELECT * FROM blocknumentity WHERE phones LIKE '%' || ? || '%' ")
                val result = ArrayList<app.marknum.model.BlockNumEntity>()
                try {
                    statement.bindText(1, n)



                    // Column positions are resolved by name once, before stepping, and reused for
                    // every row.
                    val columnIndexOrThrow: Int = CursorUtil.getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2: Int = CursorUtil.getColumnIndexOrThrow(statement, "fromType")
                    val columnIndexOrThrow3: Int = CursorUtil.getColumnIndexOrThrow(statement, "phones")
                    val columnIndexOrThrow4: Int = CursorUtil.getColumnIndexOrThrow(statement, "blockType")
                    val columnIndexOrThrow5: Int = CursorUtil.getColumnIndexOrThrow(statement, "blockStatus")
                    val columnIndexOrThrow6: Int = CursorUtil.getColumnIndexOrThrow(statement, "status")
                    val columnIndexOrThrow7: Int = CursorUtil.getColumnIndexOrThrow(statement, "createData")
                    val columnIndexOrThrow8: Int = CursorUtil.getColumnIndexOrThrow(statement, "updateDate")
                    val columnIndexOrThrow9: Int = CursorUtil.getColumnIndexOrThrow(statement, "attribute1")
                    val columnIndexOrThrow10: Int = CursorUtil.getColumnIndexOrThrow(statement, "attribute2")
                    val columnIndexOrThrow11: Int = CursorUtil.getColumnIndexOrThrow(statement, "attribute3")
                    val columnIndexOrThrow12: Int = CursorUtil.getColumnIndexOrThrow(statement, "attribute4")
                    val columnIndexOrThrow13: Int = CursorUtil.getColumnIndexOrThrow(statement, "attribute5")
                    // step advances one row per call and returns false after the last one, so a
                    // query with no matches returns an empty list.
                    while (statement.step()) {
                        val j: Long = statement.getLong(columnIndexOrThrow)
                        val i: Int = statement.getLong(columnIndexOrThrow2).toInt()
                        val text: String = statement.getText(columnIndexOrThrow3)
                        val converter = blockNumDao.converter
                        // The phones column holds a JSON string that is decoded into a list of
                        // strings with the DAO converter's Gson instance and list type.
                        val json: ArrayList<String> = converter.gson.fromJson(text, converter.stringListType) as ArrayList<String>
                        // blockType is the only column read here that may be null; the other
                        // integer columns are read as Long and narrowed to Int.
                        val valueOf: Int? = if (statement.isNull(columnIndexOrThrow4)) null else Integer.valueOf(
                            statement.getLong(columnIndexOrThrow4).toInt()
                        )
                        val i2: Int = statement.getLong(columnIndexOrThrow5).toInt()
                        val i3: Int = statement.getLong(columnIndexOrThrow6).toInt()
                        val j2: Long = statement.getLong(columnIndexOrThrow7)
                        val j3: Long = statement.getLong(columnIndexOrThrow8)
                        val text2: String = statement.getText(columnIndexOrThrow9)
                        val text3: String = statement.getText(columnIndexOrThrow10)
                        val text4: String = statement.getText(columnIndexOrThrow11)
                        val text5: String = statement.getText(columnIndexOrThrow12)
                        val text6: String = statement.getText(columnIndexOrThrow13)
                        result.add(
                            app.marknum.model.BlockNumEntity(
                                j,
                                i,
                                json,
                                valueOf,
                                i2,
                                i3,
                                j2,
                                j3,
                                text2,
                                text3,
                                text4,
                                text5,
                                text6
                            )
                        )
                    }
                } finally {
                    // Closing in finally releases the statement even when a column lookup or JSON
                    // decode throws.
                    statement.close()
                }
                result
            }
            3 -> {
                // owner holds the arguments and value the SQL text; the arguments are bound to the
                // placeholders in list order.
                val whereIn = owner as List<String?>
                val prepare = (obj as SQLiteConnection).prepare(value as String)
                try {
                    var i = 1
                    for (item in whereIn) {
                        // SQLite parameter indices start at 1; the !! throws on a null entry
                        // before the statement runs.
                        prepare.bindText(i, item!!)
                        i++
                    }
                    // A single step executes the statement; any rows it would return are ignored.
                    prepare.step()
                } finally {
                    prepare.close()
                }
                Unit
            }
            4 -> {
                (owner as MessageDaoImpl).insertOrReplaceAdapter.insert(obj as SQLiteConnection, value as CommMessage)
                Unit
            }
            5 -> {

                val obj = obj as View
                val callType = (owner as CallEndActivity).callType
                // callType 1 logs the id-tips event, 2 the report-tips event and any other value,
                // such as 0 or 3, the add-contact-tips event.
                val eventName = if (callType == 1) "callfinish_idtips_close_click"
                             else if (callType == 2) "callfinish_reporttips_close_click"
                             else "callfinish_addcontacttips_close_click"
                AnalyticsLogger.logEvent(eventName)
                (value as NativeAdsPageBinding).rowPrimary.setVisibility(View.GONE)
                Unit
            }
            else -> {
                // Reads the row's contact id and its data1 column as a group id, then looks up the
                // group with that id in owner.
                val _Cursor = obj as Cursor
                val c = CursorUtils.getInt(_Cursor, ContactsContract.Data.CONTACT_ID)
                val t = _Cursor.getLong(_Cursor.getColumnIndexOrThrow("data1"))
                val tempInfo = (owner as ArrayList<GroupItem>).find { it.id == t }
                // A row is skipped when no group has that id or the group has no title.
                if (tempInfo != null) {
                    val name = tempInfo.title
                    if (name != null) {
                        val phoneInfo = GroupItem(t, name, 0)
                        val countryCode = value as SparseArray<ArrayList<GroupItem>>
                        // The list for a contact id is created on first sight; for example two
                        // rows for contact 7 with groups 3 and 5 leave key 7 holding two items.
                        if (countryCode.get(c) == null) {
                            countryCode.put(c, ArrayList())
                        }
                        countryCode.get(c)!!.add(phoneInfo)
                    }
                }
                Unit
            }
        }
    }
}
