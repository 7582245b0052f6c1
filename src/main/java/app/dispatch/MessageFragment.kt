package app.dispatch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import adapter.TabPagerAdapter
import app.db.model.ContactQueryParams
import app.helpers2.BlockDbHelper
import app.listeners.ClickUtils
import app.logging.FragmentFinder
import app.base2.BaseBindingFragment
import app.ui.actions.ActionCallback
import app.ui.actions.ClickDispatcher
import app.ui.binding.AvatarSearchTabsBinding
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.db.CommDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SMS tab of the main screen: a search bar and four pages of conversations (all, unread,
 * strangers, rubbish), each an [SmsListFragment]. The conversations come from CommDatabase; the
 * rubbish page holds the threads of numbers in the user's block list, the other pages the rest.
 */
@SuppressLint("NotifyDataSetChanged")
class MessageFragment : BaseBindingFragment<AvatarSearchTabsBinding>(
    BindingFactory2(0) as (LayoutInflater) -> AvatarSearchTabsBinding, false
) {

    /** One page of the host: its title, the name analytics and the role check use, and the list's "type". */
    data class SmsTab(val titleRes: Int, val tabName: String, val type: Int)

    /** The pages in tab order (the pager and the tab layout follow this order). */
    val fragments = LinkedHashMap<SmsTab, Fragment>()

    /** The page shown; kept while there is no view and applied once there is. */
    var currentPosition = 0

    /** The conversations last read from the database, newest first. */
    val messages = ArrayList<ContactQueryParams>()

    /** Numbers in the user's block list: their threads go to the rubbish page. */
    private val blockedNumbers = HashSet<String>()

    private lateinit var pagerAdapter: TabPagerAdapter

    override fun initViews() {
        val activity = activity ?: return
        // Cleared first, so a second pass does not keep stale pages.
        fragments.clear()
        fragments[SmsTab(R.string.sms_tab_all, "all", 0)] = createPage("all", 0)
        fragments[SmsTab(R.string.sms_tab_unread, "unread", 0)] = createPage("unread", 0)
        fragments[SmsTab(R.string.sms_tab_stranger, "stranger", 0)] = createPage("stranger", 0)
        // Only the rubbish page shows the header that asks to turn SMS blocking on.
        fragments[SmsTab(R.string.sms_tab_rubbish, "rubbish", 1)] = createPage("rubbish", 1)
        for (tab in fragments.keys) binding.tabLayout.addTab(getString(tab.titleRes))
        pagerAdapter = TabPagerAdapter(parentFragmentManager, activity, ArrayList(fragments.values))
    }

    override fun loadData() {
        binding.tabLayout.apply {
            setupWithViewPager(binding.viewPager)
            setOnTabListener { pos ->
                ActionDispatcher(this@MessageFragment, 0).invoke(pos)
                if (binding.viewPager.currentItem != pos) binding.viewPager.setCurrentItem(pos, false)
            }
        }
        binding.viewPager.post { binding.viewPager.adapter = pagerAdapter }
        selectTab(currentPosition)

        ClickUtils.setOnClick(binding.searchBar, UiActionHandler(this, 0))
        ClickUtils.setOnClick(binding.iconOne) { SwitchInvoker(this, 0).invoke() }
        ClickUtils.setOnClick(binding.iconTwo, ViewActionHandler(this, 0))
        ClickUtils.setOnClick(binding.iconThree, BlockAndNavActionHandler(this, 0))
        ClickUtils.setOnClick(binding.iconFour, ClickDispatcher(this, 1))
        setEditMode(0, false)

        val context = requireContext()
        CommDatabase.getInstance(context).getConversationDao().observeAll()
            .observe(viewLifecycleOwner, Observer { CallbackDispatcher2(this, 0).invoke(it) })
        BlockDbHelper.getBlockRepository(context).observeAll()
            .observe(viewLifecycleOwner, Observer { ActionCallback(this, 1).invoke(it) })
    }

    private fun createPage(tabName: String, type: Int): SmsListFragment =
        // A page already in the fragment manager (matched by its tab) is reused; it points back to this host either way.
        FragmentFinder.findOrCreateFragment(parentFragmentManager.fragments, SmsListFragment::class.java, bundleOf("tab" to tabName, "type" to type))
            .apply { tabHost = this@MessageFragment }

    /** Shows page [pos] (without animation) once the pager has its pages. */
    fun selectTab(pos: Int) {
        currentPosition = pos
        if (savedBinding == null || !hasBinding()) return
        binding.viewPager.post(SwitchRunnable(0, binding, this))
    }

    /** Takes the conversations read from the database and hands each page its share. */
    suspend fun setFragmentData(data: List<*>) {
        messages.clear()
        messages.addAll(data.filterIsInstance<ContactQueryParams>())
        reloadMessages()
    }

    /** Re-reads the block list and hands each page its conversations again. */
    suspend fun reloadMessages() {
        val context = context ?: return
        val blocked = withContext(Dispatchers.IO) {
            BlockDbHelper.getBlockRepository(context).deleteAll().flatMap { it.phoneList }
        }
        blockedNumbers.clear()
        blockedNumbers.addAll(blocked)
        for ((tab, page) in fragments) {
            (page as? SmsListFragment)?.updateItems(itemsOf(tab))
        }
        refreshTabBadges()
    }

    private fun itemsOf(tab: SmsTab): List<ContactQueryParams> = messages.filter {
        val rubbish = it.phoneNumber.split(",").any { number -> number in blockedNumbers }
        when (tab.tabName) {
            "rubbish" -> rubbish
            "unread" -> !rubbish && !it.read
            // A stranger's thread has no contact name: its title is the number itself.
            "stranger" -> !rubbish && (it.title.isBlank() || it.title == it.phoneNumber)
            else -> !rubbish
        }
    }

    /** Puts the count of unread conversations after each tab's title. */
    fun refreshTabBadges() {
        if (!hasBinding()) return
        fragments.keys.forEachIndexed { index, tab ->
            val unread = itemsOf(tab).count { !it.read }
            val title = getString(tab.titleRes)
            binding.tabLayout.resetTab(if (unread > 0) "$title ($unread)" else title, index)
        }
    }

    /** Asks before deleting the selected conversations; [onConfirm] deletes them. */
    fun confirmDelete(onConfirm: () -> Any?) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.sms_delete_confirm)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.sms_delete) { _, _ -> onConfirm() }
            .show()
    }

    /** Deletes the threads [threadIds] from the SMS provider and the app's tables, then leaves selection. */
    suspend fun deleteThreads(threadIds: ArrayList<Long>) {
        DeleteMessagesContinuation(this, threadIds).invokeSuspend()
    }

    /** True while the page shown is in selection mode. */
    var editMode = false

    /**
     * Switches the top bar between its normal look (search bar, tabs, new-message icon) and
     * selection: the title then shows how many conversations are checked, with the delete, block
     * and close icons; paging is locked meanwhile.
     */
    fun setEditMode(selectedCount: Int, mode: Boolean) {
        editMode = mode
        if (!hasBinding()) return
        binding.searchBar.isVisible = !mode
        binding.tabLayout.isVisible = !mode
        binding.titleText.isVisible = mode
        binding.titleText.text = getString(R.string.sms_selected_count, selectedCount)
        binding.iconOne.isVisible = !mode
        binding.iconTwo.isVisible = mode
        binding.iconThree.isVisible = mode
        binding.iconFour.isVisible = mode
        binding.viewPager.isUserInputEnabled = !mode
    }

    /** Leaves the selection mode of the page shown; false when it was not in selection mode. */
    fun handleBackPress(): Boolean {
        if (!hasBinding()) return false
        val page = fragments.values.elementAtOrNull(binding.viewPager.currentItem) as? SmsListFragment ?: return false
        val adapter = page.listAdapter ?: return false
        if (!adapter.selectionMode) return false
        page.items.forEach { it.isSelected = false }
        adapter.selectionMode = false
        adapter.notifyDataSetChanged()
        setEditMode(0, false)
        return true
    }
}
