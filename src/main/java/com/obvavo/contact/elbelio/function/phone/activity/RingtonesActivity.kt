/*
 * Shows a tabbed ringtone picker whose pages come from an ordered map of tab descriptors to
 * fragments. initView fills that map, then feeds it to a pager adapter and the tab layout, and
 * styleTabs styles each tab by position. The pages share one lazily built ExoPlayer, which is
 * stopped on pause and released on destroy. On destroy, any selectedUri a page has set is written
 * as the default ringtone. resetOtherSelections lets one page clear the checked items shown by the
 * others.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import adapter.TabPagerAdapter
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer as AudioPlayerImpl
import app.base.AppMVVMActivity
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import app.ads.TaskRunner
import app.dispatch.CallbackDispatcher2
import entity.PhoneTab
import app.binding.ViewBindingFactory
import np.NPFog
import app.calllog.RingtoneBaseFragment
import app.calllog.RingtoneCategoryFragment
import app.calllog.RingtoneLocalFragment
import app.calllog.RingtoneServerFragment
import app.ui.binding.TabPagerBinding
import phone.ringtone.RingtoneBaseViewModel
import phone.ringtone.RingtoneDetailViewModel

class RingtonesActivity :
    AppMVVMActivity<RingtoneDetailViewModel, TabPagerBinding>(ViewBindingFactory(2) as (android.view.LayoutInflater) -> TabPagerBinding) {

    companion object {
        const val NO_REQUEST = 0
        /** Read by the binding factory only to load this class first. */
        const val DEFAULT_VALUE = 0

        /** Opens the ringtone screen (see [RingtoneLauncher]). */
        fun start(context: Context) = RingtoneLauncher.launch(context)
    }

    var selectedUri: Uri? = null
    var tabAdapter: TabPagerAdapter? = null
    val fragments: LinkedHashMap<PhoneTab, Fragment> = LinkedHashMap()
    /**
     * The player is built by TaskRunner(this, 2) on first access to value and then shared by every
     * page through audioPlayer.
     */
    val player: Lazy<AudioPlayerImpl> =
        lazy(TaskRunner(this, 2) as () -> AudioPlayerImpl)
    /** The same player, under the name the ringtone pages read. */
    @JvmField val audioPlayer: Lazy<AudioPlayerImpl> = player

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first keeps a repeated initView from carrying over map entries.
        fragments.clear()

        // Insertion order here is the tab order, because styleTabs looks up each tab's title by
        // its position in this map.
        fragments[PhoneTab(2131955436, "", 0)] = RingtoneCategoryFragment().apply {
            arguments = Bundle()
        }
        fragments[PhoneTab(2131955435, "", 0)] = RingtoneServerFragment().apply {
            arguments = Bundle()
        }
        // SDK_INT above 29 means API 30 and later, so the screen has three tabs there and two on
        // older releases.
        if (Build.VERSION.SDK_INT > 29) {
            fragments[PhoneTab(2131955434, "", 0)] = RingtoneLocalFragment().apply {
                arguments = Bundle()
            }
        }
        val fragmentList = ArrayList<Fragment>()
        // Fragments and tab titles are added in the same pass, so each pager page index matches
        // its tab index.
        fragments.keys.forEach { item ->
            fragments[item]?.let { fragmentList.add(it) }
            binding.tabLayout.addTab(getString(item.title))
        }
        tabAdapter = TabPagerAdapter(
            supportFragmentManager,
            this,
            fragmentList
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setOnTabListener { CallbackDispatcher2(this, 6)(it) }
        styleTabs()
        AnalyticsLogger.logEvent("ringtone_show")
    }

    fun resetOtherSelections(current: RingtoneBaseFragment<*>) {
        fragments.forEach { (tab, fragment) ->
            val baseFragment = fragment as? RingtoneBaseFragment<*>
            // An entry that isn't a RingtoneBaseFragment casts to null, which differs from current
            // but fails the isViewModelReady check. Such entries are skipped, along with pages
            // whose view model isn't ready.
            if (baseFragment != current && baseFragment?.isViewModelReady == true) {
                val viewModel =
                    baseFragment.viewModel as RingtoneBaseViewModel
                viewModel.ringtones.forEach { it.checked = false }
                viewModel.loadingLive.postValue(true)
            }
        }
    }

    fun styleTabs() {
        val tabLayout = (binding.tabLayout)

        // The map is indexed by tab position, so tabCount must not exceed the map's size, or
        // elementAt throws.
        for (index in 0..<tabLayout.tabCount) {
            val titleRes = fragments.entries.elementAt(index).key.title
            val title = getString(titleRes)

            val tab = tabLayout.getTabAt(index)
            val tabContext = tabLayout.context
            if (tab == null) continue
            if (tabContext == null) continue

            var tabView = tab.customView
            // An existing custom view is reused, so a later call only refreshes the text, colour
            // and background.
            if (tabView == null) {
                tabView = LayoutInflater.from(tabContext)
                    .inflate(2131559830, tabLayout, false)
            }
            tab.customView = tabView

            val textView = tabView.findViewById<TextView>(np.NPFog.d(2145659012)) ?: continue
            textView.text = title

            val selectedColor = getColor(2131100832)
            val unselectedColor = getColor(np.NPFog.d(2145923131))
            textView.setTextColor(if (tab.isSelected) selectedColor else unselectedColor)

            val selectedBg = 2131232659
            val unselectedBg = 2131101725
            textView.setBackgroundResource(if (tab.isSelected) selectedBg else unselectedBg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The default phone ringtone (type 1, RingtoneManager.TYPE_RINGTONE) is written only when
        // the screen closes. The success event is logged before the write, and a failing write,
        // such as a SecurityException without settings-write access, is printed and swallowed.
        if (selectedUri != null) {
            AnalyticsLogger.logEvent("ringtone_change_success")
            try {
                RingtoneManager.setActualDefaultRingtoneUri(MyApp.instance, 1, selectedUri)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Reading player.value creates the player if no page used it, so it can be built only to
        // be released.
        player.value.stop()
        player.value.release()
    }

    override fun onPause() {
        // Stops playback whenever the screen leaves the foreground; the player stays allocated
        // until onDestroy.
        super.onPause()
        player.value.stop()
    }

    override fun initData() {
    }

    object RingtoneLauncher {
        /**
         * Records the launch source before starting. No new-task flag is added, so the context
         * must be an Activity.
         */
        fun launch(context: Context) {
            SplashActivity.setLaunchSource("ringtone")
            context.startActivity(Intent(context, RingtonesActivity::class.java))
        }
    }
}
