/*
 * A search screen whose input feeds a text watcher, with the keyboard opened shortly after start
 * and hidden whenever the list scrolls. initData observes the contact and conversation tables. If
 * the launching intent carried nearby reports, it shows them through a MenuAdapter. Launcher packs
 * that list into the intent extras under the same key initData reads.
 */
package com.obvavo.contact.elbelio.function.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.AppMVVMActivity
import app.binding2.DialogCancelListener2
import app.dispatch.BlockAndNavActionHandler
import app.dispatch.UiActionHandler
import app.dispatch.ViewActionHandler
import analytics.AnalyticsLogger
import app.helpers2.BlockDbHelper
import app.helpers2.ConversationHelper
import app.helpers2.ParamKeys
import app.list.MenuAdapter
import app.listeners.ClickUtils
import app.logging.StatusBarStyler
import app.pricing.util.NuisanceInfo
import app.ui.actions.BindingFactory
import app.ui.actions.ClickDispatcher
import app.ui.binding.SearchBinding
import viewmodel.BaseViewModel
import app.work.unfinished.DelayedAction
import activitytracker.ComponentFactory
import ads.delegate.BannerOrNativeDelegate
import com.obvavo.contact.elbelio.R

class SearchActivity :
    AppMVVMActivity<BaseViewModel, SearchBinding>(BindingFactory(5) as (android.view.LayoutInflater) -> SearchBinding) {


    val searchAdapter = lazy { ComponentFactory(3).invoke() as ArrayList<app.db.model.ContactInfo> }
    val pendingItems = arrayListOf<Any>()
    /**
     * Status and navigation bar icon styling flips with night mode.
     */
    override fun applyWindowStyle() {
        StatusBarStyler.setupSystemBars(
            this,
            !isNightMode(),
            !isNightMode(),
            R.color.color_pico,
            false, true, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.searchInput.addTextChangedListener(
            ParamKeys(
                UiActionHandler(this,10)))
        // The focus and keyboard request runs on the main looper 500 ms after initView; a null
        // InputMethodManager skips showSoftInput.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.searchInput.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.showSoftInput(binding.searchInput, 0)
        }, 500)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires on every scroll state change, including settling to idle, and hides the
            // keyboard using the decor view's window token.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val imm = getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        })
        // setText("") also fires the text watcher, so the search handler sees an empty query.
        ClickUtils.setOnClick(binding.clearIcon) { binding.searchInput.setText("") }
        BannerOrNativeDelegate(binding.nativeAd, this, "search_banner")
    }


    val historyAdapter = lazy(DelayedAction(this,6))
    val nearbyReportAdapter = lazy(DialogCancelListener2<MenuAdapter>(this,3))

    override fun initData() {
        BlockDbHelper.contactDao(this).observeAllContacts()
            .observe(this) { ClickDispatcher(this, 10)(it) }
        ConversationHelper.getConversationsDao(this).observeAll()
            .observe(this) { ViewActionHandler(this, 3)(it) }
        // Reads the key that Launcher writes; a missing or null list becomes empty, and then the
        // nearby section and its analytics event are skipped.
        results = intent?.getParcelableArrayListExtra("D18s4708ML") ?: arrayListOf()
        if (results.isNotEmpty()) {
            (nearbyReportAdapter.value as MenuAdapter).onPositionSelected = { BlockAndNavActionHandler(this,9)(it) }
            AnalyticsLogger.logEvent("search_nearbyreport_show")
            // Replaces any existing adapter with a ConcatAdapter that holds only the nearby
            // reports.
            binding.recyclerView.adapter = ConcatAdapter(nearbyReportAdapter.value as MenuAdapter)
        }
    }

    /**
     * Exposed as a plain field for Java and reassigned in initData, so the accessors below return
     * the intent's list only after initData has run.
     */
    @JvmField
    var results = arrayListOf<NuisanceInfo>()

    /** [results] for the Java callers that read it through a getter (the field serves the others). */
    fun getResults(): ArrayList<NuisanceInfo> = results

    /** The nearby reports shown, under the name the report click reads them by. */
    val nearbyReports: ArrayList<NuisanceInfo> get() = results

    companion object {
        const val FLAGS = 0
        const val DEFAULT_FLAG = 0

        /** [Launcher.start] under the name the search entry points call. */
        @JvmStatic
        fun start(context: FragmentActivity, parcelableArray: ArrayList<NuisanceInfo>?) = Launcher.start(context, parcelableArray)
    }

    object Launcher {

        /**
         * A null list is stored as null in the bundle, and initData turns it into an empty list.
         */
        fun start(context: FragmentActivity, parcelableArray: ArrayList<NuisanceInfo>?) {
            val intent = Intent(context, SearchActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                "D18s4708ML",
                parcelableArray
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
