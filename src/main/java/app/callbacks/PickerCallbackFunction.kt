/*
 * Runs one of several one-argument callbacks from a single Function1, chosen by branch, with first
 * and second typed according to that branch. The callbacks open a contact's detail screen, call a
 * number from call history, or turn wheel-picker choices into a date-time string before notifying
 * a dialog listener. Others read SQL rows into CallHistory objects, insert a message through a DAO
 * adapter, add a MediaStore cursor row to the ringtone list, or open a country picker. Each cast
 * throws ClassCastException when a caller passes values that do not match the branch.
 */
package app.callbacks

import androidx.sqlite.SQLiteConnection

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.base.AppMVVMActivity
import app.db.dao.MessageDaoImpl
import app.db.model.CallHistory
import app.db.model.CommMessage
import app.db.model.ContactInfo
import app.db.util.CursorUtil
import files.FileUtils
import app.helpers2.CursorUtils
import files.FileExtensionUtils
import androidx.core.os.bundleOf
import dialog.PopupDialog
import app.analytics.countries
import app.block.vm.BlockItemSelection
import app.ui.binding.EditFormBinding
import app.ui.binding.WheelPickerBinding
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import entity.RingtoneEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import phone.dialog.TimePickerDialog
import phone.ringtone.RingtoneSelectViewModel

/**
 * Объединяет несколько небольших лямбда-функций в одном классе:
 * тело выбирается по [branch], поля хранят захваченные значения.
 */
class PickerCallbackFunction(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the call-number callback, branch 1, with the call record listed before the activity.
     */
    constructor(second: CallHistory, first: FragmentActivity) : this(1, first, second)

    /**
     * UI branches return Unit, branch 3 returns the list of rows and branch 4 returns whatever
     * insertAndReturnId gives.
     */
    override fun invoke(obj: Any?): Any? {
        return when (branch) {
            0 -> {
                // obj is a position in the captured ContactInfo list; a position outside the list
                // throws IndexOutOfBoundsException.
                val it = obj as Int
                val mContext = first as FragmentActivity

                val conversationId = (second as ArrayList<app.db.model.ContactInfo>)[it].contactId
                val i = Intent(mContext, ContactDetailActivity::class.java)
                // The id is passed as the "contactId" extra for ContactDetailActivity to read.
                i.putExtras(bundleOf(
                        Pair("contactId", conversationId)))
                mContext.startActivity(i)
                Unit
            }
            1 -> {
                // The clicked image view is only cast; nothing from it is used.
                val obj = obj as AppCompatImageView
                val phoneNumber = (second as app.db.model.CallHistory).phoneNumber
                // When the activity is not an AppMVVMActivity, the as? cast gives null and no call
                // is placed.
                val appMVVMActivity = first as FragmentActivity as? AppMVVMActivity<*, *>
                appMVVMActivity?.callNumber(phoneNumber)
                Unit
            }
            2 -> {
                val it = obj as View
                // The dialog is dismissed before the wheels are read; the wheel values stay
                // readable through the captured binding.
                val dialog = first as TimePickerDialog
                dialog.dismiss()
                val binding = second as WheelPickerBinding
                // The first wheel holds the day choice, the second the hour and the third the
                // minute, each taken as the adapter's string at the current item.
                val dayIndex = binding.hourWheel.currentItem
                val hourWheel = binding.minuteWheel
                val hour = hourWheel.adapter.getItem(hourWheel.currentItem) as String
                val minuteWheel = binding.secondWheel
                val minute = minuteWheel.adapter.getItem(minuteWheel.currentItem) as String
                // 0 — сегодня, иначе — завтра
                val date: String
                if (dayIndex == 0) {
                    val builder = StringBuilder()
                    builder.append(Calendar.getInstance().get(Calendar.YEAR))
                    builder.append("-")
                    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                    // Calendar.MONTH is zero-based, so index 2 becomes 3 and is padded to "03";
                    // days below 10 get the same leading zero.
                    builder.append(if (month < 10) "0" else "")
                    builder.append(month)
                    builder.append("-")
                    val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    builder.append(if (day < 10) "0" else "")
                    builder.append(day)
                    date = builder.toString()
                } else {
                    val instance = Calendar.getInstance()
                    // Adding a day through Calendar rolls over month and year ends, so the last
                    // day of a month gives the first of the next.
                    instance.add(Calendar.DAY_OF_MONTH, 1)
                    val builder = StringBuilder()
                    builder.append(instance.get(Calendar.YEAR))
                    builder.append("-")
                    val month = instance.get(Calendar.MONTH) + 1
                    builder.append(if (month < 10) "0" else "")
                    builder.append(month)
                    builder.append("-")
                    val day = instance.get(Calendar.DAY_OF_MONTH)
                    builder.append(if (day < 10) "0" else "")
                    builder.append(day)
                    date = builder.toString()
                }
                // Builds "yyyy-MM-dd HH:mm:ss" text; hour "09" and minute "30" end it with
                // "09:30:00".
                val time = "$date $hour:$minute:00"
                val listener = dialog.listener3
                if (listener != null) {
                    var millis = ""
                    try {
                        if (!TextUtils.isEmpty(time)) {
                            // If parsing fails, the stack trace is printed and millis stays empty;
                            // toLong on the empty string then throws and gives 0.
                            millis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).time.toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val parseLong = try {
                        millis.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                    listener.onClick(it)
                }
                Unit
            }
            3 -> {
                // obj is an open connection, first is the SQL text and second holds its arguments.
                val _db = obj as SQLiteConnection
                val obj = (first as String)
                val _argsList = (second as List<String>)
                val _stmt = _db.prepare(obj)
                val _result = ArrayList<app.db.model.CallHistory>()
                try {
                    // SQLite bind positions start at 1, so the first argument fills the first
                    // placeholder.
                    var _argIndex = 1
                    for (_item: String in _argsList) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // Every column index is looked up once before stepping, so a column missing
                    // from the result throws before any row is read.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfPhoneNumber: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "phoneNumber")
                    val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "name")
                    val _cursorIndexOfPhotoUri: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "photoUri")
                    val _cursorIndexOfStartTS: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "startTS")
                    val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "duration")
                    val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "type")
                    val _cursorIndexOfSimID: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "simID")
                    val _cursorIndexOfSpecificNumber: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "specificNumber")
                    val _cursorIndexOfSpecificType: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "specificType")
                    val _cursorIndexOfIsUnknownNumber: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "isUnknownNumber")
                    val _cursorIndexOfIsContact: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "isContact")
                    // step() moves to the next row and returns false after the last, so an empty
                    // result gives an empty list.
                    while (_stmt.step()) {
                        val _tmpId: Int?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        }
                        val _tmpPhoneNumber: String
                        _tmpPhoneNumber = _stmt.getText(_cursorIndexOfPhoneNumber)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                        val _tmpPhotoUri: String
                        _tmpPhotoUri = _stmt.getText(_cursorIndexOfPhotoUri)
                        val _tmpStartTS: Long
                        _tmpStartTS = _stmt.getLong(_cursorIndexOfStartTS)
                        val _tmpDuration: Int
                        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_cursorIndexOfType).toInt()
                        val _tmpSimID: Int
                        _tmpSimID = _stmt.getLong(_cursorIndexOfSimID).toInt()
                        val _tmpSpecificNumber: String
                        _tmpSpecificNumber = _stmt.getText(_cursorIndexOfSpecificNumber)
                        val _tmpSpecificType: String
                        _tmpSpecificType = _stmt.getText(_cursorIndexOfSpecificType)
                        val _tmp: Int
                        _tmp = _stmt.getLong(_cursorIndexOfIsUnknownNumber).toInt()
                        val _tmpIsUnknownNumber: Boolean
                        // Integer flags become booleans: 0 is false and any other value is true.
                        _tmpIsUnknownNumber = _tmp != 0
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_cursorIndexOfIsContact).toInt()
                        val _tmpIsContact: Boolean
                        _tmpIsContact = _tmp_1 != 0
                        _result.add(app.db.model.CallHistory(_tmpId,_tmpPhoneNumber,_tmpName,_tmpPhotoUri,_tmpStartTS,_tmpDuration,_tmpType,_tmpSimID,_tmpSpecificNumber,_tmpSpecificType,_tmpIsUnknownNumber,_tmpIsContact))
                    }
                } finally {
                    // The statement is closed even when binding, a lookup or a read throws; the
                    // exception still propagates.
                    _stmt.close()
                }
                _result
            }
            // Delegates to the DAO's insert-or-ignore adapter on the given connection and returns
            // its result.
            4 -> {
                (first as MessageDaoImpl).insertOrIgnoreAdapter.insertAndReturnId(obj as SQLiteConnection, second as CommMessage)
            }
            5 -> {
                val _Cursor = obj as Cursor
                val name = CursorUtils.getStringColumn(_Cursor, MediaStore.MediaColumns.TITLE)
                val data = _Cursor.getString(_Cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) ?: ""
                // DURATION is in milliseconds and integer division truncates, so 15500 becomes 15
                // and anything under 1000 becomes 0, which the filter below rejects.
                val duration = _Cursor.getInt(_Cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)) / 1000
                val uri = Uri.fromFile(File(data))
                // The content type comes from the URI captured in first, not from this row's file.
                val mimeType = MyApp.instance.contentResolver.getType(first as Uri)
                // If that type ends with "audio", the MIME type for mp3 is used; otherwise the
                // type is derived from the extension of the file path.
                val extension = if (mimeType != null && mimeType.endsWith("audio")) FileExtensionUtils.getMimeType("mp3") else FileExtensionUtils.getMimeType(FileUtils.getExtension(data))
                val entity = RingtoneEntity(uri!!, name!!, false, extension, from = 2)
                val ringtoneSelectViewModel = second as RingtoneSelectViewModel
                // A row is skipped when its path lies under a ringtones or notifications
                // directory, its type is audio/aiff or its duration is 0. Below API 29 it must
                // also last at most 20 seconds and have an mp3, m4a or ogg extension, so a
                // 15-second .wav is accepted on API 29 but rejected on API 28.
                if (!data.contains(Environment.DIRECTORY_RINGTONES) && !data.contains(Environment.DIRECTORY_NOTIFICATIONS) && entity.mimeType != "audio/aiff" && duration > 0 && (Build.VERSION.SDK_INT >= 29 || duration <= 20 && (FileUtils.getExtension(data).contains("mp3") || FileUtils.getExtension(data).contains("m4a") || FileUtils.getExtension(data).contains("ogg")))) {
                    ringtoneSelectViewModel.ringtones.add(entity)
                }
                Unit
            }
            else -> {
                val num = obj as View
                val activity = first as SearchNumberInfoActivity
                // The picker starts on the country whose dial code equals the activity's current
                // code, or with an empty code when none matches.
                val appProvider = PopupDialog(activity, countries.firstOrNull { it.dialCode == activity.countryCode }?.code ?: "")
                // The chosen country becomes the search's dial code and the form's "+code" label.
                val form = second as EditFormBinding
                appProvider.onSelected = { picked ->
                    activity.countryCode = (picked as BlockItemSelection).item.dialCode
                    form.labelOne.text = "+${activity.countryCode}"
                }
                // show() only opens the picker; the code and label change later, in onSelected.
                appProvider.show()
                Unit
            }
        }
    }
}
