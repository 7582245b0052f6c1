package app.receiver

import android.content.Intent
import android.os.Looper
import app.logging.KvStore
import app.notification.BlockReason
import app.starter.BaseStarter
import app.starter.StarterManager
import call.model.CallNoticeModel
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.work.TestWork
import com.obvavo.contact.elbelio.work.TestWork.posted
import com.obvavo.contact.elbelio.work.TestWork.waitFor
import json.JsonUtils
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start-up's TIME_TICK receiver: each minute's tick posts a call-back reminder once it is due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class TimeTickReceiverTest {
    @After
    fun tearDown() = TestWork.tearDown()


    @Test
    fun tickPostsTheDueCallReminder() {
        val app = TestWork.setUp()
        (StarterManager.starter.value as BaseStarter).filterRegistered = false // a fresh process
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waitFor { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is TimeTickReceiver } })

        KvStore.putBoolean("authorize_permission", true)
        KvStore.putLong(0L, "caller_reminder_last_time")
        val due = CallNoticeModel("6502530000", System.currentTimeMillis() - 60_000L, "Ann", null, false, false)
        KvStore.putString("WTfhsKptZYychWVTraMfP2", JsonUtils.toJson(listOf(due)))

        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))

        assertTrue(waitFor { posted(BlockReason.CALL_NOTICE.requestCode) })
    }
}
