/*
 * Reads total and available system memory and converts bytes to MiB. It then calls function
 * synchronously with a PerfInfo built from the used percentage and the total.
 */
package app.helpers

import android.app.ActivityManager
import android.content.Context
import com.obvavo.contact.elbelio.MyApp

object MemoryInfoHelper {

    fun queryMemoryUsage(function: (PerfInfo) -> Unit){

        val context = MyApp.context


        val (total, avail) = try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            // For example, 8589934592 bytes is 8192 MiB; with 2048 MiB available, used is 6144 and
            // percent is 75.
            val totalMem = memoryInfo.totalMem / 1024.0f / 1024.0f
            val availMem = memoryInfo.availMem / 1024.0f / 1024.0f

            Pair(totalMem, availMem)
        } catch (e: Exception) {
            // On failure both values are 0, and the total check then yields percent 0 instead of a
            // division by zero.
            Pair(0f, 0f)
        }

        val usedMem = total - avail

        val percent =
            if (total > 0f) {
                (usedMem / total) * 100f
            } else {
                0f
            }


        val perfInfo = PerfInfo(
            percent,
            total,
        )

        function(perfInfo)
    }


}
