package app.contact

import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.block.MainViewModel
import app.base.CommSync
import app.calllog.RecentTabTest.Companion.texts
import app.calllog.TabHostActivity
import app.calllog.TableProvider
import app.dispatch.MessageFragment
import app.logging.KvStore
import app.pricing.util.NuisanceInfo
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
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

/** The contacts tab: phone-book contacts, copied by the app's sync, on All in name order under their letters (a row opens the detail), and the starred one on Favorites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class ContactsTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun phoneBookContactsShowOnAllAndTheStarredOneOnFavorites() {
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS")
        TableProvider.register(ContactsContract.AUTHORITY)
        contact(1, "Anna Berg", "+16502530011", starred = false)
        contact(2, "Carl Dahl", "+16502530012", starred = true)
        val tab = openTab()
        val pages = tab.tabFragments.values.map { it as ContactChildFragment }

        assertEquals(listOf("Anna Berg", "Carl Dahl"), shown(pages[0]).filter { it.contains(' ') }.sorted())
        tab.binding.tabLayout.getTabAt(1)!!.select()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(listOf("Carl Dahl"), shown(pages[1]).filter { it.contains(' ') })
    }

    /** As the app opens after the first run: from Recents, a touch on the Contacts tab shows the six rows inside the window. */
    @Test
    fun contactsTabShowsEachRowUnderItsLetterAndARowOpensTheDetail() {
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS")
        TableProvider.register(ContactsContract.AUTHORITY)
        listOf("Wanda Quist", "Basil Orme", "Greta Lunde", "Aldo Fenn", "Mira Stoke", "Theo Vance").forEachIndexed { i, name ->
            contact(i + 1, name, "+1650253002$i", starred = false)
        }
        Thread { CommSync.syncContacts(app) }.apply { start(); join() } // off the main thread, as the app runs it
        KvStore.putBoolean("authorize_permission", true) // the permission page was passed
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(main.indexOfTab("ipa_tab_recent"), main.binding.pager.currentItem)

        Touch.tap(main.binding.tabLayout.getTabAt(main.indexOfTab("ipa_tab_contact"))!!.view)
        idle()
        val tab = main.getFragmentByTag("ipa_tab_contact") as ContactTabFragment
        val list: RecyclerView = (tab.tabFragments.values.first() as ContactChildFragment).binding.recyclerView
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.cardLayout) != null }
        // Each row: its letter header (each contact here starts a letter group), then its name.
        assertEquals(listOf(listOf("A", "Aldo Fenn"), listOf("B", "Basil Orme"), listOf("G", "Greta Lunde"),
            listOf("M", "Mira Stoke"), listOf("T", "Theo Vance"), listOf("W", "Wanda Quist")),
            rows.map { visibleTexts(it).filter { t -> t.isNotEmpty() } })
        Touch.assertInWindow(tab.binding.searchBar, *rows.toTypedArray())

        Touch.tap(rows[2].findViewById(R.id.cardLayout))
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("3", detail.extras!!.get("contactId").toString()) // Greta Lunde

        // The Messages tab's page has its size too: its new-message icon is inside the window.
        Touch.tap(main.binding.tabLayout.getTabAt(main.indexOfTab("ipa_tab_sms"))!!.view)
        Touch.assertInWindow((main.getFragmentByTag("ipa_tab_sms") as MessageFragment).binding.iconOne)
    }

    /** A search started from the contacts tab hands the nearby reports to the search screen, also a single one. */
    @Test
    fun searchFromTheContactsTabCarriesASingleNearbyReport() {
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS")
        TableProvider.register(ContactsContract.AUTHORITY)
        val tab = openTab()
        ViewModelProvider(tab.requireActivity())[MainViewModel::class.java].menuItems.value =
            listOf(NuisanceInfo("1", "us", "+16502530099", 1, 1, 3, 1L, 0, 0))
        Touch.tap(tab.binding.searchBar)
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(listOf("+16502530099"), search.getParcelableArrayListExtra<NuisanceInfo>("D18s4708ML")?.map { it.name })
    }

    private fun idle() = Touch.idle()

    /** Syncs the phone book as the app does and opens the contacts tab. */
    private fun openTab(): ContactTabFragment {
        Thread { CommSync.syncContacts(app) }.apply { start(); join() } // off the main thread, as the app runs it
        val host = Robolectric.buildActivity(TabHostActivity::class.java,
            Intent(app, TabHostActivity::class.java).putExtra("tab", ContactTabFragment::class.java.name)).setup().get()
        idle()
        return host.supportFragmentManager.findFragmentByTag("tab") as ContactTabFragment
    }

    private fun visibleTexts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of every row the page's list binds. */
    private fun shown(page: ContactChildFragment): List<String> {
        val list: RecyclerView = page.binding.recyclerView
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).flatMap { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            texts(holder.itemView)
        }
    }

    private fun contact(id: Int, name: String, number: String, starred: Boolean) {
        app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, id); put(ContactsContract.Data.CONTACT_ID, id)
            put(Phone.NUMBER, number); put(Phone.NORMALIZED_NUMBER, number); put(Phone.TYPE, Phone.TYPE_MOBILE)
            put(ContactsContract.Data.DISPLAY_NAME, name); put(ContactsContract.Data.STARRED, if (starred) 1 else 0)
        })
    }
}
