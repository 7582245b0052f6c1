/*
 * Builds a ringtone list from the system media rows marked as ringtones and flags the one that
 * matches the current system ringtone. It also turns a chosen entry into a Uri that can be set as
 * a ringtone. ringtoneLazy runs the MediaStore query once, on first access. The ringtones list,
 * which this class reads by position but never fills, is what indexOfSelected and fetchRingtoneUri
 * use. fetchRingtoneUri returns an entry's own Uri when from is 1. Otherwise it copies the audio
 * into the public Ringtones folder on IO, through a pending MediaStore row on Android Q and later
 * or through a plain file plus an inserted row before Q. A non-null result is handed to a
 * RingtonesActivity host.
 */
package phone.ringtone

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.logging.KvStore
import viewmodel.BaseViewModel
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.util.IOUtils
import entity.RingtoneEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

abstract class RingtoneBaseViewModel : BaseViewModel() {

    val ringtones = ArrayList<RingtoneEntity>()
    val loadingLive = MutableLiveData<Boolean>(null)

    /**
     * The query runs on whichever thread first reads value, and the result is kept for the
     * ViewModel's lifetime, so later system ringtone changes are not reflected.
     */
    val ringtoneLazy = lazy { queryRingtonesFromSystem(MyApp.instance) }


    private fun queryRingtonesFromSystem(ctx: Context): MutableList<RingtoneEntity> {
        val ret = arrayListOf<RingtoneEntity>()
        // The first entry stands for the system default. It is checked when the stored ringtone
        // type is 1, and it is unchecked below if a media row matches the current ringtone.
        val sysRingtone = entity.RingtoneEntity().apply {
            title = ctx.getString(R.string.sa_sys_default)
            titleId = R.string.sa_sys_default
            checked = KvStore.getInt(P.PREF_PHONE_RINGTONE_TYPE, -1) == 1
        }
        ret.add(sysRingtone)
        // Resolves the current system ringtone to its media id, which is then compared as a
        // content Uri with each row's content Uri.
        val selectedUri = queryPathAndId(
            MyApp.instance, Settings.System.getUriFor(
                Settings.System.RINGTONE
            )
        ).first?.let { ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it) }
        // Columns are read by position: 0 id, 1 data path, 2 title, 3 mime type. Only rows with
        // IS_RINGTONE=1 are returned.
        Utils.getApp().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.IS_RINGTONE
            ), MediaStore.Audio.Media.IS_RINGTONE + "=1", null, null
        )?.use {
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                val name = it.getString(2)
                // Rows whose title starts with any of these prefixes are left out of the list.
                if (name.startsWith("notif_")) continue
                if (name.startsWith("alarm_")) continue
                if (name.startsWith("ifcall")) continue
                if (name.startsWith("oc")) continue
                if (name.startsWith("phone")) continue
                ret += RingtoneEntity().apply {
                    uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.getLong(0)
                    )
                    path = it.getString(1)
                    title = name
                    mimeType = it.getString(3)
                    // Content Uris are compared. If the system ringtone resolves to id 42, only
                    // the row with id 42 builds the same EXTERNAL_CONTENT_URI/42 and matches.
                    // Since ids are unique, at most one row is checked.
                    checked = uri == selectedUri
                    if (checked) {
                        sysRingtone.checked = false
                    }
                }
            }
            it.close()
        }
        return ret
    }

    /**
     * Reads the first row's id and DATA path. Any failure, such as a missing column or a denied
     * query, is caught and gives (null, null); then selectedUri stays null and no row is checked.
     */
    private fun queryPathAndId(app: MyApp, uri: Uri): Pair<Long?, String?> {
        var id: Long? = null
        var path: String? = null
        try {
            app.contentResolver.query(
                uri, arrayOf(
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID
                ), null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return Pair(id, path)
    }

    /**
     * Returns -1 when no entry is checked, because find gives null and the list holds no null.
     */
    fun indexOfSelected() = ringtones.indexOf(ringtones.find { it.checked })

    /**
     * Returns true only when both streams opened and at least one byte was copied, so an empty
     * source counts as a failure. The finally block flushes and closes the streams on every path,
     * including after an exception.
     */
    private fun copyRingtone(app: MyApp, source: Uri, target: Uri): Boolean {
        val contentResolver = app.contentResolver
        var ins: InputStream? = null
        var os: OutputStream? = null

        return try {
            ins = contentResolver.openInputStream(source)
            os = contentResolver.openOutputStream(target)

            val copyLen = if (ins != null && os != null) {
                IOUtils.copyStream(ins, os)
            } else {
                0L
            }
            copyLen > 0
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        } finally {
            os?.flush()
            IOUtils.closeQuietly(os)
            IOUtils.closeQuietly(ins)
        }
    }


    suspend fun fetchRingtoneUri(activity: FragmentActivity, checkedIndex: Int): Uri? {
        // checkedIndex must be a valid position in ringtones; an out-of-range value throws before
        // any IO starts.
        val target = ringtones[checkedIndex]
        // Entries with from equal to 1 are returned as they are, with no copy.
        val targetUri = if (target.from == 1) {
            ringtones[checkedIndex].uri
        } else {
            withContext(Dispatchers.IO) {
                val application = MyApp.instance
                val sourceUri = target.uri
                val fileName = target.title
                val fileMimeType = target.mimeType
                val contentResolver = application.contentResolver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val projection = arrayOf(MediaStore.Audio.Media._ID)
                    // Looks for an earlier copy under Ringtones/ by title without its extension,
                    // so choosing the same entry again reuses that row. For example, "bell.mp3"
                    // matches TITLE "bell" with RELATIVE_PATH LIKE "Ringtones%".
                    val selection =
                        "${MediaStore.Audio.Media.RELATIVE_PATH} LIKE ? AND ${MediaStore.Audio.Media.TITLE} =?"
                    val selectionArgs = arrayOf(
                        "${Environment.DIRECTORY_RINGTONES}%",    // 模糊查询 Relative_path
                        fileName.substringBeforeLast(".")           // 精确查询 Title，忽略掉文件后缀
                    )
                    var targetUri: Uri? =
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            .let { uri ->
                                contentResolver.query(uri, projection, selection, selectionArgs, null)
                                    ?.use { cursor ->
                                        if (cursor.moveToFirst()) {
                                            ContentUris.withAppendedId(uri, cursor.getLong(0))
                                        } else {
                                            null
                                        }
                                    }
                            }
                    if (targetUri == null) {
                        var insertedUri: Uri? = null
                        try {
                            var values: ContentValues? = ContentValues().also { values ->
                                values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                                values.put(MediaStore.Audio.Media.MIME_TYPE, fileMimeType)
                                values.put(
                                    MediaStore.Audio.Media.RELATIVE_PATH,
                                    Environment.DIRECTORY_RINGTONES
                                )
                                // IS_PENDING=1 keeps the new row hidden from other apps until the
                                // copy is done; the update below resets it to 0.
                                values.put(MediaStore.Audio.Media.IS_PENDING, 1)
                                values.put(MediaStore.Audio.Media.IS_RINGTONE, 1)
                                values.put(
                                    MediaStore.Audio.Media.TITLE,
                                    fileName.substringBeforeLast(".")
                                )
                            }
                            val newUri = MediaStore.Audio.Media.getContentUri(
                                MediaStore.VOLUME_EXTERNAL_PRIMARY
                            ).let { uri ->
                                contentResolver.insert(uri, values) ?: throw IOException(
                                    "Insert to MediaStore failed"
                                )
                            }
                            try {
                                // A failed copy is treated as an error so the row is not
                                // published.
                                if (!copyRingtone(application, sourceUri, newUri)) {
                                    throw IOException("Copy ringtone failed")
                                }
                                values = ContentValues().apply {
                                    put(MediaStore.Audio.Media.IS_PENDING, 0)
                                }
                                contentResolver.update(newUri, values, null, null)
                                // insertedUri is set only after both the copy and the un-pending
                                // update succeed.
                                insertedUri = newUri
                            } catch (e: Exception) {
                                var error: Throwable = e
                                try {
                                    // Removes the half-written row; a failed delete is ignored,
                                    // and the original error is rethrown to the outer catch, which
                                    // only logs it. insertedUri stays null, so the result is null.
                                    contentResolver.delete(newUri, null, null)
                                } catch (ignored: Throwable) {
                                }
                                throw error
                            }
                        } catch (throwable: Exception) {
                            throwable.printStackTrace()
                        }
                        targetUri = insertedUri
                    }
                    targetUri
                } else {
                    // Before Q, the copy is a file named by the full title, extension included, in
                    // the public Ringtones directory, which is created if it is missing.
                    val ringtoneFolder =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
                    if (!ringtoneFolder.exists()) {
                        ringtoneFolder.mkdirs()
                    }
                    val oldFile = File(ringtoneFolder, fileName)
                    // An existing file with that name is reused as a file Uri, and no MediaStore
                    // row is added.
                    if (oldFile.exists()) {
                        Uri.fromFile(oldFile)
                    } else {
                        val uri =
                            if (copyRingtone(application, sourceUri, Uri.fromFile(oldFile))) {
                                val values = ContentValues()
                                values.put(MediaStore.Audio.Media.DATA, oldFile.absolutePath)
                                values.put(MediaStore.Audio.Media.DISPLAY_NAME, oldFile.name)
                                values.put(MediaStore.Audio.Media.MIME_TYPE, fileMimeType)
                                values.put(
                                    MediaStore.Audio.Media.TITLE,
                                    oldFile.name.substringBeforeLast(".")
                                )
                                values.put(MediaStore.Audio.Media.IS_RINGTONE, 1)
                                val u = contentResolver.insert(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                                // When the insert returns null, the plain file Uri is used
                                // instead. Otherwise a media scan of the new file is requested and
                                // the content Uri is returned.
                                if (u == null) {
                                    val uriFromFile = Uri.fromFile(oldFile)
                                    uriFromFile
                                } else {
                                    FileUtils.notifySystemToScan(oldFile)
                                    u
                                }
                            } else {
                                // If the copy fails, the original source Uri is returned
                                // unchanged.
                                sourceUri
                            }
                        uri
                    }
                }
            }
        }
        // Only a non-null result is stored, and only when the activity is a RingtonesActivity; the
        // Uri is returned either way.
        if (targetUri != null) {
            (activity as? RingtonesActivity)?.selectedUri = targetUri
        }
        return targetUri
    }
}
