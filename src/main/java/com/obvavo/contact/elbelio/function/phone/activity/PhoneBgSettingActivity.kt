/*
 * Lets the user choose a call background from up to three tab pages and saves the choice as JSON
 * when the screen finishes. initData asks the view model for data, registers observers and fills
 * an ordered tab map. The map gets a dynamic page only on high-memory devices, then
 * PhoneBgFragment, then BgContactFragment, which receives the requested index. The tab list and
 * the pager are built from that map. selectedBg and ignoreTabChange are shared by applySelection,
 * getRequestedIndex and restoreSavedBackground, and while ignoreTabChange is set the requested
 * index is forced to -1. An image result for request 101 is copied through the view model.
 */
package com.obvavo.contact.elbelio.function.phone.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import adapter.TabPagerAdapter
import analytics.AnalyticsLogger
import app.base.AppMVVMActivity
import app.binding.ViewBindingFactory3
import app.calllog.BgContactFragment
import app.calllog.DynamicBgFragment
import app.calllog.PhoneBgBaseFragment
import app.calllog.PhoneBgFragment
import app.callback.BgSettingResultCallback
import app.callbacks.ViewCallback
import app.dispatch.CallbackDispatcher2
import app.dispatch.ActionDispatcher as SelectedBgHandler
import app.phone.helper.DeviceConfig
import app.phone.helper.PlaceholderImageLoader
import app.ui.actions.ActionDispatcher
import app.ui.actions.UiActionHandler
import app.ui.binding.MainTabsBinding
import app.logging.KvStore
import entity.ChannelItem
import entity.PhoneTab
import java.io.File
import json.JsonUtils
import kotlin.jvm.internal.FunctionAdapter
import np.NPFog
import phone.ringtone.PhoneBgSettingViewModel

class PhoneBgSettingActivity : AppMVVMActivity<PhoneBgSettingViewModel, MainTabsBinding>(
    ViewBindingFactory3(2) as (android.view.LayoutInflater) -> MainTabsBinding
) {
    /**
     * Insertion order is kept, so tab i, pager page i and map entry i refer to the same page;
     * styleTabs and indexOfDetailTab rely on this.
     */
    @JvmField val tabFragments = LinkedHashMap<PhoneTab, PhoneBgBaseFragment<*>>()
    /** The same tab pages, under the names the result callbacks use. */
    @JvmField val pageFragments = tabFragments
    /**
     * Refers to the same map object as tabFragments, so clearing or filling tabFragments shows
     * through here.
     */
    @JvmField val pages = tabFragments
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Null until initData creates it.
     */
    var preview: PlaceholderImageLoader? = null
    /**
     * While true, getRequestedIndex returns 0 - 1 = -1 instead of reading the intent extra.
     */
    var ignoreTabChange: Boolean = false
    /**
     * When null, finish and applySelection fall back to the view model's getSelectedBg.
     */
    private var selectedBg: ChannelItem? = null

    companion object {
        const val DEFAULT_TAB = 0
        /** Read by the binding factory only to load this class first. */
        const val clinitTrigger = 0
    }

    override fun getStatusBarColor(): Int {
        return 2131100820
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147299795))
    }

    override fun getScreenName(): String {
        return ""
    }

    /**
     * super.finish runs first, and the selection is written after it; nothing is stored when both
     * the local and the view model selection are null.
     */
    override fun finish() {
        super.finish()
        val paramState = selectedBg ?: viewModel.getSelectedBg()
        if (paramState != null) {
            val str = JsonUtils.toJson(paramState)
            KvStore.putString("9kNiHV2GTN", str)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun applySelection(isFromViewModel: Boolean) {
        // true copies the view model's selection and lets the intent index be read again; false
        // blocks that index and pushes the selection into selectedBgLive, which notifies the
        // SelectedBgHandler observer.
        if (isFromViewModel) {
            selectedBg = viewModel.getSelectedBg()
            ignoreTabChange = false
        } else {
            ignoreTabChange = true
            val state = viewModel
            val paramState = selectedBg ?: viewModel.getSelectedBg()
            state.selectedBgLive.value = paramState
        }
    }

    override fun initData() {
        viewModel.getPhoneBg()
        // The loading view goes to the loader only on high-memory devices; otherwise it gets null.
        val val_GIF = binding.loadingAnimation.takeIf { DeviceConfig.isHighMemory() }
        preview = PlaceholderImageLoader(binding.coverImage, val_GIF)
        AnalyticsLogger.logEvent("callbg_setting_show")
        // INVISIBLE hides the content but keeps its layout space.
        binding.contentLayout.visibility = View.INVISIBLE

        // loaded gets a second observer at the end of this method, so each change reaches both
        // handlers.
        viewModel.loaded.observe(this, FunctionObserver(ActionDispatcher(this, 4)))
        viewModel.selectedBgLive.observe(this, FunctionObserver(SelectedBgHandler(this, 2)))
        viewModel.errorMsg.observe(this, FunctionObserver(ViewCallback(this, 2)))

        // Clearing first leaves the map holding only the tabs built below, even if initData runs
        // again.
        tabFragments.clear()
        val isHighMemory = DeviceConfig.isHighMemory()
        if (isHighMemory) {
            tabFragments[PhoneTab(2131954169, "", type = 2)] =
                DynamicBgFragment().apply { arguments = Bundle() }
        }
        tabFragments[PhoneTab(2131954170, "", type = 1)] = PhoneBgFragment().apply { arguments = Bundle() }
        // Read before BgContactFragment is built. With no intent extra and ignoreTabChange false,
        // the value -1 is stored in its arguments.
        val indexToSelect = getRequestedIndex()
        tabFragments[PhoneTab(2131954181, "", type = 3)] =
            BgContactFragment().apply {
                arguments = Bundle().apply { putInt("XJVHOodiFBqcpBSMafsyqK", indexToSelect) }
            }
        // Walks the keys in insertion order, so the adapter list is [Dynamic, PhoneBg, BgContact]
        // on high-memory devices and the last two otherwise.
        val listFragment = ArrayList<PhoneBgBaseFragment<*>>()
        for (key in tabFragments.keys) {
            tabFragments[key]?.let {
                listFragment.add(it)
            }
            binding.tabLayout.addTab(getString(key.title))
        }
        styleTabs()
        pagerAdapter = TabPagerAdapter(supportFragmentManager,this,listFragment);

        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.adapter = pagerAdapter;
        binding.tabLayout.setOnTabListener { CallbackDispatcher2(this, 4)(it) }

        viewModel.loaded.observe(this, FunctionObserver(UiActionHandler(this, 6)))
    }

    /**
     * tabCount must not exceed the number of map entries, or elementAt throws.
     */
    fun styleTabs() {
        binding.tabLayout.run {
            for (i in 0 until tabCount) {
                val entry = tabFragments.entries.elementAt(i)
                val title = getString(entry.key.title)

                // A tab with no tab object or no context is skipped and left unstyled.
                val tab = getTabAt(i) ?: continue
                val tabContext = context ?: continue
                // An existing custom view is reused, so repeated calls restyle rather than inflate
                // again.
                val tabView = tab.customView ?: LayoutInflater.from(tabContext)
                    .inflate(2131559829, this, false)
                tab.setCustomView(tabView)

                tabView.findViewById<TextView>(NPFog.d(2145659012))?.apply {
                    text = title
                    val color = getColor(if (tab.isSelected) 2131101755 else NPFog.d(2145923131))
                    setTextColor(color)
                    val bgResId = if (tab.isSelected) 2131232716 else 2131232681

                    setBackgroundResource(bgResId)
                }
            }


        }
    }
    fun setContentVisible(isVisible: Boolean) {
        with(binding) {
            // The three buttons follow the flag and use GONE when hidden. menuButton does the
            // opposite, becoming INVISIBLE while the content is shown.
            val visibility = if (isVisible) View.VISIBLE else View.GONE
            shareButton.visibility = visibility
            backButton.visibility = visibility
            closeButton.visibility = visibility
            menuButton.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        }
    }

    fun getRequestedIndex() =
        if (ignoreTabChange) DEFAULT_TAB - 1 else intent.getIntExtra("OgTymcUlyBfKgTibbZLrbb", -1)
    /**
     * This is the map position of the first BgContactFragment, or -1 if there is none; it is 2
     * with the dynamic tab and 1 without it.
     */
    fun indexOfDetailTab():  Int {
        return tabFragments.values.indices.firstOrNull {
            tabFragments.values.elementAt(it) is BgContactFragment
        } ?: -1
    }

    fun restoreSelection(isSelectionChanged: Boolean) = restoreSavedBackground(isSelectionChanged)

    fun restoreSavedBackground(isSelectionChanged: Boolean ) {
        // Cleared first so getRequestedIndex reads the intent extra. With extra 5, the key suffix
        // is "_5".
        ignoreTabChange = false
        if (getRequestedIndex() != -1) {

            val previous = KvStore.getString("ODcmwjHwTifymdstrHkSrU_" + getRequestedIndex(),"")
            // A nonempty stored string copies the view model selection and sets that same string
            // on errorMsg, which notifies the ViewCallback observer.
            if (!previous.isNullOrEmpty()) {
                applySelection(true)
                viewModel.errorMsg.value = KvStore.getString("ODcmwjHwTifymdstrHkSrU_" + getRequestedIndex(),"")
            }
        }
        if (isSelectionChanged) {
            // Jumps to the contact tab without animation.
            binding.pager.setCurrentItem(indexOfDetailTab(), false)
        }
    }
    /**
     * Wraps a function as an Observer. Equality and hash follow the wrapped function, so two
     * wrappers of equal functions compare equal.
     */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = function.hashCode()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request 101 with RESULT_OK. A missing path extra leaves nothing to copy.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val tempImagePath = data?.getStringExtra("90stHN8vdX2UcEuw")
            tempImagePath?.let {
                viewModel.copyImageToDirectory(File(it), BgSettingResultCallback(this,0))
            }

        }
    }
}
