package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 adapter over a fixed list of tab pages; page i is fragments[i]. */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    activity: FragmentActivity,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
