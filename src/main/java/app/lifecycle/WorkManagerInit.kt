package app.lifecycle

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.work.PeriodicWork
import java.util.concurrent.TimeUnit

/** Schedules the app's periodic background refresh with WorkManager at start-up. */
object WorkManagerInit {
    @JvmStatic
    fun init() {
        // WorkManager's shortest period; KEEP leaves an already scheduled run in place.
        val request = PeriodicWorkRequest.Builder(PeriodicWork::class.java, 15, TimeUnit.MINUTES).build()
        WorkManager.getInstance(MyApp.context)
            .enqueueUniquePeriodicWork("com.obvavo.contact.elbelio_PERIODIC", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
