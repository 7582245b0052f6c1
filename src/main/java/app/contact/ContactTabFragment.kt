/*
 * Hosts two contact tabs, "all" (type 1) and "favorite" (type 2), each backed by a
 * ContactChildFragment inside a pager with a tab layout. initViews fills the insertion-ordered
 * tabFragments map, adds tab titles and builds the pager adapter. loadData then connects the tab
 * layout to the pager, styles the tabs and wires the search bar and icon button. A "3BqKStrOrD"
 * flag in this fragment's arguments is copied into each child's bundle and hides the search
 * controls here. The current page is saved and restored through instance state.
 */
package app.contact

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.AppMVVMActivity
import app.base2.BaseBindingFragment
import app.binding2.BindingFactory
import app.block.MainViewModel
import app.dispatch.UiActionHandler
import app.listeners.ClickUtils
import app.logging.FragmentFinder
import app.logging.SystemBarSizes
import app.ui.actions.ClickActionHandler
import app.ui.binding.SearchTabsBinding
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.blankj.utilcode.util.Utils
import adapter.TabPagerAdapter
import np.NPFog
import service.model.NearbyTab
import app.permission.ContextPermissionChecker
import app.util.collections.ActivityActionFunction

class ContactTabFragment : BaseBindingFragment<SearchTabsBinding>(BindingFactory(2) as (LayoutInflater) -> SearchTabsBinding, true) {
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Insertion order matters: updateTabViews maps tab i to the entry at index i via elementAt.
     */
    val tabFragments = LinkedHashMap<NearbyTab, Fragment?>()

    override fun initViews() {
        val thisContext = this.activity ?: return
        // Cleared so that a repeated initViews does not append tabs twice.
        tabFragments.clear()
        val selectTab = NearbyTab(2131955371, "all", 1).apply {
            val bundle = Bundle().apply {
                // The "type" value selects ContactChildFragment's filter: 1 lists everything, 2
                // only starred contacts.
                putInt("type", 1)
            }
            tabFragments[this] = createTabFragment(bundle)
        }
        val staredTab = NearbyTab(2131954382, "favorite", 2).apply {
            val bundle = Bundle().apply {
                putInt("type", 2)
            }
            tabFragments[this] = createTabFragment(bundle)
        }

        // Pages follow the map's order, so page i matches tab i; a null fragment is skipped and
        // adds no page.
        val copyList = ArrayList<Fragment>().apply {
            tabFragments.keys.forEach { tab ->
                tabFragments[tab]?.let { add(it) }
                // When savedBinding is null at this point, no tab titles are added here.
                savedBinding?.tabLayout?.addTab(getString(tab.title))
            }
        }
        pagerAdapter = TabPagerAdapter(childFragmentManager, thisContext, copyList)
    }

    /**
     * pagerAdapter comes from initViews, so this must run after it.
     */
    override fun loadData() = binding.run {
        tabLayout.setupWithViewPager(pager)
        tabLayout.setOnTabListener { UiActionHandler(this@ContactTabFragment, 6)(it) }
        updateTabViews()
        pager.adapter = pagerAdapter
        val hint: String  = getString(NPFog.d(2147301172))
        if (hasBinding()) binding.searchBar.setTitleAnimated(hint,false)
        val clickListener = ClickActionHandler(this@ContactTabFragment, 6)
        ClickUtils.setOnClick(searchBar, clickListener)
        val iconListener = ActivityActionFunction(this@ContactTabFragment, 3) as (android.view.View) -> Any?
        ClickUtils.setOnClick(iconButton, iconListener)

        (activity as? MainActivity)?.let {
            searchBar.callback = it.viewModel
        }

        // With the flag, the search bar and icon button are hidden; otherwise the divider is given
        // the status-bar height.
        if (arguments?.getBoolean("3BqKStrOrD") ?: false) {
            searchBar.visibility = View.GONE
            iconButton.visibility = View.GONE
        } else {
            SystemBarSizes.applyStatusBarHeight(divider)
        }
    }

    fun createTabFragment(bundle: Bundle): ContactChildFragment {
        // The bundle is changed in place to carry the parent's flag, which defaults to false when
        // this fragment has no arguments.
        return FragmentFinder.findOrCreateFragment(childFragmentManager.fragments,ContactChildFragment::class.java, bundle.apply {
            putBoolean("3BqKStrOrD", arguments?.getBoolean("3BqKStrOrD") ?: false)
        })
    }

    /**
     * Restyles every tab from its selection state. A tab whose index exceeds the map, for example
     * index 2 with two entries, makes elementAt throw. The exception is printed and swallowed, and
     * the remaining tabs stay unstyled.
     */
    fun updateTabViews(){
        try {
            val bindind =savedBinding?:return
            val tabLayout = bindind.tabLayout
            for (i in 0 until tabLayout.tabCount) {
                val tabItem = getString(tabFragments.entries.elementAt(i).key.title)
                val tab = tabLayout.getTabAt(i)
                tab?.let {
                    var customView: View?
                    if (it.customView == null) {
                        customView = LayoutInflater.from(tabLayout.context).inflate(2131559830, tabLayout, false)
                    }else {
                        customView = it.customView
                    }
                    it.setCustomView(customView)
                    val tabText: TextView = customView!!.findViewById<TextView>(NPFog.d(2145659012))!!
                    tabText.text = tabItem
                    // The text colour and background are both chosen by whether the tab is
                    // selected.
                    val color = if (it.isSelected) {
                        2131100832
                    } else {
                        2131101712
                    }
                    tabText.setTextColor(
                        (context ?: Utils.getApp()).getColor(color))
                    tabText.setBackgroundResource(if (it.isSelected)  {
                        2131232659
                    } else {
                        2131101725
                    })
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled. The contact, call-log and SMS syncs start only when both
        // contacts permissions are granted.
        if (requestCode==1) {
            val permission = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            context?.let {
                if (ContextPermissionChecker.hasPermissions(it, *permission)) {
                    (activity as AppMVVMActivity<*, *>).syncContacts()
                    (activity as AppMVVMActivity<*, *>).syncCallLogs(true)
                    (activity as AppMVVMActivity<*, *>).syncSms()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the visible page index so onViewStateRestored can reselect it.
        outState.putInt("contactPosition", binding.pager.getCurrentItem())
    }

    override fun onViewStateRestored(inState: Bundle?) {
        super.onViewStateRestored(inState)
        // -1 marks a missing value. With two tabs, only 0 and 1 pass the range check.
        inState?.getInt("contactPosition", -1)?.let { position ->
            if (position > -1 && position < tabFragments.size) {
                if (savedBinding != null && hasBinding()) {
                    // Posting defers the page change until the pager handles its queued work after
                    // this restore pass.
                    binding.pager.post {
                        binding.pager.currentItem= position
                    }
                }
                updateTabViews()
            }
        }
    }
}
