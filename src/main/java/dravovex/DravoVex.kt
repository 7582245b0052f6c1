/*
 * Decides whether ads may be shown. Ads pass only when isAdShowEnabled is true, canNotify is
 * false, the stored ad_switch is not "0", and the device has at least 3 GiB of total memory. The
 * memory figure is read from ActivityManager once and then cached in KvStore.
 */
package dravovex

import android.app.ActivityManager
import app.analytics.AccountManager
import app.logging.KvStore
import app.tracking.AbTestHelper
import com.obvavo.contact.elbelio.MyApp

interface DravoVex {
    companion object {
        fun getAdGate(): Boolean {
            var canShow: Boolean
            if (AbTestHelper.isAdShowEnabled()) {
                val canNotify: Boolean = AccountManager.canNotify()
                if (canNotify) {
                    canShow = false
                } else {
                    // A missing switch defaults to "1", so only an explicit "0" blocks ads here.
                    canShow = KvStore.getString("ad_switch", "1") != "0"
                    if (canShow) {
                        // Total device memory in GiB, measured once and then cached
                        var totalMemGiB: Double = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                        // A stored 0.0 counts as not yet measured, so the lookup runs again until
                        // a nonzero value is saved.
                        if (totalMemGiB == 0.0) {
                            val activityManager: ActivityManager =
                                MyApp.context.getSystemService("activity") as ActivityManager
                            val memInfo = ActivityManager.MemoryInfo()
                            activityManager.getMemoryInfo(memInfo)
                            // Bytes are divided by 2^30, so a totalMem of 4294967296 gives 4.0 and
                            // allows ads, while 2147483648 gives 2.0 and blocks them.
                            totalMemGiB = memInfo.totalMem.toDouble() / 1073741824.0
                            KvStore.putDouble(totalMemGiB, "KQZ7E27CxFqNlkI4LC9ck8")
                        }
                        // Devices with less than 3 GiB of memory get no ads
                        canShow = !(totalMemGiB < 3.0)
                    }
                }
            } else {
                canShow = false
            }
            return canShow
        }
    }
}
