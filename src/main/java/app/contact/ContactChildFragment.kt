/*
 * Shows a scrollable contact list whose rows depend on the "type" argument: type 2 keeps only
 * starred contacts, type 1 shows them all. initViews builds the adapters and subscribes to the
 * contacts stream from CallLogSyncer, refilling the shared items list on every emission. loadData
 * attaches those adapters, so it must run after initViews. The touch, scroll, refresh and side-bar
 * listeners all receive this fragment and share layoutManager, scrollPosition and pendingScroll
 * through it.
 */
package app.contact

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AccountManager
import app.base2.BaseBindingFragment
import app.calllog.model.EventMessage
import app.contact.adapter.BindingInflater2
import app.contact.adapter.ContactListAdapter
import app.contact.adapter.HeaderAdapter
import app.binding.ViewBindingFactory2
import app.contact2.CallLogSyncer
import app.db.model.ContactInfo
import app.eventbus.EventBusProvider
import app.ui.actions.ClickDispatcher
import app.ui.binding.SideBarListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class ContactChildFragment : BaseBindingFragment<SideBarListBinding>(ViewBindingFactory2(1) as (android.view.LayoutInflater) -> SideBarListBinding, false) {
    var headerAdapter: HeaderAdapter? = null
    var contactAdapter: ContactListAdapter? = null
    /**
     * ContactListAdapter is built over this list, and the observer clears and refills it in place
     * rather than replacing it.
     */
    @JvmField val items = ArrayList<ContactInfo>()
    @JvmField var layoutManager: LinearLayoutManager? = null

    var type = 1
    /**
     * LetterScrollListener sets this to a contact's index plus one, because of the header row.
     */
    @JvmField var scrollPosition = 0
    /**
     * LetterScrollListener clears this when it starts a letter jump.
     */
    @JvmField var pendingScroll = false
    override fun initViews() {
        // A missing bundle gives 1, but a bundle without the key gives 0, and then neither branch
        // of loadData's when attaches an adapter.
        type = arguments?.getInt("type") ?: 1
        // With no activity, the adapters stay null, and loadData then attaches null adapters.
        val thisContext = this.activity ?: return
        headerAdapter = HeaderAdapter(thisContext, BindingInflater2(0))
        contactAdapter = ContactListAdapter(thisContext, items)
        // The observation is tied to viewLifecycleOwner, so emissions stop when the view is
        // destroyed.
        CallLogSyncer(thisContext).observeContacts().observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                items.clear(); items.addAll(if (type == 2) list.filter { it.starred == 1 } else list) // the Favorites tab: starred only
                contactAdapter?.notifyDataSetChanged()
            }
        }
        contactAdapter?.onItemClick = ClickDispatcher(this, 6)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun loadData() {
        binding.run {
            this@ContactChildFragment.activity ?: return
            layoutManager = LinearLayoutManager(this@ContactChildFragment.context)
            when (type) {
                2 -> recyclerView.adapter = contactAdapter
                1 -> if (arguments?.getBoolean("3BqKStrOrD") != true) {
                    EventBusProvider.getInstance()?.observeEvent<EventMessage>(
                        this@ContactChildFragment,
                        EventMessage::class.java.name,
                        Dispatchers.Main.immediate
                    ) {
                        contactAdapter?.notifyDataSetChanged()
                    }
                    // Stored account info is loaded only while the header has none, and row 0, the
                    // header's only row, is then redrawn.
                    headerAdapter?.let { h ->
                        if (h.info == null) {
                            h.info = AccountManager.loadStoredInfo()
                            h.notifyItemChanged(0)
                        }
                    }
                    // The header takes adapter position 0, so contact index i sits at position i +
                    // 1.
                    recyclerView.adapter = ConcatAdapter(headerAdapter, contactAdapter)
                } else {
                    // With the "3BqKStrOrD" flag set, the all-contacts tab drops the header and
                    // event subscription but keeps the ConcatAdapter wrapper.
                    recyclerView.adapter = ConcatAdapter(contactAdapter)
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.setOnTouchListener(UserTouchListener(this@ContactChildFragment))
            recyclerView.addOnScrollListener(ScrollRestoreListener(this@ContactChildFragment))

            refreshLayout.setColorSchemeResources(2131100825)
            refreshLayout.setOnRefreshListener {
                lifecycleScope.launch {
                    // This runs the same job as refreshContacts, inside the fragment's lifecycle
                    // scope.
                    RefreshResetJob(this@ContactChildFragment).run()
                }
            }

            sideBar.setOnTouchingLetterChangedListener(LetterScrollListener(this@ContactChildFragment))
        }
    }

    /** The pull-to-refresh ending: the spinner is cleared a second later ([RefreshResetJob]). */
    suspend fun refreshContacts() = RefreshResetJob(this).run()

    companion object {
        /** Runs once the list is rebuilt (CallbackDispatcher kind 8): the adapter redraws the new rows. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun LoadContactsCoroutine(fragment: ContactChildFragment, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
            { fragment.contactAdapter?.notifyDataSetChanged() }
    }
}
