/*
 * Hosts three call-log pages (all, missed, blocked) in a pager under a tab strip, with a search
 * header whose buttons open the blocking, sorting, search and menu screens. initViews fills the
 * tab-to-page map, builds the adapter and registers the result launcher; loadData runs afterwards,
 * wiring the tabs, attaching the adapter once the pager is laid out and feeding every database
 * emission to the pages. Pages report selection changes back through setSelectMode, which swaps
 * the header into a count bar, and exitSelectMode undoes this. onResume records analytics events,
 * most of them limited by timestamps stored in KvStore. The pager index survives recreation
 * through the saved-state bundle.
 */
package app.calllog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import adapter.TabPagerAdapter
import app.dispatch.ActionDispatcher
import app.dispatch.ViewActionHandler
import com.obvavo.contact.elbelio.db.CommDatabase
import analytics.AnalyticsLogger
import app.base2.BaseBindingFragment
import app.binding.ViewBindingFactory3
import app.calllog.model.CallLogChangedEvent
import app.consent.daysBetween
import app.consent.getDaysSinceInstall
import app.eventbus.EventBusProvider
import app.eventmsg.EventMsg
import app.helpers.AppFeatureUtils
import app.helpers2.BlockListChecker
import app.helpers2.ViewUtils
import app.listeners.ClickUtils
import app.logging.FragmentFinder
import app.logging.InstallTimeHelper
import app.logging.KvStore
import app.logging.SystemBarSizes
import app.permission.ContextPermissionChecker
import app.tracking.AbTestHelper
import app.ui.binding.SearchHeaderBinding
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.block.activity.AbroadNumChooseActivity
import com.obvavo.contact.elbelio.function.block.activity.BlacklistActivity
import com.obvavo.contact.elbelio.function.block.activity.BlockLoadingActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import entity.PhoneTab
import np.NPFog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallRecordFragment : BaseBindingFragment<SearchHeaderBinding>(ViewBindingFactory3(4) as (LayoutInflater) -> SearchHeaderBinding, false) {

    /**
     * Insertion order is the tab order. The code indexes entries by position with elementAt, for
     * pager pages, tab titles and the sort button, so this order must match the tabs in tabLayout
     * and the adapter's list.
     */
    val tabPages = LinkedHashMap<PhoneTab, Fragment>()
    private lateinit var pagerAdapter: TabPagerAdapter
    //当前选中Tab索引位置
    private var tabPosition = 0
    /**
     * Set only by setSelectMode and read by exitSelectMode.
     */
    private var selectMode = false
    private val prefKeyPrefix = "srpdJ4RKXm"

    override fun initViews() {
        val activity = activity ?: return
        tabPages.clear()
        var tabMap = tabPages
        val allTab = PhoneTab(R.string.title_all, "all", 1)
        // Each tab's type number (1, 2, 3) is passed unchanged as the page's "type" argument, so a
        // page's type equals its tab's type.
        tabMap[allTab] =
            createTabFragment(bundleOf("type" to 1))
        val missedTab = PhoneTab(R.string.title_missed, "missed", 2)
        tabMap[missedTab] = createTabFragment(bundleOf("type" to 2))
        val blockedTab = PhoneTab(R.string.title_blocked, "blocked", 3)
        tabMap[blockedTab] =
            createTabFragment(bundleOf("type" to 3))

        val fragments = mutableListOf<Fragment>()
        // Walking the keys in map order keeps the fragments list and the added tabs aligned: index
        // 0 is all, 1 is missed and 2 is blocked.
        tabMap.keys.forEach { key ->
            tabMap[key]?.let { fragments.add(it) }
            binding.tabLayout.addTab(getString(key.title))
        }
        // Built here but attached to the pager only later, inside the post in loadData.
        pagerAdapter = TabPagerAdapter(parentFragmentManager, activity, fragments)
        // 通话记录变化后,更新Tab标题
        EventBusProvider.observe<CallLogChangedEvent>(this) {
            refreshTabTitles()
        }
        // registerForActivityResult must be called before the fragment reaches STARTED, so
        // registration happens here. The callback ignores the result code: whenever a launched
        // screen returns with the spam role held, it turns the home banner flag off and redraws
        // the tab titles.
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (BlockListChecker.isSpamRoleHeld(requireContext())) {
                KvStore.putBoolean("show_home_launch_banner", false)
                refreshTabTitles()
            } }
    }

    /**
     * Reading this through taskLauncher or the sort button before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /** The launcher the newbie-task float opens its screen with (the same result handling). */
    val taskLauncher: ActivityResultLauncher<Intent>? get() = activityLauncher

    /* =====================================================取消选择 (如果在选择编辑模式下)===================================================== */
    fun exitSelectMode(): Boolean {
        // Returns true only when selection mode was active, so the caller can tell that something
        // was undone.
        if (selectMode) {
            // The pager's current index is used as a position in tabPages, which relies on the map
            // order matching the pages.
            tabPages.entries.elementAt(binding.pager.currentItem).value.let { fragment ->
                if (fragment is PhoneFragment) {
                    // Unchecks every row and turns the adapter's selection off. It then reports a
                    // count of 0 with mode false through the page's host, and setSelectMode
                    // restores the normal header and clears selectMode.
                    fragment.bgAdapter.differ.currentList.forEach { it.checked = false }
                    fragment.bgAdapter.selectionMode = false
                    fragment.bgAdapter.notifyDataSetChanged()
                    fragment.hostFragment?.setSelectMode(
                        0,
                        fragment.bgAdapter.selectionMode
                    )
                }
            }
            return true
        }
        return false
    }

    override fun loadData() {
        //向下移动状态栏高度距离
        SystemBarSizes.applyStatusBarHeight(binding.dividerView)
        //初始化Tab和ViewPager
        binding.tabLayout.apply {
            setupWithViewPager(binding.pager)
            // Tab clicks switch pages here because the pager is not swiped by the user.
            // setCurrentItem runs only when the index differs, without smooth scrolling, and every
            // click is also passed to CallbackDispatcher of kind 3 with the position.
            setOnTabListener { pos ->
                if (binding.pager.currentItem != pos) { //Viewpager未开启横向滑动
                    binding.pager.setCurrentItem(pos, false)
                }
                callback.CallbackDispatcher(this@CallRecordFragment, 3).invoke(pos)
            }
        }

        val title = getString(NPFog.d(2147301172))
        //AvatarSearchBarView
        if (hasBinding()) {
            binding.searchBar.setTitleAnimated(title, false)
        }
        // Creates or reuses the custom view of each tab before the adapter is attached, so titles,
        // colours and the blocked badge show at once.
        refreshTabTitles()
        try {
            // Deferred until the pager has been laid out. The catch covers only the posting
            // itself, not the code that runs later.
            binding.pager.post {
                binding.pager.adapter = pagerAdapter
                // Every page stays created, and each gets the calls of its type (ActionDispatcher kind 6).
                binding.pager.offscreenPageLimit = tabPages.size
                // The LiveData is bound to viewLifecycleOwner, so delivery stops when the view is
                // destroyed; each emitted list goes to ActionDispatcher of kind 6.
                CommDatabase.getInstance(MyApp.instance).getCallHistoryDao().observeAllThreads()
                    .observe(viewLifecycleOwner) { ActionDispatcher(this, 6).invoke(it) }
            }
        } catch (ex: Exception) {
            ex.toString()
        }

        //初始化首页Tab位置
        selectTab(tabPosition)

        //设置Filter/Add/Sort/More/搜索栏点击
        ClickUtils.setOnSingleClick(binding.filterButton) listener@{ v, time ->
            if (AppFeatureUtils.isTimeFast(time)) return@listener
            // Every header click goes through setOnSingleClick and then returns early when
            // isTimeFast reports the click time as too soon.
            startActivity(Intent(v.context, BlacklistActivity::class.java))
        }
        ClickUtils.setOnSingleClick(binding.addButton) listener@{ v, time ->
            if (AppFeatureUtils.isTimeFast(time)) return@listener
            startActivity(Intent(v.context, BlockLoadingActivity::class.java))
        }
        ClickUtils.setOnSingleClick(binding.sortButton) listener1@{ v, time ->
            if (AppFeatureUtils.isTimeFast(time)) return@listener1

            // Only the all tab (type 1) has a sort screen. For example, on the missed tab the type
            // is 2, currentType becomes -1 and the click does nothing.
            val type = tabPages.entries.elementAt(binding.pager.currentItem).key.type
            val currentType = when (type) {
                1 -> SortFilterTypesActivity.TYPE_05
                else -> -1
            }
            if (currentType == -1) {
                return@listener1
            }
            // Launched through activityLauncher, so returning from sorting also runs the spam-role
            // check registered in initViews.
            activityLauncher.launch(
                Intent(
                    v.context,
                    SortFilterTypesActivity::class.java
                ).putExtra("currentType", currentType)
            )

        }
        ClickUtils.setOnSingleClick(binding.moreButton) listener@{ v, time ->
            if (AppFeatureUtils.isTimeFast(time)) return@listener
            // Opens a 200dp-wide drop-down menu. Returning true marks every item as handled,
            // including ids that match no branch.
            v.showMenu(
                width = SizeUtils.dp2px(200f),
                items = R.menu.menu_drop_down_filter,
            ) {
                when (it.itemId) {
                    R.id.settings -> {
                        // Posted on the default bus, where this fragment's own onMessageEvent
                        // receives id 3 and opens MineCardInfoActivity.
                        EventBus.getDefault().post(EventMsg(3))
                    }

                    R.id.kubo -> {
                        startActivity(Intent(v.context, RingtonesActivity::class.java))
                    }

                    R.id.kuguan -> {
                        startActivity(Intent(v.context, AbroadNumChooseActivity::class.java))
                    }
                }
                true
            }
        }
        // Delete clicks go to ViewActionHandler of kind 2 and skip the isTimeFast check used by
        // the other buttons.
        ClickUtils.setOnClick(binding.deleteButton, ViewActionHandler(this, 2))

        binding.searchBar.apply {
            ClickUtils.setOnSingleClick(this) listener@{ v, time ->
                if (AppFeatureUtils.isTimeFast(time)) return@listener
                v.context.startActivity(Intent(v.context, SearchActivity::class.java))
            }
            // The search bar's callback becomes the activity's viewModel only when the host is
            // MainActivity; otherwise it is left unchanged.
            this@CallRecordFragment.context?.let {
                if (it is MainActivity) {
                    callback = it.viewModel
                }
            }
        }
    }

    /**
     * Passes the parent manager's current fragments, the class and the bundle to FragmentFinder.
     * The page it returns gets hostFragment pointing back here, which is how pages reach
     * setSelectMode.
     */
    fun createTabFragment(bundle: Bundle): PhoneFragment {
        return FragmentFinder.findOrCreateFragment(parentFragmentManager.fragments, PhoneFragment::class.java, bundle).apply {
            hostFragment = this@CallRecordFragment
        }
    }

    /**
     * The position is stored even when there is no view yet, so the selectTab(tabPosition) call in
     * loadData applies it later. The actual selection is posted until after the pager's layout.
     */
    fun selectTab(pos: Int) {
        this.tabPosition = pos
        if (savedBinding == null || !hasBinding()) {
            return
        }
        binding.pager.post {
            binding.tabLayout.getTabAt(tabPosition)?.select()
        }
    }

    /** Called by a page when its selection changes: the same as [setSelectMode]. */
    fun onSelectionChanged(selectCount: Int, mode: Boolean) = setSelectMode(selectCount, mode)

    /**
     * In mode true the status-bar icons turn light, the count bar replaces the search bar and
     * tabs, and swiping is locked; the sort button is hidden on the blocked page (type 3). For
     * example, selectCount 2 is formatted into the count string. Mode false makes the icon style
     * follow night mode and restores the header.
     */
    @SuppressLint("SetTextI18n")
    fun setSelectMode(selectCount: Int, mode: Boolean) {
        val activity = activity as? MainActivity ?: return
        selectMode = mode
        val tabLayout = binding.tabLayout
        val searchBar = binding.searchBar
        val countText = binding.countText
        val searchContainer = binding.searchContainer
        val dividerView = binding.dividerView
        val pager = binding.pager
        if (mode) {
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
            dividerView.setBackgroundResource(2131100825)
            searchContainer.isVisible = true
            countText.text = getString(NPFog.d(2147297419), selectCount.toString())
            searchBar.isVisible = false
            tabLayout.isVisible = false
            pager.isUserInputEnabled = false
            tabPages.entries.elementAt(pager.currentItem).value.let { fragment ->
                if (fragment is PhoneFragment) {
                    if (fragment.type == 3) {
                        binding.sortButton.isVisible = false
                    } else {
                        binding.sortButton.isVisible = true
                    }
                }
            }
        } else {
            val isLight = !activity.isNightMode()
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLight
            dividerView.setBackgroundResource(R.color.bg_color2)
            searchContainer.isVisible = false
            countText.text = ""
            searchBar.isVisible = true
            tabLayout.isVisible = true
            pager.isUserInputEnabled = true
        }

    }

    /**
     * Only the tab at position is touched. A missing tab, custom view or badge view ends the loop
     * quietly, and so does a position outside the tab range.
     */
    fun updateTabBadge(position: Int, count: Int) {
        val tabLayout = binding.tabLayout
        for (i in 0 until tabLayout.getTabCount()) {
            if (i == position) {
                val tab = tabLayout.getTabAt(i) ?: break
                val tabView = tab.customView ?: break
                val tvBadge = tabView.findViewById<TextView>(NPFog.d(2145659409)) ?: break

                // A count of 0 hides the badge, but the text is still set to "0".
                ViewUtils.setVisible(tvBadge, count != 0)
                tvBadge.text = count.toString()
                break
            }
        }
    }

    /**
     * Each tab i takes its title from tabPages entry i, so tabLayout must not hold more tabs than
     * the map, or elementAt throws. The item_phone_tab view is inflated only when the tab has no
     * custom view yet, and is reused after that.
     */
    fun refreshTabTitles() {
        val tabLayout = binding.tabLayout
        val tabCount = tabLayout.getTabCount()

        for (i in 0 until tabCount) {
            val tabKey = tabPages.entries.elementAt(i).key
            val title = getString(tabKey.title)

            val tab = tabLayout.getTabAt(i) ?: continue
            val tabContext = tabLayout.context ?: continue
            val tabView = tab.customView ?: LayoutInflater.from(tabContext).inflate(R.layout.item_phone_tab, tabLayout, false)
            tab.setCustomView(tabView)

            val tvTabTitle = tabView.findViewById<TextView>(NPFog.d(2145659012)) ?: continue
            tvTabTitle.text = title

            // The selected tab gets dark text on the line drawable, and the other tabs get
            // label-coloured text on the plain background; the look follows tab.isSelected at the
            // time of the call.
            val colorRes = if (tab.isSelected) R.color.color_333333 else R.color.label_color2
            // Falls back to the application context while the fragment is detached, so the colour
            // lookup still succeeds.
            val context = context ?: Utils.getApp()
            tvTabTitle.setTextColor(context.getColor(colorRes))

            tvTabTitle.setBackgroundResource(
                if (tab.isSelected) {
                    R.drawable.phrase_rect_line_shape_bc
                } else {
                    R.color.bg_color2
                }
            )

            //设置BadgeView(拦截数量)
            if (tabKey.type == 3) {
                updateTabBadge(i, KvStore.getInt("intercept_num", 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not the view's, and paired with the
        // unregister in onDestroy; registering the same subscriber twice makes the bus throw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the activity starts from the UI thread. Only id 3 is
     * handled and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMsg) {
        if (message.id == 3) {
            val mContext: Context? = context
            if (mContext != null) {
                mContext.startActivity(Intent(mContext, MineCardInfoActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Most of the events below use the same gate: a timestamp is read, compared with now
        // through daysBetween, and rewritten only when the event is logged. An event therefore
        // logs again only after daysBetween reports a positive gap. A missing timestamp reads as
        // 0L.
        if (AbTestHelper.isGuideEnabled() && AppFeatureUtils.isHighRiskMarked() && !AppFeatureUtils.isMarked()) {
            val lastTime = KvStore.getLong("show_reword_guide", 0L)
            val day = daysBetween(System.currentTimeMillis(), lastTime)
            if (day > 0) {
                KvStore.saveTimestamp("show_reword_guide")
                AnalyticsLogger.logEvent("home_freereceive_show")
            }
        }else{
            if (!KvStore.getBoolean("show_update_number_library",false)){
                val lastTime = KvStore.getLong("show_home_update_time", 0L)
                val day = daysBetween(System.currentTimeMillis(), lastTime)
                if (day > 0) {
                    // KvStore.putLong takes the value first and the key second.
                    KvStore.putLong( System.currentTimeMillis(),"show_home_update_time")
                    AnalyticsLogger.logEvent("home_update_show")
                }
            }else{
                val context = context
                // Needs read and write call-log access, phone-state access and the spam role
                // together; if any one is missing, the grant event branch below runs instead.
                if (context != null && ContextPermissionChecker.hasPermissions(
                        context,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG) && ContextPermissionChecker.hasPermissions(context, Manifest.permission.READ_PHONE_STATE) && BlockListChecker.isSpamRoleHeld(context)) {
                    if (AbTestHelper.isGuideEnabled()&&!KvStore.getBoolean("has_show_activity",false)&&!AppFeatureUtils.isHighRiskMarked()){
                        val lastTime = KvStore.getLong("show_activity_guide", 0L)
                        val day = daysBetween(System.currentTimeMillis(), lastTime)
                        if (day > 0) {
                            KvStore.saveTimestamp("show_activity_guide")
                            AnalyticsLogger.logEvent("home_reportactivty_show")
                        }
                    }
                } else{
                    val lastTime = KvStore.getLong("show_default_call_msg_time", 0L)
                    val day = daysBetween(System.currentTimeMillis(), lastTime)
                    if (day > 0) {
                        KvStore.putLong( System.currentTimeMillis(),"show_default_call_msg_time")
                        AnalyticsLogger.logEvent("home_grant_show")
                    }
                }
            }

        }

        // Posted on every resume, with no gate.
        EventBus.getDefault().post(EventMsg(1))


        // These flags still hold what the previous resume stored at the end of this block. A miss
        // event therefore needs the role to have been held last time and to be gone now. For
        // example: default dialer last time, not now, and daysBetween above 0 gives
        // home_defaultphone_miss_count.
        val defaultPhoneCount = KvStore.getBoolean("home_defaultphone_count", false)
        val defaultSpamMissCount = KvStore.getBoolean("home_defaultspam_miss_count", false)
        context?.let {
            if (BlockListChecker.isDefaultDialer(it)) {
                val lastTime = KvStore.getLong("send_default_phone", 0L)
                val day = daysBetween(System.currentTimeMillis(), lastTime)
                if (day > 0) {
                    AnalyticsLogger.logEvent("home_defaultphone_count")
                    KvStore.putLong( System.currentTimeMillis(),"send_default_phone")
                }
                KvStore.putInt(0, "0qH1unw7mE")
            } else {
                val lastTime = KvStore.getLong("send_default_phone_miss", 0L)
                val day = daysBetween(System.currentTimeMillis(), lastTime)
                if (day > 0&&defaultPhoneCount){
                    AnalyticsLogger.logEvent("home_defaultphone_miss_count")
                    KvStore.putLong( System.currentTimeMillis(),"send_default_phone_miss")
                }

            }


            if (BlockListChecker.isSpamRoleHeld(it)) {
                val lastTime = KvStore.getLong("send_default_spa", 0L)
                val day = daysBetween(System.currentTimeMillis(), lastTime)
                if (day > 0){
                    AnalyticsLogger.logEvent("home_defaultspam_count")
                    KvStore.putLong( System.currentTimeMillis(),"send_default_spa")
                }
                KvStore.putInt(0, "CE1hWEFdpa")
            } else {
                val lastTime = KvStore.getLong("send_default_spa_miss", 0L)
                val day = daysBetween(System.currentTimeMillis(), lastTime)
                if (day > 0&&defaultSpamMissCount){
                    AnalyticsLogger.logEvent("home_defaultspam_miss_count")
                    KvStore.putLong( System.currentTimeMillis(),"send_default_spa_miss")
                }

            }

            val lastTime = KvStore.getLong("send_home_ablecorepop", 0L)
            val day = daysBetween(System.currentTimeMillis(), lastTime)

            if (day > 0){
                // defaultphone wins when the app is the default dialer, and combine needs the
                // permissions plus the spam role. When neither holds, nothing is logged and the
                // timestamp is not rewritten, so the check repeats on the next resume.
                var type:String?=null
                if (BlockListChecker.isDefaultDialer(it)){
                    type="defaultphone"
                }else if (ContextPermissionChecker.hasPermissions(
                        it,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG) && ContextPermissionChecker.hasPermissions(it, Manifest.permission.READ_PHONE_STATE) && BlockListChecker.isSpamRoleHeld(it)){
                    type="combine"
                }

                type?.let { pvType ->
                  AnalyticsLogger.logEvent("home_ablecorepop_count", pvType)

                  KvStore.putLong(System.currentTimeMillis(), "send_home_ablecorepop")
                  // The flag allows this event to reach InstallTimeHelper and AppsFlyer only once.
                  // Each call has its own catch so one failure does not skip the other, and the
                  // flag is set even if both throw.
                  if (!KvStore.getBoolean("send_home_ablecorepop_af", false)) {
                      try {
                          InstallTimeHelper.logEvent(MyApp.instance, "home_ablecorepop_count", null)
                      } catch (e: Throwable) {
                          e.printStackTrace()
                      }
                      try {
                          val app = MyApp.instance
                          AppsFlyerLib.getInstance().logEvent(app, "home_ablecorepop_count", null)
                      } catch (e: Throwable) {
                          e.printStackTrace()
                      }
                      KvStore.putBoolean("send_home_ablecorepop_af", true)
                  }



                }

            }

            // Stores the current dialer and spam-role state for the next resume's miss checks,
            // under the keys read at the top of this block.
            KvStore.putBoolean("home_defaultphone_count", BlockListChecker.isDefaultDialer(it))
            KvStore.putBoolean("home_defaultspam_miss_count", BlockListChecker.isSpamRoleHeld(it))

        }
        // 按安装天数区分首次展示与再次展示
        val key = prefKeyPrefix + getDaysSinceInstall()
        // The key changes with each install day. For example, on day 3 the key is the prefix plus
        // 3, so the first resume that day logs home_first_show and later resumes that day log
        // home_again_show.
        if (!KvStore.getBoolean(key, false)) {
            AnalyticsLogger.logEvent("home_first_show")
            KvStore.putBoolean(prefKeyPrefix + getDaysSinceInstall(), true)
        } else {
            AnalyticsLogger.logEvent("home_again_show")
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewStateRestored, which ignores values outside the page range.
        outState.putInt("phonePosition", binding.pager.currentItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle ends here, and a missing key gives -1, which the range check below
        // rejects.
        val position = savedInstanceState?.getInt("phonePosition", -1) ?: return
        if (position > -1 && position < tabPages.size) {
            selectTab(position) // 更新到新的位置
            refreshTabTitles()
        }
    }
}
