package com.obvavo.contact.elbelio.function.msg.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import android.view.View
import app.helpers2.ContactFileReader
import app.helpers2.ConversationHelper
import app.helpers2.ListLoadedCallback
import app.ui.binding.ContactCardBinding
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.Touch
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
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowTelephony
import sms.mms.TestSmsStore
import java.io.ByteArrayInputStream

/** The conversation screen, opened as the contact screens open it: its messages shown, sending an SMS and hearing back that it went out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class ThreadActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: TestSmsStore

    @Before
    fun setUp() {
        store = TestSmsStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
        // The user has made the app the default SMS app (sending asks for that role first).
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
        // One SIM, subscription 1, sends SMS.
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
    }

    /** A conversation with two messages shows both inside the window; a touch on Send sends the typed text, and its sent status comes back. */
    @Test
    fun conversationShowsItsMessagesAndATouchOnSendSendsAndItsSentStatusComesBack() {
        val threadId = Telephony.Threads.getOrCreateThreadId(app, "+15550100123")
        sms(threadId, Telephony.Sms.MESSAGE_TYPE_INBOX, "Dinner at eight?", 1_700_000_000_000L)
        sms(threadId, Telephony.Sms.MESSAGE_TYPE_SENT, "Sure, see you", 1_700_000_060_000L)
        val thread = openThread("+15550100123")
        assertTrue(TestSmsStore.await { thread.messages.size == 2 })
        val send = thread.binding.headerBinding.descriptionText
        val bubbles = listOf("Dinner at eight?", "Sure, see you").map { body ->
            ArrayList<View>().also { thread.binding.listView.findViewsWithText(it, body, View.FIND_VIEWS_WITH_TEXT) }.single()
        }
        Touch.assertInWindow(thread.binding.titleText, *bubbles.toTypedArray(), thread.binding.headerBinding.inputEdit, send)
        assertTrue(send.text.isNotEmpty())

        thread.binding.headerBinding.inputEdit.setText("On my way")
        Touch.tap(send)

        val radio = shadowOf(app.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))
        assertTrue(TestSmsStore.await { radio.lastSentMultipartTextMessageParams != null })
        val sent = radio.lastSentMultipartTextMessageParams
        assertEquals("+15550100123", sent.destinationAddress)
        assertEquals(listOf("On my way"), sent.parts)
        assertTrue(TestSmsStore.await { storedTypes(thread.threadId) == listOf(4) })

        sent.sentIntents[0].send(app, Activity.RESULT_OK, null)
        assertTrue(TestSmsStore.await { storedTypes(thread.threadId) == listOf(2) })
    }

    /** A contact card sent in a message is read from its file onto the message's card, and the file is closed after. */
    @Test
    fun contactCardIsReadOntoItsCardAndItsFileClosed() {
        val thread = openThread("+15550100123")
        val uri = Uri.parse("content://com.example.files/ada.vcf")
        var closed = false
        shadowOf(app.contentResolver).registerInputStream(uri,
            object : ByteArrayInputStream("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ada Lovelace\r\nEND:VCARD\r\n".toByteArray()) {
                override fun close() { closed = true; super.close() }
            })
        // the message's contact card, as the conversation inflates it
        val card = ContactCardBinding.bind(thread.layoutInflater.inflate(0x7fe33c8a, null, false))

        ContactFileReader(thread, uri, ListLoadedCallback(thread, card, thread, false, null, {}, {})).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ada Lovelace", card.secondaryText.text.toString())
        assertTrue(closed)
    }

    private fun sms(threadId: Long, type: Int, body: String, date: Long) {
        app.contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms.THREAD_ID, threadId); put(Telephony.Sms.ADDRESS, "+15550100123"); put(Telephony.Sms.DATE, date)
            put(Telephony.Sms.TYPE, type); put(Telephony.Sms.BODY, body); put(Telephony.Sms.READ, 1)
        })
    }

    private fun openThread(address: String): ThreadActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThreadActivity.start(caller, address, null)
        return Robolectric.buildActivity(ThreadActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** The types of the sent "On my way" in the app's own copy of the thread (4: outbox, 2: sent). */
    private fun storedTypes(threadId: Long): List<Int> = runBlocking(Dispatchers.IO) {
        ConversationHelper.getMessagesDao(app).loadThreadCalls(threadId).filter { it.body == "On my way" }.map { it.type }
    }
}
