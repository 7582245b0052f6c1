package tabcallback

import com.google.android.material.tabs.TabLayout

/** A tab listener that only needs [onTabSelected]; unselect and reselect do nothing. */
interface TabSelectedCallback : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
