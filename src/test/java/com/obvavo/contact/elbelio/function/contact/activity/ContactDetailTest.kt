package com.obvavo.contact.elbelio.function.contact.activity

import android.content.ContentValues
import android.content.Intent
import android.app.Activity
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvavo.contact.elbelio.R
import app.analytics.RemarkRepository
import app.binding.FavoriteShortcutCoroutine
import app.db.model.ContactInfo
import app.base.CommSync
import app.dialog.CommonDialog
import app.helpers2.BlockDbHelper
import app.pricing.util.EntityMapper
import app.pricing.util.NuisanceInfo
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import picker.dialog.MainListFragment
import app.calllog.RecentTabTest
import app.calllog.TableProvider
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ServerSubmissions
import com.obvavo.contact.elbelio.Touch
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.gorilla.commons.models.PhoneNumber
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The detail screen for a bare number (as MainActivity opens it for a shortcut or a service id: phoneNumber). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ContactDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bareNumberShowsAsAnUnknownNumber() {
        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra("phoneNumber", "+16502530021")).setup().get()
        Touch.idle()

        assertEquals("+16502530021", detail.binding.nameText.text.toString())
        assertEquals(listOf("+16502530021"), detail.phoneNumbers)
        assertEquals(View.VISIBLE, detail.binding.addContactButton.visibility)
    }

    @Test
    fun unstarringASavedContactStoresItUnstarred() {
        val dao = BlockDbHelper.contactDao(app)
        Thread { dao.insert(ContactInfo(null, "", "Ada", "", "Lovelace", "", "", null, "", arrayListOf(PhoneNumber("+16502530077", 2, "", "+16502530077")),
            arrayListOf(), arrayListOf(), 1, arrayListOf(), "", arrayListOf(), "", "", arrayListOf(), arrayListOf(), null, null)) }.apply { start(); join() }
        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra("phoneNumber", "+16502530077")).setup().get()
        Touch.idle()
        val id = detail.contactInfo!!.id!!

        // mode 0 takes the star off the saved contact
        FavoriteShortcutCoroutine(detail, 0, detail.binding.favoriteButton, null).invokeSuspend(Unit)
        var starred = 1
        for (i in 0 until 100) {
            Thread { starred = dao.getContact(id)!!.starred }.apply { start(); join() }
            if (starred == 0) break
            Thread.sleep(20)
        }
        assertEquals(0, starred)
    }

    @Test
    fun cancelledAddContactKeepsTheNumberShown() {
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")
        TableProvider.register(ContactsContract.AUTHORITY)
        // another contact, the last one in the phone book
        app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, 1); put(ContactsContract.Data.CONTACT_ID, 1)
            put(Phone.NUMBER, "+16502530011"); put(Phone.NORMALIZED_NUMBER, "+16502530011"); put(Phone.TYPE, Phone.TYPE_MOBILE)
            put(ContactsContract.Data.DISPLAY_NAME, "Anna Berg")
        })
        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra("phoneNumber", "+16502530021")).setup().get()
        Touch.idle()

        // add contact, then back out of the contacts app without saving
        Touch.tap(detail.binding.addContactButton)
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        Touch.idle()

        assertEquals("+16502530021", detail.binding.nameText.text.toString())
    }

    @Test
    fun callLogRowShowsItsCallHistory() {
        shadowOf(app).grantPermissions("android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS")
        TableProvider.register(CallLog.AUTHORITY)
        for ((type, date) in listOf(CallLog.Calls.INCOMING_TYPE to 3000L, CallLog.Calls.OUTGOING_TYPE to 2000L, CallLog.Calls.MISSED_TYPE to 1000L))
            app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
                put(CallLog.Calls.NUMBER, "+16502530001"); put(CallLog.Calls.TYPE, type); put(CallLog.Calls.DATE, date); put(CallLog.Calls.DURATION, 90)
            })
        CommSync.syncCallLogs(app, true)
        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra("callId", 1)).setup().get()
        Touch.idle()
        val list = detail.binding.detailList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(listOf("+16502530001"), detail.phoneNumbers)
        assertEquals(listOf(1, 2, 3), detail.callHistoryList.map { it.type })
        // the chart row counts the three calls
        assertEquals(true, (0 until list.childCount).any { RecentTabTest.texts(list.getChildAt(it)).contains("3") })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun reportMarksTheNumberAndBlockBlocksIt() {
        runBlocking { RemarkRepository.syncMarks() } // the reasons the dialog offers, as the app's start syncs them
        // the spam data the app keeps marks the number with type 2
        val spam = Gson().fromJson("""{"id":"n21","country_code":"+1","tel_no":"6502530021","mark_type":2,"block_level":2,
            "mark_count":9,"version":1,"deleted":0,"verified":1}""", NuisanceInfo::class.java)
        runBlocking { BlockDbHelper.markNumberDao(app).updateConversation(EntityMapper.toDomain(spam)) }
        val detail = Robolectric.buildActivity(ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra("phoneNumber", "+16502530021")).setup().get()
        val idle = Touch::idle
        val blocked = { runBlocking { BlockDbHelper.getBlockRepository(app).deleteAll() }.flatMap { it.phoneList } }
        // the reason dialog that opens, with a chip for each reason, all inside its window
        val reasonDialog = {
            idle()
            val dialog = ShadowDialog.getLatestDialog() as CommonDialog
            val chips = dialog.binding.contentContainer.findViewById<RecyclerView>(R.id.tagList)!!.children.toList()
            assertEquals(detail.blockTypes.size, chips.size)
            Touch.assertInWindow(*chips.toTypedArray())
            dialog to chips
        }
        // a touch on one of its chips, then on OK
        val chooseTag = { tag: Int ->
            val (dialog, chips) = reasonDialog()
            Touch.tap(chips[tag])
            Touch.tap(dialog.binding.actionButton)
        }
        idle()

        // the mark's reason shows as a row of the detail, and a touch on it opens the report dialog
        val markName = detail.blockTypes.single { it.typeId == 2 }.typeName
        val tagRow = detail.binding.detailList.children.single { RecentTabTest.texts(it) == listOf(markName) }
        Touch.assertInWindow(tagRow)
        Touch.tap(tagRow)
        reasonDialog().first.dismiss()

        // report: the chosen tag is posted as the number's mark, and the number is not blocked
        Touch.tap(detail.binding.reportButton)
        chooseTag(2)
        val mark = ServerSubmissions.await { ServerSubmissions.to("contact/tellMark").lastOrNull() }
        assertEquals(detail.blockTypes[2].typeId, mark.get("mark_type").asInt)
        idle()
        assertFalse("+16502530021" in blocked())

        // block: the button asks for a reason, its OK submits the number with the chosen reason and keeps it locally
        Touch.tap(detail.binding.blockButton)
        chooseTag(1)
        val sent = ServerSubmissions.await { ServerSubmissions.to("contact/submitBlockNumber").lastOrNull { it.get("block").asInt == 1 } }
        assertEquals(detail.blockTypes[1].typeId, sent.get("mark_type").asInt)
        idle()
        assertTrue("+16502530021" in blocked())
        assertEquals(true, detail.isAvatarHidden)

        // unblock: a second tap lifts the block
        Touch.tap(detail.binding.blockButton)
        idle()
        assertFalse("+16502530021" in blocked())

        // the menu, opened by a touch, lies inside the screen with its close button and each item's icon and word;
        // its Block asks for a reason and blocks
        Touch.tap(detail.binding.moreButton)
        val menu = ShadowDialog.getLatestDialog() as MainListFragment
        val rows = menu.binding.recyclerView.children.toList()
        assertTrue(menu.window!!.decorView.width <= detail.window.decorView.width)
        Touch.assertInWindow(menu.binding.photoView, *rows.flatMap { (it as ViewGroup).children }.toTypedArray())
        Touch.tap(rows.single { RecentTabTest.texts(it) == listOf("Block") })
        chooseTag(0)
        idle()
        assertTrue("+16502530021" in blocked())
    }
}
