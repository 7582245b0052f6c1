/*
 * Bundles three unrelated callbacks into one function object, chosen by action and fed the two
 * captured values first and second. Code 0 closes a TimeRangePickerDialog and reports the picked
 * range. Code 1 looks up contacts by phone number on a given SQLite connection and builds
 * ContactInfo rows. Any other code adds key and value elements to a serial descriptor. The caller
 * must pass a p1 and captured values of the types each branch casts to, or a ClassCastException
 * follows.
 */
package phone.dialog

import androidx.sqlite.SQLiteConnection

import android.view.View
import app.db.dao.ContactDaoImpl
import app.db.model.ContactInfo
import app.db.util.CursorUtil
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as ElementBuilder
import kotlinx.serialization.KSerializer as Serializer
import app.ui.binding.WheelPickerBinding2
import org.gorilla.commons.models.Address
import org.gorilla.commons.models.Email
import org.gorilla.commons.models.Event
import org.gorilla.commons.models.IM
import org.gorilla.commons.models.PhoneNumber

/**
 * first and second are untyped, and their meaning depends on action; for code 1 they are the
 * number to search and the DAO whose converters decode the JSON columns.
 */
class DialogActionHandler(val action: Int, val first: Any, val second: Any) : (Any?) -> Any? {

	// kotlin.Unit when action == 0
	// kotlin.collections.List<app.db.model.ContactInfo> when action == 1
	// kotlin.Unit when else
	override fun invoke(p1: Any?): Any? {
		when (action) {
			0 -> {

				val it = p1 as View
				val dialog = this.first as TimeRangePickerDialog
				dialog.dismiss()
				// The start time comes from wheels three and four and the end time from wheels one
				// and two, the same as in TimeRangePickerDialog's own confirm handler. Example:
				// wheelThree 09, wheelFour 30, wheelOne 18 and wheelTwo 00 give "09:30" and
				// "18:00".
				with(this.second as WheelPickerBinding2) {
					val fromTime =
						"${wheelThree.adapter.getItem(wheelThree.currentItem) as String}:${wheelFour.adapter.getItem(wheelFour.currentItem) as String}"
					val toTime =
						"${wheelOne.adapter.getItem(wheelOne.currentItem) as String}:${wheelTwo.adapter.getItem(wheelTwo.currentItem) as String}"


					// If no onRangeSelected callback is set, nothing is reported, and the dialog
					// has already been dismissed either way.
					dialog.onRangeSelected?.invoke(fromTime, toTime)
				}

			}

			1 -> {

				val number = this.first as String
				val dao = this.second as ContactDaoImpl

				// The number is matched as a substring of the stored phone_numbers text, so "555"
				// matches any contact whose stored numbers contain 555 anywhere; no matching rows
				// gives an empty list.
				val _stmt = (p1 as SQLiteConnection).prepare(
					"SELECT * FROM contacts WHERE phone_numbers LIKE '%' || ? || '%'"
				)
				try {
					var _argIndex = 1
					_stmt.bindText(_argIndex, number)
					// Column positions are looked up once by name before stepping, so the per-row
					// reads do not depend on the table's column order.
					val _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id")
					val _columnIndexOfPrefix = CursorUtil.getColumnIndex(_stmt, "prefix")
					val _columnIndexOfFirstName = CursorUtil.getColumnIndex(_stmt, "first_name")
					val _columnIndexOfMiddleName = CursorUtil.getColumnIndex(_stmt, "middle_name")
					val _columnIndexOfSurname = CursorUtil.getColumnIndex(_stmt, "surname")
					val _columnIndexOfSuffix = CursorUtil.getColumnIndex(_stmt, "suffix")
					val _columnIndexOfNickname = CursorUtil.getColumnIndex(_stmt, "nickname")
					val _columnIndexOfPhoto = CursorUtil.getColumnIndex(_stmt, "photo")
					val _columnIndexOfPhotoUri = CursorUtil.getColumnIndex(_stmt, "photo_uri")
					val _columnIndexOfPhoneNumbers = CursorUtil.getColumnIndex(_stmt, "phone_numbers")
					val _columnIndexOfEmails = CursorUtil.getColumnIndex(_stmt, "emails")
					val _columnIndexOfEvents = CursorUtil.getColumnIndex(_stmt, "events")
					val _columnIndexOfStarred = CursorUtil.getColumnIndex(_stmt, "starred")
					val _columnIndexOfAddresses = CursorUtil.getColumnIndex(_stmt, "addresses")
					val _columnIndexOfNotes = CursorUtil.getColumnIndex(_stmt, "notes")
					val _columnIndexOfGroups = CursorUtil.getColumnIndex(_stmt, "groups")
					val _columnIndexOfCompany = CursorUtil.getColumnIndex(_stmt, "company")
					val _columnIndexOfJobPosition = CursorUtil.getColumnIndex(_stmt, "job_position")
					val _columnIndexOfWebsites = CursorUtil.getColumnIndex(_stmt, "websites")
					val _columnIndexOfIms = CursorUtil.getColumnIndex(_stmt, "ims")
					val _columnIndexOfRingtone = CursorUtil.getColumnIndex(_stmt, "ringtone")
					val _columnIndexOfContactId = CursorUtil.getColumnIndex(_stmt, "contact_id")
					val _result = mutableListOf<ContactInfo>()
					// Each step() moves to the next matching row and returns false after the last
					// one.
					while (_stmt.step()) {
						val _item: ContactInfo
						val _tmpId: Int?
						if (_stmt.isNull(_columnIndexOfId)) {
							_tmpId = null
						} else {
							_tmpId = _stmt.getLong(_columnIndexOfId).toInt()
						}
						val _tmpPrefix: String?
						_tmpPrefix = _stmt.getText(_columnIndexOfPrefix)
						val _tmpFirstName: String?
						_tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
						val _tmpMiddleName: String?
						_tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
						val _tmpSurname: String?
						_tmpSurname = _stmt.getText(_columnIndexOfSurname)
						val _tmpSuffix: String?
						_tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
						val _tmpNickname: String?
						_tmpNickname = _stmt.getText(_columnIndexOfNickname)
						val _tmpPhoto: ByteArray?
						if (_stmt.isNull(_columnIndexOfPhoto)) {
							_tmpPhoto = null
						} else {
							_tmpPhoto = _stmt.getBlob(_columnIndexOfPhoto)
						}
						val _tmpPhotoUri: String?
						_tmpPhotoUri = _stmt.getText(_columnIndexOfPhotoUri)
						val _tmpPhoneNumbers: ArrayList<PhoneNumber>
						val _tmp: String?
						_tmp = _stmt.getText(_columnIndexOfPhoneNumbers)
						// The JSON list columns are decoded with the DAO's converters: phone
						// numbers go through parsePhoneNumbers, and the other lists go through its
						// Gson instance with the matching list Type.
						val _converter = dao.converters
						_tmpPhoneNumbers = _converter.parsePhoneNumbers(_tmp)
						val _tmpEmails: ArrayList<Email>
						val _tmp_1: String?
						_tmp_1 = _stmt.getText(_columnIndexOfEmails)
						val _converter_1 = dao.converters
						val _type = _converter_1.emailListType
						val _converter_2 = _converter_1.gson
						val _tmpPhoneNumbers_1: Any? = _converter_2.fromJson<Any?>(
							_tmp_1,
							_type
						)
						// This unchecked cast does not verify element types, so the column's JSON
						// is taken to be a list of Email as stored.
						_tmpEmails = _tmpPhoneNumbers_1 as ArrayList<Email>
						val _tmpEvents: ArrayList<Event>
						val _tmp_2: String?
						_tmp_2 = _stmt.getText(_columnIndexOfEvents)
						val _converter_3 = dao.converters
						val _type_1 = _converter_3.eventListType
						val _converter_4 = _converter_3.gson
						val _tmpEmails_1: Any? = _converter_4.fromJson<Any?>(
							_tmp_2,
							_type_1
						)
						_tmpEvents = _tmpEmails_1 as ArrayList<Event>
						val _tmpStarred: Int
						// starred is read without an isNull check, unlike id, ringtone and
						// contact_id.
						_tmpStarred = _stmt.getLong(_columnIndexOfStarred).toInt()
						val _tmpAddresses: ArrayList<Address>
						val _tmp_3: String?
						_tmp_3 = _stmt.getText(_columnIndexOfAddresses)
						val _converter_5 = dao.converters
						val _type_2 = _converter_5.addressListType
						val _converter_6 = _converter_5.gson
						val _tmpEvents_1: Any? = _converter_6.fromJson<Any?>(
							_tmp_3,
							_type_2
						)
						_tmpAddresses = _tmpEvents_1 as ArrayList<Address>
						val _tmpNotes: String?
						_tmpNotes = _stmt.getText(_columnIndexOfNotes)
						val _tmpGroups: ArrayList<Long>
						val _tmp_4: String?
						_tmp_4 = _stmt.getText(_columnIndexOfGroups)
						val _converter_7 = dao.converters
						val _type_3 = _converter_7.longListType
						val _converter_8 = _converter_7.gson
						val _tmpAddresses_1: Any? = _converter_8.fromJson<Any?>(
							_tmp_4,
							_type_3
						)
						_tmpGroups = _tmpAddresses_1 as ArrayList<Long>
						val _tmpCompany: String?
						_tmpCompany = _stmt.getText(_columnIndexOfCompany)
						val _tmpJobPosition: String?
						_tmpJobPosition = _stmt.getText(_columnIndexOfJobPosition)
						val _tmpWebsites: ArrayList<String>
						val _tmp_5: String?
						_tmp_5 = _stmt.getText(_columnIndexOfWebsites)
						val _converter_9 = dao.converters
						val _type_4 = _converter_9.stringListType
						val _converter_10 = _converter_9.gson
						val _tmpGroups_1: Any? = _converter_10.fromJson<Any?>(
							_tmp_5,
							_type_4
						)
						_tmpWebsites = _tmpGroups_1 as ArrayList<String>
						val _tmpIms: ArrayList<IM>
						val _tmp_6: String?
						_tmp_6 = _stmt.getText(_columnIndexOfIms)
						val _converter_11 = dao.converters
						val _type_5 = _converter_11.imListType
						val _converter_12 = _converter_11.gson
						val _tmpWebsites_1: Any? = _converter_12.fromJson<Any?>(
							_tmp_6,
							_type_5
						)
						_tmpIms = _tmpWebsites_1 as ArrayList<IM>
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
						// The arguments are positional and must follow ContactInfo's constructor
						// order.
						_item = ContactInfo(
							_tmpId, _tmpPrefix, _tmpFirstName, _tmpMiddleName,
							_tmpSurname, _tmpSuffix, _tmpNickname, _tmpPhoto, _tmpPhotoUri,
							_tmpPhoneNumbers, _tmpEmails, _tmpEvents, _tmpStarred, _tmpAddresses,
							_tmpNotes, _tmpGroups, _tmpCompany, _tmpJobPosition, _tmpWebsites,
							_tmpIms, _tmpRingtone, _tmpContactId
						)
						_result.add(_item)
					}
					// Returning inside try still runs the finally block, so the statement is
					// closed both on success and when an exception is thrown.
					return _result
				} finally {
					_stmt.close()
				}

			}

			else -> {

				// p1 is the descriptor builder, and the two captured serializers supply the
				// descriptors of the elements named key and value, in that order.
				val it = p1 as ElementBuilder
				it.element("key", (this.first as Serializer<*>).descriptor)
				it.element("value", (this.second as Serializer<*>).descriptor)

			}

		}
		// Code 0 and the default branch reach this line; code 1 returns its list earlier.
		return (Unit)
	}


}
