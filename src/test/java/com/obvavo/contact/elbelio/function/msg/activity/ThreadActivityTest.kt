package com.obvavo.contact.elbelio.function.msg.activity

import android.Manifest
import android.app.Activity
import android.telephony.SmsManager
import app.helpers2.ConversationHelper
import com.obvavo.contact.elbelio.MyApp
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

/** The conversation screen, opened as the contact screens open it: sending an SMS and hearing back that it went out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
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

    @Test
    fun sentMessageGoesThroughSmsSenderAndItsSentStatusComesBack() {
        val thread = openThread("+15550100123")
        thread.binding.headerBinding.inputEdit.setText("On my way")
        thread.binding.headerBinding.descriptionText.performClick()

        val radio = shadowOf(app.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))
        assertTrue(TestSmsStore.await { radio.lastSentMultipartTextMessageParams != null })
        val sent = radio.lastSentMultipartTextMessageParams
        assertEquals("+15550100123", sent.destinationAddress)
        assertEquals(listOf("On my way"), sent.parts)
        assertTrue(TestSmsStore.await { storedTypes(thread.threadId) == listOf(4) })

        sent.sentIntents[0].send(app, Activity.RESULT_OK, null)
        assertTrue(TestSmsStore.await { storedTypes(thread.threadId) == listOf(2) })
    }

    private fun openThread(address: String): ThreadActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThreadActivity.start(caller, address, null)
        return Robolectric.buildActivity(ThreadActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** The types of the thread's messages in the app's own copy (4: outbox, 2: sent). */
    private fun storedTypes(threadId: Long): List<Int> =
        runBlocking(Dispatchers.IO) { ConversationHelper.getMessagesDao(app).loadThreadCalls(threadId).map { it.type } }
}
