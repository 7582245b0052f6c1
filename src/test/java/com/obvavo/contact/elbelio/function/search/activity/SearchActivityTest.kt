package com.obvavo.contact.elbelio.function.search.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import app.db.model.ContactInfo
import app.db.model.ContactQueryParams
import app.helpers2.BlockDbHelper
import app.helpers2.ConversationHelper
import com.obvavo.contact.elbelio.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The search: typed text is matched against the stored contacts and the conversations, a keyword against the online
 * directory; what is found is drawn as rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SearchActivityTest {

    @Test
    fun findsAContactByNameAndAConversationByNumber() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        Thread {
            BlockDbHelper.contactDao(app).insert(ContactInfo(null, "", "Ada", "", "Lovelace", "", "", null, "",
                arrayListOf(), arrayListOf(), arrayListOf(), 0, arrayListOf(), "", arrayListOf(), "", "",
                arrayListOf(), arrayListOf(), null, 1))
            ConversationHelper.getConversationsDao(app).insert(ContactQueryParams(7L, "spam offer", 0, true,
                "+16505550144", "", false, "+16505550144", false, false, false, null))
        }.apply { start(); join() }

        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        for (i in 0 until 100) {
            if (search.searchAdapter.value.isNotEmpty() && search.pendingItems.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }

        search.binding.searchInput.setText("ada")
        assertEquals(listOf("Ada Lovelace"), shown(search).filterIsInstance<app.list.SearchResultAdapter>()
            .single().results.map { it.displayName() })

        search.binding.searchInput.setText("6505550144")
        assertEquals(1, shown(search).filterIsInstance<app.list.ContactSearchAdapter>().single().itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rowTexts(search.binding.recyclerView).contains("+16505550144"))
    }

    @Test
    fun drawsADirectoryEntryFoundOnline() {
        // As the dialpad's "search online" row starts it.
        val intent = Intent(RuntimeEnvironment.getApplication(), OnlineSearchActivity::class.java).putExtra("keyword", "bank")
        val online = Robolectric.buildActivity(OnlineSearchActivity::class.java, intent).setup().get()
        for (i in 0 until 100) {
            if (online.items.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rowTexts(online.binding.recyclerView).contains("City Bank customer service"))
    }

    private fun shown(search: SearchActivity) = (search.binding.recyclerView.adapter as ConcatAdapter).adapters

    /** The texts the list's drawn rows show. */
    private fun rowTexts(list: ViewGroup): List<String> = (0 until list.childCount).map { list.getChildAt(it) }.flatMap {
        if (it is TextView) listOf(it.text.toString()) else if (it is ViewGroup) rowTexts(it) else listOf()
    }
}
