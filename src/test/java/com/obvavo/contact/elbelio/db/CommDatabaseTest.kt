package com.obvavo.contact.elbelio.db

import app.contacts.Recipient
import app.db.model.CallHistory
import app.db.model.CommMessage
import app.db.model.ContactQueryParams
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gorilla.commons.models.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The communication database: a call-history row, and a conversation with its message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CommDatabaseTest {
    private val db get() = CommDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun forget() {
        CommDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun callHistoryRowIsWrittenAndReadBack() = runBlocking(Dispatchers.IO) {
        val dao = db.getCallHistoryDao()
        dao.insertAll(arrayListOf(CallHistory(11, "+16502530000", "Ann", "", 1000L, 42, 3, 1, "", "", false, true)))

        val row = dao.updateTypes(listOf("+16502530000")).single()
        assertEquals(11, row.id)
        assertEquals("Ann", row.name)
        assertEquals(42, row.duration)
        assertEquals(3, row.type)
        assertEquals(true, row.isContact)
    }

    @Test
    fun conversationWithAMessageIsWrittenAndReadBack() = runBlocking(Dispatchers.IO) {
        val recipient = Recipient(0, 0, "Bob", "", arrayListOf(PhoneNumber("+16502530004", 0, "", "+16502530004")), ArrayList(), ArrayList())
        db.getMessageDao().insertCall(CommMessage(5, "hello", 1, -1, arrayListOf(recipient), 1700000000, false, 9,
            false, null, "+16502530004", "Bob", "", 1, false))
        db.getConversationDao().insert(ContactQueryParams(9, "hello", 1700000000, false, "Bob", "", false,
            "+16502530004", false, false, false, null))

        val conversation = db.getConversationDao().getById(9)!!
        assertEquals("hello", conversation.snippet)
        assertEquals("+16502530004", conversation.phoneNumber)
        val message = db.getMessageDao().loadThreadCalls(9).single()
        assertEquals("hello", message.body)
        assertEquals("Bob", message.participants.single().name)
        assertEquals("+16502530004", message.participants.single().phoneNumbers.single().normalizedNumber)
    }
}
