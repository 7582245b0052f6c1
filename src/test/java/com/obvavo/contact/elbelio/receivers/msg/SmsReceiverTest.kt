package com.obvavo.contact.elbelio.receivers.msg

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.provider.Telephony
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.db.model.CommMessage
import app.db.model.ContactQueryParams
import app.dispatch.SmsTabHost
import app.dispatch.SmsListFragment
import app.solvoza.block.PhoneLookup
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.db.CommDatabase
import com.obvavo.contact.elbelio.function.msg.activity.ReceiveMessageActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sms.mms.TestSmsStore

/** An SMS the system delivers to the default SMS app's receiver: stored, notified, listed on the SMS tab (each conversation a row of its own), shown in its thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SmsReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: TestSmsStore

    @Before
    fun setUp() {
        store = TestSmsStore.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS,
            // held by the system that sends SMS_DELIVER; the test's app context stands in for it
            Manifest.permission.BROADCAST_SMS,
        )
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun deliveredSmsIsStoredNotifiedListedAndShownInItsThread() {
        deliver("+15550100199", "Dinner at eight?")

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(TestSmsStore.await { notifications.allNotifications.isNotEmpty() })
        assertEquals("1:Dinner at eight?", store.rows("address = ?", "+15550100199"))
        val shown = notifications.allNotifications[0]
        assertEquals("Dinner at eight?", shown.extras.getCharSequence("android.text").toString())

        val page = smsTabPage(0)
        assertTrue(TestSmsStore.await { page.items.any { it.phoneNumber == "+15550100199" } })
        // A second conversation: both are drawn, each row inside the list (a row as tall as the list leaves room for one).
        deliver("+15550100198", "Bring the wine")
        val list = page.binding.recyclerView
        assertTrue(TestSmsStore.await { rowsShownIn(list) >= 2 })

        val thread = Robolectric.buildActivity(ThreadActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        assertTrue(TestSmsStore.await { thread.messages.isNotEmpty() })
        assertEquals(listOf("Dinner at eight?"), thread.messages.map { it.body })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun popupCardOpensTheSendersThread() {
        // The newest unread SMS, as MessageChecker hands it to the pop-up.
        val sms = CommMessage(1, "Dinner at eight?", Telephony.Sms.MESSAGE_TYPE_INBOX, 0, arrayListOf(), 1000, false, 1, false,
            null, "+15550100199", "Ann", "", 0, false)
        val intent = Intent(app, ReceiveMessageActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("data", JsonUtils.gson().toJson(sms))
        val popup = Robolectric.buildActivity(ReceiveMessageActivity::class.java, intent).setup().get()

        // The card holds the sender's photo and name; a touch on it opens the sender's thread.
        Touch.assertInWindow(popup.binding.linearContainer, popup.binding.imageFilter, popup.binding.textTwo)
        Touch.tap(popup.binding.linearContainer)
        val opened = shadowOf(popup).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, opened.component!!.className)
        assertEquals("+15550100199", opened.getStringExtra("thread_number"))
    }

    @Test
    fun smsFromABlockedNumberLandsOnTheBlockedPage() {
        runBlocking { PhoneLookup(app as MyApp).saveRecord(arrayListOf("+15550100777"), 1, 1) }
        deliver("+15550100777", "You won a prize")

        assertTrue(TestSmsStore.await { conversations().any { it.phoneNumber == "+15550100777" } })
        val all = smsTabPage(0)
        val blocked = smsTabPage(3)
        assertTrue(TestSmsStore.await { blocked.items.any { it.phoneNumber == "+15550100777" } })
        assertTrue(all.items.none { it.phoneNumber == "+15550100777" })
    }

    @Test
    fun deletingAConversationOnTheSmsTabRemovesIt() {
        deliver("+15550100555", "See you")
        val page = smsTabPage(0)
        assertTrue(TestSmsStore.await { page.items.any { it.phoneNumber == "+15550100555" } })

        page.items.first { it.phoneNumber == "+15550100555" }.isSelected = true
        host!!.tab.binding.iconTwo.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(TestSmsStore.await { conversations().none { it.phoneNumber == "+15550100555" } })
        assertEquals("", store.rows("address = ?", "+15550100555"))
        assertTrue(TestSmsStore.await { page.items.none { it.phoneNumber == "+15550100555" } })
    }

    private fun deliver(from: String, body: String) {
        val intent = Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .putExtra("pdus", arrayOf<Any>(TestSmsStore.deliverPdu(from, body)))
            .putExtra("format", "3gpp")
        app.sendBroadcast(intent)
    }

    /** The list's rows drawn whole within its height. */
    private fun rowsShownIn(list: RecyclerView): Int =
        (0 until list.childCount).map(list::getChildAt).count { it.height > 0 && it.top >= 0 && it.bottom <= list.height }

    private fun conversations(): List<ContactQueryParams> =
        runBlocking(Dispatchers.IO) { CommDatabase.getInstance(app).getConversationDao().getAll() }

    private var host: SmsTabHost? = null

    /** Page [index] of the SMS tab (0: all, 3: blocked). */
    private fun smsTabPage(index: Int): SmsListFragment {
        val tab = (host ?: Robolectric.buildActivity(SmsTabHost::class.java).setup().get().also { host = it }).tab
        return tab.fragments.values.elementAt(index) as SmsListFragment
    }
}
