/*
 * Copies the chosen file into a new file under contactBg in the app's files directory on the IO
 * dispatcher. It then hides the view model's loading state and hands the copy result and target
 * file to the callback.
 */
package phone.ringtone

import app.callback.BgSettingResultCallback
import com.blankj.utilcode.util.FileUtils
import com.obvavo.contact.elbelio.MyApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyProfile(
    sourceFile: File,
    viewModel: PhoneBgSettingViewModel,
    callback: BgSettingResultCallback
) {
    // The name is the current time in milliseconds plus the source extension, so a source
    // photo.png becomes contactBg/<millis>.png.
    val outFile = File(
        MyApp.instance.filesDir,
        "contactBg/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(sourceFile.path)
    )
    val res = withContext(Dispatchers.IO) {
        if (sourceFile.isDirectory) {
            FileUtils.copy(sourceFile, outFile)
        } else {
            FileUtils.copy(sourceFile, outFile)
        }
    }
    // Loading is hidden before the callback runs, whether the copy succeeded or not.
    viewModel.hideLoading()
    callback.invoke(res, outFile)
}
