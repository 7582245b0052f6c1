package com.obvavo.contact.elbelio.function.search.activity

import android.Manifest
import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import app.db.model.ContactInfo
import app.db.model.ContactQueryParams
import app.helpers2.BlockDbHelper
import app.helpers2.ConversationHelper
import com.obvavo.contact.elbelio.MyApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The local search: typed text is matched against the stored contacts and the conversations. */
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
    }

    private fun shown(search: SearchActivity) = (search.binding.recyclerView.adapter as ConcatAdapter).adapters
}
