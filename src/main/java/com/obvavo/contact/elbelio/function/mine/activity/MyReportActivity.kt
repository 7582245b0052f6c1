/*
 * Shows a report list by joining a lazily built report adapter and a footer item adapter in one
 * RecyclerView. observeData subscribes to the view model's report and items LiveData. onResume
 * redraws the report adapter under A/B-test conditions and records guide timestamps in the
 * key-value store. initData logs the screen event and attaches a banner.
 */
package com.obvavo.contact.elbelio.function.mine.activity

import app.tracking.AbTestHelper
import app.ui.actions.BindingInflaters as ActionFactory
import app.ui.actions.SwitchFunction as BooleanValueObserver
import app.ui.actions.ActionDispatcher as ViewStateObserverImplFactory
import app.block.holder.ItemAdapter
import ads.delegate.BannerOrNativeDelegate
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import app.base.AppMVVMActivity
import callback.CallbackDispatcher
import app.consent.daysBetween
import app.dispatch.ActionFunction
import app.dispatch.SwitchInvoker
import np.NPFog
import ui.adapters.PromoBannerAdapter
import app.logging.KvStore
import app.helpers.AppFeatureUtils
import app.ui.binding.AdListBinding as ReportBinding
import viewmodel.ReportViewModel

/**
 * Suppressed because onResume redraws the whole report adapter with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class MyReportActivity : AppMVVMActivity<ReportViewModel, ReportBinding>(ActionFactory(6) as (android.view.LayoutInflater) -> ReportBinding) {
    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * itemList below returns this same instance, so changes made through either name are seen by
     * both.
     */
    @JvmField val items = ArrayList<Any>()

    /** The same list, under the name the item click handler (CallbackDispatcher 13) reads. */
    val itemList: ArrayList<Any> get() = items
    /**
     * Built on first access, which happens in initView when the ConcatAdapter is created.
     */
    val reportAdapter: PromoBannerAdapter by lazy(
        SwitchInvoker(this, 10) as () -> PromoBannerAdapter
    )
    val footerAdapter: ItemAdapter by lazy(ActionFunction(this, 9) as () -> ItemAdapter)

    override fun initView(savedInstanceState: Bundle?) {

        binding.apply {
            recyclerView.adapter = ConcatAdapter(
                reportAdapter,
                footerAdapter
            )
            // Footer position selections go to the handler with code 13, which reads itemList.
            footerAdapter.onPositionSelected = CallbackDispatcher(this@MyReportActivity, 13)
        }
    }

    override fun getStatusBarColor(): Int {
        return 2131100821
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147300620))
    }

    override fun onResume() {
        super.onResume()
        // The reward-guide branch needs the A/B test, a high-risk mark and no plain mark. In that
        // case the adapter is redrawn even when daysBetween does not advance the stored time.
        if (AbTestHelper.isAbTestEnabled() && AppFeatureUtils.isHighRiskMarked() && !AppFeatureUtils.isMarked()) {
            val shownAt = KvStore.getLong("show_reword_guide", 0L)
            if (daysBetween(System.currentTimeMillis(), shownAt) > 0) {
                KvStore.markShown("show_reword_guide")
            }
            reportAdapter.notifyDataSetChanged()
        } else if (AbTestHelper.isAbTestEnabled()) {
            // The activity-guide branch is skipped once has_show_activity is true or the high-risk
            // mark is set. In those cases nothing is redrawn.
            if (!KvStore.getBoolean("has_show_activity", false) && !AppFeatureUtils.isHighRiskMarked()) {
                val shownAt = KvStore.getLong("show_activity_guide", 0L)
                if (daysBetween(System.currentTimeMillis(), shownAt) > 0) {
                    KvStore.markShown("show_activity_guide")
                }
                reportAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun observeData() {
        viewModel.report.observe(this, BooleanValueObserver(this, 12))
        viewModel.items.observe(this, ViewStateObserverImplFactory(this, 10))
    }

    override fun getScreenName(): String {
        return getString(NPFog.d(2147297411))
    }

    override fun initData() {
        AnalyticsLogger.logEvent("myreport_show")
        // The banner uses the "report_banner" placement, and no reference to the delegate is kept.
        BannerOrNativeDelegate(binding.adView, this, "report_banner")
    }

}
