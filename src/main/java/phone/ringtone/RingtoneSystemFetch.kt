/*
 * Reads the device's ringtone and alarm entries through RingtoneManager into the view model's list
 * and marks each one checked when it matches the selected uri. It then moves checked entries to
 * the front and posts true to loadingLive. isChecked runs once per cursor row and uses the
 * application instance for file lookups and uri canonicalization. Before Android Q it matches by
 * file name; from Q on it matches by equal uris or by the last segment of the canonical uris.
 */
package phone.ringtone

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.obvavo.contact.elbelio.MyApp
import entity.RingtoneEntity
import java.io.File
import np.NPFog

suspend fun RingtoneSystemFetch(viewModel: SystemRingtoneViewModel, context: Context) {
    viewModel.showLoading(context.getString(NPFog.d(2147300495)))
    val rim = RingtoneManager(context)
    // Both type flags are combined so that one cursor lists ringtones and alarms together.
    rim.setType(RingtoneManager.TYPE_RINGTONE or RingtoneManager.TYPE_ALARM)
    val cursor = rim.cursor

    cursor?.let {
        while (cursor.moveToNext()) {
            val pos = cursor.position
            val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX) ?: "UnKnown"
            val uri = rim.getRingtoneUri(pos)!!
            viewModel.ringtones.add(
                RingtoneEntity(uri, title, checked = isChecked(uri, viewModel.selectedUriLazy.value))
            )
        }
        cursor.close()
    }

    if (viewModel.ringtones.size > 1) {
        // The descending comparison on checked puts true entries first, and sortWith is stable, so
        // cursor order is kept within each group.
        viewModel.ringtones.sortWith { o1, o2 -> o2.checked.compareTo(o1.checked) }
    }
    viewModel.hideLoading()
    viewModel.loadingLive.postValue(true)
}

/**
 * Any exception during matching, including a failed file lookup, yields false.
 */
private fun isChecked(ringtoneUri: Uri, selectedUri: Uri): Boolean {
    val app = MyApp.instance
    return try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val pair = RingtoneHelper.queryFileInfo(app, ringtoneUri)
            val lastSegment = selectedUri.pathSegments.lastOrNull()
            if (lastSegment != null) {
                // File name without directory and extension
                var name = pair.first
                if (com.blankj.utilcode.util.StringUtils.isSpace(name)) {
                    name = ""
                } else {
                    // For example, Bell.ogg gives Bell, /tones/Bell.ogg gives Bell, and
                    // /tones.v/Bell stays Bell because its dot lies before the last separator.
                    val lastPoint = name.lastIndexOf('.')
                    val lastSeparator = name.lastIndexOf(File.separator)
                    if (lastSeparator == -1) {
                        if (lastPoint != -1) {
                            name = name.substring(0, lastPoint)
                        }
                    } else {
                        name = if (lastPoint != -1 && lastSeparator <= lastPoint)
                            name.substring(lastSeparator + 1, lastPoint)
                        else
                            name.substring(lastSeparator + 1)
                    }
                }
                // Because endsWith is used, a shorter segment such as ll also matches the name
                // Bell.
                name.endsWith(lastSegment) || ringtoneUri.toString() == selectedUri.toString()
            } else {
                false
            }
        } else if (ringtoneUri == selectedUri) {
            true
        } else {
            // Compare the last path segments of the canonical uris
            val resolver = app.contentResolver
            val ringtoneSegment = runCatching { resolver.canonicalize(ringtoneUri) }.getOrNull()
                ?.pathSegments?.lastOrNull()
            val selectedSegment = runCatching { resolver.canonicalize(selectedUri) }.getOrNull()
                ?.pathSegments?.lastOrNull()
            if (ringtoneSegment != null && selectedSegment != null) {
                ringtoneSegment == selectedSegment
            } else {
                false
            }
        }
    } catch (e: Throwable) {
        false
    }
}
