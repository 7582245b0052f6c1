package com.obvavo.contact.elbelio.work

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.logging.KvStore
import app.notification.BlockReason
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.work.TestWork.infos
import com.obvavo.contact.elbelio.work.TestWork.posted
import com.obvavo.contact.elbelio.work.TestWork.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start-up's periodic work and the unlock receiver, each running the daily data-expiry check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WorkersTest {
    @After
    fun tearDown() = TestWork.tearDown()

    private val unlock = "com.obvavo.contact.elbelio_UNLOCK"
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = TestWork.setUp()
        // start-up's idle stage: WorkManagerInit enqueues the periodic work, AppScreenReceiver is registered
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startUpPeriodicWorkRunsTheExpiryCheckAndPostsTheResidentNotification() {
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.obvavo.contact.elbelio_PERIODIC").get()
        assertEquals(1, periodic.size)
        assertTrue(waitFor { infos(unlock).any { it.state == WorkInfo.State.SUCCEEDED } })
        assertTrue(waitFor { KvStore.getLong("lastWorkManagerStartTime", 0L) != 0L })
        assertTrue(waitFor { posted(10007) })
    }

    @Test
    fun unlockAfterADayOfExpiredDataPostsTheDataExpiredNotification() {
        // the periodic work's first check started the day count
        assertTrue(waitFor { infos(unlock).any { it.state == WorkInfo.State.SUCCEEDED } })
        KvStore.putBoolean("authorize_permission", true)
        KvStore.putLong(System.currentTimeMillis() - 2 * 86_400_000L, "rsg3xIOqqgX1H1gI")
        KvStore.putLong(0L, "caller_reminder_last_time")

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))

        assertTrue(waitFor { posted(BlockReason.DATA_EXPIRED.requestCode) })
        assertTrue(KvStore.getLong("rsg3xIOqqgX1H1gI", 0L) > System.currentTimeMillis() - 60_000L)
    }
}
