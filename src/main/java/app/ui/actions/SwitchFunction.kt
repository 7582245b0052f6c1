/*
 * Runs one of several unrelated callbacks, chosen by the integer kind, on the captured target,
 * with the single argument p1 cast to whatever that kind expects. Most kinds are UI handlers on
 * dialogs, fragments, adapters and activities, and they return Unit. Kinds 7 and 8 read every row
 * of a Room table through an SQLiteConnection into an entity list. Kind 6 renders a
 * KTypeProjection as text, and the fallback groups phone rows from a contacts Cursor into a
 * SparseArray. The caller must pair each kind with a matching target and argument type, since a
 * mismatch fails with ClassCastException at the first cast, and kinds 4 and 5 always throw.
 */
package app.ui.actions

import android.database.Cursor
import android.provider.ContactsContract
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.coroutineScope
import androidx.sqlite.SQLiteConnection
import analytics.AnalyticsLogger
import app.binding.ActivityActionFunction
import app.calllog.BgContactFragment
import app.db.dao.BlockNumDao
import app.db.dao.ContactDaoImpl
import org.gorilla.commons.models.Address
import app.db.model.ContactInfo
import app.db.model.ContactQueryParams
import org.gorilla.commons.models.Email
import org.gorilla.commons.models.IM
import app.model.MyReportListModel as ReportInfo
import org.gorilla.commons.models.Event
import app.dispatch.SmsListFragment
import app.helpers2.CursorUtils
import app.helpers2.PermissionGuide
import app.helpers2.ViewUtils
import app.logging.KvStore
import app.marknum.model.BlockNumEntity
import app.phones.PhoneEntry
import app.splash.SplashLaunchTask
import ui.adapters.PromoBannerAdapter
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView
import com.canhub.cropper.CropImageActivity
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import androidx.room.util.getColumnIndexOrThrow
import np.NPFog
import org.gorilla.commons.models.PhoneNumber

// Shared callback; kind selects which action runs on the captured target.
class SwitchFunction(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The result is Unit for the handler kinds, an ArrayList for kinds 7 and 8, a String for kind
     * 6, and for kind 10 whatever handleSignInStatus returns. Any kind outside 0 to 15, negative
     * values included, falls to the else branch, so it needs a Cursor argument and a SparseArray
     * target.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 confirms a DialConfirmationDialog. onConfirm is invoked with true only if it
            // is set, and it runs before dismiss, so the callback sees the dialog still showing.
            // The View cast only enforces the argument type.
            0 -> {
                val it = p1 as View
                AnalyticsLogger.logEvent("dial_confirm_ok_click")
                val dialog = target as DialConfirmationDialog
                dialog.onConfirm?.invoke(true)
                dialog.dismiss()
                Unit
            }
            // Kind 1 toggles the selection of the row at position in the fragment's items and
            // refreshes just that row. A position outside items throws IndexOutOfBoundsException
            // before any state changes.
            1 -> {
                val position = p1 as Int
                val item = (target as SmsListFragment).items[position]
                item.isSelected = !item.isSelected
                (target as SmsListFragment).listAdapter?.notifyItemChanged(position)
                // The edit-mode summary is recomputed from scratch over the whole list rather than
                // tracked incrementally. For example, turning on row 2 while row 0 is already
                // selected passes 2 as the count. isSelectedAll is false whenever listAdapter is
                // null, because of the == true comparison.
                if ((target as SmsListFragment).tabHost != null) {
                    val isSelectedAll = (target as SmsListFragment).listAdapter?.isAllSelected == true
                    val checkedCount = (target as SmsListFragment).items.count { it.isSelected }
                    ((target as SmsListFragment).tabHost)?.setEditMode(checkedCount, isSelectedAll)
                }
                Unit
            }
            // Kind 2 persists the has_show_activity flag before redrawing the whole adapter, so
            // every rebind happens after the stored value is already true.
            2 -> {
                val it = p1 as View
                KvStore.putBoolean("has_show_activity", true)
                (target as PromoBannerAdapter).notifyDataSetChanged()
                Unit
            }
            // Kind 3 ignores p1 and only cancels the crop screen's result.
            3 -> {
                (target as CropImageActivity).setResultCancel()
                Unit
            }
            4 -> {
                // Stores the given value in g on the captured target; nothing is returned beyond
                // Unit.
                // In the build this was Room's own lambda (likely its connection manager keeping
                // the opened SQLite database), merged here by the shrinker; the library keeps its
                // copy and nothing in the app asks for this kind.
                error("kind 4 is a Room connection-manager internal lambda")
            }
            5 -> {
                // Because of type erasure, this cast checks only that p1 is a List. The element
                // types are never verified before the error below is thrown.
                val pair = p1 as List<Pair<ContactQueryParams, ContactQueryParams>>
                // Hands the list of query parameter pairs to a ContactListUpdater launched with
                // the fragment as its lifecycle owner.
                // No call site passes kind 5 and no ContactListUpdater exists in the tree; the
                // fragment's rows are contacts, not these conversation pairs, so no member fits.
                error("kind 5: ContactListUpdater for BgContactFragment is missing")
                Unit
            }
            6 -> {
                // Kind 6 renders a projection in Kotlin type syntax: a star projection becomes
                // "*", and otherwise the type text gets "in " or "out " in front for contravariant
                // or covariant use. For example, an OUT projection whose type prints as T yields
                // "out T".
                val projection = p1 as KTypeProjection
                // A null variance marks the star projection, which carries no type, so it is
                // handled before type is read.
                if (projection.variance == null) {
                    "*"
                } else {
                    // type is nullable here. A projection with a variance but a null type would
                    // render its text as "null" through Any?.toString.
                    val type = projection.type
                    // Uses the d(true) rendering when the type is that class, falling back to
                    // toString for any other implementation.
                    // This is the stdlib's own TypeReference lambda, merged here by the shrinker;
                    // asString(true) is private there, so toString stands in (nothing in the app
                    // asks for this kind).
                    val typeString = type.toString()
                    when (projection.variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                        // This branch cannot be reached after the check above, but variance is a
                        // property of another module's class, so it is not smart-cast. The null
                        // case keeps the when exhaustive.
                        null -> typeString
                    }
                }
            }
            7 -> {
                // Kind 7 loads every blocknumentity row as a BlockNumEntity, using the DAO only
                // for its JSON converter. An empty table yields an empty list.
                val dao = target as BlockNumDao
                val connection = p1 as SQLiteConnection
                val _stmt =
                    connection.prepare("SELECT * FROM blocknumentity")
                try {
                    // Column indices are resolved once, before the row loop. getColumnIndexOrThrow
                    // throws if the table lacks any named column, so a schema change fails here
                    // rather than mid-row.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFromType = getColumnIndexOrThrow(_stmt, "fromType")
                    val _columnIndexOfPhones = getColumnIndexOrThrow(_stmt, "phones")
                    val _columnIndexOfBlockType = getColumnIndexOrThrow(_stmt, "blockType")
                    val _columnIndexOfBlockStatus = getColumnIndexOrThrow(_stmt, "blockStatus")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfCreateData = getColumnIndexOrThrow(_stmt, "createData")
                    val _columnIndexOfUpdateDate = getColumnIndexOrThrow(_stmt, "updateDate")
                    val _columnIndexOfAttribute1 = getColumnIndexOrThrow(_stmt, "attribute1")
                    val _columnIndexOfAttribute2 = getColumnIndexOrThrow(_stmt, "attribute2")
                    val _columnIndexOfAttribute3 = getColumnIndexOrThrow(_stmt, "attribute3")
                    val _columnIndexOfAttribute4 = getColumnIndexOrThrow(_stmt, "attribute4")
                    val _columnIndexOfAttribute5 = getColumnIndexOrThrow(_stmt, "attribute5")
                    val _result = ArrayList<BlockNumEntity>()
                    // step() advances one row and returns false after the last row, which ends the
                    // loop.
                    while (_stmt.step()) {
                        val _item: BlockNumEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpFromType: Int
                        // INTEGER columns are read as Long and narrowed with toInt, so a stored
                        // value outside the Int range wraps around.
                        _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
                        val _tmpPhones: ArrayList<String>
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfPhones)
                        // The phones column holds a JSON string list, which the converter's Gson
                        // decodes with stringListType. Malformed text throws from Gson, and the
                        // finally block still closes the statement.
                        _tmpPhones =
                            dao.converter.gson.fromJson(_tmp, dao.converter.stringListType)
                        val _tmpBlockType: Int?
                        if (_stmt.isNull(_columnIndexOfBlockType)) {
                            _tmpBlockType = null
                        } else {
                            _tmpBlockType = _stmt.getLong(_columnIndexOfBlockType).toInt()
                        }
                        val _tmpBlockStatus: Int
                        _tmpBlockStatus = _stmt.getLong(_columnIndexOfBlockStatus).toInt()
                        val _tmpStatus: Int
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpCreateData: Long
                        _tmpCreateData = _stmt.getLong(_columnIndexOfCreateData)
                        val _tmpUpdateDate: Long
                        _tmpUpdateDate = _stmt.getLong(_columnIndexOfUpdateDate)
                        val _tmpAttribute1: String
                        _tmpAttribute1 = _stmt.getText(_columnIndexOfAttribute1)
                        val _tmpAttribute2: String
                        _tmpAttribute2 = _stmt.getText(_columnIndexOfAttribute2)
                        val _tmpAttribute3: String
                        _tmpAttribute3 = _stmt.getText(_columnIndexOfAttribute3)
                        val _tmpAttribute4: String
                        _tmpAttribute4 = _stmt.getText(_columnIndexOfAttribute4)
                        val _tmpAttribute5: String
                        _tmpAttribute5 = _stmt.getText(_columnIndexOfAttribute5)
                        _item = BlockNumEntity(
                            id =_tmpId,
                            fromType =_tmpFromType,
                            phoneList =_tmpPhones,
                            blockType = _tmpBlockType,
                            blockStatus =_tmpBlockStatus,
                            status =_tmpStatus,
                            createData =_tmpCreateData,
                            updateDate =_tmpUpdateDate,
                            attribute1 = _tmpAttribute1,
                            attribute2 = _tmpAttribute2,
                            attribute3 = _tmpAttribute3,
                            attribute4 = _tmpAttribute4,
                            attribute5 = _tmpAttribute5,
                        )
                        _result.add(_item)
                    }

                    _result
                } finally {
                    // Closing the statement in finally releases it both after a normal return and
                    // when a converter or column lookup throws.
                    _stmt.close()
                }
            }
            8 -> {
                // Kind 8 loads every contacts row as a ContactInfo in the same prepare, step and
                // close pattern, using the DAO's converters for the list-valued columns.
                val dao = target as ContactDaoImpl
                val connection = p1 as SQLiteConnection
                val _stmt =
                    connection.prepare("SELECT * FROM contacts")
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    // The local index names do not match the columns they hold. Each variable
                    // keeps the index of the column string it is given, and the constructor call
                    // below maps each one by that column. For example, "prefix" goes to prefix,
                    // "phone_numbers" to phoneNumbers, "events" to events and "starred" to
                    // starred.
                    val _columnIndexOfHasPhones = getColumnIndexOrThrow(_stmt, "prefix")
                    val _columnIndexOfHasName = getColumnIndexOrThrow(_stmt, "first_name")
                    val _columnIndexOfHasHasPhoto = getColumnIndexOrThrow(_stmt, "middle_name")
                    val _columnIndexOfHasEN = getColumnIndexOrThrow(_stmt, "surname")
                    val _columnIndexOfHasId = getColumnIndexOrThrow(_stmt, "suffix")
                    val _columnIndexOfHasSid = getColumnIndexOrThrow(_stmt, "nickname")
                    val _columnIndexOfPhotoUri = getColumnIndexOrThrow(_stmt, "photo")
                    val _columnIndexOfRelatedRawIds = getColumnIndexOrThrow(_stmt, "photo_uri")
                    val _columnIndexOfPhotoBlob = getColumnIndexOrThrow(_stmt, "phone_numbers")
                    val _columnIndexOfEmails = getColumnIndexOrThrow(_stmt, "emails")

                    val _columnIndexOfNickname = getColumnIndexOrThrow(_stmt, "events")
                    val _columnIndexOfLookupUri = getColumnIndexOrThrow(_stmt, "starred")
                    val _columnIndexOfAddresses = getColumnIndexOrThrow(_stmt, "addresses")
                    val _columnIndexOfNotes = getColumnIndexOrThrow(_stmt, "notes")
                    val _columnIndexOfGroups = getColumnIndexOrThrow(_stmt, "groups")
                    val _columnIndexOfCompany = getColumnIndexOrThrow(_stmt, "company")
                    val _columnIndexOfJobPosition = getColumnIndexOrThrow(_stmt, "job_position")
                    val _columnIndexOfWebsites = getColumnIndexOrThrow(_stmt, "websites")
                    val _columnIndexOfIms = getColumnIndexOrThrow(_stmt, "ims")
                    val _columnIndexOfRingtone = getColumnIndexOrThrow(_stmt, "ringtone")
                    val _columnIndexOfContactId = getColumnIndexOrThrow(_stmt, "contact_id")

                    val _result = ArrayList<ContactInfo>()
                    while (_stmt.step()) {
                        val _item: ContactInfo
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        val _tmpHasPhones: String
                        _tmpHasPhones = _stmt.getText(_columnIndexOfHasPhones)
                        val _tmpHasName: String
                        _tmpHasName = _stmt.getText(_columnIndexOfHasName)
                        val _tmpHasHasPhoto: String
                        _tmpHasHasPhoto = _stmt.getText(_columnIndexOfHasHasPhoto)
                        val _tmpHasEN: String
                        _tmpHasEN = _stmt.getText(_columnIndexOfHasEN)
                        val _tmpHasId: String
                        _tmpHasId = _stmt.getText(_columnIndexOfHasId)
                        val _tmpHasSid: String
                        _tmpHasSid = _stmt.getText(_columnIndexOfHasSid)
                        val _tmpPhotoUri: ByteArray?
                        if (_stmt.isNull(_columnIndexOfPhotoUri)) {
                            _tmpPhotoUri = null
                        } else {
                            // The photo column is read as raw bytes, while the photo_uri column is
                            // read separately as text.
                            _tmpPhotoUri = _stmt.getBlob(_columnIndexOfPhotoUri)
                        }
                        val _tmpRelatedRawIds: String
                        _tmpRelatedRawIds = _stmt.getText(_columnIndexOfRelatedRawIds)
                        val _tmpPhotoBlob: ArrayList<PhoneNumber>
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfPhotoBlob)
                        // Phone numbers are decoded by the converter's own parsePhoneNumbers. The
                        // emails, events, addresses, groups, websites and ims columns all go
                        // through Gson, each with its own list Type token.
                        _tmpPhotoBlob =
                            dao.converters.parsePhoneNumbers(_tmp_1)
                        val _tmpEmails: ArrayList<Email>
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfEmails)
                        _tmpEmails = dao.converters.gson.fromJson(_tmp_2, dao.converters.emailListType)
                        val _tmpNickname: ArrayList<Event>
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfNickname)
                        _tmpNickname =
                            dao.converters.gson.fromJson(_tmp_3, dao.converters.eventListType)
                        val _tmpLookupUri: Int
                        // starred is stored as an INTEGER and narrowed to Int, just like the
                        // integer columns in kind 7.
                        _tmpLookupUri = _stmt.getLong(_columnIndexOfLookupUri).toInt()
                        val _tmpAddresses: ArrayList<Address>
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfAddresses)
                        _tmpAddresses = dao.converters.gson.fromJson(_tmp_4, dao.converters.addressListType)
                        val _tmpNotes: String
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                        val _tmpGroups: ArrayList<Long>
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfGroups)
                        _tmpGroups = dao.converters.gson.fromJson(_tmp_5, dao.converters.longListType)
                        val _tmpCompany: String
                        _tmpCompany = _stmt.getText(_columnIndexOfCompany)
                        val _tmpJobPosition: String
                        _tmpJobPosition = _stmt.getText(_columnIndexOfJobPosition)
                        val _tmpWebsites: ArrayList<String>
                        val _tmp_6: String
                        _tmp_6 = _stmt.getText(_columnIndexOfWebsites)
                        _tmpWebsites = dao.converters.gson.fromJson(_tmp_6, dao.converters.stringListType)
                        val _tmpIms: ArrayList<IM>
                        val _tmp_7: String
                        _tmp_7 = _stmt.getText(_columnIndexOfIms)
                        _tmpIms = dao.converters.gson.fromJson(_tmp_7, dao.converters.imListType)
                        val _tmpRingtone: String?
                        if (_stmt.isNull(_columnIndexOfRingtone)) {
                            _tmpRingtone = null
                        } else {
                            _tmpRingtone = _stmt.getText(_columnIndexOfRingtone)
                        }
                        val _tmpContactId: Int?
                        if (_stmt.isNull(_columnIndexOfContactId)) {
                            _tmpContactId = null
                        } else {
                            _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
                        }
                        _item = ContactInfo(
                            id =_tmpId,
                            prefix = _tmpHasPhones,
                            firstName =_tmpHasName,
                            middleName =_tmpHasHasPhoto,
                            surname = _tmpHasEN,
                            suffix = _tmpHasId,
                            nickname = _tmpHasSid,
                            photo = _tmpPhotoUri,
                            photoUri =_tmpRelatedRawIds,
                            phoneNumbers = _tmpPhotoBlob,
                            emails = _tmpEmails,
                            events = _tmpNickname,
                            starred = _tmpLookupUri,
                            addresses =_tmpAddresses,
                            notes =_tmpNotes,
                            groups =_tmpGroups,
                            company =_tmpCompany,
                            jobPosition = _tmpJobPosition,
                            websites = _tmpWebsites,
                            ims =_tmpIms,
                            ringtone = _tmpRingtone,
                            contactId = _tmpContactId,
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // As in kind 7, the statement is closed whether the mapping finishes or
                    // throws.
                    _stmt.close()
                }
            }
           9 -> {
                // Kind 9 receives the permission outcome. The overlay guide on MainActivity is
                // checked only when the permission was granted, and a denial does nothing.
                val grantResults = p1 as Boolean
                if (grantResults)
                {
                    PermissionGuide.checkOverlayGuide(target as MainActivity)
                }
               Unit
            }
            10 -> {
                // Kind 10 forwards the sign-in state to AvatarSearchBarView.handleSignInStatus
                // along with the view itself. It returns that call's result instead of Unit.
                val isSignedIn = p1 as Boolean
                AvatarSearchBarView.handleSignInStatus(target as AvatarSearchBarView, isSignedIn)
            }
            11 -> {
                // Kind 11 casts the switch state but never uses it. It logs the click and then
                // shows a short toast, using a string resource id obtained from NPFog.d.
                val isChecked = p1 as Boolean
                AnalyticsLogger.logEvent("mycard_public_ok_click")
                val context = target as EditCardInfoActivity
                Toast.makeText(
                    context,
                    context.getString(NPFog.d(2147300796)),
                    Toast.LENGTH_SHORT,
                ).show()
                Unit
            }
            12 -> {
                // Kind 12 swaps the report list. It clears the same items instance and refills it
                // in place, so anything holding a reference to that list sees the new contents.
                val it = p1 as List<ReportInfo>
                (target as MyReportActivity).run {
                    items.apply {
                        clear()
                        addAll(it)
                    }.let { list ->
                        ViewUtils.setVisible(requireBinding().titleText, list.isEmpty())
                        footerAdapter.notifyDataSetChanged()
                    }
                }

                Unit
            }
            13 -> {
                // Kind 13 does nothing when p1 is null. Any non-null value, whatever its type,
                // starts the launch task.
                val info = p1
                if (info == null) {
                    Unit
                } else {
                    (target as SplashActivity).lifecycle.also {
                        val scope = (it).coroutineScope
                        // launchWhenStarted delays the SplashLaunchTask until the activity's
                        // lifecycle reaches STARTED. The task is built from the activity, true and
                        // null.
                        scope.launchWhenStarted(SplashLaunchTask(target, true, null))
                    }

                    Unit
                }
            }
            14 -> {
                // Kind 14 sets textTwo to GONE when p1 is true and to VISIBLE when p1 is false.
                val it = p1 as Boolean
                (target as MessageSettingActivity).requireBinding().run {
                    textTwo.visibility = if (it) View.GONE else View.VISIBLE
                }

                Unit
            }
            15 -> {
                // Kind 15 asks ThreadActivity to confirm the deletion. It passes a callback that
                // runs ActivityActionFunction kind 10 on the same activity, and the View argument
                // is unused.
                val view = p1 as View
                (target as ThreadActivity).confirmDelete(
                    { ActivityActionFunction(target, 10).invoke(); Unit }
                )

                // The delete-click event is logged after confirmDelete returns, whether or not the
                // callback has run yet.
                AnalyticsLogger.logEvent("sms_conversations_delete_click")
                Unit
            }
            else -> {
                // The fallback reads the cursor's current row of phone data and never moves the
                // cursor, so the caller must iterate it and call once per row.
                val cursor = p1 as Cursor
                val id = CursorUtils.getIntValue(cursor, ContactsContract.Data.RAW_CONTACT_ID)
                val phone =
                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Rows with a null number are skipped entirely, so they never create a list for
                // their raw contact id.
                if (phone == null) {
                    Unit
                } else {
                    val type =
                        cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE))
                    val label =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LABEL)) ?: ""

                    val x = target as SparseArray<ArrayList<PhoneEntry>>
                    // Entries are grouped by raw contact id. SparseArray.get returns null for an
                    // unseen id, and the new list is stored before the first entry is added. For
                    // example, two rows with raw id 7 produce one list holding two entries.
                    var phones = x.get(id)
                    if (phones == null) {
                        phones = ArrayList()
                        x.put(id, phones)
                    }
                    phones.add(PhoneEntry().apply {
                        this.number = phone
                        this.type = type
                        this.label = label
                    })
                    Unit
                }
            }
        }
    }
}
